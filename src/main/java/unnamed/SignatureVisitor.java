package unnamed;

/**
 * Receives the parts of a generic signature from {@link SignatureReader}. The open... methods
 * return the visitor for the nested type they open. Each call is handed on to an ASM signature
 * visitor when one is given (an ASM SignatureWriter rebuilds the signature); subclasses override
 * the calls they need.
 */
public class SignatureVisitor {

    /** The ASM visitor the calls are handed on to, or null. */
    protected final org.objectweb.asm.signature.SignatureVisitor delegate;

    public SignatureVisitor() {
        this(null);
    }

    public SignatureVisitor(final org.objectweb.asm.signature.SignatureVisitor delegate) {
        this.delegate = delegate;
    }

    private SignatureVisitor open(final org.objectweb.asm.signature.SignatureVisitor nested) {
        return nested == delegate ? this : new SignatureVisitor(nested);
    }

    public void addFormalTypeParameter(final String name) {
        if (delegate != null) delegate.visitFormalTypeParameter(name);
    }

    public SignatureVisitor openClassBound() {
        return delegate == null ? this : open(delegate.visitClassBound());
    }

    public SignatureVisitor openInterfaceBound() {
        return delegate == null ? this : open(delegate.visitInterfaceBound());
    }

    public SignatureVisitor openSuperclass() {
        return delegate == null ? this : open(delegate.visitSuperclass());
    }

    public SignatureVisitor openInterface() {
        return delegate == null ? this : open(delegate.visitInterface());
    }

    public SignatureVisitor openParameterType() {
        return delegate == null ? this : open(delegate.visitParameterType());
    }

    public SignatureVisitor openReturnType() {
        return delegate == null ? this : open(delegate.visitReturnType());
    }

    public SignatureVisitor openExceptionType() {
        return delegate == null ? this : open(delegate.visitExceptionType());
    }

    public void addBaseType(final char descriptor) {
        if (delegate != null) delegate.visitBaseType(descriptor);
    }

    public void addTypeVariable(final String name) {
        if (delegate != null) delegate.visitTypeVariable(name);
    }

    public SignatureVisitor openArrayType() {
        return delegate == null ? this : open(delegate.visitArrayType());
    }

    public void addClassName(final String name) {
        if (delegate != null) delegate.visitClassType(name);
    }

    public void addInnerClassName(final String name) {
        if (delegate != null) delegate.visitInnerClassType(name);
    }

    public void addAnyTypeArgument() {
        if (delegate != null) delegate.visitTypeArgument();
    }

    /** Opens a type argument; wildcard is '+' (extends), '-' (super) or '=' (exact type). */
    public SignatureVisitor openTypeArgument(final char wildcard) {
        return delegate == null ? this : open(delegate.visitTypeArgument(wildcard));
    }

    public void endClassType() {
        if (delegate != null) delegate.visitEnd();
    }
}
