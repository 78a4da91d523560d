package unnamed;

/**
 * An item that TypeVisitorA binds itself to.
 */
public interface VisitorTarget {

    void setVisitor(TypeVisitorA visitor);
}
