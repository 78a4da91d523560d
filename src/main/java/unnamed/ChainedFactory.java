/*
 * Private constructor forces instances through newBuilder().build(); neither class holds any
 * state.
 */
package unnamed;

public final class ChainedFactory {

  private ChainedFactory() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public ChainedFactory build() {
      return new ChainedFactory();
    }
  }
}
