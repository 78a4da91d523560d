/*
 * Captures one batch update (a position, key and value lists, and a tag) in a Runnable, so the
 * callback call can be deferred until run is invoked.
 */
package unnamed;

import java.util.List;

public final class BatchUpdateTask implements Runnable {

    public final BatchUpdateOwner owner;

    public final int position;

    public final List keys;

    public final List values;

    public final String tag;

    public BatchUpdateTask(final BatchUpdateOwner owner,
                    final int position,
                    final List keys,
                    final List values,
                    final String tag) {
        this.owner = owner;
        this.position = position;
        this.keys = keys;
        this.values = values;
        this.tag = tag;
    }

    @Override
    public void run() {
        // The target is read from the owner when run executes, not when the task is built, and the
        // lists are handed on as given.
        this.owner.callback.onBatchUpdate(BatchUpdateOwner.getTarget(this.owner), this.position, this.keys, this.values,
                this.tag);
    }
}
