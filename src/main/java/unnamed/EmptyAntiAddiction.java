package unnamed;

import android.content.Context;

/**
 * The ad source of a loader whose network is not known: no key, nothing to set up.
 */
public class EmptyAntiAddiction extends AntiAddictionBase {
    @Override
    public String getKey() {
        return StringCipherUtil.encode("");
    }

    @Override
    public void attach(Context context, AdConfig2 adConfig) {
    }
}
