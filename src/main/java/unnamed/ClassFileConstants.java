/*
 * Holds compile-time constants for static use: the exact name strings that identify class file
 * attributes, and a set of int values whose field names only repeat their numbers. Nothing is
 * computed or stored at runtime. The final class and private constructor leave the static fields
 * as the only way to use it, and callers compare parsed attribute names or numbers against them.
 * Because every field is a constant expression, javac copies the values into the classes that read
 * them, so changing one means recompiling those classes too.
 */
package unnamed;

/**
 * Class file attribute names and numeric constants.
 */
final public class ClassFileConstants
    implements ClassFileConstantsBase
{
    /**
     * Each int field's name spells out its own value and says nothing of its use, so find where
     * one is used by searching for the field reference, not the number.
     */
    public static final int Constant201 = 201;

    public static final int Constant32 = 32;

    public static final int Constant36 = 36;

    public static final int Constant206 = 206;

    /**
     * Attribute names must match the name stored in the class file exactly, case included. Names
     * read from a file are new String objects, so compare them with equals, not ==.
     */
    public static final java.lang.String EnclosingMethodAttribute = "EnclosingMethod";

    /**
     * The visible and invisible annotation attribute names form pairs for plain, parameter and
     * type annotations. Each pair is two distinct strings, so matching one never matches the
     * other.
     */
    public static final java.lang.String RuntimeInvisibleAnnotationsAttribute = "RuntimeInvisibleAnnotations";

    public static final int Constant210 = 210;

    public static final int Constant37 = 37;

    public static final java.lang.String DeprecatedAttribute = "Deprecated";

    public static final int Constant42 = 42;

    public static final java.lang.String LineNumberTableAttribute = "LineNumberTable";

    public static final int Constant44 = 44;

    public static final java.lang.String ModuleMainClassAttribute = "ModuleMainClass";

    public static final int Constant220 = 220;

    public static final java.lang.String StackMapTableAttribute = "StackMapTable";

    public static final int Constant38 = 38;

    public static final java.lang.String CodeAttribute = "Code";

    public static final int Constant59 = 59;

    public static final int Constant39 = 39;

    public static final int Constant70 = 70;

    public static final int Constant211 = 211;

    public static final int Constant65 = 65;

    public static final int Constant41 = 41;

    public static final int Constant74 = 74;

    public static final int Constant49 = 49;

    public static final int Constant72 = 72;

    public static final java.lang.String RuntimeInvisibleTypeAnnotationsAttribute = "RuntimeInvisibleTypeAnnotations";

    public static final int Constant19 = 19;

    public static final int Constant219 = 219;

    public static final java.lang.String RuntimeVisibleTypeAnnotationsAttribute = "RuntimeVisibleTypeAnnotations";

    public static final int Constant214 = 214;

    public static final int Constant20 = 20;

    public static final int Constant67 = 67;

    /**
     * 256 is 1 << 8, a single set bit.
     */
    public static final int Constant256 = 256;

    public static final java.lang.String SourceFileAttribute = "SourceFile";

    public static final int Constant216 = 216;

    public static final java.lang.String LocalVariableTableAttribute = "LocalVariableTable";

    public static final int Constant62 = 62;

    public static final int Constant45 = 45;

    public static final int Constant43 = 43;

    public static final java.lang.String RuntimeInvisibleParameterAnnotationsAttribute = "RuntimeInvisibleParameterAnnotations";

    public static final int Constant71 = 71;

    public static final int Constant215 = 215;

    public static final int Constant205 = 205;

    public static final int Constant208 = 208;

    public static final int Constant63 = 63;

    public static final int Constant27 = 27;

    public static final java.lang.String AnnotationDefaultAttribute = "AnnotationDefault";

    public static final int Constant212 = 212;

    public static final java.lang.String BootstrapMethodsAttribute = "BootstrapMethods";

    public static final int Constant218 = 218;

    public static final int Constant64 = 64;

    public static final int Constant69 = 69;

    public static final java.lang.String MethodParametersAttribute = "MethodParameters";

    public static final java.lang.String RuntimeVisibleAnnotationsAttribute = "RuntimeVisibleAnnotations";

    /**
     * 262144 equals 1 << 18, the largest value here and the only one above 256.
     */
    public static final int Constant262144 = 262144;

    public static final int Constant76 = 76;

    public static final java.lang.String SyntheticAttribute = "Synthetic";

    public static final int Constant40 = 40;

    public static final int Constant202 = 202;

    public static final java.lang.String ModuleAttribute = "Module";

    public static final int Constant209 = 209;

    public static final int Constant213 = 213;

    public static final int Constant60 = 60;

    /**
     * Constant33A and Constant33B both hold 33. A switch can't use both as case labels, because
     * duplicate constant labels fail to compile, and a bare value of 33 can't show which one was
     * meant.
     */
    public static final int Constant33A = 33;

    public static final int Constant29 = 29;

    public static final int Constant203 = 203;

    public static final int Constant217 = 217;

    public static final java.lang.String RuntimeVisibleParameterAnnotationsAttribute = "RuntimeVisibleParameterAnnotations";

    public static final int Constant31 = 31;

    public static final int Constant26 = 26;

    /**
     * Constant20B repeats Constant20's value of 20, so it has the same switch and lookup limits as
     * the pair holding 33.
     */
    public static final int Constant20B = 20;

    public static final java.lang.String LocalVariableTypeTableAttribute = "LocalVariableTypeTable";

    public static final java.lang.String InnerClassesAttribute = "InnerClasses";

    public static final java.lang.String NestMembersAttribute = "NestMembers";

    public static final int Constant30 = 30;

    public static final java.lang.String ConstantValueAttribute = "ConstantValue";

    public static final int Constant73 = 73;

    public static final int Constant207 = 207;

    public static final int Constant35 = 35;

    public static final int Constant75 = 75;

    public static final int Constant28 = 28;

    public static final int Constant33B = 33;

    public static final int Constant200 = 200;

    public static final java.lang.String SourceDebugExtensionAttribute = "SourceDebugExtension";

    public static final java.lang.String SignatureAttribute = "Signature";

    public static final java.lang.String ExceptionsAttribute = "Exceptions";

    public static final int Constant66 = 66;

    public static final int Constant77 = 77;

    public static final int Constant204 = 204;

    public static final int Constant68 = 68;

    public static final java.lang.String ModulePackagesAttribute = "ModulePackages";

    public static final int Constant34 = 34;

    public static final int Constant61 = 61;

    public static final int Constant78 = 78;

    public static final int Constant196 = 196;

    public static final java.lang.String NestHostAttribute = "NestHost";

    /**
     * Private and empty, so no instance can be made and the class is used only through its static
     * fields.
     */
    private ClassFileConstants() {
    }
}
