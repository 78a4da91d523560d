/*
 * Holds one local variable's debug entry (name, descriptor, signature, scope labels and slot
 * index) and passes it on to an InsnVisitor.
 */
package unnamed;

public class LocalVariableEntry {
    public String name;
    public String descriptor;
    public String signature;
    public LabelNode start, end;
    public int index;


    public LocalVariableEntry(String name, String desc, String signature,
                              LabelNode start, LabelNode end, int index) {
        this.name = name;
        this.descriptor = desc;
        this.signature = signature;
        this.start = start;
        this.end = end;
        this.index = index;
    }


    /**
     * start and end must be non-null, since getLabel is called on both to give the visitor the
     * scope range.
     */
    public void accept(InsnVisitor visitor) {
        visitor.visitLocalVariable(name, descriptor, signature, start.getLabel(), end.getLabel(), index);
    }
}
