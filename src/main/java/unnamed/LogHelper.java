/*
 * Routes tagged messages to Android's Log at info, warn, error, debug and verbose levels, behind
 * one global switch that starts off. Every entry point first asks isLoggable, which needs the
 * switch on and the raw tag absent from LogConfigFilter's filters. The tag then goes through
 * ensurePrefix and null messages are dropped. The leveled paths also ask EventLogger.isAllowed
 * with the prefixed tag and a level. Info, debug and verbose split long messages into chunks, and
 * error can also append the line to a log file. Each method body sits in a try/finally that prints
 * its elapsed milliseconds only when they pass a fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogHelper {
	/**
	 * Size of each piece when info, debug and verbose split a long message; only messages longer
	 * than this are split.
	 */
	public static final int MAX_CHUNK_LENGTH = 4000;
	/**
	 * The split loop runs while i <= MAX_CHUNKS, so it writes at most five full chunks before the
	 * final line.
	 */
	public static final int MAX_CHUNKS = 4;
	private static final String TAG_PREFIX = StringCipherUtil.decode("");
	/**
	 * Passed to EventLogger.isAllowed when the caller supplies no level of its own.
	 */
	private static final int NO_LEVEL = -1;
	/**
	 * Off until setEnabled(true) is called, so every log call is a no-op by default.
	 */
	private static boolean enabled = false;

	public static boolean isEnabled() {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		return enabled;
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void setEnabled(boolean enabled) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		LogHelper.enabled = enabled;
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Tests the tag as the caller passed it, before ensurePrefix changes it, so filters must match
	 * unprefixed tags.
	 */
	private static boolean isLoggable(String tag) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		return enabled && !LogConfigFilter.getInstance().containsFilter(tag);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * A null or empty tag becomes a fixed decoded tag. A tag already starting with TAG_PREFIX is
	 * kept as is, and any other tag gets a decoded string put in front.
	 */
	private static String ensurePrefix(String tag) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		return TextUtils.isEmpty(tag) ? StringCipherUtil.decode("") : tag.startsWith(TAG_PREFIX) ? tag  : StringCipherUtil.decode("")  + tag;
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logInfo(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logInfoOptional(tag, msg, false);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * skipLog is handed on to logInfoInternal unchanged, with NO_LEVEL as the level.
	 */
	public static void logInfoOptional(String tag, String msg, boolean skipLog) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logInfoInternal(tag, msg, NO_LEVEL, skipLog);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logInfoLeveled(String tag, String msg, int level) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logInfoInternal(tag, msg, level, false);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Order matters: the filter check sees the raw tag, while EventLogger sees the prefixed one,
	 * and a null message is dropped before any level check.
	 */
	public static void logInfoInternal(String tag, String msg, int level, boolean skipLog) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;

			if (!EventLogger.isAllowed(tag, level)) {
				return;
			}

			// long messages are logged in chunks, the rest goes out in one final line
			if (msg.length() > MAX_CHUNK_LENGTH) {
				int i = 0;
				// For a 10,000-character message this logs chars 0–4000 and 4000–8000, then exits
				// with 2,000 left for the final line. For 30,000 it logs five chunks and leaves
				// 10,000.
				while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
					Log.i(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					i++;
				}
			}
			// Short messages go out whole here. After splitting, this writes the remainder, which
			// can still be longer than MAX_CHUNK_LENGTH when the chunk limit was hit.
			Log.i(tag, msg);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Writes five info lines, with msg only in the middle one behind a decoded prefix. Each line
	 * passes the filters separately.
	 */
	public static void logSections(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logInfo(tag, StringCipherUtil.decode(""));
		logInfo(tag, StringCipherUtil.decode(""));
		logInfo(tag, StringCipherUtil.decode("") +  msg);
		logInfo(tag, StringCipherUtil.decode(""));
		logInfo(tag, StringCipherUtil.decode(""));
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logWarn(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logWarnLeveled(tag, msg, NO_LEVEL);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Warn counterpart of logSections: the same five-line layout, each line checked on its own.
	 */
	public static void logWarnSections(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logWarn(tag, StringCipherUtil.decode(""));
		logWarn(tag, StringCipherUtil.decode(""));
		logWarn(tag, StringCipherUtil.decode("") +  msg);
		logWarn(tag, StringCipherUtil.decode(""));
		logWarn(tag, StringCipherUtil.decode(""));
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Same gate order as logInfoInternal, but the message is written in one call without chunking.
	 */
	public static void logWarnLeveled(String tag, String msg, int level) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;

			if (!EventLogger.isAllowed(tag, level)) {
				return;
			}

			Log.w(tag, msg);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logError(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logErrorToFile(tag, msg, false);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * Unlike the other paths, this skips EventLogger.isAllowed. With writeToLog false, as logError
	 * passes, only Log.e runs.
	 */
	public static void logErrorToFile(String tag, String msg, boolean writeToLog) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;
			Log.e(tag, msg);
			// The file line is built from the prefixed tag and the message, ends with CRLF and is
			// written asynchronously by FileUtils.
			if (writeToLog) FileUtils.appendTextAsync(AppPaths.LogFiles.logFilePath, StringCipherUtil.decode("") + tag + StringCipherUtil.decode("") + msg + "\r\n");
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logDebug(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logDebugLeveled(tag, msg, NO_LEVEL);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * No EventLogger check and no chunking. A null message suppresses the call even when th is
	 * non-null.
	 */
	public static void logDebugWithThrowable(String tag, String msg, Throwable th) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;
			Log.d(tag, msg, th);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logDebugLeveled(String tag, String msg, int level) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;

			if (!EventLogger.isAllowed(tag, level)) {
				return;
			}

			// Same chunking as logInfoInternal, written at debug level.
			if (msg.length() > MAX_CHUNK_LENGTH) {
				int i = 0;
				while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
					Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					i++;
				}
			}
			Log.d(tag, msg);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logVerbose(String tag, String msg) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		logVerboseLeveled(tag, msg, NO_LEVEL);
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	public static void logVerboseLeveled(String tag, String msg, int level) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			tag = ensurePrefix(tag);
			if (msg == null) return;

			if (!EventLogger.isAllowed(tag, level)) {
				return;
			}

			// Same chunking as logInfoInternal, written at verbose level.
			if (msg.length() > MAX_CHUNK_LENGTH) {
				int i = 0;
				while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
					Log.v(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					i++;
				}
			}
			Log.v(tag, msg);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * e must be non-null, since getMessage is called on it once the tag passes isLoggable.
	 */
	public static void logException(String tag, Throwable e) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		if (isLoggable(tag)) {
			String msg = e.getMessage();
			// With no message, the stack trace goes to standard error via printStackTrace,
			// bypassing Log and the tag. Otherwise logError checks the tag again and writes the
			// message without the trace.
			if (msg == null) e.printStackTrace();
			else logError(tag, msg);
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	/**
	 * The tag may be null; it is handed straight to the TagLogger constructor.
	 */
	public static TagLogger createEntry(@Nullable String tag) {
		long mpTraceStartTime = System.currentTimeMillis();
		try {
			return new TagLogger(tag);
		} finally {
			if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375968473L) {
				System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
			}
		}
	}

}
