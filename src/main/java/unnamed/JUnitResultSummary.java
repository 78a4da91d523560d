/*
 * Wraps a JUnit Result and reports its failure count or a text report. The Result comes either
 * from running a Request through a fresh JUnitCore or from replaying a failure list through
 * ResultCollector. toString sends the stored result to a TextListener writing into an in-memory
 * stream, then returns what was written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.Request;
import org.junit.runner.JUnitCore;
import org.junit.internal.TextListener;

public class JUnitResultSummary {
  private Result result;

  /** Convert a list of failures to a result by replaying them. */
  public JUnitResultSummary(List<Failure> failures) {
    this(new ResultCollector(failures).replay());
  }

  /** Run a request and get the result. */
  public static JUnitResultSummary runRequest(Request request) {
    JUnitCore core = new JUnitCore();
    Result result = core.run(request);
    return new JUnitResultSummary(result);
  }

  /** Run a test class. */
  public static JUnitResultSummary runClass(Class<?> testClass) {
    return runRequest(Request.aClass(testClass));
  }

  public int getFailureCount() {
    return result.getFailures().size();
  }

  private JUnitResultSummary(Result result) {
    this.result = result;
  }

  @Override
  public String toString() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TextListener printer = new TextListener(new PrintStream(out));
    // Only the end-of-run callback is invoked, so the text holds the final summary and no per-test
    // progress output.
    printer.testRunFinished(result);

    return out.toString();
  }
}
