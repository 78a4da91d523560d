/*
 * Wraps an ASM Label that is created on first request and handed to visitors. When instructions
 * are cloned, the node resolves to the counterpart the caller mapped for it instead of copying
 * itself.
 */
package unnamed;

import java.util.Map;

import org.objectweb.asm.Label;

public class LabelNode extends AbstractInsn {

    private Label label;

    public LabelNode() {
        super(-1);
    }

    @Override
    public void accept(InsnVisitor visitor) {
        visitor.visitLabel(getLabel());
    }

    // node type id for labels
    @Override
    public int getType() {
        return 8;
    }

    public Label getLabel() {
        if (label == null) {
            label = new Label();
        }
        return label;
    }

    /**
     * Dropping the label makes the next getLabel call create a fresh Label.
     */
    public void resetLabel() {
        this.label = null;
    }

    @Override
    public AbstractInsn clone(Map<LabelNode, LabelNode> map) {
        // Returns null when the map has no entry for this node.
        return map.get(this);
    }

    public LabelNode(Label label) {
        super(-1);
        this.label = label;
    }
}
