/*
 * Declares three validation hooks, for a test class, a framework method and a field, and each
 * returns one shared empty immutable list. A subclass overrides only the hooks whose checks it
 * needs.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import org.junit.runners.model.TestClass;
import org.junit.runners.model.FrameworkMethod;

public abstract class ExceptionVisitor {

  private final static List<Exception> NO_EXCEPTIONS = Collections.emptyList();

  public List<Exception> methodExceptions(TestClass decl) {
    return NO_EXCEPTIONS;
  }

  public List<Exception> constructorExceptions(FrameworkMethod decl) {
    return NO_EXCEPTIONS;
  }

  public List<Exception> fieldExceptions(FrameworkField decl) {
    return NO_EXCEPTIONS;
  }
}
