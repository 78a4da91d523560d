package unnamed;

public final class SegmentCursor implements Comparable<SegmentCursor> {
    private boolean countBased;
    private final int index;
    public final ChunkSource chunkSource;
    private int position;
    private boolean flagged;
    private boolean done = false;

    public SegmentCursor(int start, ChunkSource chunk, int index) {
        this.index = index;
        this.chunkSource = chunk;
        if (chunk.getOffset() > 0L) {
            this.position = start + (int)chunk.getOffset();
            this.countBased = false;
            this.flagged = chunk.isFlagged();
        } else if (chunk.getCount() > 0) {
            this.countBased = true;
            this.position = start + chunk.getCount();
        } else {
            this.position = start;
            this.done = true;
        }

    }

    public int remaining() {
        return !this.countBased ? (int)((long)this.position - this.chunkSource.getOffset()) : this.position - this.chunkSource.getCount();
    }

    public void advance() {
        if (!this.countBased && this.chunkSource.getCount() != 0) {
            this.countBased = true;
            this.position += this.chunkSource.getCount();
        } else {
            this.chunkSource.setLimit(this.chunkSource.size());
            if (this.chunkSource.getOffset() > 0L) {
                this.position += (int)this.chunkSource.getOffset();
                this.countBased = false;
                this.flagged = this.chunkSource.isFlagged();
            } else if (this.chunkSource.getCount() > 0) {
                this.countBased = true;
                this.position += this.chunkSource.getCount();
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
