package unnamed;

/**
 * One step of the way FieldPathResolver found a value: the class it stood at, and whether it went
 * on to the superclass or into a field (by name).
 */
public class PathStep {
    public final String className;
    public final String fieldName;
    public final int kind;

    public PathStep(String className, String fieldName, int kind) {
        this.className = className;
        this.fieldName = fieldName;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + " " + className + (fieldName != null ? "." + fieldName : "");
    }
}
