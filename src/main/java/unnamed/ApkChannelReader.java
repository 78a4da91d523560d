/*
 * Reads a payload stored under an integer ID in an APK's signing block. readString and readPayload
 * both go through readIdValuePairs, which opens the file, has SigningBlockFinder locate the
 * signing block and split it into an ID-to-ByteBuffer map, and then closes the file. readPayload
 * copies the value for the requested ID into a new array, and readString decodes that array as
 * UTF-8. Read failures, a missing signing block and an unknown ID all give null instead of an
 * exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

// walle
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * Returns null when the APK cannot be read, has no signing block, or holds no entry for key.
     */
    public static String readString(File apk, int key) {
        byte[] bytes = readPayload(apk, key);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] readPayload(File apk, int key) {
        Map<Integer, ByteBuffer> map = readIdValuePairs(apk);
        if (map == null) {
            return null;
        }
        ByteBuffer byteBuffer = map.get(key);
        if (byteBuffer == null) {
            return null;
        }
        // Only the buffer's position-to-limit window is copied, so the caller gets just the value
        // bytes and the buffer's position is not moved.
        return copyBytes(byteBuffer);
    }

    private static Map<Integer, ByteBuffer> readIdValuePairs(File apk) {
        RandomAccessFile file;
        FileChannel fc = null;
        try {
            file = new RandomAccessFile(apk, "r");
            try {
                fc = file.getChannel();
                // getFirst of the finder's result is treated as the signing-block contents, and
                // findIdValues splits those into ID/value pairs.
                ByteBuffer pairs = (ByteBuffer) SigningBlockFinder.findApkSigningBlock(fc).getFirst();
                return SigningBlockFinder.findIdValues(pairs);
            } catch (IOException ignore) {
            } catch (SignatureNotFoundException ignore) {
            } finally {
                // This runs after the return value above has been computed, so the map is built
                // before the channel and file are closed; errors while closing are ignored.
                if (fc != null) {
                    try {
                        fc.close();
                    } catch (IOException ignore) {
                    }
                }
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (IOException ignore) {
        }
        // Reached when opening the file fails or when the signing block cannot be found or read.
        return null;
    }

    /**
     * 获取ByteBuffer对应数组的数据
     */
    private static byte[] copyBytes(ByteBuffer buffer) {
        // array() needs a heap buffer with an accessible backing array. The window starts at
        // arrayOffset plus position: with offset 8, position 4 and limit 20, indices 12 up to 28
        // are copied, which is 16 bytes.
        byte[] buf = buffer.array();
        int start = buffer.arrayOffset();
        return java.util.Arrays.copyOfRange(buf, start + buffer.position(), start + buffer.limit());
    }
}
