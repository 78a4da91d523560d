package unnamed;

/**
 * A non-standard class file attribute that a class reader is told to expect (ClassInfo2 holds the
 * prototypes of those attributes).
 */
public class AttributeInfo {
}
