/*
 * Declares a loader, initialized with a Context, that checks and records text and returns a
 * non-null PositionConfigHolder from either load method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface FontLoader {
    void initialize(Context context);

    boolean contains(String text);

    @NonNull
    PositionConfigHolder loadFontAsync(String value, boolean bold);

    @NonNull
    PositionConfigHolder loadFont(String text, int size);

    void put(String text, int length);
}
