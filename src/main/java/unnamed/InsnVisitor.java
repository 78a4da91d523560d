package unnamed;

import org.objectweb.asm.MethodVisitor;

/**
 * The method visitor that the project's instruction nodes write themselves to: an ASM
 * {@link MethodVisitor}, so a node list can be written into any ASM method (a ClassWriter's, a
 * MethodNode...).
 */
public class InsnVisitor extends MethodVisitor {

    public InsnVisitor(final int api) {
        super(api);
    }

    public InsnVisitor(final int api, final MethodVisitor methodVisitor) {
        super(api, methodVisitor);
    }
}
