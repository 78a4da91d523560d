/*
 * A test statement that, when evaluated, calls invoke on the stored ConstructorDecl with the
 * stored target and lets any throwable propagate.
 */
package unnamed;

public class InvokeStatement extends TestStatement {

    private final ConstructorDecl fConstructor;

    private final Object fTarget;

    public InvokeStatement(ConstructorDecl constructor, Object target) {
        fConstructor = constructor;
        fTarget = target;
    }

    @Override
    public void evaluate() throws Throwable {  
        fConstructor.invoke(fTarget);  
    }  
}
