/*
 * SLF4J factory returning the shared no-op logger for any name, discarding output.
 */
package unnamed;

import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements org.slf4j.ILoggerFactory {
    @Override
    public org.slf4j.Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
