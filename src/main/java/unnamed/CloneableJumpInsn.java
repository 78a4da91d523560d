package unnamed;

import java.util.Map;

/**
 * An instruction that jumps to another instruction.
 */
public class CloneableJumpInsn extends AbstractInsn {
    /**
     * Reference to the instruction to which this instruction jumps.
     */
    public LabelNode insnRef;

    /**
     * Constructs a new {@link CloneableJumpInsn}.
     *
     * @param opcode the opcode of the instruction to be constructed.
     * @param label the operand of the instruction to be constructed.
     */
    public CloneableJumpInsn(int opcode, LabelNode label) {
        super(opcode);
        this.insnRef = label;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void accept(InsnVisitor cv) {
        cv.visitJumpInsn(opcode, insnRef.getLabel());
        acceptAnnotations(cv);
    }

    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public AbstractInsn clone(Map<LabelNode, LabelNode> labels) {
        return new CloneableJumpInsn(opcode, cloneLabel(insnRef, labels)).cloneAnnotations(this);
    }
}
