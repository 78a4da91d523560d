package unnamed;

import java.util.List;

/**
 * A request for the config of one ad position: the position, the state of the worker asking and
 * the callback that gets the config.
 */
public class AdRequestBuilder2 {
    private String adPosition;
    private String positionId;
    private int adPositionType;
    private String sessionId;
    private Double price;
    private int statusCode;
    private int bidStrategyType;
    private PositionConfigCallback callback;
    private boolean lowLatency;
    private List<String> bidList;
    private int count = 1;
    private java.util.Map<String, Double> prices;

    public static Builder builder() {
        return new Builder();
    }

    /** A readable name of the bidding strategy type, for the logs. */
    public static String describeStrategy(int bidStrategyType) {
        return bidStrategyType > 0 ? "bid:" + bidStrategyType : "waterfall";
    }

    /** Whether a request of this strategy goes without a follow-up report. */
    public static boolean shouldSkipReport(int bidStrategyType) {
        return bidStrategyType <= 0;
    }

    /** The position id the app used, or null when it is the real one. */
    public String getProductId() {
        return adPosition;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getSourceType() {
        return adPositionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Double getPrice() {
        return price;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public PositionConfigCallback getCallback() {
        return callback;
    }

    /** Whether the request may not fall back to a config cached earlier. */
    public boolean isBlocked() {
        return lowLatency;
    }

    /** The bids sent with the request, for a position of the bidding strategy. */
    public List<String> getBidList() {
        return bidList;
    }

    public int getCount() {
        return count;
    }

    public java.util.Map<String, Double> getPrices() {
        return prices;
    }

    public static class Builder {
        private final AdRequestBuilder2 request = new AdRequestBuilder2();

        public Builder setAdPosition(String adPosition) {
            request.adPosition = adPosition;
            return this;
        }

        public Builder setPositionId(String positionId) {
            request.positionId = positionId;
            return this;
        }

        public Builder setAdPositionType(int adPositionType) {
            request.adPositionType = adPositionType;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        public Builder setPrice(Double price) {
            request.price = price;
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            request.statusCode = statusCode;
            return this;
        }

        public Builder setBidStrategyType(int bidStrategyType) {
            request.bidStrategyType = bidStrategyType;
            return this;
        }

        public Builder setCallback(PositionConfigCallback callback) {
            request.callback = callback;
            return this;
        }

        public Builder setCount(int count) {
            request.count = count;
            return this;
        }

        /** The prices of the sources already loaded, by source, sent for the server to order the sources. */
        public Builder setPrices(java.util.Map<String, Double> prices) {
            request.bidList = prices != null ? new java.util.ArrayList<>(prices.keySet()) : null;
            request.prices = prices;
            return this;
        }

        public Builder setLowLatency(boolean lowLatency) {
            request.lowLatency = lowLatency;
            return this;
        }

        public AdRequestBuilder2 build() {
            return request;
        }
    }
}
