package unnamed;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;

/**
 * An ASM class visitor whose methods are visited through {@link InsnVisitor}s, so subclasses can
 * write code into the methods they create.
 */
public class InnerClassVisitor extends ClassVisitor {

    public InnerClassVisitor(final int api) {
        super(api);
    }

    public InnerClassVisitor(final int api, final ClassVisitor classVisitor) {
        super(api, classVisitor);
    }

    @Override
    public InsnVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        MethodVisitor methodVisitor = super.visitMethod(access, name, descriptor, signature, exceptions);
        if (methodVisitor == null || methodVisitor instanceof InsnVisitor) {
            return (InsnVisitor) methodVisitor;
        }
        return new InsnVisitor(api, methodVisitor);
    }
}
