package unnamed;

import java.util.Map;

/**
 * Wrapper class for instructions that do not have any operands.
 */
public class InsnWrapper extends AbstractInsn {

    public InsnWrapper(final int opcode) {
        super(opcode);
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void applyInsn(final InsnVisitor mv) {
        mv.visitInsn(opcode);
        emitTail(mv);
    }

    @Override
    public AbstractInsn copyNode(final Map<InsnLabel, InsnLabel> clonedLabels) {
        return new InsnWrapper(opcode).copyFrom(this);
    }
}
