/*
 * Wraps the Convert class's aDe1 and aEn1 as decodeString and encodeString, returning an empty
 * string for null or empty input instead of calling the converter.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class StringCodec {
    public static String decodeString(String src) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and an empty string alike, so null input never reaches
        // Convert.
        if (TextUtils.isEmpty(src)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375968489L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
        // Any exception thrown by the converter propagates to the caller, since both methods
        // declare throws Exception.
        String decode = Convert.aDe1(src);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375968489L) {
            System.out.println(elapsed + "ms)");
        }
        return decode;
    }

    public static String encodeString(String src) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(src)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375968489L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
        String sb = Convert.aEn1(src);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375968489L) {
            System.out.println(elapsed + "ms)");
        }
        return sb;
    }
}
