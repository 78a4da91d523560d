/*
 * Declares a String-keyed Bitmap cache: lookup, insertion returning a boolean, removal, clearing
 * and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    public Bitmap get(String key);
    public boolean put(String key, Bitmap value);
    public Bitmap remove(String key);
    public void clear();
    public Collection<String> keys();
}
