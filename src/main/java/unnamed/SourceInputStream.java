/*
 * Adapts a SourceLoader into an InputStream over a PackSource from a starting offset: the
 * constructor opens the loader at that offset, each read advances the tracked position by the
 * count returned, and close closes the loader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SourceInputStream extends InputStream {
	private final PackSource source;
	private final SourceLoader loader;
	private long position;

	public SourceInputStream(PackSource source, long position, SourceLoader loader) throws IOException {
		this.source = source;
		this.position = position;
		this.loader = loader;
		loader.open(source, position);
	}

	@Override
	public void close() {
		loader.close();
	}

	@Override
	public int read(byte[] buf, int ptr, int len) throws IOException {
		int n = loader.read(source, position, buf, ptr, len);
		position += n;
		return n;
	}

	@Override
	public int read() throws IOException {
		byte[] b = new byte[1];
		int n = read(b, 0, 1);
		// Masks to 0..255 so a 0xFF byte is not mistaken for -1, which signals end of stream.
		return n == 1 ? b[0] & 0xFF : -1;
	}
}
