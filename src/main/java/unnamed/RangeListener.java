package unnamed;

/** Told the size, in pixels, that a target wants its resource in. */
public interface RangeListener {
    void onRangeChanged(int width, int height);
}
