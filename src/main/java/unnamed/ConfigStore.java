/*
 * Declares reading a value with a fallback default, storing a string under a key, and an enabled
 * check for a given context.
 */
package unnamed;

import android.content.Context;

public interface ConfigStore {
    String getValue(String key, String defVal);
    boolean isEnabled(Context context);
    void putValue(String key, String message);
}
