package unnamed;

/** Where LoggerFacade sends its messages. */
public interface Logger6 {
    void debug(String message);

    void debug(String message, Throwable throwable);

    void info(String message);

    void warn(String message, Throwable throwable);

    void error(String message, Throwable throwable);
}
