/*
 * Splits static initialization across renamed methods. visit records the owner class name,
 * visitMethod must come after visit so that calls can target that owner, and visitEnd closes the
 * generated initializer.
 */
package unnamed;

public class ClinitRenamingVisitor extends InnerClassVisitor {
    private InsnVisitor clinitVisitor;
    private String owner;
    private int renameCounter;
    private final String renamePrefix;

    public ClinitRenamingVisitor(String renamePrefix2, InnerClassVisitor next) {
        this(458752, renamePrefix2, next);
    }

    @Override
    public void visit(int version, int access, String name, String signature, String supername, String[] interfaces) {
        super.visit(version, access, name, signature, supername, interfaces);
        this.owner = name;
    }

    @Override
    public void visitEnd() {
        // This runs only if at least one static initializer was seen. JVM opcode 177 (return) ends
        // the generated <clinit> after all its calls.
        InsnVisitor insnVisitor = this.clinitVisitor;
        if (insnVisitor != null) {
            insnVisitor.visitInsn(177);
            this.clinitVisitor.visitMaxs(0, 0);
        }
        super.visitEnd();
    }

    /* Each static initializer becomes its own static method, called in turn from one generated <clinit>. */
    @Override
    public InsnVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        InsnVisitor mv;
        if ("<clinit>".equals(name)) {
            // With prefix p, the first two initializers become p0 and p1.
            String name2 = this.renamePrefix + this.renameCounter;
            this.renameCounter = this.renameCounter + 1;
            // Access 10 is private plus static, which replaces the original flags, while the
            // descriptor and signature are kept.
            mv = super.visitMethod(10, name2, desc, signature, exceptions);
            if (this.clinitVisitor == null) {
                this.clinitVisitor = super.visitMethod(10, name, desc, null, null);
            }
            // Opcode 184 is invokestatic, so each renamed method is called on the owner recorded
            // in visit, in the order the initializers were visited.
            this.clinitVisitor.visitMethodInsn(184, this.owner, name2, desc, false);
        } else {
            mv = super.visitMethod(access, name, desc, signature, exceptions);
        }
        return mv;
    }

    protected ClinitRenamingVisitor(int api, String renamePrefix2, InnerClassVisitor next) {
        super(api, next);
        this.renamePrefix = renamePrefix2;
    }
}
