/*
 * Builds commit filters that decide inclusion only from traversal flags already set on a commit.
 * The static factories gather flags into a FlagSet and wrap it in one of two nested subclasses:
 * AllFlagsFilter passes a commit only when it carries every flag in the set, and AnyFlagsFilter
 * when it carries at least one. Both read the shared filters field on each include call, so only
 * flags present on the commit at that moment count.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevFlagSet;
import org.eclipse.jgit.revwalk.RevWalk;

/** {@link RevCommit} filter that matches commits against a set of flags. */
public abstract class RevFilterGroup extends CommitFilter {
    /** Compare a set of flags with the flags on commits. */
    public final RevFlagSet filters;

    /** Construct a flag filter. */
    public RevFilterGroup(RevFlagSet filters) {
        this.filters = filters;
    }

    /**
     * Create a new {@link CommitFilter} that tests against all flags.
     * <p>
     * Commits pass this filter only if they match all individual flags in the
     * set.
     *
     * @param flags the set of flags.
     * @return the new filter.
     */
    public static CommitFilter andCopy(final RevFlagSet flags) {
        // Wraps a new FlagSet built from flags, so the filter does not hold the caller's set
        // object.
        return new AllFlagsFilter(new RevFlagSet(flags));
    }

    /**
     * Create a new {@link CommitFilter} that tests against all flags.
     * <p>
     * Commits pass this filter only if they match all individual flags in the
     * set.
     *
     * @param flags the set of flags.
     * @return the new filter.
     */
    public static CommitFilter andAll(RevFlag... flags) {
        // A call with no flags gives an empty set, and a null array makes Arrays.asList throw
        // NullPointerException.
        RevFlagSet set = new RevFlagSet();
        set.addAll(Arrays.asList(flags));
        return new AllFlagsFilter(set);
    }

    /**
     * With a single flag, "all" and "any" agree, so AllFlagsFilter serves.
     */
    public static CommitFilter andOne(RevFlag flag) {
        RevFlagSet set = new RevFlagSet();
        set.add(flag);
        return new AllFlagsFilter(set);
    }

    /**
     * Create a new {@link CommitFilter} that tests against any flag.
     * <p>
     * Commits pass this filter only if they match at least one of the individual
     * flags in the set.
     *
     * @param copy the set of flags.
     * @return the new filter.
     */
    public static CommitFilter orCopy(final RevFlagSet copy) {
        // Like andCopy, the filter gets a new FlagSet rather than the caller's object.
        return new AnyFlagsFilter(new RevFlagSet(copy));
    }

    /**
     * Create a new {@link CommitFilter} that tests against any flag.
     * <p>
     * Commits pass this filter only if they match at least one of the individual
     * flags in the set.
     *
     * @param flags the set of flags.
     * @return the new filter.
     */
    public static CommitFilter orAll(RevFlag... flags) {
        RevFlagSet set = new RevFlagSet();
        set.addAll(Arrays.asList(flags));
        return new AnyFlagsFilter(set);
    }

    @Override
    public String toString() {
        return super.toString() + filters;
    }

    @Override
    public CommitFilter clone() {
        // Returns this same instance, so a clone shares its filters set with the original.
        return this;
    }

    /** Commits that carry all flags of this filter. */
    public static class AllFlagsFilter extends RevFilterGroup {
        public AllFlagsFilter(RevFlagSet filters) {
            super(filters);
        }

        @Override
        public boolean include(RevWalk walker, RevCommit c)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return c.hasAll(filters);
        }

        @Override
        public boolean requiresCommitBody() {
            // include reads only the commit's flags and nothing parsed from its body, so the body
            // is reported as not needed.
            return false;
        }
    }

    /** Commits that carry at least one flag of this filter. */
    public static class AnyFlagsFilter extends RevFilterGroup {
        public AnyFlagsFilter(RevFlagSet filters) {
            super(filters);
        }

        @Override
        public boolean include(RevWalk walker, RevCommit c)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // A commit carrying none of the flags in the set is rejected.
            return c.hasAny(filters);
        }

        @Override
        public boolean requiresCommitBody() {
            return false;
        }
    }
}
