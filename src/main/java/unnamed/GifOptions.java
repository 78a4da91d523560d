package unnamed;

import androidx.annotation.Nullable;

/** Decoding options of a GIF (sample size, opacity) that AbstractSourceBuilder collects. */
public class GifOptions {
    public char sampleSize = 1;
    public boolean isOpaque;

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize < 1 || sampleSize > 0xFFFF ? 1 : (char) sampleSize;
    }

    /** Takes over the values of the given options; null puts back the defaults. */
    public void addListener(@Nullable GifOptions base) {
        if (base == null) {
            sampleSize = 1;
            isOpaque = false;
        } else {
            sampleSize = base.sampleSize;
            isOpaque = base.isOpaque;
        }
    }

    pl.droidsonroids.gif.GifOptions toLibraryOptions() {
        pl.droidsonroids.gif.GifOptions options = new pl.droidsonroids.gif.GifOptions();
        options.setInSampleSize(sampleSize);
        options.setInIsOpaque(isOpaque);
        return options;
    }
}
