/*
 * Walks a generic signature string from left to right and reports each part to a SignatureVisitor,
 * recursing through the visitor returned by each open* call for nested types. accept handles a
 * whole class or method signature: optional formal type parameters with their bounds, then either
 * parameter, return and exception types or a superclass followed by interfaces. acceptType reads a
 * single type. parseType is the shared recursive step: it consumes one type starting at an index
 * and returns the index just after it, and each caller continues from that index.
 */
package unnamed;

public class SignatureReader {
    private final String signature;

    public SignatureReader(String str) {
        this.signature = str;
    }

    /**
     * Base-type letters are reported directly, 'T' reads up to ';' as a type variable name, and
     * '[' opens an array and parses its element. For "Ljava/util/List<TE;>;" it calls
     * addClassName("java/util/List"), then addTypeVariable("E") on the visitor from
     * openTypeArgument('='), then endClassType.
     */
    private static int parseType(String str, int i, SignatureVisitor signatureVisitor) {
        int i3 = i + 1;
        char charAt = str.charAt(i);
        switch (charAt) {
            case 'B':
            case 'C':
            case 'D':
            case 'F':
            case 'I':
            case 'J':
            case 'S':
            case 'V':
            case 'Z':
                signatureVisitor.addBaseType(charAt);
                return i3;
            case 'L':
                // set once type arguments have reported the current class name
                boolean visited = false;
                boolean inner = false;
                while (true) {
                    int start = i3;
                    int next;
                    char nameChar;
                    while (true) {
                        next = i3 + 1;
                        nameChar = str.charAt(i3);
                        if (nameChar == '.' || nameChar == ';') {
                            break;
                        }
                        // The name is reported as soon as '<' ends it, so its arguments follow it;
                        // visited then stops the same segment from being reported again when its
                        // '.' or ';' arrives.
                        if (nameChar == '<') {
                            String substring = str.substring(start, next - 1);
                            if (inner) {
                                signatureVisitor.addInnerClassName(substring);
                            } else {
                                signatureVisitor.addClassName(substring);
                            }
                            i3 = next;
                            while (true) {
                                char argChar = str.charAt(i3);
                                if (argChar == '>') {
                                    break;
                                }
                                if (argChar == '*') {
                                    i3++;
                                    signatureVisitor.addAnyTypeArgument();
                                } else if (argChar == '+' || argChar == '-') {
                                    // A wildcard sign is passed to openTypeArgument and skipped
                                    // before its bound type is parsed; plain arguments use '='.
                                    i3 = parseType(str, i3 + 1, signatureVisitor.openTypeArgument(argChar));
                                } else {
                                    i3 = parseType(str, i3, signatureVisitor.openTypeArgument('='));
                                }
                            }
                            visited = true;
                            // i3 still points at '>' here, and the outer scan steps over it like
                            // an ordinary character.
                            continue;
                        }
                        i3 = next;
                    }
                    if (!visited) {
                        String substring = str.substring(start, next - 1);
                        if (inner) {
                            signatureVisitor.addInnerClassName(substring);
                        } else {
                            signatureVisitor.addClassName(substring);
                        }
                    }
                    // endClassType is called once, at the final ';', after all outer and inner
                    // segments.
                    if (nameChar == ';') {
                        signatureVisitor.endClassType();
                        return next;
                    }
                    visited = false;
                    // Each '.' starts an inner class segment, which can carry its own type
                    // arguments.
                    inner = true;
                    i3 = next;
                }
            case 'T':
                int end = str.indexOf(';', i3);
                signatureVisitor.addTypeVariable(str.substring(i3, end));
                return end + 1;
            case '[':
                return parseType(str, i3, signatureVisitor.openArrayType());
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The character after any type parameters decides the kind: '(' means a method signature,
     * anything else a class signature.
     */
    public void accept(SignatureVisitor signatureVisitor) {
        String str = this.signature;
        int length = str.length();
        int i = 0;
        if (str.charAt(0) == '<') {
            i = 2;
            char charAt;
            do {
                int indexOf = str.indexOf(':', i);
                // the parameter name starts one character before i
                i--;
                // Each parameter is reported by name. A class bound follows only when the text
                // after ':' starts a reference type, so "T::Ljava/lang/Runnable;" has none. Each
                // further ':' adds an interface bound.
                signatureVisitor.addFormalTypeParameter(str.substring(i, indexOf));
                int i1 = indexOf + 1;
                char boundChar = str.charAt(i1);
                if (boundChar == 'L' || boundChar == '[' || boundChar == 'T') {
                    i1 = parseType(str, i1, signatureVisitor.openClassBound());
                }
                // The character read after the bounds is either '>' or the first letter of the
                // next parameter name; i is left one past it, which is why each iteration steps
                // back by one.
                while (true) {
                    i = i1 + 1;
                    charAt = str.charAt(i1);
                    if (charAt != ':') {
                        break;
                    }
                    i1 = parseType(str, i, signatureVisitor.openInterfaceBound());
                }
            } while (charAt != '>');
        }
        if (str.charAt(i) == '(') {
            i++;
            while (str.charAt(i) != ')') {
                i = parseType(str, i, signatureVisitor.openParameterType());
            }
            i++;
            int i2 = parseType(str, i, signatureVisitor.openReturnType());
            // Every type after the return type, up to the end of the string, is an exception type.
            while (i2 < length) {
                // skip the marker before each exception type
                i2++;
                i2 = parseType(str, i2, signatureVisitor.openExceptionType());
            }
            return;
        }
        // In a class signature the first type is the superclass and every remaining type is an
        // interface.
        int i2 = parseType(str, i, signatureVisitor.openSuperclass());
        while (i2 < length) {
            i2 = parseType(str, i2, signatureVisitor.openInterface());
        }
    }

    /**
     * Parses only the leading type; any text after it is ignored.
     */
    public void acceptType(SignatureVisitor signatureVisitor) {
        parseType(this.signature, 0, signatureVisitor);
    }
}
