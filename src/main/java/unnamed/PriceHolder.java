package unnamed;

import android.os.SystemClock;

/**
 * What the caller of a price-led load passes along: the price to beat and the ids the reports
 * need.
 */
public class PriceHolder {
    private final long startTime = SystemClock.elapsedRealtime();
    private Double price;
    private String note;
    private String statId;
    private String adPosId;
    private String sourceTag;
    private int bidType;
    private int status;

    public long getStartTime() {
        return startTime;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /** The source (network) of the ad the price comes from. */
    public void setSource(String source) {
        this.sourceTag = source;
    }

    /** The id of that ad at its network. */
    public void setSourceId(String sourceId) {
        this.statId = sourceId;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
