// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a FullScreenVideoAd takes the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public class FullScreenVideoAd {
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BiddingReports.accept(params, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BiddingReports.accept(params, listener);
    }
}
