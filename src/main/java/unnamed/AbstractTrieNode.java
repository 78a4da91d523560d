package unnamed;

import java.util.List;
import java.util.Collections;

/**
 * Abstract implementation of TrieNode holding the child list and the terminal flag.
 */
public abstract class AbstractTrieNode implements TrieNode {

    /** A reference to the list of this node's child nodes. */
    private List<TrieNode> children = null;

    /** Whether or not this is a terminal node. */
    private final boolean terminal;

    /**
     * Create a new TrieNode object which is either terminal or not.
     *
     * @param terminal A boolean indicating whether or not the TrieNode in question is terminal.
     */
    public AbstractTrieNode(final boolean terminal) {
        this.terminal = terminal;
    }

    /**
     * Returns a list of children of this node for the given character.
     *
     * @see TrieNode#getChildren(char)
     */
    @Override
    public List<TrieNode> getChildren(final char c) {
        if (matchesChar(c))
            return children;

        return Collections.emptyList();
    }

    /**
     * Returns whether or not the provided {@code char} matches this node.
     *
     * @param c The {@code char} value to match against.
     * @return The result of whether or not the provided {@code char} matches this node.
     * @see #getChildren(char)
     */
    public abstract boolean matchesChar(char c);

    /**
     * Returns whether or not this is a terminal node.
     */
    public boolean isTerminal() {
        return terminal;
    }

    /**
     * Assigns a new List of child nodes to this node. This may only be done once; a second call throws an {@link IllegalStateException}.
     *
     * @param nodes The list of child nodes to assign to this node.
     */
    public final void setChildren(final List<TrieNode> nodes) {
        if (this.children != null)
            throw new IllegalStateException(Messages.getInstance().childrenAlreadySet);

        this.children = nodes;
    }

}
