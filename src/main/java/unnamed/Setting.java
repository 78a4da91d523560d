/*
 * Holds a tri-state enabled flag and a string value: an unset flag reads as false through
 * getEnabled, and isEnabledSet tells unset apart from explicit false.
 */
package unnamed;

import android.text.TextUtils;

public class Setting {
    public Boolean enabled;
    public String value;

    public boolean getEnabled() {
        Boolean bool = this.enabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public void setEnabled(boolean z) {
        this.enabled = Boolean.valueOf(z);
    }

    public void setValue(String str) {
        this.value = str;
    }

    /**
     * Returns false for null or empty input, even when value is also empty.
     */
    public boolean matchesValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(this.value, str);
    }

    public boolean isEnabledSet() {
        return this.enabled != null;
    }
}
