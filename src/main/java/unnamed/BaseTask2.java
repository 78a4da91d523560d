/*
 * Abstract task built on the decoder Buffer, adding time and count fields and an execute step.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class BaseTask2 extends Buffer {
    public long timeMillis;
    public int count;

    public interface Listener2<S extends BaseTask2> {
        void onAction(S task);
    }

    public abstract void execute();
}
