/*
 * Carries one frame between tasks: configureYuv sizes a reusable direct buffer and splits it into
 * Y, U and V planes with their strides, setPayload records the time, mode and a copy of any
 * supplemental bytes, and execute passes the filled object to its owner listener. Buffers are
 * reused whenever they are large enough, so plane slices taken before a later configureYuv may
 * share storage with the new planes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

public class BuffOutput extends DecoderOutputBuffer {

    public static final int COLORSPACE_UNKNOWN = 3;

    public static final int COLORSPACE_BT601 = 0;
    public static final int COLORSPACE_BT2020 = 2;
    public static final int COLORSPACE_BT709 = 1;

    private final DecoderOutputBuffer.Owner<BuffOutput> owner;

    public int width;

    public int height;

    public int colorspace;

    public int mode;

    @Nullable
    public ByteBuffer[] planes;

    @Nullable
    public int[] yuvStrides;

    /**
     * Backing storage for the three YUV planes.
     */
    @Nullable
    public ByteBuffer dataBuffer;

    /**
     * Copy of the supplemental data passed to {@link #setPayload}.
     */
    @Nullable
    public ByteBuffer supplementalDataBuffer;

    public int flagCount;

    @Nullable
    public Format format;

    public BuffOutput(DecoderOutputBuffer.Owner<BuffOutput> owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        // Hands this instance, with whatever fields were set, to the listener given at
        // construction.
        owner.releaseOutputBuffer(this);
    }

    // True when aArg * bArg fits in an int without overflow.
    private static boolean isSafeProduct(int aArg, int bArg) {
        return (aArg >= 0 && bArg >= 0 && (bArg <= 0 || aArg < Integer.MAX_VALUE / bArg));
    }

    public void setSize(int widthArg, int heightArg) {
        this.width = widthArg;
        this.height = heightArg;
    }

    public boolean configureYuv(
            int widthArg, int heightArg, int yStrideArg, int uvStrideArg, int colorspaceArg) {
        width = widthArg;
        height = heightArg;
        colorspace = colorspaceArg;
        // Rounds odd heights up for the half-height chroma planes: height 5 gives (5+1)/2 = 3;
        // long arithmetic keeps height+1 from overflowing.
        int uvHeight = (int) (((height + 1L) / 2));
        // For yStride 8, height 4 and uvStride 4: Y takes 32 bytes, U and V take 8 each, so
        // dataSize is 48.
        if (isSafeProduct(yStrideArg, height)
                && isSafeProduct(uvStrideArg, uvHeight)) {
            int yDataSize = yStrideArg * height;
            int uvDataSize = uvStrideArg * uvHeight;
            int dataSize = yDataSize + uvDataSize * 2;
            // Rejects sizes whose doubled chroma part or total wraps past Integer.MAX_VALUE;
            // width, height and colorspace are already updated when false is returned.
            if (!isSafeProduct(uvDataSize, 2)
                    || dataSize < yDataSize) {
                return false;
            }
            if (dataBuffer == null || dataBuffer.capacity() < dataSize) {
                dataBuffer = ByteBuffer.allocateDirect(dataSize);
            } else {
                // Resetting position and limit lets slice() start at 0 and see exactly dataSize
                // bytes.
                dataBuffer.position(0);
                dataBuffer.limit(dataSize);
            }
            if (planes == null) {
                planes = new ByteBuffer[3];
            }
            // Each slice starts at dataBuffer's current position, so the position is moved before
            // every slice; all three planes share dataBuffer's storage.
            planes[0] = dataBuffer.slice();
            planes[0].limit(yDataSize);
            dataBuffer.position(yDataSize);
            planes[1] = dataBuffer.slice();
            planes[1].limit(uvDataSize);
            dataBuffer.position(yDataSize + uvDataSize);
            planes[2] = dataBuffer.slice();
            planes[2].limit(uvDataSize);
            if (yuvStrides == null) {
                yuvStrides = new int[3];
            }
            yuvStrides[0] = yStrideArg;
            yuvStrides[1] = uvStrideArg;
            yuvStrides[2] = uvStrideArg;
            return true;
        }
        return false;
    }

    public void setPayload(long timeUsArg, int modeArg, @Nullable ByteBuffer rawBuffer) {
        timeUs = timeUsArg;
        this.mode = modeArg;
        // Null or drained input drops the previous copy and leaves the flag bits unchanged.
        if (rawBuffer == null || !rawBuffer.hasRemaining()) {
            supplementalDataBuffer = null;
            return;
        }
        // Flag bit (1 << 28) marking that supplemental data is present.
        addFlag(268435456);
        // put copies from the source's current position, flip readies the copy for reading, and
        // position(0) rewinds the source for its next reader.
        int size = rawBuffer.limit();
        if (supplementalDataBuffer == null || supplementalDataBuffer.capacity() < size) {
            supplementalDataBuffer = ByteBuffer.allocate(size);
        } else {
            supplementalDataBuffer.clear();
        }
        supplementalDataBuffer.put(rawBuffer);
        supplementalDataBuffer.flip();
        rawBuffer.position(0);
    }


}
