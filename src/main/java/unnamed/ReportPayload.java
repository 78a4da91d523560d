package unnamed;

/**
 * The base of the small reports that ReportHelper.reportPayload sends as JSON (its public fields).
 */
public abstract class ReportPayload {
}
