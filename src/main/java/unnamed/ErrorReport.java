package unnamed;

/**
 * Report of a cached ad config that could not be read back: the position, the stored text and
 * where it failed.
 */
public class ErrorReport extends ReportPayload {
    public String positionId;
    public String rawData;
    public String tag;
}
