/*
 * Annotation node that also carries a public int code and a TypePath detail, both set once at
 * construction.
 */
package unnamed;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.TypePath;

public class CodedError extends AnnotationNode {
    public int code;
    public TypePath detail;

    public CodedError(int i, TypePath errorDetail, String str) {
        this(458752, i, errorDetail, str);
        // Subclasses must call the four-argument constructor, because using this one from a
        // subclass throws.
        if (getClass() != CodedError.class) {
            throw new IllegalStateException();
        }
    }

    public CodedError(int i, int i2, TypePath errorDetail, String str) {
        super(i, str);
        this.code = i2;
        this.detail = errorDetail;
    }
}
