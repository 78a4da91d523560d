package unnamed;

import java.util.Map;

/**
 * A node that represents an instruction with a single int operand.
 */
public class IntInsnNode extends AbstractInsn {
  /** The operand of this instruction. */
  public int operand;

  /**
   * Constructs a new {@link IntInsnNode}.
   *
   * @param opcode The opcode of the instruction to be constructed.
   * @param operand The operand of the instruction to be constructed.
   */
  public IntInsnNode(int opcode, int operand) {
    super(opcode);
    this.operand = operand;
  }

  @Override
  public int getType() {
    // type id of single int operand instructions
    return 1;
  }

  @Override
  public void accept(InsnVisitor insnVisitor) {
    insnVisitor.visitIntInsn(opcode, operand);
    acceptAnnotations(insnVisitor);
  }

  /**
   * Sets the opcode of this instruction.
   *
   * @param opcode the new instruction opcode.
   */
  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public AbstractInsn clone(Map<LabelNode, LabelNode> clonedLabels) {
    return new IntInsnNode(opcode, operand).cloneAnnotations(this);
  }
}
