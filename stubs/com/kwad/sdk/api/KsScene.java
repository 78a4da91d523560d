// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: an ad request: the placement (posId) and its options.
package com.kwad.sdk.api;

import java.util.Map;

public final class KsScene {
    private final long posId;
    private final int adNum;
    private final String bidResponse;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
        bidResponse = b.bidResponse;
    }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public String getBidResponse() { return bidResponse; }

    public static final class Builder {
        private final long posId;
        private int adNum = 1;
        private String bidResponse;

        public Builder(long posId) { this.posId = posId; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public Builder setBidResponse(String value) { bidResponse = value; return this; }
        public Builder adNum(int value) { adNum = value; return this; }
        public Builder width(int value) { return this; }
        public KsScene build() { return new KsScene(this); }
    }
}
