// Stand-in for the Sigmob ad SDK's loaded-ad unit (com.sigmob.sdk.base.models), which no registry serves: the ad a load brought.
package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.models.rtb.Ad;

public class BaseAdUnit {
    private final Ad ad;

    public BaseAdUnit(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
