/*
 * Plain mutable record of one field's index, name, descriptor, type and owner class.
 */
package unnamed;

public class FieldRef {
    public int index;
    public String name;
    public String descriptor;
    public Class<?> type;
    public Class<?> ownerClass;
}
