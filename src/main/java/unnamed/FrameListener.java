package unnamed;

/** Told of each frame an AnimatedDrawable shows. */
public interface FrameListener {
    void onFrame(int frameIndex);
}
