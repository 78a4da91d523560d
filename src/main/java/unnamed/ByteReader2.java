package unnamed;

import java.io.IOException;

public interface ByteReader2 {
    public abstract int read(final byte[] buffer, final int offset, final int length) throws IOException;
}
