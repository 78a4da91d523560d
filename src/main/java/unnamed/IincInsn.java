package unnamed;

import java.util.Map;

/**
 * An increment of local variable instruction.
 */
public class IincInsn extends AbstractInsn {

    /**
     * The operand of this instruction.
     */
    public int varIndex;

    /**
     * The number of units of the operation.
     */
    public int increment;

    public IincInsn(final int varIndex, final int increment) {
        super(132);
        this.varIndex = varIndex;
        this.increment = increment;
    }

    @Override
    public void accept(final InsnVisitor mv) {
        mv.visitIincInsn(varIndex, increment);
        this.acceptAnnotations(mv);
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new IincInsn(varIndex, increment).cloneAnnotations(this);
    }
}
