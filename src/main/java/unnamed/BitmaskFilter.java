/*
 * Evaluates up to 32 tree filters on the TreeWalk's current entry and packs the answers into one
 * int, with bit i set when filter i includes it. A filter that throws StopWalkException is nulled
 * and skipped by every later matchMask call.
 */
package unnamed;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class BitmaskFilter {
    private final TreeFilter[] filters;

    public BitmaskFilter(TreeFilter[] filters) {
        // An int mask has only 32 bits to give out.
        if (filters.length > 32) {
            throw new IllegalArgumentException(
                    MessageFormat.format(Messages.get().tooManyFilters, Integer.valueOf(32),
                            Integer.valueOf(filters.length)));
        }
        this.filters = new TreeFilter[filters.length];
        System.arraycopy(filters, 0, this.filters, 0, filters.length);
    }

    public int matchMask(TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        int mask = 0;
        for (int i = 0; i < filters.length; i++) {
            TreeFilter f = filters[i];
            if (f == null) {
                continue;
            }
            try {
                if (f.include(walker)) {
                    mask |= 1 << i;
                }
            } catch (StopWalkException e) {
                // This filter's bit stays 0 from here on, and the walk itself goes on.
                filters[i] = null;
                continue;
            }
        }
        return mask;
    }
}
