/*
 * Models one method-call instruction as owner, name, descriptor and interface flag, added to the
 * opcode kept by AbstractInsn. accept replays the call to an InsnVisitor and then passes its
 * annotations on. clone copies the fields and annotations into a new node; the node holds no
 * labels, so the label map goes unused.
 */
package unnamed;

import java.util.Map;

public class MethodInsnNode extends AbstractInsn {
    public String owner;

    public String name;

    public String descriptor;

    public boolean isInterface;

    public MethodInsnNode(final int opcode, final String owner, final String name, final String descriptor, final boolean isInterface) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    public MethodInsnNode(final int opcode, final String owner, final String name, final String descriptor) {
        // 185 is the invokeinterface opcode
        this(opcode, owner, name, descriptor, opcode == 185);
    }

    @Override
    public void accept(final InsnVisitor methodVisitor) {
        methodVisitor.visitMethodInsn(this.opcode, this.owner, this.name, this.descriptor, this.isInterface);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Changes the call kind in place; isInterface keeps its earlier value and is not recomputed
     * from the new opcode.
     */
    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new MethodInsnNode(this.opcode, this.owner, this.name, this.descriptor, this.isInterface).cloneAnnotations(this);
    }
}
