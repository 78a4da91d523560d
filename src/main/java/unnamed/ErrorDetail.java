package unnamed;

/**
 * The detail that locates an item inside a larger one, held by ClassInfo2 and CodedError.
 */
public class ErrorDetail {
}
