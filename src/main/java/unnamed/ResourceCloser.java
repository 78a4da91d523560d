/*
 * Collects Closeable resources and closes them together, newest first, keeping one failure as the
 * primary exception. Callers create an instance, register each resource as it is opened, pass a
 * caught exception to a rethrow method, and call close in a finally block. The rethrow methods
 * record that exception in thrown. After that, close sends every close failure to the Suppressor
 * and throws nothing. With nothing recorded, the first close failure is thrown and later ones are
 * suppressed onto it.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

@Beta
@GwtIncompatible
public final class ResourceCloser implements Closeable {
  // Uses addSuppressed via reflection when available, otherwise falls back to logging.
  private static final Suppressor defaultSuppressor =
      ReflectiveSuppressor.isAvailable()
          ? ReflectiveSuppressor.instance
          : LoggingSuppressor.instance;

  /* using deque with pushes to the front, to get the desired iteration order */
  private final Deque<Closeable> stack = new ArrayDeque<Closeable>(4);

  /**
   * Receives every close failure that is not chosen as the primary throwable.
   */
  @VisibleForTesting
  public final Suppressor suppressor;
  /**
   * Set by each rethrow method. While it is non-null, close only reports failures and never
   * throws.
   */
  private Throwable thrown;

  @VisibleForTesting
  public ResourceCloser(Suppressor suppressor) {
    this.suppressor = Preconditions.checkNotNull(suppressor);
  }

  public static ResourceCloser create() {
    return new ResourceCloser(defaultSuppressor);
  }

  @CanIgnoreReturnValue
  public <C extends Closeable> C register(C closeable) {
    // Null is returned unchanged and not registered, so wrapping an opener that may return null
    // needs no extra check.
    if (closeable != null) {
      // Pushing to the front makes close run in reverse order: registering A then B closes B, then
      // A.
      stack.addFirst(closeable);
    }

    return closeable;
  }

  /**
   * Never returns normally. The RuntimeException return type only lets callers write "throw
   * closer.rethrowIo(e)". IOException is rethrown as is, and anything else, including unchecked
   * exceptions, is wrapped.
   */
  public RuntimeException rethrowIo(Throwable e) throws IOException {
    Preconditions.checkNotNull(e);
    thrown = e;
    Throwables.propagateIfInstanceOf(e, IOException.class);
    throw new RuntimeException(e);
  }

  public <X extends Exception>
      RuntimeException rethrowWithType(Throwable e, Class<X> throwType)
          throws IOException, X {
    Preconditions.checkNotNull(e);
    thrown = e;
    Throwables.propagateIfInstanceOf(e, IOException.class);
    // IOException is checked first, then throwType. Any other throwable is wrapped in a
    // RuntimeException.
    Throwables.propagateIfInstanceOf(e, throwType);
    throw new RuntimeException(e);
  }

  public <X1 extends Exception, X2 extends Exception>
      RuntimeException rethrowWithTwoTypes(
          Throwable e, Class<X1> throwType1, Class<X2> throwType2) throws IOException, X1, X2 {
    Preconditions.checkNotNull(e);
    thrown = e;
    Throwables.propagateIfInstanceOf(e, IOException.class);
    // propagateIfPossible also rethrows RuntimeException and Error unwrapped, unlike the two
    // single-type variants.
    Throwables.propagateIfPossible(e, throwType1, throwType2);
    throw new RuntimeException(e);
  }

  @Override
  public void close() throws IOException {
    // Starts from the recorded exception, so a close failure becomes primary only when nothing was
    // recorded.
    Throwable throwable = thrown;
    while (!stack.isEmpty()) {
      // Removing as it goes means a second close call closes nothing twice.
      Closeable closeable = stack.removeFirst();
      try {
        closeable.close();
      } catch (Throwable e) {
        if (throwable == null) {
          throwable = e;
        } else {
          suppressor.suppress(closeable, throwable, e);
        }
      }
    }

    if (thrown == null && throwable != null) {
      Throwables.propagateIfPossible(throwable, IOException.class);
      // Reached only for a checked throwable other than IOException. IOException, RuntimeException
      // and Error are rethrown as is.
      throw new AssertionError(throwable);
    }
  }

  @VisibleForTesting
  public interface Suppressor {
    /**
     * Suppresses the given exception ({@code suppressed}) which was thrown when attempting to close
     * the given closeable. {@code thrown} is the exception that is actually being thrown from the
     * method. Implementations of this method should not throw under any circumstances.
     */
    void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
  }

  @VisibleForTesting
  public static final class LoggingSuppressor implements Suppressor {
    public static final LoggingSuppressor instance = new LoggingSuppressor();

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      // log to the same place as Closeables
      Logger logger = Closeables.logger;
      Level level = Level.WARNING;
      String s = String.valueOf(closeable);
      // 42 is the length of the fixed message prefix. String.valueOf turns a null closeable into
      // "null".
      logger.log(level, new StringBuilder(42 + s.length()).append("Suppressing exception thrown when closing ").append(s).toString(), suppressed);
    }
  }

  @VisibleForTesting
  public static final class ReflectiveSuppressor implements Suppressor {
    public static boolean isAvailable() {
      return addSuppressedMethod != null;
    }

    /**
     * Looked up once when the class loads. It is null where Throwable has no addSuppressed method,
     * and then defaultSuppressor falls back to logging.
     */
    public static final Method addSuppressedMethod = findAddSuppressed();

    public static final ReflectiveSuppressor instance = new ReflectiveSuppressor();

    private static Method findAddSuppressed() {
      try {
        return Throwable.class.getMethod("addSuppressed", Throwable.class);
      } catch (Throwable e) {
        return null; // not available
      }
    }

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      // Throwable.addSuppressed rejects its own instance with IllegalArgumentException, so this
      // case is skipped.
      if (thrown == suppressed) {
        return; // self-suppression is not permitted
      }

      try {
        // Any reflective failure is caught below so that suppress itself never throws, as the
        // interface requires.
        addSuppressedMethod.invoke(thrown, suppressed);
      } catch (Throwable e) {
        // fall back to logging
        LoggingSuppressor.instance.suppress(
            closeable, thrown, suppressed);
      }
    }
  }
}
