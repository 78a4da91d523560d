/*
 * Forms a chain of visitors in which each visit call is passed unchanged to the next visitor, if
 * one is set. A subclass overrides only the calls it cares about and calls super to keep the chain
 * going. The api level is checked once, at construction, and then fixed, while the delegate stays
 * a public field that can be re-pointed later.
 */
package unnamed;

public abstract class DelegatingVisitor {

    public final int api;
    /**
     * Null marks the end of the chain; every visit method checks it on each call, so reassigning
     * it takes effect from the next call on.
     */
    public DelegatingVisitor delegate;

    public DelegatingVisitor(int api) {
        // Builds a chain end: with no delegate, every visit call does nothing.
        this(api, null);
    }

    public DelegatingVisitor(int api, DelegatingVisitor delegate) {
        // Only these two api levels are accepted
        if (api != 458752 && api != 393216) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        this.api = api;
        this.delegate = delegate;
    }

    public void visitEnd() {
            if (delegate != null) delegate.visitEnd();
    }

    public void visitSource(String source, String... debug) {
        // The varargs array reaches the delegate as the same array reference, so a change a caller
        // makes to it is visible down the chain.
        if (delegate != null) delegate.visitSource(source, debug);
    }

    public void visitPackage(String packaze) {
        if (delegate != null) delegate.visitPackage(packaze);
    }

    public void visitInnerClass(String name, int access, String outerName) {
        if (delegate != null)
            delegate.visitInnerClass(name, access, outerName);
    }

    public void visitInvoke(String name, int access, final String... desc) {
        if (delegate != null)
            delegate.visitInvoke(name, access, desc);
    }

    public void visitCall(String name, int access, final String... desc) {
        if (delegate != null) {
            delegate.visitCall(name, access, desc);
        }
    }

    public void visitComment(final String comment) {
        if (delegate != null) {
            delegate.visitComment(comment);
        }
    }

    public void visitTag(final String name) {
        if (delegate != null) {
            delegate.visitTag(name);
        }
    }
}
