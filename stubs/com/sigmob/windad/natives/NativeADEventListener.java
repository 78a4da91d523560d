// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the callbacks of a bound native ad.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public interface NativeADEventListener {
    void onAdExposed();
    void onAdClicked();
    void onAdError(WindAdError error);
    void onAdDetailShow();
    void onAdDetailDismiss();
}
