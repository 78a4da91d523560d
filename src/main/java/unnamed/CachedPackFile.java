/*
 * Wraps a pack description as a cached loader and hands out channels that read pack bytes through
 * a shared block cache. openChannel builds a ChannelReader that shares the pack's cache and reader
 * context. Each read asks the cache first via getOrLoad, and the underlying block channel is
 * opened lazily, only when the cache needs to fetch data. The pack length lives on the pack
 * object: it starts at -1 when the description has no positive size and is filled in by the first
 * size() call. advise must run before the first read for read-ahead to apply to the channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;

public class CachedPackFile extends Loader {
	public CachedPackFile(PackDescription desc) {
		this(LocalCache.getInstance(), desc);
	}

	public PackDescription getDescription() {
		return desc;
	}

	public PackChannel openChannel(RangeReader ctx) throws IOException {
		return new PackChannel(new ChannelReader(this, cache, ctx));
	}

	public static final class ChannelReader extends ByteSource {
		private final CachedPackFile pack;
		private final LocalCache cache;
		private final RangeReader context;
		private BlockChannel packChannel;
		private int readAheadSize;

		public ChannelReader(CachedPackFile pack, LocalCache cache, RangeReader ctx) {
			this.pack = pack;
			this.cache = cache;
			this.context = ctx;
		}

		@Override
		public void advise(long position, long end) {
			int blockSize = context.getReaderOptions()
					.getReadAheadLimit();
			// A non-positive limit leaves readAheadSize at 0, which turns read-ahead off. For
			// example, a limit of 65536 with position 0 and end 10000 gives a readAheadSize of
			// 10000.
			if (blockSize > 0)
				readAheadSize = (int) Math.min(blockSize, end - position);
		}

		private BlockChannel loadPackChannel() throws IOException {
			// The channel is opened once and reused until close().
			if (packChannel == null) {
				DfsObjDatabase objDatabase = context.objDatabase;
				packChannel = objDatabase.〇o8OOoO0flbb(pack.desc, pack.packStat);
			}
			return packChannel;
		}

		private boolean isBlockMissing(long position) {
			// The lookup uses the block-aligned position, so any position inside an already cached
			// block counts as present.
			return cache.get(pack.key,
					pack.alignToBlock(position)) == null;
		}

		@Override
		public void close() {
			if (packChannel != null) {
				try {
					packChannel.close();
				} catch (IOException e) {
					// Ignore any I/O errors on close
				} finally {
					// The field is cleared in finally so a later read opens a new channel, even if
					// close failed.
					packChannel = null;
				}
			}
		}

		@Override
		public long size() throws IOException {
			long size = pack.length;
			// A negative value means the size is still unknown. Storing it on the pack lets every
			// reader of this pack skip the channel next time.
			if (size < 0) {
				size = loadPackChannel().size();
				pack.length = size;
			}
			return size;
		}

		@Override
		public ByteBuffer read(long position, int cnt) throws IOException {
			// Read-ahead is set only when this first open of the channel is for a block that is
			// not cached.
			if (packChannel == null && readAheadSize > 0
					&& isBlockMissing(position))
				loadPackChannel().setReadAheadBytes(readAheadSize);

			CachedBlock block = cache.getOrLoad(pack, position, context,
					this::getPackChannel);
			// This falls back to a direct copy when the cached block does not start exactly at
			// position or is shorter than cnt. For example, a block starting at 4096 and a read at
			// 5000 takes this branch. The buffer's position is left at the number of bytes copied.
			if (block.start != position || block.remaining() < cnt) {
				byte[] d = new byte[cnt];
				ByteBuffer b = ByteBuffer.wrap(d);
				int n = context.copy(pack,
						position, d, 0, d.length);
				((Buffer) b).position(n);
				return b;
			}
			return block.slice(cnt);
		}

		private BlockChannel getPackChannel() throws IOException {
			return loadPackChannel();
		}
	}

	public CachedPackFile(LocalCache cache, PackDescription desc) {
		super(cache, desc, PackStat.PACK);
		{
			// The int stat, when positive, sets the index size. The long stat below then sets the
			// length.
			int inflatedSize = desc.getIntStat(PackStat.PACK);
			if (inflatedSize > 0)
				setIndexSize(inflatedSize);
		}
		{
			long inflatedSize = desc.getLongStat(PackStat.PACK);
			// A length of -1 marks it unknown until size() reads it from the channel.
			length = inflatedSize <= 0 ? -1 : inflatedSize;
		}
	}
}
