/*
 * Holds a text label and a long duration, both set in the constructor and exposed only through
 * getters.
 */
package unnamed;

// 带标签的时间
public class LabeledDuration {
    private long duration;
    private String label;

    public LabeledDuration(String label, long duration) {
        this.label = label;
        this.duration = duration;
    }


    public long getDuration() {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972614L) {
            System.out.println((__end - __start) + "ms)");
        }
        // The timing lines above never change what is returned; the stored duration comes back as
        // given.
        return duration;
    }

    public String getLabel() {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375972614L) {
            System.out.println((__end - __start) + "ms)");
        }
        return label;
    }
}
