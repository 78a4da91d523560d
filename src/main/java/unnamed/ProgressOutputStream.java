/*
 * Wraps an OutputStream so that each write, flush and close runs between InterruptTimer.begin and
 * end, arming the timer with count as its timeout. If the wrapped call is interrupted, the
 * InterruptedIOException is replaced by a new one whose message is formatted with count and which
 * keeps the original as its cause. Writes never change count; only setCount does, and each call
 * reads its current value. end runs in a finally block, so it follows every begin, even when the
 * wrapped call throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import org.eclipse.jgit.util.io.InterruptTimer;

public class ProgressOutputStream extends OutputStream {
    /**
     * Timeout passed to the timer on every call and shown in timeout messages; starts at 0 and
     * cannot be set negative.
     */
    private int count;

    private final OutputStream out;

    private final InterruptTimer listener;

    public ProgressOutputStream(OutputStream out, InterruptTimer listener) {
        this.out = out;
        this.listener = listener;
    }

    private void notifyBytes() {
        listener.begin(count);
    }

    /**
     * Chains the original exception through initCause so its stack trace survives under the new
     * message.
     */
    private InterruptedIOException wrapTimeout(InterruptedIOException e) {
        InterruptedIOException timeout = new InterruptedIOException(
                MessageFormat.format(Messages.getInstance().timeoutMessage, count));
        timeout.initCause(e);
        return timeout;
    }

    private void notifyDone() {
        listener.end();
    }

    @Override
    public void close() throws IOException {
        try {
            notifyBytes();
            out.close();
        } catch (InterruptedIOException e) {
            throw wrapTimeout(e);
        } finally {
            // The timer is disarmed whether the close succeeds or throws.
            notifyDone();
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            notifyBytes();
            out.flush();
        } catch (InterruptedIOException e) {
            throw wrapTimeout(e);
        } finally {
            notifyDone();
        }
    }

    @Override
    public void write(int b) throws IOException {
        try {
            notifyBytes();
            out.write(b);
        } catch (InterruptedIOException e) {
            throw wrapTimeout(e);
        } finally {
            notifyDone();
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Negative values are rejected with a message formatted from negativeCountMessage, and
        // count keeps its old value.
        if (count < 0) {
            throw new IllegalArgumentException(
                    MessageFormat.format(Messages.getInstance().negativeCountMessage, count));
        }
        this.count = count;
    }

    @Override
    public void write(byte[] b) throws IOException {
        // Delegates to the three-argument form, so the whole array goes out under one begin and
        // end pair instead of one per byte.
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            notifyBytes();
            // The whole range goes to the wrapped stream in a single call, all within one timer
            // window.
            out.write(b, off, len);
        } catch (InterruptedIOException e) {
            throw wrapTimeout(e);
        } finally {
            notifyDone();
        }
    }
}
