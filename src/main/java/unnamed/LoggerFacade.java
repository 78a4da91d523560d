/*
 * Static facade that sends every log call to one shared logger, a DefaultLogger until setLogger
 * replaces it; each method passes its arguments on unchanged.
 */
package unnamed;

public class LoggerFacade {
	private static Logger6 logger = new DefaultLogger();
	
	public static void debug(String string) {
		logger.debug(string);
	}

	public static void warn(String string, Throwable throwable) {
		logger.warn(string, throwable);
	}

	public static void error(String string, Throwable throwable) {
		logger.error(string, throwable);
	}

	public static void debug(String string, Throwable throwable) {
		logger.debug(string, throwable);
	}
	
	/**
	 * Swaps the shared logger for all later calls.
	 */
	public static void setLogger(Logger6 logger) {
		LoggerFacade.logger = logger; 
	}
	
	public static void info(String string) {
		logger.info(string);
	}
}
