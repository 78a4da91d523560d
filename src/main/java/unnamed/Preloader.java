package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Loads the images of list items ahead of the scroll; only the size it asks for is written here. */
public interface Preloader {

    /** The size, width then height in pixels, to load an item's image at; null while not known. */
    interface SizeProvider<T> {
        @Nullable
        int[] getSize(@NonNull T item, int width, int height);
    }
}
