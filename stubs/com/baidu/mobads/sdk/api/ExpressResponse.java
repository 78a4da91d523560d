// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a loaded ExpressResponse takes the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
