/*
 * Instruction node holding an opcode and a variable index, replayed through visitVarInsn.
 */
package unnamed;

import java.util.Map;

public class VarInstructionNode extends AbstractInsn {

    public int varIndex;

    public VarInstructionNode(int opcode, int varIndex) {
        super(opcode);
        this.varIndex = varIndex;
    }

    @Override
    public void accept(InsnVisitor methodVisitor) {
        // The instruction is visited before its annotations.
        methodVisitor.visitVarInsn(opcode, varIndex);
        acceptAnnotations(methodVisitor);
    }

    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public AbstractInsn clone(Map<LabelNode, LabelNode> clonedLabels) {
        // The label map is unused because this node holds no labels, and annotations are copied
        // from the original.
        return new VarInstructionNode(opcode, varIndex).cloneAnnotations(this);
    }

    @Override
    public int getType() {
        return 2;
    }
}
