/*
 * Groups shared constants into nested interfaces so that code can refer to them by simple name:
 * four int flags and three sets of string constants. Each string constant is computed by passing a
 * literal through StringCipherUtil.encode, so its value is set when the enclosing nested interface
 * is initialized. Because encode is a method call, none of these strings is a constant expression,
 * and none can be used as a switch case label or annotation value.
 */
package unnamed;

public interface Literals {

    /**
     * The int values are declared out of numeric order, with FLAG_THREE before FLAG_TWO; as
     * compile-time constants they are inlined into the code that reads them, so changing one needs
     * that code recompiled.
     */
    interface IntConstants {
        int FLAG_ONE = 1;
        int FLAG_THREE = 3;
        int FLAG_TWO = 2;
        int FLAG_FOUR = 4;
    }

    /**
     * Reading any field here initializes this nested interface, which runs all 25 encode calls in
     * declaration order.
     */
    interface StringConstantsA {
        String CONST_A_01 = StringCipherUtil.encode("");
        String CONST_A_02 = StringCipherUtil.encode("");
        String CONST_A_03 = StringCipherUtil.encode("");
        String CONST_A_04 = StringCipherUtil.encode("");
        String CONST_A_05 = StringCipherUtil.encode("");
        String CONST_A_06 = StringCipherUtil.encode("");
        String CONST_A_07 = StringCipherUtil.encode("");
        String CONST_A_08 = StringCipherUtil.encode("");
        String CONST_A_09 = StringCipherUtil.encode("");
        String CONST_A_10 = StringCipherUtil.encode("");
        String CONST_A_11 = StringCipherUtil.encode("");
        String CONST_A_12 = StringCipherUtil.encode("");
        String CONST_A_13 = StringCipherUtil.encode("");
        String CONST_A_14 = StringCipherUtil.encode("");
        String CONST_A_15 = StringCipherUtil.encode("");
        String CONST_A_16 = StringCipherUtil.encode("");
        String CONST_A_17 = StringCipherUtil.encode("");
        String CONST_A_18 = StringCipherUtil.encode("");
        String CONST_A_19 = StringCipherUtil.encode("");
        String CONST_A_20 = StringCipherUtil.encode("");
        String CONST_A_21 = StringCipherUtil.encode("");
        String CONST_A_22 = StringCipherUtil.encode("");
        String CONST_A_23 = StringCipherUtil.encode("");
        String CONST_A_24 = StringCipherUtil.encode("");
        String CONST_A_25 = StringCipherUtil.encode("");
    }

    interface StringConstantsB {
        String CONST_B_01 = StringCipherUtil.encode("");
        String CONST_B_02 = StringCipherUtil.encode("");
        String CONST_B_03 = StringCipherUtil.encode("");
        String CONST_B_04 = StringCipherUtil.encode("");
        String CONST_B_05 = StringCipherUtil.encode("");
        String CONST_B_06 = StringCipherUtil.encode("");
        String CONST_B_07 = StringCipherUtil.encode("");
        String CONST_B_08 = StringCipherUtil.encode("");
        String CONST_B_09 = StringCipherUtil.encode("");
        String CONST_B_10 = StringCipherUtil.encode("");

    }

    interface StringConstantsC {
        String CONST_C_01 = StringCipherUtil.encode("");
        String CONST_C_02 = StringCipherUtil.encode("");
        String CONST_C_03 = StringCipherUtil.encode("");
    }
}
