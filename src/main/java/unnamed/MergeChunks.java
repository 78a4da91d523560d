/*
 * Records merge chunks compactly for a list of source sequences. addChunk appends each chunk as
 * four ints to chunkData, and the iterator rebuilds MergeChunk objects in insertion order. Any
 * chunk whose state is not NO_CONFLICT raises the conflict flag, which setConflicted can also
 * change.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.merge.MergeChunk;
import org.eclipse.jgit.diff.Sequence;
import org.eclipse.jgit.util.IntList;

public class MergeChunks<S extends Sequence> implements Iterable<MergeChunk> {
    public static final MergeChunk.ConflictState[] STATES =
            MergeChunk.ConflictState.values();
    /**
     * Four ints per chunk: state ordinal, source index, begin, end. Example: addChunk(1, 0, 5,
     * NO_CONFLICT) appends the ordinal, 1, 0, 5. Anything appending here directly must keep that
     * grouping or later chunks are misread.
     */
    public final IntList chunkData = new IntList();
    private boolean conflictFlag = false;
    private final List<S> sources;

    /**
     * Create an empty list of merge chunks.
     *
     * @param srcs the sources from which the chunks are created
     */
    public MergeChunks(List<S> srcs) {
        sources = srcs;
    }

    /**
     * @return true if this object contains a conflict, false otherwise
     */
    public boolean isConflicted() {
        return conflictFlag;
    }

    @Override
    public Iterator<MergeChunk> iterator() {
        return new Iterator<MergeChunk>() {
            public int index;

            @Override
            public MergeChunk next() {
                // STATES holds the enum values in ordinal order, so the stored ordinal maps back
                // to its state.
                MergeChunk.ConflictState s = STATES[chunkData.get(index++)];
                int i = chunkData.get(index++);
                int b = chunkData.get(index++);
                int e = chunkData.get(index++);
                return new MergeChunk(i, b, e, s) {};
            }

            @Override
            public boolean hasNext() {
                return index < chunkData.size();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Overrides what addChunk derived; false clears a flag raised by conflicting chunks.
     */
    public void setConflicted(boolean c) {
        conflictFlag = c;
    }

    public void addChunk(int srcIdx, int begin, int end, MergeChunk.ConflictState state) {
        chunkData.add(state.ordinal());
        chunkData.add(srcIdx);
        chunkData.add(begin);
        chunkData.add(end);
        if (state != MergeChunk.ConflictState.NO_CONFLICT)
            conflictFlag = true;
    }

    /**
     * @return the sources from which these chunks were created
     */
    public List<S> getSources() {
        return sources;
    }
}
