/*
 * Decodes a GIF through a GifInfoHandle opened from a GifSource, and every public method forwards
 * to that handle. The constructor applies the options before any other handle call. recycle
 * releases the handle, either when called directly or from finalize.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifDecoder {
    private final GifInfoHandle handle;

    public GifDecoder(GifSource source, @Nullable GifOptions options) throws IOException {
        // Null options fall back to a default GifOptions, so sampleSize and isOpaque are always
        // read from an object.
        if (options == null) {
            options = new GifOptions();
        }
        handle = source.openHandle();
        // Options reach the handle right after it is opened and before the next handle call.
        handle.oOO0808flbb(options.sampleSize, options.isOpaque);
        handle.〇oO00Oflbb();
    }

    public int getCurrentPosition() {
        return handle.〇o0〇o0flbb();
    }

    public void setSpeedFactor(@FloatRange(from = 0, fromInclusive = false) float factor) {
        handle.o〇0〇OoOflbb(factor);
    }

    public int getAllocationByteCount() {
        return handle.O〇〇〇oflbb();
    }

    public void reset() {
        handle.〇8o00〇flbb();
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            // Releases the handle when the object is finalized; super.finalize still runs if
            // recycle throws.
            recycle();
        } finally {
            super.finalize();
        }
    }

    public void start() {
        handle.〇8OOOflbb();
    }

    public void setPosition(@IntRange(from = 0) int position) {
        handle.〇OO〇〇〇0flbb(position);
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return handle.〇o〇0O〇0Oflbb(index);
    }

    public void setFrameSize(int width, int height) {
        handle.〇8〇0flbb(width, height);
    }

    public int getFrameCount() {
        return handle.〇Oflbb();
    }

    public int getLoopCount() {
        return handle.〇〇flbb();
    }

    public int getDuration() {
        return handle.Ooflbb();
    }

    public void setSampleSize(int xSampleSize, int ySampleSize) {
        handle.〇O8O00oo〇flbb(xSampleSize, ySampleSize);
    }

    public void recycle() {
        // The null check covers a constructor that threw before handle was assigned, since
        // finalize can still run on such an object.
        if (handle != null) {
            handle.〇o08oflbb();
        }
    }
}
