package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;

/**
 * Base of the commit filters: a jgit RevFilter, so a RevWalk applies them through setRevFilter.
 */
public abstract class CommitFilter extends RevFilter {

    @Override
    public abstract CommitFilter clone();
}
