package unnamed;

public final class ResultUtils {

    private ResultUtils() {}

    /**
     * Returns the throwable held by the given result.
     */
    public static Throwable exceptionOrNull(ResultHolder result) {
        return result.getThrowable();
    }
}
