/*
 * Implements AntiAddictionBase while carrying only a name. It reports itself as unsupported and
 * not to be shown for every SDK version, does nothing on attach, and uses its name as its key.
 */
package unnamed;

import android.content.Context;

public class NamedChecker extends AntiAddictionBase {
    private String name;

    public NamedChecker(String name) {
        this.name = name;
    }

    @Override
    public boolean isSupported(int sdkVersion) {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972599L) {
            System.out.println((__end - __start) + "ms)");
        }
        // This is false whatever sdkVersion is passed.
        return false;
    }

    @Override
    public boolean shouldShow(int sdkVersion) {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972599L) {
            System.out.println((__end - __start) + "ms)");
        }
        // Like isSupported, this ignores sdkVersion and is always false.
        return false;
    }

    @Override
    public void attach(Context context, AdConfig2 config) {
        // Neither the context nor the config is read or stored.
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972599L) {
            System.out.println((__end - __start) + "ms)");
        }
    }

    @Override
    public String getKey() {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972599L) {
            System.out.println((__end - __start) + "ms)");
        }
        // The key is the constructor argument as passed, so it can be null if null was given.
        return name;
    }
}
