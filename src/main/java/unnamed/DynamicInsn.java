package unnamed;

import java.util.Map;

/**
 * An invokedynamic instruction.
 */
public class DynamicInsn extends AbstractInsn {

    /** The invoked method's name. */
    public String name;

    /** The invoked method's descriptor. */
    public String descriptor;

    /** The bootstrap method. */
    public Handle bootstrapMethod;

    /** The bootstrap method's constant arguments. */
    public Object[] bootstrapArguments;

    public DynamicInsn(final String name, final String descriptor, final Handle bootstrapMethod,
                       final Object... bootstrapArguments) {
        super(186);
        this.name = name;
        this.descriptor = descriptor;
        this.bootstrapMethod = bootstrapMethod;
        this.bootstrapArguments = bootstrapArguments;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void accept(final InsnVisitor methodVisitor) {
        Handle handle = bootstrapMethod;
        methodVisitor.visitInvokeDynamicInsn(name, descriptor,
                new org.objectweb.asm.Handle(handle.tag(), handle.owner(), handle.name(), handle.desc(), handle.isInterface()),
                bootstrapArguments);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new DynamicInsn(name, descriptor, bootstrapMethod, bootstrapArguments).cloneAnnotations(this);
    }
}
