package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

/** A drawable that shows frames; DrawableMessageHandler invalidates it and tells its listeners of each frame. */
public abstract class AnimatedDrawable extends Drawable {
    public final Collection<FrameListener> listeners = new ConcurrentLinkedQueue<>();
}
