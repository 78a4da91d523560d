package unnamed;

import java.util.Map;

public class FieldInsnNode extends AbstractInsn {

    /**
     * The field's owner class.
     */
    public String owner;

    /**
     * The field's name.
     */
    public String name;

    /**
     * The field's descriptor.
     */
    public String descriptor;

    /**
     * Constructs a new {@link FieldInsnNode}.
     **/
    public FieldInsnNode(int opcode, String owner, String name, String descriptor) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
    }

    /**
     * @param visitor
     *            a visitor to visit this instruction.
     **/
    @Override
    public void accept(InsnVisitor visitor) {
        visitor.visitFieldInsn(this.opcode, this.owner, this.name, this.descriptor);
        this.acceptAnnotations(visitor);
    }

    /**
     * Sets the opcode of this instruction.
     *
     * @param opcode the new instruction opcode.
     **/
    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public AbstractInsn clone(Map<LabelNode, LabelNode> labels) {
        return (new FieldInsnNode(this.opcode, this.owner, this.name, this.descriptor)).cloneAnnotations(this);
    }

    @Override
    public int getType() {
        return 4;
    }
}
