package unnamed;

/**
 * The trace of one ad request that the caller follows across the reports.
 */
public class AdTracker {
    private final String traceId;
    private org.json.JSONObject summary;

    public AdTracker(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceId() {
        return traceId;
    }

    public org.json.JSONObject getSummary() {
        return summary;
    }

    public void setSummary(org.json.JSONObject summary) {
        this.summary = summary;
    }
}
