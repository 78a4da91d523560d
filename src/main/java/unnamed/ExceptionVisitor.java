package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ExceptionVisitor {

  private final static List<Exception> NO_EXCEPTIONS = Collections.emptyList();

  public List<Exception> methodExceptions(MethodDecl decl) {
    return NO_EXCEPTIONS;
  }

  public List<Exception> constructorExceptions(ConstructorDecl decl) {
    return NO_EXCEPTIONS;
  }

  public List<Exception> fieldExceptions(FieldDecl decl) {
    return NO_EXCEPTIONS;
  }
}
