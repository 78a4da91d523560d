// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): no device id provider here, so the
// listener hears "not supported" with no id supplier.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** The answer code when the device offers no id provider. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public interface IIdentifierListener {
        void onSupport(boolean supported, IdSupplier supplier);
    }

    public interface IdSupplier {
        String getOAID();
    }
}
