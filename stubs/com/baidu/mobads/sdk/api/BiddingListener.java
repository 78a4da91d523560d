// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): the answer to a bidding result report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap<String, Object> extra);
}
