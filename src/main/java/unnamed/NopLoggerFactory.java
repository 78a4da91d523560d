package unnamed;

import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements LoggerProvider {
    @Override
    public AppLogger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
