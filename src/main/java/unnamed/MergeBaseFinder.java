/*
 * Contract for finding a merge base from one collection of commits and a stream of others,
 * returning an empty Optional when none is found. The deprecated collection overload only adapts
 * its second argument with stream(), so implementations need to supply just the stream version.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Strategy for computing merge bases.
 */
public interface MergeBaseFinder {
    /**
     * Streams the second collection into the stream-based overload.
     */
    @Deprecated
    public default Optional<RevCommit> findMergeBase(Collection<RevCommit> winStart, Collection<RevCommit> winEnd)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return findMergeBase(winStart, winEnd.stream());
    }

    public Optional<RevCommit> findMergeBase(Collection<RevCommit> winStart,
                                             Stream<RevCommit> winEnd) throws MissingObjectException,
            IncorrectObjectTypeException, IOException;
}
