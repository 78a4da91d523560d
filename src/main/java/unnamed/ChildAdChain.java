package unnamed;

/**
 * A chain node nested under another, which keeps the price rule chosen for the whole chain.
 */
public abstract class ChildAdChain extends AdChainNode {
    /** The price rule of the chain this node belongs to. */
    public RuleLookup.Candidate candidate;

    public ChildAdChain(SessionState info) {
        super(info);
    }
}
