/*
 * Renders a type path as text: a '$' followed by one piece per segment, for the first pathLength
 * entries. Array-element and wildcard-bound segments add "[n]" with n taken from typeArguments.
 * Inner, field and method segments add '.' and the identifier, or a bare '.' when the identifier
 * is null. Any other kind adds nothing. For example, kinds {4, 1}, identifiers {"items", null} and
 * arguments {0, 2} give "$.items[2]".
 */
package unnamed;

public final class TypePathFormat {
    private TypePathFormat() {}

    public static String formatPath(int pathLength, int[] pathSegments, String[] pathIdentifiers,
                                    int[] typeArguments) {
        StringBuilder path = new StringBuilder();
        path.append('$');
        // All three arrays must hold at least pathLength entries, or indexing throws.
        for (int j = 0; j < pathLength; j++) {
            switch (pathSegments[j]) {
                case ARRAY_ELEMENT:
                    path.append("[");
                    path.append(typeArguments[j]);
                    path.append("]");
                    break;
                case INNER_TYPE:
                case FIELD_TYPE:
                case METHOD_TYPE:
                    path.append('.');
                    if (pathIdentifiers[j] != null)
                        path.append(pathIdentifiers[j]);
                    break;
                case WILDCARD_BOUND:
                    path.append("[");
                    path.append(typeArguments[j]);
                    path.append("]");
                    break;
            }
        }
        return path.toString();
    }

    /**
     * Segment kind codes read by formatPath; kinds 6 to 8 fall through the switch without output.
     */
    public static final int ARRAY_ELEMENT = 1;
    public static final int WILDCARD_BOUND = 2;
    public static final int INNER_TYPE = 3;
    public static final int FIELD_TYPE = 4;
    public static final int METHOD_TYPE = 5;
    public static final int TYPE_PARAMETER = 6;
    public static final int TYPE_PARAMETER_BOUND = 7;
    public static final int TYPE_CAST = 8;

}
