/*
 * Walks one compressed word stream segment by segment, where each marker yields a run segment and
 * then a literal segment. position holds the word index where the current segment ends, so
 * compareTo orders cursors by how far they have reached. dispatch reports the current segment's
 * kind to an ItemSet under this cursor's index. Once done is set, nothing resets it.
 */
package unnamed;

import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;

public final class SegmentCursor implements Comparable<SegmentCursor> {
    private boolean countBased;
    private final int index;
    public final IteratingBufferedRunningLengthWord chunkSource;
    private int position;
    private boolean flagged;
    private boolean done = false;

    /**
     * For example, start 10 with a run of 3 gives position 13 in run mode. With no run but 2
     * literals, it gives 12 in literal mode. With neither, position stays 10 and the cursor is
     * done.
     */
    public SegmentCursor(int start, IteratingBufferedRunningLengthWord chunk, int index) {
        this.index = index;
        this.chunkSource = chunk;
        if (chunk.getRunningLength() > 0L) {
            this.position = start + (int)chunk.getRunningLength();
            this.countBased = false;
            this.flagged = chunk.getRunningBit();
        } else if (chunk.getNumberOfLiteralWords() > 0) {
            this.countBased = true;
            this.position = start + chunk.getNumberOfLiteralWords();
        } else {
            this.position = start;
            this.done = true;
        }

    }

    /**
     * Returns the start of the current segment by subtracting its length from position. Start 10
     * with a run of 3 gives 10; after advancing into 2 literals, 15 minus 2 gives 13.
     */
    public int remaining() {
        return !this.countBased ? (int)((long)this.position - this.chunkSource.getRunningLength()) : this.position - this.chunkSource.getNumberOfLiteralWords();
    }

    public void advance() {
        if (!this.countBased && this.chunkSource.getNumberOfLiteralWords() != 0) {
            this.countBased = true;
            this.position += this.chunkSource.getNumberOfLiteralWords();
        } else {
            this.chunkSource.discardFirstWords(this.chunkSource.size());
            if (this.chunkSource.getRunningLength() > 0L) {
                this.position += (int)this.chunkSource.getRunningLength();
                this.countBased = false;
                this.flagged = this.chunkSource.getRunningBit();
            } else if (this.chunkSource.getNumberOfLiteralWords() > 0) {
                this.countBased = true;
                this.position += this.chunkSource.getNumberOfLiteralWords();
            } else {
                this.done = true;
            }

        }
    }

    @Override
    public int compareTo(SegmentCursor other) {
        return this.position - other.position;
    }

    public void dispatch(ItemSet items) {
        if (this.done) {
            items.unflag(this.index);
        } else if (this.countBased) {
            // Literal segments report present whatever the run bit is; flagged matters only inside
            // a run.
            items.markPresent(this.index);
        } else if (this.flagged) {
            items.markFlagged(this.index);
        } else {
            items.unflag(this.index);
        }

    }

    public int getPosition() {
        return this.position;
    }

    public boolean isDone() {
        return this.done;
    }
}
