/*
 * Maps the network type reported by NetworkUtils to a string passed through
 * StringCipherUtil.encode. Any exception during lookup falls back to an encoded default. The
 * elapsed time is printed only when it exceeds a threshold, which the ethernet and wifi cases
 * replace.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {

    public static String getNetworkName(Context context) {
        long __startTime = System.currentTimeMillis();
        String result;
        long threshold = 1756375972739L;
        try {
            // The context parameter is not read; the type comes only from NetworkUtils.
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            switch (networkType) {

                case NETWORK_ETHERNET:
                    result = StringCipherUtil.encode("");
                    // Ethernet and wifi replace the default threshold used for the timing check at
                    // the end.
                    threshold = 1756375972724L;
                    break;
                case NETWORK_WIFI:
                    result = StringCipherUtil.encode("");
                    threshold = 1756375972724L;
                    break;
                case NETWORK_4G:
                    result = StringCipherUtil.encode("");
                    break;
                case NETWORK_3G:
                    result = StringCipherUtil.encode("");
                    break;
                case NETWORK_2G:
                    result = StringCipherUtil.encode("");
                    break;
                case NETWORK_UNKNOWN:
                    result = StringCipherUtil.encode("");
                    break;
                case NETWORK_NO:
                    result = StringCipherUtil.encode("");
                    break;
                default:
                    result = StringCipherUtil.encode("");
                    break;

            }
        } catch (Exception ex) {
            // A failure while reading the type still produces an encoded result rather than an
            // exception.
            result = StringCipherUtil.encode("");
        }
        long __elapsed = System.currentTimeMillis() - __startTime;
        // Compares against whichever threshold the chosen branch left in place.
        if (__elapsed > threshold) System.out.println(__elapsed + "");
        return result;
    }


}
