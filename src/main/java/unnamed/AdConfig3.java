package unnamed;

/**
 * The ad module, looked up through ModuleRegistry; AdInitializer only checks whether one is set up.
 */
public interface AdConfig3 extends ContextSource {
}
