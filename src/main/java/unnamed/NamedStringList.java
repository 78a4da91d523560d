/*
 * Pairs a name with a list of strings and passes both to a DelegatingVisitor in one visitSource
 * call.
 */
package unnamed;

import java.util.List;

/**
 * A list of string values, with an associated name.
 */
public class NamedStringList {
    public List<String> values;
    public String name;

    /**
     * Constructor.
     *
     * @param name   The name of the list.
     * @param values The values in the list.
     */
    public NamedStringList(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    /**
     * Passes this list to the specified visitor.
     *
     * @param visitor The visitor to receive the data.
     */
    public void writeTo(DelegatingVisitor visitor) {
        // The list is copied into a new array on every call; a null values list throws
        // NullPointerException here.
        visitor.visitSource(name, values.toArray(new String[0]));
    }
}
