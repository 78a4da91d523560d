/*
 * Abstract predicate whose subclasses decide, for each NamedTask, whether it is included.
 */
package unnamed;

public abstract class ItemFilter {

    // decide if we want the item to be included.
    public abstract boolean matches(NamedTask item);

}
