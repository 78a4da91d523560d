/*
 * Closes readers, streams and other Closeables, letting the caller choose whether an IOException
 * from close propagates or is only logged at WARNING on the shared logger. The closeQuietly
 * overloads always request logging, so they never throw IOException.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

@Beta
@GwtIncompatible
public final class Closeables {
  @VisibleForTesting public static final Logger logger = Logger.getLogger(Closeables.class.getName());

  private Closeables() {}

  public static void closeOrSwallow(
      Closeable closeable, boolean swallowIOException
  ) throws IOException {
    // A null closeable is a no-op, so callers can pass a resource that was never opened.
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      if (swallowIOException) {
        logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
      } else {
        throw e;
      }
    }
  }

  public static void closeQuietly(Reader reader) {
    try {
      closeOrSwallow(reader, true);
    } catch (IOException impossible) {
      // Swallowing was requested, so closeOrSwallow cannot rethrow here. The catch exists only to
      // satisfy the checked throws clause.
      throw new AssertionError(impossible);
    }
  }

  public static void closeQuietly(InputStream inputStream) {
    try {
      closeOrSwallow(inputStream, true);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
  }
}
