/*
 * Adapts any Appendable to the Writer API: each write or append becomes an append on the target,
 * after a check of the closed flag that close sets. Flush and close are passed on only when the
 * target also implements Flushable or Closeable.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import com.google.common.base.Preconditions;

@GwtIncompatible
public class AppendableWriter extends Writer {
    private final Appendable target;
    /**
     * Set only by close and never cleared; every operation except close checks it first.
     */
    private boolean closed;

    public AppendableWriter(Appendable appendable) {
        this.target = Preconditions.checkNotNull(appendable);
    }

    private void ensureNotClosed() throws IOException {
        if (this.closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }

    @Override
    public void close() throws IOException {
        // The flag is set before the target is closed, so the writer stays closed even if the
        // target's close throws. A second close is not rejected and closes the target again.
        this.closed = true;
        if (this.target instanceof Closeable) {
            ((Closeable) this.target).close();
        }

    }

    @Override
    public void flush() throws IOException {
        this.ensureNotClosed();
        if (this.target instanceof Flushable) {
            ((Flushable) this.target).flush();
        }

    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        this.ensureNotClosed();
        this.target.append(new String(cbuf, off, len));
    }

    @Override
    public void write(int c) throws IOException {
        this.ensureNotClosed();
        // The cast keeps only the low 16 bits of c, as Writer.write(int) specifies.
        this.target.append((char) c);
    }

    @Override
    public Writer append(char c) throws IOException {
        this.ensureNotClosed();
        this.target.append(c);
        return this;
    }

    @Override
    public void write(String str) throws IOException {
        this.ensureNotClosed();
        this.target.append(str);
    }

    @Override
    public Writer append(CharSequence charSeq) throws IOException {
        this.ensureNotClosed();
        this.target.append(charSeq);
        return this;
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        this.ensureNotClosed();
        // Appendable.append takes an end index, not a length, so off 2 and len 3 append characters
        // 2 to 4.
        this.target.append(str, off, len + off);
    }

    @Override
    public Writer append(CharSequence charSeq, int start, int end) throws IOException {
        this.ensureNotClosed();
        this.target.append(charSeq, start, end);
        return this;
    }
}
