package unnamed;

/**
 * Receives log messages.
 */
public interface LogSink {

    /**
     * Log.
     *
     * @param msg the msg
     */
    void log(String msg);
}
