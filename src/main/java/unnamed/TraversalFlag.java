package unnamed;

import java.text.MessageFormat;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * A named flag with a bit mask, owned by a walker.
 */
public class TraversalFlag {
    /**
     * Flag for objects the caller is not interested in.
     */
    public static final TraversalFlag UNINTERESTING = new UnmaskedFlag(
            "UNINTERESTING", 4);

    /**
     * Flag for objects already seen.
     */
    public static final TraversalFlag SEEN = new UnmaskedFlag("SEEN", 2);

    /**
     * Walker that owns this flag.
     */
    public final RevWalk group;

    public final String label;

    /**
     * Mask corresponding to this flag.
     */
    public final int bit;

    /**
     * Construct a new flag with a specific mask.
     *
     * @param revFilter owning walker.
     * @param labelIn   description of the flag.
     * @param maskIn    the mask of the flag.
     */
    public TraversalFlag(RevWalk revFilter, String labelIn, int maskIn) {
        this.group = revFilter;
        this.label = labelIn;
        this.bit = maskIn;
    }

    /**
     * Get the walker that allocated this flag.
     * <p>
     * The static flags {@link #UNINTERESTING} and {@link #SEEN} have no walker
     * and throw {@link UnsupportedOperationException}.
     *
     * @return the walker.
     */
    public RevWalk getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return label;
    }

    public static class UnmaskedFlag extends TraversalFlag {
        public UnmaskedFlag(String labelIn, int maskIn) {
            super(null, labelIn, maskIn);
        }

        @Override
        public RevWalk getGroup() {
            throw new UnsupportedOperationException(MessageFormat.format(
                    Messages.get().unsupportedOperation, toString()));
        }
    }
}
