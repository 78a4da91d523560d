package unnamed;

/**
 * Report of a failed config request: a code naming the request and the failure message.
 */
public class ErrorInfo extends ReportPayload {
    public String code;
    public String message;
}
