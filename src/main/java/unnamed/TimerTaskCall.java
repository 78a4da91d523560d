/*
 * Packages a write of length bytes from data starting at offset, so it can be submitted as a
 * Callable. call forwards the bytes to the target's callWriteDelegate and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TimerTaskCall implements Callable {
    public final AsyncOutputStream target;
    public final byte[] data;
    public final int offset, length;

    public TimerTaskCall(AsyncOutputStream target, byte[] data, int offset, int length) {
        this.target = target;
        // Only the array reference is stored, so changes to it before call runs change what is
        // written.
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object call() {
        target.callWriteDelegate(data, offset, length);
        return null;
    }
}
