package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.tree.TypeAnnotationNode;

/**
 * A bytecode instruction of the project's instruction model: the base of the instruction and label
 * nodes. Each node writes itself to an {@link InsnVisitor} and can copy itself, with the labels it
 * names replaced through a map of cloned labels.
 */
public abstract class AbstractInsn {

    /** The opcode of this instruction, or -1 for labels, line numbers and frames. */
    protected int opcode;

    /** The runtime visible type annotations of this instruction, or null. */
    public List<TypeAnnotationNode> visibleTypeAnnotations;

    /** The runtime invisible type annotations of this instruction, or null. */
    public List<TypeAnnotationNode> invisibleTypeAnnotations;

    protected AbstractInsn(final int opcode) {
        this.opcode = opcode;
    }

    public int getOpcode() {
        return opcode;
    }

    /** The kind of this node, one of the node type ids (0 for a plain instruction, 8 for a label...). */
    public abstract int getType();

    /** Writes this instruction to the given visitor. */
    public abstract void accept(InsnVisitor methodVisitor);

    /** Writes the type annotations of this instruction to the given visitor. */
    protected final void acceptAnnotations(final InsnVisitor methodVisitor) {
        if (visibleTypeAnnotations != null) {
            for (TypeAnnotationNode annotation : visibleTypeAnnotations) {
                annotation.accept(methodVisitor.visitInsnAnnotation(
                        annotation.typeRef, annotation.typePath, annotation.desc, true));
            }
        }
        if (invisibleTypeAnnotations != null) {
            for (TypeAnnotationNode annotation : invisibleTypeAnnotations) {
                annotation.accept(methodVisitor.visitInsnAnnotation(
                        annotation.typeRef, annotation.typePath, annotation.desc, false));
            }
        }
    }

    /** Returns a copy of this instruction whose labels are taken from the given map. */
    public abstract AbstractInsn clone(Map<LabelNode, LabelNode> clonedLabels);

    /** Returns the clone of the given label. */
    static LabelNode cloneLabel(final LabelNode label, final Map<LabelNode, LabelNode> clonedLabels) {
        return clonedLabels.get(label);
    }

    /** Copies the type annotations of the given instruction to this one and returns this one. */
    protected final AbstractInsn cloneAnnotations(final AbstractInsn insn) {
        if (insn.visibleTypeAnnotations != null) {
            visibleTypeAnnotations = new ArrayList<>(insn.visibleTypeAnnotations);
        }
        if (insn.invisibleTypeAnnotations != null) {
            invisibleTypeAnnotations = new ArrayList<>(insn.invisibleTypeAnnotations);
        }
        return this;
    }
}
