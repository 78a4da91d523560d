/*
 * A Writer that collects everything written into an in-memory UTF-8 byte buffer and reports it
 * through toString in the hex form HexCodec produces. close and flush do nothing, because each
 * write already pushes the encoder's output into the buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class CapturingWriter extends Writer {
    private final ByteArrayOutputStream buffer;
    private final OutputStreamWriter writer;

    public CapturingWriter() {
        buffer = new ByteArrayOutputStream();
        // Characters pass through this encoder into buffer, so getOutputStream exposes the same
        // bytes toString reads.
        writer = new OutputStreamWriter(getOutputStream(), StandardCharsets.UTF_8);
    }

    public OutputStream getOutputStream() {
        return buffer;
    }

    @Override
    public String toString() {
        return HexCodec.fromBytes(buffer.toByteArray());
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        // Locking buffer keeps concurrent writes from interleaving, and flushing at once keeps the
        // encoder holding nothing back.
        synchronized (buffer) {
            writer.write(cbuf, off, len);
            writer.flush();
        }
    }

    @Override
    public void flush() throws IOException {
    }
}
