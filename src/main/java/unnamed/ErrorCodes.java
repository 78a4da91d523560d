/*
 * Groups three integer error codes as interface constants that other types can share.
 */
package unnamed;

public interface ErrorCodes {
    int ERROR_CODE_BASE = 10102;

    int ERROR_CODE_LIMIT = 10129;

    int ERROR_CODE_EXTRA = 10103;
}
