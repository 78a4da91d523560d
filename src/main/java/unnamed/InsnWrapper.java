/*
 * Models an instruction made of only an opcode: accept passes it to visitInsn and then replays its
 * annotations, while clone copies opcode and annotations and ignores the label map.
 */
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
    public int getType() {
        return 0;
    }

    @Override
    public void accept(final InsnVisitor mv) {
        mv.visitInsn(opcode);
        acceptAnnotations(mv);
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new InsnWrapper(opcode).cloneAnnotations(this);
    }
}
