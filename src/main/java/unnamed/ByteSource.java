package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * A random access, read-only source of bytes.
 */
public abstract class ByteSource implements AutoCloseable {

	public static ByteSource fromStream(FileInputStream stream) {
		return fromChannel(stream.getChannel());
	}

	public static ByteSource fromChannel(final FileChannel channel) {
		return new ByteSource() {
			@Override
			public long size() throws IOException {
				return channel.size();
			}

			@Override
			public ByteBuffer read(long position, int size)
					throws IOException {
				ByteBuffer b = ByteBuffer.allocate(size);
				channel.position(position);
				while(channel.read(b) > 0 && b.position() < size);
				return b;
			}

			@Override
			public void close() {
				try { channel.close(); } catch(IOException e) { }
			}
		};
	}

	public static ByteSource fromBytes(final byte[] bytes) {
		return new ByteSource() {
			@Override
			public long size() {
				return bytes.length;
			}

			@Override
			public ByteBuffer read(long position, int read) {
				ByteBuffer b = ByteBuffer.allocate(read);
				if(position < bytes.length) {
					int pos = (int)position;
					int l = Math.min(read, bytes.length - pos);
					b.put(bytes, pos, l);
				}
				return b;
			}

			@Override
			public void close() { }
		};
	}

	/**
	 * Determine the size.
	 *
	 * @return the size in bytes
	 */
	public abstract long size()
			throws IOException;

	/**
	 * Read a range of bytes.
	 *
	 * @param position the position to start reading at
	 * @param size the size to read
	 * @return a buffer holding the bytes read
	 */
	public abstract ByteBuffer read(long position, int size)
			throws IOException;

	/**
	 * Read eight bytes as a long, in the byte order of the given buffer.
	 *
	 * @param buffer the buffer to read into (eight bytes)
	 * @param position the position to start reading at
	 * @return the long read
	 */
	public long readAt(ByteBuffer buffer, long position)
			throws IOException {
		ByteBuffer b = read(position, 8);
		b.flip();
		buffer.clear();
		buffer.put(b);
		buffer.flip();
		return buffer.getLong();
	}

	/**
	 * Hint that an area is about to be read.
	 *
	 * @param position the position a read would start at
	 * @param size the size of the area to be read
	 */
	public void advise(long position, long size) {
		// default: noop
	}

	@Override
	public abstract void close();
}
