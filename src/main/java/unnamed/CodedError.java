package unnamed;

public class CodedError extends AnnotationInfo {
    public int code;
    public ErrorDetail detail;

    public CodedError(int i, ErrorDetail errorDetail, String str) {
        this(458752, i, errorDetail, str);
        if (getClass() != CodedError.class) {
            throw new IllegalStateException();
        }
    }

    public CodedError(int i, int i2, ErrorDetail errorDetail, String str) {
        super(i, str);
        this.code = i2;
        this.detail = errorDetail;
    }
}
