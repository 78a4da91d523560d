package unnamed;

import java.util.Map;

/**
 * An instruction that loads a constant from the constant pool (LDC).
 */
public class ConstantInsn extends AbstractInsn {

    /** The constant: an Integer, Float, Long, Double, String or ASM Type. */
    public Object value;

    public ConstantInsn(final Object value) {
        super(18);
        this.value = value;
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void accept(final InsnVisitor methodVisitor) {
        methodVisitor.visitLdcInsn(value);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new ConstantInsn(value).cloneAnnotations(this);
    }
}
