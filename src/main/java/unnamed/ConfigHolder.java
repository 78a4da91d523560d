/*
 * A Module with no state; both constructors do nothing and ignore the options argument.
 */
package unnamed;

public final class ConfigHolder implements Module {


  private ConfigHolder() {

  }

  public ConfigHolder(LoaderOptions options) {
  }
}
