/*
 * Models JVM type descriptors as a sort code plus a character range inside a backing string, so
 * types parsed from a method or array descriptor share that string instead of copying substrings.
 * The reflection entry points (getType, forMethod, forConstructor) first render a Class, Method or
 * Constructor to descriptor text with appendClassDescriptor, then parse it back through
 * createType. The parsing helpers walk a descriptor one element at a time, skipping '[' prefixes
 * and jumping past ';' after 'L'. getDescriptor and appendDescriptor rebuild text from the range,
 * and equals and hashCode compare only that range, treating INTERNAL_SORT as OBJECT_SORT.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class JvmType {
    public static final int OBJECT_SORT = 10;
    public static final int DOUBLE_SORT = 8;
    public static final int BYTE_SORT = 3;
    public static final int VOID_SORT = 0;
    public static final int CHAR_SORT = 2;
    public static final int LONG_SORT = 7;
    public static final int METHOD_SORT = 11;
    public static final int INT_SORT = 5;
    /**
     * Each primitive constant points at its own letter in the shared "VZCBSIFJD" buffer, and its
     * sort equals that letter's position, so the span offset..offset+1 is its descriptor;
     * LONG_TYPE at 7 covers "J".
     */
    public static final JvmType LONG_TYPE = new JvmType(7, "VZCBSIFJD", 7, 8);
    /**
     * INTERNAL_SORT marks a type built from a bare internal name that has no 'L' and ';' in its
     * buffer; getSort, equals and hashCode all report it as OBJECT_SORT.
     */
    private static final int INTERNAL_SORT = 12;
    public static final int BOOLEAN_SORT = 1;
    public static final JvmType CHAR_TYPE = new JvmType(2, "VZCBSIFJD", 2, 3);
    public static final JvmType BOOLEAN_TYPE = new JvmType(1, "VZCBSIFJD", 1, 2);
    private static final String DESCRIPTOR_CHARS = "VZCBSIFJD";
    public static final JvmType FLOAT_TYPE = new JvmType(6, "VZCBSIFJD", 6, 7);
    public static final JvmType BYTE_TYPE = new JvmType(3, "VZCBSIFJD", 3, 4);
    public static final JvmType VOID_TYPE = new JvmType(0, "VZCBSIFJD", 0, 1);
    public static final int FLOAT_SORT = 6;
    public static final JvmType SHORT_TYPE = new JvmType(4, "VZCBSIFJD", 4, 5);
    public static final int SHORT_SORT = 4;
    public static final JvmType DOUBLE_TYPE = new JvmType(8, "VZCBSIFJD", 8, 9);
    public static final JvmType INT_TYPE = new JvmType(5, "VZCBSIFJD", 5, 6);
    public static final int ARRAY_SORT = 9;

    /**
     * sort is one of the *_SORT codes, and offset..end (end exclusive) is this type's span in
     * buffer. For OBJECT_SORT the span leaves out the surrounding 'L' and ';', so the descriptor
     * is offset-1..end+1; for METHOD_SORT and ARRAY_SORT the span is the whole descriptor.
     */
    private final int sort;
    private final String buffer;
    private final int offset;
    private final int end;

    private JvmType(int i, String str, int i2, int i3) {
        this.sort = i;
        this.buffer = str;
        this.offset = i2;
        this.end = i3;
    }

    /**
     * Writes cls in descriptor form: one '[' per array dimension, then either the primitive's
     * letter or 'L', the slash-separated name and ';'. For int[][] it appends "[[I"; for String it
     * appends "Ljava/lang/String;".
     */
    private static void appendClassDescriptor(Class<?> cls, StringBuilder sb) {
        Class<?> cls2 = cls;
        while (cls2.isArray()) {
            sb.append('[');
            cls2 = cls2.getComponentType();
        }
        if (cls2.isPrimitive()) {
            char c;
            if (cls2 == Integer.TYPE) {
                c = 'I';
            } else if (cls2 == Void.TYPE) {
                c = 'V';
            } else if (cls2 == Boolean.TYPE) {
                c = 'Z';
            } else if (cls2 == Byte.TYPE) {
                c = 'B';
            } else if (cls2 == Character.TYPE) {
                c = 'C';
            } else if (cls2 == Short.TYPE) {
                c = 'S';
            } else if (cls2 == Double.TYPE) {
                c = 'D';
            } else if (cls2 == Float.TYPE) {
                c = 'F';
            } else if (cls2 == Long.TYPE) {
                c = 'J';
            } else {
                throw new AssertionError();
            }
            sb.append(c);
            return;
        }
        sb.append('L');
        sb.append(getInternalName(cls2));
        sb.append(';');
    }

    /**
     * Builds "(" plus each parameter descriptor plus ")V", so a constructor taking (int, String)
     * gives "(ILjava/lang/String;)V".
     */
    public static String getConstructorDescriptor(Constructor<?> constructor) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        int length = parameterTypes.length;
        int i = 0;
        while (i < length) {
            appendClassDescriptor(parameterTypes[i], stringBuilder);
            i++;
        }
        return stringBuilder.append(")V").toString();
    }

    /**
     * Primitives map to the shared constants by identity checks; every other class is rendered to
     * a descriptor and reparsed, which gives a new OBJECT_SORT or ARRAY_SORT instance.
     */
    public static JvmType getType(Class<?> cls) {
        if (cls.isPrimitive()) {
            if (cls == Integer.TYPE) {
                return INT_TYPE;
            }
            if (cls == Void.TYPE) {
                return VOID_TYPE;
            }
            if (cls == Boolean.TYPE) {
                return BOOLEAN_TYPE;
            }
            if (cls == Byte.TYPE) {
                return BYTE_TYPE;
            }
            if (cls == Character.TYPE) {
                return CHAR_TYPE;
            }
            if (cls == Short.TYPE) {
                return SHORT_TYPE;
            }
            if (cls == Double.TYPE) {
                return DOUBLE_TYPE;
            }
            if (cls == Float.TYPE) {
                return FLOAT_TYPE;
            }
            if (cls == Long.TYPE) {
                return LONG_TYPE;
            }
            throw new AssertionError();
        }
        return getType(getDescriptor(cls));
    }

    /**
     * Dispatches on the character at i, with i2 as the exclusive end of the element. Primitive
     * letters return the shared constants and ignore i2; 'L' narrows the span by one on each side
     * to drop 'L' and ';'; '(' and '[' keep the full span. Any other character throws
     * IllegalArgumentException.
     */
    private static JvmType createType(String str, int i, int i2) {
        switch (str.charAt(i)) {
            case '(':
                return new JvmType(METHOD_SORT, str, i, i2);
            case 'B':
                return BYTE_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'L':
                return new JvmType(OBJECT_SORT, str, i + 1, i2 - 1);
            case 'S':
                return SHORT_TYPE;
            case 'V':
                return VOID_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case '[':
                return new JvmType(ARRAY_SORT, str, i, i2);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Expects a method descriptor starting with '(' and stops at ')'. For
     * "(I[JLjava/lang/String;)V" the first pass counts 3, and the second builds INT_TYPE, an
     * ARRAY_SORT over "[J" and an OBJECT_SORT over java/lang/String, all sharing str.
     */
    public static JvmType[] getArgumentTypes(String str) {
        // first pass counts the arguments, second pass creates them
        int count = 0;
        int i = 1;
        while (str.charAt(i) != ')') {
            while (str.charAt(i) == '[') {
                i++;
            }
            int next = i + 1;
            if (str.charAt(i) == 'L') {
                // indexOf finds the class name's closing ';', and +1 moves past it to the next
                // element.
                i = str.indexOf(';', next) + 1;
            } else {
                i = next;
            }
            count++;
        }
        JvmType[] jvmTypeArr = new JvmType[count];
        int index = 0;
        int end;
        // start keeps the element's first character including any '[' prefixes, so arrays get
        // their full span while typeChar locates the base letter.
        for (int start = 1; str.charAt(start) != ')'; start = end) {
            int typeChar = start;
            while (str.charAt(typeChar) == '[') {
                typeChar++;
            }
            end = typeChar + 1;
            if (str.charAt(typeChar) == 'L') {
                end = str.indexOf(';', end) + 1;
            }
            jvmTypeArr[index] = createType(str, start, end);
            index++;
        }
        return jvmTypeArr;
    }

    /**
     * Counts argument slots starting at 1 for the receiver: long and double take two, everything
     * else takes one. For "(JI)D" size is 1 + 2 + 1 = 4, and the 'D' return adds 2, giving 4 << 2
     * | 2 = 18; a 'V' return leaves the low bits at 0.
     */
    public static int getArgumentsAndReturnSizes(String str) {
        int i = 1;
        int size = 1;
        char charAt = str.charAt(1);
        while (charAt != ')') {
            // charAt is always the first character of an element, so 'J' or 'D' here is a bare
            // long or double; an array such as "[J" starts with '[' and counts one.
            if (charAt == 'J' || charAt == 'D') {
                i++;
                size += 2;
            } else {
                while (str.charAt(i) == '[') {
                    i++;
                }
                int next = i + 1;
                if (str.charAt(i) == 'L') {
                    next = str.indexOf(';', next) + 1;
                }
                size++;
                i = next;
            }
            charAt = str.charAt(i);
        }
        // argument size in the upper bits, return size in the lowest two bits
        char returnChar = str.charAt(i + 1);
        if (returnChar == 'V') {
            return size << 2;
        }
        return size << 2 | (returnChar == 'J' || returnChar == 'D' ? 2 : 1);
    }

    public static String getDescriptor(Class<?> cls) {
        StringBuilder stringBuilder = new StringBuilder();
        appendClassDescriptor(cls, stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Puts each argument's descriptor between parentheses and appends the return type's. With
     * INT_TYPE as the return type and arguments LONG_TYPE and getObjectType("a/B"), the result is
     * "(JLa/B;)I".
     */
    public static String getMethodDescriptor(JvmType jvmType, JvmType... jvmTypeArr) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        JvmType[] jvmTypeArr2 = jvmTypeArr;
        int length = jvmTypeArr2.length;
        int i = 0;
        while (i < length) {
            jvmTypeArr2[i].appendDescriptor(stringBuilder);
            i++;
        }
        stringBuilder.append(')');
        jvmType.appendDescriptor(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Reparses this type's descriptor text on every call, reading it as "(...)R".
     */
    public int getArgumentsAndReturnSizes() {
        return getArgumentsAndReturnSizes(getDescriptor());
    }

    /**
     * The return type runs from just after ')' to the end of str.
     */
    public static JvmType getReturnType(String str) {
        return createType(str, getReturnTypeOffset(str), str.length());
    }

    /**
     * Returns the raw span: the bare class name for OBJECT_SORT and INTERNAL_SORT, but the full
     * descriptor for arrays and methods and the single letter for primitives.
     */
    public String getInternalName() {
        return this.buffer.substring(this.offset, this.end);
    }

    /**
     * Wraps the whole string as METHOD_SORT without checking its syntax, so malformed text only
     * fails when it is parsed later.
     */
    public static JvmType getMethodType(String str) {
        return new JvmType(METHOD_SORT, str, 0, str.length());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JvmType)) {
            return false;
        }
        JvmType jvmType = (JvmType) obj;
        int i = this.sort;
        if (i == INTERNAL_SORT) {
            i = OBJECT_SORT;
        }
        int i2 = jvmType.sort;
        if (i != (i2 == INTERNAL_SORT ? OBJECT_SORT : i2)) {
            return false;
        }
        i = this.offset;
        int i3 = this.end;
        int i4 = jvmType.offset;
        if (i3 - i != jvmType.end - i4) {
            return false;
        }
        while (i < i3) {
            int i5 = i4 + 1;
            int i6 = i + 1;
            if (this.buffer.charAt(i) != jvmType.buffer.charAt(i4)) {
                return false;
            }
            i4 = i5;
            i = i6;
        }
        return true;
    }

    /**
     * Skips over each argument element the same way getArgumentTypes does and returns the index
     * just past ')'; for "(IJ)V" that is 4.
     */
    public static int getReturnTypeOffset(String str) {
        int i = 1;
        while (str.charAt(i) != ')') {
            while (str.charAt(i) == '[') {
                i++;
            }
            int next = i + 1;
            if (str.charAt(i) == 'L') {
                i = str.indexOf(';', next) + 1;
            } else {
                i = next;
            }
        }
        return i + 1;
    }

    public JvmType[] getArgumentTypes() {
        return getArgumentTypes(getDescriptor());
    }

    /**
     * Callers see the same code for a class type whether it was parsed from a descriptor or built
     * from an internal name.
     */
    public int getSort() {
        return this.sort == INTERNAL_SORT ? OBJECT_SORT : this.sort;
    }

    @Override
    public String toString() {
        return getDescriptor();
    }

    /**
     * Returns 0 for void, 2 for long and double and 1 for every other sort; METHOD_SORT reaches
     * the default and throws AssertionError.
     */
    public int getSize() {
        switch (this.sort) {
            case VOID_SORT /*0*/:
                return 0;
            case BOOLEAN_SORT /*1*/:
            case CHAR_SORT /*2*/:
            case BYTE_SORT /*3*/:
            case SHORT_SORT /*4*/:
            case INT_SORT /*5*/:
            case FLOAT_SORT /*6*/:
            case ARRAY_SORT /*9*/:
            case OBJECT_SORT /*10*/:
            case INTERNAL_SORT /*12*/:
                return 1;
            case LONG_SORT /*7*/:
            case DOUBLE_SORT /*8*/:
                return 2;
            default:
                throw new AssertionError();
        }
    }

    public JvmType getReturnType() {
        return getReturnType(getDescriptor());
    }

    /**
     * OBJECT_SORT widens the span to include 'L' and ';'. INTERNAL_SORT adds them because its
     * buffer lacks them. All other sorts return the span unchanged.
     */
    public String getDescriptor() {
        int i = this.sort;
        if (i == OBJECT_SORT) {
            return this.buffer.substring(this.offset - 1, this.end + 1);
        }
        if (i == INTERNAL_SORT) {
            return new StringBuilder(String.valueOf('L')).append(this.buffer.substring(this.offset, this.end)).append(';').toString();
        }
        return this.buffer.substring(this.offset, this.end);
    }

    /**
     * Counts the leading '[' characters, treating the one at offset as the first. For "[[I" the
     * character at offset+1 is '[' and at offset+2 is 'I', so it returns 2.
     */
    public int getDimensions() {
        int i = 1;
        while (true) {
            int i2 = i + 1;
            if (this.buffer.charAt(this.offset + i) != '[') {
                return i2 - 1;
            }
            i = i2;
        }
    }

    /**
     * Handles the same three cases as getDescriptor, but appends the span straight into the
     * builder without making an intermediate String.
     */
    private void appendDescriptor(StringBuilder stringBuilder) {
        if (this.sort == OBJECT_SORT) {
            stringBuilder.append(this.buffer, this.offset - 1, this.end + 1);
        } else if (this.sort == INTERNAL_SORT) {
            stringBuilder.append('L');
            stringBuilder.append(this.buffer, this.offset, this.end);
            stringBuilder.append(';');
        } else {
            stringBuilder.append(this.buffer, this.offset, this.end);
        }
    }

    /**
     * Primitives get their keyword; class types turn slashes into dots. Method types reach the
     * AssertionError.
     */
    public String getClassName() {
        switch (this.sort) {
            case VOID_SORT /*0*/:
                return "void";
            case BOOLEAN_SORT /*1*/:
                return "boolean";
            case CHAR_SORT /*2*/:
                return "char";
            case BYTE_SORT /*3*/:
                return "byte";
            case SHORT_SORT /*4*/:
                return "short";
            case INT_SORT /*5*/:
                return "int";
            case FLOAT_SORT /*6*/:
                return "float";
            case LONG_SORT /*7*/:
                return "long";
            case DOUBLE_SORT /*8*/:
                return "double";
            case ARRAY_SORT /*9*/:
                // The element name is followed by one "[]" per dimension, so
                // "[[Ljava/lang/String;" becomes "java.lang.String[][]".
                StringBuilder stringBuilder = new StringBuilder(getElementType().getClassName());
                int dimensions = getDimensions();
                while (dimensions > 0) {
                    stringBuilder.append("[]");
                    dimensions--;
                }
                return stringBuilder.toString();
            case OBJECT_SORT /*10*/:
            case INTERNAL_SORT /*12*/:
                return this.buffer.substring(this.offset, this.end).replace('/', '.');
            default:
                throw new AssertionError();
        }
    }

    /**
     * Class.getName separates packages with dots, so replacing them gives the slash form; array
     * classes keep their getName form such as "[I".
     */
    public static String getInternalName(Class<?> cls) {
        return cls.getName().replace('.', '/');
    }

    /**
     * Adds a per-sort offset to i. When i is 46 or 79 every value sort gets an offset: boolean and
     * byte +5, char +6, short +7, int 0, float +2, long +1, double +3, references +4. For example
     * CHAR_TYPE.getOpcode(46) returns 52.
     */
    public int getOpcode(int i) {
        if (i == 46 || i == 79) {
            switch (this.sort) {
                case VOID_SORT /*0*/:
                case METHOD_SORT /*11*/:
                    throw new UnsupportedOperationException();
                case BOOLEAN_SORT /*1*/:
                case BYTE_SORT /*3*/:
                    return i + 5;
                case CHAR_SORT /*2*/:
                    return i + 6;
                case SHORT_SORT /*4*/:
                    return i + 7;
                case INT_SORT /*5*/:
                    return i;
                case FLOAT_SORT /*6*/:
                    return i + 2;
                case LONG_SORT /*7*/:
                    return i + 1;
                case DOUBLE_SORT /*8*/:
                    return i + 3;
                case ARRAY_SORT /*9*/:
                case OBJECT_SORT /*10*/:
                case INTERNAL_SORT /*12*/:
                    return i + 4;
                default:
                    throw new AssertionError();
            }
        }
        // For any other i, the int-like sorts all return i unchanged, while float, long and double
        // shift by 2, 1 and 3.
        switch (this.sort) {
            case VOID_SORT /*0*/:
                // Void accepts only 172, which it maps to 177; any other value throws
                // UnsupportedOperationException.
                if (i == 172) {
                    return 177;
                }
                throw new UnsupportedOperationException();
            case BOOLEAN_SORT /*1*/:
            case CHAR_SORT /*2*/:
            case BYTE_SORT /*3*/:
            case SHORT_SORT /*4*/:
            case INT_SORT /*5*/:
                return i;
            case FLOAT_SORT /*6*/:
                return i + 2;
            case LONG_SORT /*7*/:
                return i + 1;
            case DOUBLE_SORT /*8*/:
                return i + 3;
            case ARRAY_SORT /*9*/:
            case OBJECT_SORT /*10*/:
            case INTERNAL_SORT /*12*/:
                // References accept only 21, 54 or 172 here, each shifted by 4.
                if (i == 21 || i == 54 || i == 172) {
                    return i + 4;
                }
                throw new UnsupportedOperationException();
            case METHOD_SORT /*11*/:
                throw new UnsupportedOperationException();
            default:
                throw new AssertionError();
        }
    }

    /**
     * A leading '[' gives an ARRAY_SORT over the whole string; anything else is stored as
     * INTERNAL_SORT, a bare internal name such as "java/lang/String" with no 'L' and ';'. An empty
     * string throws StringIndexOutOfBoundsException from charAt.
     */
    public static JvmType getObjectType(String str) {
        return new JvmType(str.charAt(VOID_SORT) == '[' ? ARRAY_SORT : INTERNAL_SORT, str, VOID_SORT, str.length());
    }

    /**
     * Uses the same layout as getConstructorDescriptor, but writes the method's actual return type
     * after ')'.
     */
    public static String getMethodDescriptor(Method method) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        Class[] parameterTypes = method.getParameterTypes();
        int length = parameterTypes.length;
        int i = 0;
        while (i < length) {
            appendClassDescriptor(parameterTypes[i], stringBuilder);
            i++;
        }
        stringBuilder.append(')');
        appendClassDescriptor(method.getReturnType(), stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Parsing starts just after the '[' prefixes and runs to the end of the span, so "[[I" yields
     * INT_TYPE.
     */
    public JvmType getElementType() {
        return createType(this.buffer, this.offset + getDimensions(), this.end);
    }

    @Override
    public int hashCode() {
        int c = this.sort == INTERNAL_SORT ? OBJECT_SORT : this.sort;
        int i = c * 13;
        if (c >= ARRAY_SORT) {
            int i2 = this.offset;
            int i3 = this.end;
            while (i2 < i3) {
                i = (i + this.buffer.charAt(i2)) * 17;
                i2++;
            }
        }
        return i;
    }

    public static JvmType getMethodType(JvmType jvmType, JvmType... jvmTypeArr) {
        return getType(getMethodDescriptor(jvmType, jvmTypeArr));
    }

    public static JvmType[] getArgumentTypes(Method method) {
        Class[] parameterTypes = method.getParameterTypes();
        JvmType[] jvmTypeArr = new JvmType[parameterTypes.length];
        for (int length = parameterTypes.length - 1; length >= 0; length--) {
            jvmTypeArr[length] = getType(parameterTypes[length]);
        }
        return jvmTypeArr;
    }

    /**
     * Produces a METHOD_SORT instance whose buffer is the newly built constructor descriptor.
     */
    public static JvmType forConstructor(Constructor<?> constructor) {
        return getType(getConstructorDescriptor(constructor));
    }

    public static JvmType getReturnType(Method method) {
        return getType(method.getReturnType());
    }

    /**
     * Parses str as one type descriptor spanning its whole length.
     */
    public static JvmType getType(String str) {
        return createType(str, VOID_SORT, str.length());
    }

    public static JvmType forMethod(Method method) {
        return getType(getMethodDescriptor(method));
    }
}
