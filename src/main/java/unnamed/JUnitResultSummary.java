package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class JUnitResultSummary {
  private Result result;

  /** Convert a list of failures to a result by replaying them. */
  public JUnitResultSummary(List<Failure> failures) {
    this(new ResultCollector(failures).replay());
  }

  /** Run a request and get the result. */
  public static JUnitResultSummary runRequest(Request3 request) {
    JUnitCore core = new JUnitCore();
    Result result = core.run(request);
    return new JUnitResultSummary(result);
  }

  /** Run a test class. */
  public static JUnitResultSummary runClass(Class<?> testClass) {
    return runRequest(Request3.aClass(testClass));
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
    TextPrinter2 printer = new TextPrinter2(new PrintStream(out));
    printer.print(result);

    return out.toString();
  }
}
