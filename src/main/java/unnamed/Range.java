/*
 * Holds a singly linked chain of spans, each with a start, a length and a separate pos, plus
 * helpers to print, deep-copy, rebuild and shift them. Only copy and toString follow the next
 * links; the other methods act on one node.
 */
package unnamed;

public class Range {
    public Range next;
    public int length;
    public int pos;
    public int start;

    public Range(int start, int pos, int length) {
        this.start = start;
        this.pos = pos;
        this.length = length;
    }

    public Range withPos(int pos) {
        // The new node keeps start and length but not next, so it is detached from any chain.
        return new Range(this.start, pos, this.length);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints each node as start-end joined by commas; for example, spans (start 2, length 3)
        // then (start 10, length 1) give "2-5,10-11".
        Range range = this;
        StringBuilder builder = new StringBuilder();
        Range next = range;
        while (true) {
            if (next != range) {
                builder.append(',');
            }
            builder.append(next.start).append('-').append(next.start + next.length);
            next = next.next;
            if (next == null) {
                return builder.toString();
            }
        }
    }

    /**
     * Every node is recreated, so changing the copy never alters the source chain.
     */
    public Range copy() {
        Range rangecopy = new Range(this.start, this.pos, this.length);
        Range end = rangecopy;
        Range range = this.next;
        while (range != null) {
            Range r = new Range(range.start, range.pos, range.length);
            end.next = r;
            end = end.next;
            range = range.next;
        }
        return rangecopy;
    }

    public Range withPosAndLength(int pos, int length) {
        return new Range(this.start, pos, length);
    }

    /**
     * Start rises and length falls by the same offset, keeping start+length fixed: start 2, length
     * 3, shift 1 gives start 3, length 2, still ending at 5.
     */
    public void shift(int offset) {
        this.start += offset;
        this.pos += offset;
        this.length -= offset;
    }
}
