/*
 * Groups string constants in nested interfaces, and each value comes from one call to
 * StringCipherUtil.encode when the interface that declares it is initialized. These initializers
 * are method calls rather than constant expressions, so the values are not inlined into callers.
 * Reading any field initializes only the interface that declares it, which runs that interface's
 * initializers in source order. The outer interface and each nested interface initialize
 * separately, so reading StringTable.FIELD_0 leaves GroupOne and its items uninitialized until one
 * of their own fields is read.
 */
package unnamed;

/**
 * Fields here are implicitly public static final. If encode throws during initialization, the
 * first read fails with ExceptionInInitializerError, and later reads from the same interface fail
 * with NoClassDefFoundError.
 */
public interface StringTable  {
    String FIELD_0 = StringCipherUtil.encode("");
    String FIELD_1 = StringCipherUtil.encode("");
    String FIELD_2 = StringCipherUtil.encode("");
    /**
     * Field names repeat across nesting levels, so inside GroupOne a bare FIELD_0 means
     * GroupOne.FIELD_0 and hides StringTable.FIELD_0, while code outside must qualify which one it
     * wants.
     */
    interface GroupOne  {
        String FIELD_0 = StringCipherUtil.encode("");
        /**
         * Items interfaces number their fields from zero without gaps, and this one holds two,
         * FIELD_0 and FIELD_1.
         */
        interface GroupOneItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
        }
    }
    interface GroupTwo  {
        String FIELD_0 = StringCipherUtil.encode("");
        interface GroupTwoItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
            String FIELD_2 = StringCipherUtil.encode("");
        }
    }
    interface GroupThree  {
        String FIELD_0 = StringCipherUtil.encode("");
        interface GroupThreeItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
            String FIELD_2 = StringCipherUtil.encode("");
        }
    }
    interface GroupFour  {
        String FIELD_0 = StringCipherUtil.encode("");
        /**
         * Holds eight fields, FIELD_0 through FIELD_7, and all eight are encoded in order the
         * first time any one of them is read.
         */
        interface GroupFourItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
            String FIELD_2 = StringCipherUtil.encode("");
            String FIELD_3 = StringCipherUtil.encode("");
            String FIELD_4 = StringCipherUtil.encode("");
            String FIELD_5 = StringCipherUtil.encode("");
            String FIELD_6 = StringCipherUtil.encode("");
            String FIELD_7 = StringCipherUtil.encode("");
        }
    }
    interface GroupFive  {
        String FIELD_0 = StringCipherUtil.encode("");
        interface GroupFiveItems  {
            /**
             * Callers bind to these fields by name because the values are not compile-time
             * constants, so renaming or removing a field breaks already compiled callers, while
             * changing an initializer does not require recompiling them.
             */
            String FIELD_0 = StringCipherUtil.encode("");
        }
    }
    interface GroupSix  {
        String FIELD_0 = StringCipherUtil.encode("");
        /**
         * The largest group, with 54 fields from FIELD_0 to FIELD_53, and the first read of any
         * one runs all 54 encode calls, since initialization covers the whole interface.
         */
        interface GroupSixItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
            String FIELD_2 = StringCipherUtil.encode("");
            String FIELD_3 = StringCipherUtil.encode("");
            String FIELD_4 = StringCipherUtil.encode("");
            String FIELD_5 = StringCipherUtil.encode("");
            String FIELD_6 = StringCipherUtil.encode("");
            String FIELD_7 = StringCipherUtil.encode("");
            String FIELD_8 = StringCipherUtil.encode("");
            String FIELD_9 = StringCipherUtil.encode("");
            String FIELD_10 = StringCipherUtil.encode("");
            String FIELD_11 = StringCipherUtil.encode("");
            String FIELD_12 = StringCipherUtil.encode("");
            String FIELD_13 = StringCipherUtil.encode("");
            String FIELD_14 = StringCipherUtil.encode("");
            String FIELD_15 = StringCipherUtil.encode("");
            String FIELD_16 = StringCipherUtil.encode("");
            String FIELD_17 = StringCipherUtil.encode("");
            String FIELD_18 = StringCipherUtil.encode("");
            String FIELD_19 = StringCipherUtil.encode("");
            String FIELD_20 = StringCipherUtil.encode("");
            String FIELD_21 = StringCipherUtil.encode("");
            String FIELD_22 = StringCipherUtil.encode("");
            String FIELD_23 = StringCipherUtil.encode("");
            String FIELD_24 = StringCipherUtil.encode("");
            String FIELD_25 = StringCipherUtil.encode("");
            String FIELD_26 = StringCipherUtil.encode("");
            String FIELD_27 = StringCipherUtil.encode("");
            String FIELD_28 = StringCipherUtil.encode("");
            String FIELD_29 = StringCipherUtil.encode("");
            String FIELD_30 = StringCipherUtil.encode("");
            String FIELD_31 = StringCipherUtil.encode("");
            String FIELD_32 = StringCipherUtil.encode("");
            String FIELD_33 = StringCipherUtil.encode("");
            String FIELD_34 = StringCipherUtil.encode("");
            String FIELD_35 = StringCipherUtil.encode("");
            String FIELD_36 = StringCipherUtil.encode("");
            String FIELD_37 = StringCipherUtil.encode("");
            String FIELD_38 = StringCipherUtil.encode("");
            String FIELD_39 = StringCipherUtil.encode("");
            String FIELD_40 = StringCipherUtil.encode("");
            String FIELD_41 = StringCipherUtil.encode("");
            String FIELD_42 = StringCipherUtil.encode("");
            String FIELD_43 = StringCipherUtil.encode("");
            String FIELD_44 = StringCipherUtil.encode("");
            String FIELD_45 = StringCipherUtil.encode("");
            String FIELD_46 = StringCipherUtil.encode("");
            String FIELD_47 = StringCipherUtil.encode("");
            String FIELD_48 = StringCipherUtil.encode("");
            String FIELD_49 = StringCipherUtil.encode("");
            String FIELD_50 = StringCipherUtil.encode("");
            String FIELD_51 = StringCipherUtil.encode("");
            String FIELD_52 = StringCipherUtil.encode("");
            String FIELD_53 = StringCipherUtil.encode("");
        }
    }
    interface GroupSeven  {
        String FIELD_0 = StringCipherUtil.encode("");
        /**
         * Holds four fields, FIELD_0 through FIELD_3, which initialize apart from
         * GroupSeven.FIELD_0 in the enclosing interface.
         */
        interface GroupSevenItems  {
            String FIELD_0 = StringCipherUtil.encode("");
            String FIELD_1 = StringCipherUtil.encode("");
            String FIELD_2 = StringCipherUtil.encode("");
            String FIELD_3 = StringCipherUtil.encode("");
        }
    }
    /**
     * Unlike the other groups, GroupEight declares its three fields directly and has no nested
     * items interface.
     */
    interface GroupEight  {
        String FIELD_0 = StringCipherUtil.encode("");
        String FIELD_1 = StringCipherUtil.encode("");
        String FIELD_2 = StringCipherUtil.encode("");
    }
}
