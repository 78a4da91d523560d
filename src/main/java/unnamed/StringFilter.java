package unnamed;

/**
 * A filter for {@link String} instances.
 */
public interface StringFilter {
  /**
   * Checks if a string is acceptable to this filter.
   */
  public boolean accepts(String string);
}
