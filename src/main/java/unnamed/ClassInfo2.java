/*
 * Holds the mutable state for one parsed class as public fields with no behavior of their own: a
 * character buffer, numeric header and code values, name strings, and arrays of ASM labels,
 * constants and attributes.
 */
package unnamed;

import org.objectweb.asm.Label;

public final class ClassInfo2 {
    public char[] charBuffer;
    public int version;
    public int accessFlags;
    public int lineCount;
    public int flags;
    public int maxStack;
    public int maxLocals;
    public int lineNumber;
    public String className;
    public String sourceFile;
    public AttributeInfo[] annotations;
    public int[] offsets;
    public Object[] constants;
    public Object[] stackValues;
    public Label[] fields;
    public Label[] innerTypes;
    public Label[] methods;
    public ErrorDetail extraInfo;
    public int codeLength;
}
