/*
 * Stores the four attributes of one inner-class entry and replays them, in the same order, to a
 * visitor through accept.
 */
package unnamed;

public class InnerClassInfo {
    public String name;
    public String outerName;
    public String innerName;
    public int access;

    public InnerClassInfo(String name, String outerName, String innerName, int access) {
        this.name = name;
        this.outerName = outerName;
        this.innerName = innerName;
        this.access = access;
    }

    public void accept(InnerClassVisitor v) {
        v.visitInnerClass(name, outerName, innerName, access);
    }
}
