package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

/**
 * Multiplexes data channels as a stream of packets prefixed by a band.
 * <p>
 * A single byte of the packet header is used to indicate the band.
 */
public class PacketBandOutputStream extends OutputStream {
	/** Size of the packet header, including the band byte. */
	public static final int HEADER_SIZE = 5;

	/** Maximum size of an individual packet, including its header. */
	public static final int MAX_PAYLOAD = 65520;

	/** Small buffer size. */
	public static final int SMALL_BUFFER_SIZE = 1000;

	/** Band for data. */
	public static final int BAND_DATA = 1;

	/** Band for progress messages. */
	public static final int BAND_PROGRESS = 2;

	/** Band for error messages. */
	public static final int BAND_ERROR = 3;

	private final OutputStream out;

	private final byte[] buffer;

	private int count;

	/**
	 * Create a new stream to write packet line envelopes.
	 *
	 * @param band the band identifier to prefix onto all packets.
	 * @param bufferSize size of the internal buffer. Must be larger than
	 *                   {@link #HEADER_SIZE} and at most {@link #MAX_PAYLOAD}.
	 * @param os the destination stream where packet lines are sent.
	 */
	public PacketBandOutputStream( int band, int bufferSize, final OutputStream os) {
		if (band <= 0 || band > 0xff) {
			throw new IllegalArgumentException(MessageFormat.format(
					Messages.getInstance().invalidChannel,
					Integer.valueOf( band)));
		}

		if (bufferSize <= HEADER_SIZE) {
			throw new IllegalArgumentException(MessageFormat.format(
					Messages.getInstance().invalidBufferSize,
					Integer.valueOf(bufferSize),
					Integer.valueOf(HEADER_SIZE) ));
		}
		if (MAX_PAYLOAD < bufferSize) {
			throw new IllegalArgumentException(MessageFormat.format(
					Messages.getInstance().bufferSizeTooLarge,
					Integer.valueOf(bufferSize),
					Integer.valueOf(MAX_PAYLOAD)));
		}

		out = os;
		buffer = new byte[bufferSize];
		buffer[4] = (byte) band;
		count = HEADER_SIZE;
	}

	private void flushBuffer() throws IOException {
		PacketLineOut.formatHex(buffer, count);
		out.write(buffer, 0, count);
		count = HEADER_SIZE;
	}

	/**
	 * Write out any buffered data as a packet.
	 *
	 * @throws IOException an error occurred while writing the data.
	 */
	public void flushPacket() throws IOException {
		if (HEADER_SIZE < count) {
			flushBuffer();
		}
	}

	@Override
	public void flush() throws IOException {
		flushPacket();
		out.flush();
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		while (len > 0) {
			int n = buffer.length - count;
			if (count == HEADER_SIZE && n < len) {
				// Send the packet out directly, avoids copy.
				PacketLineOut.formatHex(buffer, buffer.length);
				out.write(buffer, 0, HEADER_SIZE);
				out.write(b, off, n);
				off += n;
				len -= n;

			} else {
				// Write partial packet, or single buffered packet.
				// If this fills the packet, it will be automatically
				// sent in a future iteration (or generated above).
				if (n == 0) {
					flushBuffer();
				}
				if (n > len) {
					n = len;
				}
				System.arraycopy(b, off, buffer, count, n);
				count += n;
				off += n;
				len -= n;
			}
		}
	}

	@Override
	public void write(int ch) throws IOException {
		if (count == buffer.length) {
			flushBuffer();
		}
		buffer[count++] = (byte) ch;
	}
}
