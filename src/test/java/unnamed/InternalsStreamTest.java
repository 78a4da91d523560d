package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.common.io.ByteSource;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class InternalsStreamTest {

    private static ByteSource text(String s) {
        return ByteSource.wrap(s.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void readsSourcesInTurnAndCountsReadAndSkippedBytes() throws IOException {
        InputStream joined = new ConcatenatedInputStream(
                Arrays.asList(text("ab"), text(""), text("cdef")).iterator());
        CountingInputStream counting = new CountingInputStream(joined);

        assertEquals('a', counting.read());
        // a skip stays within the current source
        assertEquals(1, counting.skip(2));
        byte[] rest = new byte[8];
        int n = counting.read(rest, 0, rest.length);
        // the read passes over the spent and the empty source
        assertEquals("cdef", new String(rest, 0, n, StandardCharsets.US_ASCII));
        assertEquals(-1, counting.read());
        assertEquals(6, counting.getCount());
    }

    @Test
    public void skipFullyReadsWhereTheSourceWillNotSkip() throws IOException {
        InputStream stubborn = new FilterInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5})) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        InputStream in = new SkipFullyInputStream(stubborn);

        assertEquals(3, in.skip(3));
        assertEquals(4, in.read());
        // only one byte is left, so a longer skip stops at the end
        assertEquals(1, in.skip(10));
        assertEquals(-1, in.read());
    }
}
