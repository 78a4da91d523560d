/*
 * Holds one segment's url, sample rate, channel count, enabled flag, timestamp in microseconds,
 * MIME type, index and label, and orders segments by timestamp for sorting. Every field except
 * label is set only by the constructors.
 */
package unnamed;

public class TimedSegment implements Comparable<TimedSegment> {

    private String url;
    private int sampleRate;
    private int channelCount;
    private boolean enabled;
    private long timestampUs;
    private String mimeType;
    private int index;
    private String label;


    public TimedSegment(String url, int sampleRate, int channelCount, boolean enabled,
                        long timestampUs, int index, String mimeType) {
        // Delegates to the six-argument constructor, which leaves index at 0, then sets it.
        this(url, sampleRate, channelCount, enabled, timestampUs, mimeType);
        this.index = index;
    }

    @Override
    public int compareTo(TimedSegment other) {
        // Ascending by timestampUs: a segment at 1000 against one at 2000 returns -1 and sorts
        // first; equal timestamps give 0 whatever the url or index.
        return other.getTimestampUs() < timestampUs ? 1 :
                (other.getTimestampUs() == timestampUs) ? 0 : -1;
    }

    public int getIndex() {
        return index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestampUs() {
        return timestampUs;
    }


    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }


    public String getUrl() {
        return url;
    }
    public String getMimeType() {
        return mimeType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Leaves index at 0 and label null until setLabel is called.
     */
    public TimedSegment(String url, int sampleRate, int channelCount, boolean enabled,
                        long timestampUs, String mimeType) {
        this.url = url;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.enabled = enabled;
        this.timestampUs = timestampUs;
        this.mimeType = mimeType;

    }
}
