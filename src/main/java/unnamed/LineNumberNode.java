package unnamed;

import java.util.Map;

public class LineNumberNode extends AbstractInsn {

    /**
     * The line number.
     */
    public int lineNumber;

    /**
     * The label of the first instruction corresponding to this line number.
     */
    public LabelNode startLabel;

    /**
     * Constructs a new {@link LineNumberNode}.
     *
     * @param line  a line number.
     * @param start the label of the first instruction corresponding to this line number.
     */
    public LineNumberNode(final int line, final LabelNode start) {
        super(-1);
        this.lineNumber = line;
        this.startLabel = start;
    }

    // Node type of a line number entry.
    @Override
    public int getType() {
        return 15;
    }

    @Override
    public void accept(final InsnVisitor methodVisitor) {
        methodVisitor.visitLineNumber(lineNumber, startLabel.getLabel());
    }

    @Override
    public AbstractInsn clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new LineNumberNode(lineNumber, AbstractInsn.cloneLabel(startLabel, clonedLabels));
    }
}
