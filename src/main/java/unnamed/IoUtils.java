/*
 * Provides static stream helpers. copyStreams is the core loop that both toByteArray overloads and
 * copy delegate to: it reads with a fixed buffer until end of stream and can close both streams.
 * readAllBytes has its own loop with a 4096-byte buffer. The closeQuietly overloads swallow
 * IOException from close, and isGzipped tests the first two bytes of an array against a constant.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;
import com.google.common.base.Preconditions;

@Deprecated
@KeepForSdk
@ShowFirstParty
public final class IoUtils {
    @KeepForSdk
    public static void closeQuietly(@Nullable ParcelFileDescriptor parcelFileDescriptor) {
        if (parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] toByteArray(@RecentlyNonNull InputStream inputStream) throws IOException {
        // Closes the input after reading, unlike copy, which leaves both streams open.
        return toByteArray(inputStream, true);
    }

    @Deprecated
    @KeepForSdk
    public static long copy(@RecentlyNonNull InputStream inputStream, @RecentlyNonNull OutputStream outputStream) throws IOException {
        // Returns the number of bytes copied; neither stream is closed.
        return copyStreams(inputStream, outputStream, false, 1024);
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] toByteArray(@RecentlyNonNull InputStream inputStream, boolean close) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // When close is true, the output that gets closed is a ByteArrayOutputStream, whose close
        // has no effect, so toByteArray still works afterwards.
        copyStreams(inputStream, byteArrayOutputStream, close, 1024);
        return byteArrayOutputStream.toByteArray();
    }

    @KeepForSdk
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @KeepForSdk
    public static long copyStreams(@RecentlyNonNull InputStream inputStream, @RecentlyNonNull OutputStream outputStream, boolean close, int bufferSize) throws IOException {
        // bufferSize must be above zero: with 0, each read returns 0 and the loop never sees -1.
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, bufferSize);
                if (read == -1) {
                    return total;
                }
                // total is a long, so byte counts past the int range do not overflow.
                total += read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // Runs in finally, so when close is set both streams are closed even if read or write
            // throws; errors from close are ignored.
            if (close) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    @KeepForSdk
    public static boolean isGzipped(@RecentlyNonNull byte[] bytes) {
        // Masking with 255 undoes the sign extension of each byte. bytes[1] forms the high byte
        // and bytes[0] the low byte, and arrays of length 0 or 1 return false.
        if (bytes.length > 1 && (((bytes[1] & 255) << 8) | (bytes[0] & 255)) == 35615) {
            return true;
        }
        return false;
    }

    private IoUtils() {
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] readAllBytes(@RecentlyNonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(byteArrayOutputStream);
        // Reads 4096-byte chunks until read returns -1; the stream is left open.
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }
}
