// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a loaded NativeResponse takes the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface NativeResponse {
    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
