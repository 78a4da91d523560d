/*
 * Records, in one pass at construction, the start offset of every segment of a Sequence, then lets
 * callers move the shared Cursor2 back through those offsets in reverse order. Each step forward
 * is the cursor's length plus one separator position. Callers should check hasSavedPositions
 * before each restorePosition, because popping an empty Stack throws EmptyStackException.
 */
package unnamed;

import java.util.Stack;

/**
 * Walks the source once, saving the start offset of each cursor segment,
 * so that the cursor can later be moved back to those offsets, most recent first.
 */
public final class BacktrackScanner {

    public Cursor2 cursor;

    private int offset = 0;
    /**
     * Offsets are pushed in ascending order, so pops come back newest first; for example, segment
     * lengths 3 and 2 in a source of length 7 give [0, 4], restored as 4 then 0.
     */
    private Stack<Integer> positionStack;

    public BacktrackScanner(Sequence source) {
        this.cursor = new Cursor2(source, 0);
        this.positionStack = new Stack<Integer>();
        positionStack.ensureCapacity(source.getLength());

        while(this.offset < source.getLength() ) {

            positionStack.push(this.offset);

            // move the cursor to the segment start, then skip the segment and one separator
            this.offset = this.cursor.position = offset;
            // The cursor length is read after the cursor moves, so each step uses the segment at
            // the new offset; once the loop ends, offset is at or past the source length.
            this.offset += (this.cursor.getLength() + 1);
        }
    }

    /**
     * Getter of the Sequence source
     *
     * @return Sequence source
     */
    public Sequence getSource() {
        return cursor.source;
    }

    /**
     * Getter for the offset
     *
     * @return int offset
     */
    public int getOffset() {
        return this.offset;
    }

    public boolean hasSavedPositions() {
        return !this.positionStack.isEmpty();
    }

    /**
     * Moves the cursor back to the most recently saved offset
     *
     * @return the same cursor instance, now at the restored offset
     */
    public Cursor2 restorePosition() {
        this.offset = positionStack.pop();
        this.cursor.position = this.offset;

        return this.cursor;
    }
}
