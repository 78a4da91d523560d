/*
 * Declares a writable byte sink that can be repositioned with seek, resized with setLength,
 * flushed and closed.
 */
package unnamed;

import java.io.IOException;

public interface SeekableOutput
{

    void flush() throws IOException;

    void close() throws IOException;

    void seek( long pos ) throws IOException, IllegalAccessException;

    void setLength( long length ) throws IOException, IllegalAccessException;

    void write( byte[] buf, int offset, int size ) throws IOException;

}
