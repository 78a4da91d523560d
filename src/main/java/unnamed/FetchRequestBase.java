package unnamed;

import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;

/**
 * The parts of a fetch request that every protocol version has: the haves, the shallow commits and
 * depth, the filter and the client's capabilities.
 */
public abstract class FetchRequestBase {
    public final Set<ObjectId> haves;

    public final int depth;

    public final Set<ObjectId> shallows;

    public final FilterMode mode;

    public final Set<String> capabilities;

    public final int maxCount;

    public final List<String> filterList;

    public final String prefix;

    public FetchRequestBase(Set<ObjectId> haves, int depth, Set<ObjectId> shallows, FilterMode mode,
            Set<String> capabilities, int maxCount, List<String> filterList, String prefix) {
        this.haves = haves;
        this.depth = depth;
        this.shallows = shallows;
        this.mode = mode;
        this.capabilities = capabilities;
        this.maxCount = maxCount;
        this.filterList = filterList;
        this.prefix = prefix;
    }
}
