package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Finds the APK signing block of an APK (the block between the entries and the central directory)
 * and reads its id-value pairs (ApkChannelReader).
 */
public final class SigningBlockFinder {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private SigningBlockFinder() {
    }

    /** The block's pairs section and the block's offset in the file. */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("no room for a signing block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long sizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("no signing block before the central directory");
        }
        long blockOffset = centralDirOffset - sizeInFooter - 8;
        if (sizeInFooter < 24 || blockOffset < 0 || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("signing block size out of range");
        }
        ByteBuffer block = read(channel, blockOffset, (int) (sizeInFooter + 8));
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("signing block sizes differ");
        }
        block.position(8);
        block.limit(block.capacity() - 24);
        return new Pair<>(block.slice().order(ByteOrder.LITTLE_ENDIAN), blockOffset);
    }

    /** The pairs of a block's pairs section: each a length, an id and the value's bytes. */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer pairs) throws SignatureNotFoundException {
        ByteBuffer buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        try {
            while (buffer.remaining() >= 8) {
                long length = buffer.getLong();
                if (length < 4 || length > buffer.remaining()) {
                    throw new SignatureNotFoundException("bad pair length " + length);
                }
                int id = buffer.getInt();
                int valueLength = (int) (length - 4);
                ByteBuffer value = buffer.slice();
                value.limit(valueLength);
                values.put(id, value);
                buffer.position(buffer.position() + valueLength);
            }
        } catch (BufferUnderflowException e) {
            throw new SignatureNotFoundException("pairs cut short");
        }
        return values;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("file too small for a zip");
        }
        int tailLength = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, size - tailLength, tailLength);
        for (int at = tailLength - EOCD_MIN_SIZE; at >= 0; at--) {
            if (tail.getInt(at) == EOCD_SIGNATURE && (tail.getShort(at + 20) & 0xffff) == tailLength - EOCD_MIN_SIZE - at) {
                return tail.getInt(at + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("no end of central directory");
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("file ends early");
            }
        }
        buffer.flip();
        return buffer;
    }
}
