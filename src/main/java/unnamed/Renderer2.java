/*
 * Declares a renderer that can be keyed, copied, resized, given frames by index, and destroyed.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Renderer2 {

    @NonNull String getKey();

    @NonNull String getLabel();

    @NonNull Renderer2 copy();

    void setLevel(int level);

    void applyFrame(long frameIndex, @NonNull float[] frame);

    void resize(int width, int height);

    void onDestroy();
}
