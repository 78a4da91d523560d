package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Packet line output stream.
 * <p>
 * Caller must fully write any packet before starting the next packet. There is
 * no internal buffering done within this instance.
 */
public class PacketLineOut {
    /** Hex digits used for the length header. */
    private static final byte[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static final Logger LOG = LoggerFactory
            .getLogger(PacketLineOut.class);

    /** Output stream to send data onto. */
    private final OutputStream out;

    /** Buffer holding the four hex digits of the length header. */
    private final byte[] lenbuffer;

    /** Whether packets are written on side band channel 1. */
    private boolean sideBand;

    /** Should {@link #writeFlushPacket()} flush the output stream? */
    private boolean flushOnEnd;

    /**
     * Create a new PacketLineOut.
     *
     * @param o
     *            stream to write the packets onto.
     */
    public PacketLineOut(OutputStream o) {
        out = o;
        lenbuffer = new byte[5];
        flushOnEnd = true;
    }

    private void setLengthFromLenbuffer(final int length) {
        formatHex(lenbuffer, length);
    }

    /**
     * Writes {@code n} as four lowercase hex digits, zero padded, into the
     * first four bytes of {@code d}.
     *
     * @param d
     *            target buffer
     * @param n
     *            value to format
     */
    public static void formatHex(final byte[] d, final int n) {
        int v = n;
        int p = 3;
        for (; p >= 0 && v != 0; p--, v >>>= 4)
            d[p] = HEX[v & 0xf];
        for (; p >= 0; p--)
            d[p] = '0';
    }

    /**
     * Write a flush packet and, if auto flush is on, flush the stream.
     *
     * @throws IOException
     */
    public void writeFlushPacket() throws IOException {
        setLengthFromLenbuffer(0);
        out.write(lenbuffer, 0, 4);
        LOG.debug("git> 0000"); //$NON-NLS-1$
        if (flushOnEnd) {
            flush();
        }
    }

    /**
     * Write a string as one packet.
     *
     * @param line
     * @throws IOException
     */
    public void writeString(final String line) throws IOException {
        writePacket(Constants.encode(line));
    }

    /**
     * Flush after every flush packet
     *
     * @param on
     *            if true, {@link #writeFlushPacket()} will flush the stream
     */
    public void setAutoFlush(boolean on) {
        flushOnEnd = on;
    }

    /**
     * Write a packet; with side band enabled the payload is sent on channel 1.
     *
     * @throws IOException
     */
    public void writePacket(byte[] buf, int pos, int cnt) throws IOException {
        if (sideBand) {
            setLengthFromLenbuffer(cnt + 4 + 1);
            out.write(lenbuffer, 0, 4);
            out.write(1);
        } else {
            setLengthFromLenbuffer(cnt + 4);
            out.write(lenbuffer, 0, 4);
        }
        out.write(buf, pos, cnt);

        if (LOG.isDebugEnabled()) {
            LOG.debug("git> " + RawParseUtils.decode(StandardCharsets.UTF_8, buf, pos, cnt));
        }
    }

    /**
     * @param sideBand
     *            a boolean.
     */
    public void setSideBand(boolean sideBand) {
        this.sideBand = sideBand;
    }

    /**
     * Flush the underlying stream.
     *
     * @throws IOException
     *             the stream cannot be flushed.
     */
    public void flush() throws IOException {
        out.flush();
    }

    /**
     * @return true if sideband is enabled
     */
    public boolean isSideBand() {
        return sideBand;
    }

    /**
     * Write a delim packet marker.
     *
     * @throws IOException
     *             the marker cannot be written.
     */
    public void writeDelimiter() throws IOException {
        setLengthFromLenbuffer(1);
        out.write(lenbuffer, 0, 4);
        LOG.debug("git> 0001"); //$NON-NLS-1$
    }

    /**
     * Write a packet.
     *
     * @param packet
     *            to send.
     */
    public void writePacket(byte[] packet) throws IOException {
        writePacket(packet, 0, packet.length);
    }
}
