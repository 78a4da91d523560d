/*
 * Holds 58 string constants, each produced by a call to StringCipherUtil.encode when the interface
 * is initialized. Because the values come from a method call, they are not compile-time constants.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final. Reading any field initializes the whole
 * interface and runs all 58 encode calls in declaration order, while a class that merely
 * implements the interface does not trigger this.
 */
public interface StringTable2 {


    /**
     * Because encode(...) is not a constant expression, the compiler does not inline these values
     * into callers; each read goes to the field at run time, so a change to encode's output
     * reaches callers without recompiling them.
     */
    String stringKey01 = StringCipherUtil.encode("");

    String stringKey02 = StringCipherUtil.encode("");

    String stringKey03 = StringCipherUtil.encode("");

    String stringKey04 = StringCipherUtil.encode("");

    String stringKey05 = StringCipherUtil.encode("");

    String stringKey06 = StringCipherUtil.encode("");

    String stringKey07 = StringCipherUtil.encode("");

    String stringKey08 = StringCipherUtil.encode("");

    String stringKey09 = StringCipherUtil.encode("");

    String stringKey10 = StringCipherUtil.encode("");

    String stringKey11 = StringCipherUtil.encode("");

    String stringKey12 = StringCipherUtil.encode("");

    String stringKey13 = StringCipherUtil.encode("");

    String stringKey14 = StringCipherUtil.encode("");

    String stringKey15 = StringCipherUtil.encode("");

    String stringKey16 = StringCipherUtil.encode("");

    String stringKey17 = StringCipherUtil.encode("");

    String stringKey18 = StringCipherUtil.encode("");

    String stringKey19 = StringCipherUtil.encode("");

    String stringKey20 = StringCipherUtil.encode("");

    String stringKey21 = StringCipherUtil.encode("");

    String stringKey22 = StringCipherUtil.encode("");

    String stringKey23 = StringCipherUtil.encode("");

    String stringKey24 = StringCipherUtil.encode("");

    String stringKey25 = StringCipherUtil.encode("");

    String stringKey26 = StringCipherUtil.encode("");

    String stringKey27 = StringCipherUtil.encode("");

    String stringKey28 = StringCipherUtil.encode("");

    String stringKey29 = StringCipherUtil.encode("");

    String stringKey30 = StringCipherUtil.encode("");

    String stringKey31 = StringCipherUtil.encode("");

    String stringKey32 = StringCipherUtil.encode("");

    String stringKey33 = StringCipherUtil.encode("");

    String stringKey34 = StringCipherUtil.encode("");

    String stringKey35 = StringCipherUtil.encode("");

    String stringKey36 = StringCipherUtil.encode("");

    String stringKey37 = StringCipherUtil.encode("");

    String stringKey38 = StringCipherUtil.encode("");

    String stringKey39 = StringCipherUtil.encode("");

    String stringKey40 = StringCipherUtil.encode("");

    String stringKey41 = StringCipherUtil.encode("");

    String stringKey42 = StringCipherUtil.encode("");

    String stringKey43 = StringCipherUtil.encode("");

    String stringKey44 = StringCipherUtil.encode("");

    String stringKey45 = StringCipherUtil.encode("");

    String stringKey46 = StringCipherUtil.encode("");

    String stringKey47 = StringCipherUtil.encode("");

    String stringKey48 = StringCipherUtil.encode("");

    String stringKey49 = StringCipherUtil.encode("");

    String stringKey50 = StringCipherUtil.encode("");

    String stringKey51 = StringCipherUtil.encode("");

    String stringKey52 = StringCipherUtil.encode("");
    String stringKey53 = StringCipherUtil.encode("");
    String stringKey54 = StringCipherUtil.encode("");
    String stringKey55 = StringCipherUtil.encode("");
    String stringKey56 = StringCipherUtil.encode("");
    String stringKey57 = StringCipherUtil.encode("");
    /**
     * If any encode call throws during initialization, the interface fails with
     * ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError, so no key
     * from either table half is usable.
     */
    String stringKey58 = StringCipherUtil.encode("");
}
