/*
 * Lottie content element that can also hand out a Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathProvider extends Content {
    Path getPath();
}
