package unnamed;

/**
 * A named extra value reported with an ad event (ReportHelper.reportAdWithExtra).
 */
public class ExtraEntry {
    private final String name;
    private final Object value;

    public ExtraEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
