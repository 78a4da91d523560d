package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

/**
 * A callback that processes text line by line and produces a result.
 *
 * @param <T> The type of results returned after processing the lines.
 */
@Beta
@GwtIncompatible
public interface TextLineProcessor<T> {
  /**
   * Processes one line of text.
   *
   * @param line the line to process
   */
  @CanIgnoreReturnValue
  boolean processLine(String line) throws IOException;

  /** Returns the end result of the processing. */
  T getResult();
}
