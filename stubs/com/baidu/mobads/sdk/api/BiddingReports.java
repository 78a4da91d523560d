// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a bidding result report is taken when it names a result, and the listener hears the answer.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

final class BiddingReports {
    private BiddingReports() {
    }

    static void accept(LinkedHashMap<String, Object> params, BiddingListener listener) {
        boolean taken = params != null && !params.isEmpty();
        if (listener != null) {
            listener.onBiddingResult(taken, taken ? "" : "empty report", new HashMap<>());
        }
    }
}
