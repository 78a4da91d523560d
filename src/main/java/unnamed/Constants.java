/*
 * Holds the program's shared constants in nested interfaces. There are int codes, which are
 * compile-time constants, and text values, which come from calling StringCipherUtil.encode when
 * their interface is initialized. No field holds mutable state: every field is implicitly public,
 * static and final, and every nested interface is implicitly public and static.
 */
package unnamed;

import java.io.File;

/**
 * A class that implements Constants inherits the nested interfaces as member types, so it can
 * write ModeFlags.MODE_A without the Constants prefix.
 */
public interface Constants {

    /**
     * Because encode is a method call, this is not a compile-time constant. It is computed once,
     * when Constants itself is initialized, and an exception from encode surfaces as
     * ExceptionInInitializerError at that first initializing access.
     */
    String EMPTY_TEXT = StringCipherUtil.encode("");
    String EMPTY_STRING = StringCipherUtil.encode("");
    /**
     * Taken from the running platform ("/" on Unix-like systems, "\" on Windows), so a path joined
     * with it and then read on another system may not split the same way.
     */
    String SEPARATOR = File.separator;


    interface PathConstants {
        /**
         * Initialized by its own call to encode the first time PathConstants is initialized. That
         * happens apart from the outer interface, because each nested interface initializes on its
         * own.
         */
        String EMPTY = StringCipherUtil.encode("");
        String EMPTY_PATH = StringCipherUtil.encode("");
    }

    /**
     * Codes here start at 1, so a zeroed int field (Java's default) matches none of them. The same
     * holds for every other int group except BoolCodes and ChunkCodes.
     */
    interface ModeFlags {
        /**
         * Int codes are inlined into the class files that read them. After changing a value,
         * recompile every user, or it keeps the old number.
         */
        int MODE_C = 3;
        int MODE_B = 2;
        int MODE_A = 1;
    }

    interface NamePrefixes {
        String PREFIX_B = StringCipherUtil.encode("");
        String PREFIX_A = StringCipherUtil.encode("");
    }

    interface OptionFlags {
        int OPT_B = 2;
        int OPT_A = 1;
    }

    interface StateFlags {
        int STATE_C = 3;
        int STATE_B = 2;
        int STATE_A = 1;
    }

    interface SingleFlag {
        int FLAG_A = 1;
    }

    interface KindFlags {
        int KIND_C = 3;
        int KIND_B = 2;
        int KIND_A = 1;
    }

    interface LevelCodes {
        int LEVEL_6 = 6;
        int LEVEL_3 = 3;
        int LEVEL_1 = 1;
        int LEVEL_9 = 9;
        int LEVEL_2 = 2;
        int LEVEL_4 = 4;
        int LEVEL_5 = 5;
    }

    interface WindowCodes {
        int WIN_12 = 12;
        int WIN_8 = 8;
        int WIN_4 = 4;
        int WIN_3 = 3;
        int WIN_2 = 2;
        int WIN_1 = 1;
    }

    interface SizeCodes {
        int SIZE_6 = 6;
        int SIZE_3 = 3;
        int SIZE_1 = 1;
        int SIZE_12 = 12;
        int SIZE_2 = 2;
        int SIZE_4 = 4;
        int SIZE_5 = 5;
    }

    interface DepthCodes {
        int DEPTH_10 = 10;
        int DEPTH_4 = 4;
        int DEPTH_8 = 8;
        int DEPTH_9 = 9;
        int DEPTH_2 = 2;
        int DEPTH_3 = 3;
        int DEPTH_1 = 1;
    }

    interface ShortCodes {
        int SHORT_2 = 2;
        int SHORT_4 = 4;
        int SHORT_1 = 1;
    }

    interface BlockCodes {
        int BLOCK_4 = 4;
        int BLOCK_2 = 2;
        int BLOCK_12 = 12;
        int BLOCK_1 = 1;
        int BLOCK_9 = 9;
        int BLOCK_8 = 8;
    }

    interface ChunkCodes {
        int CHUNK_6 = 6;
        int CHUNK_5 = 5;
        int CHUNK_2 = 2;
        int CHUNK_3 = 3;
        int CHUNK_1 = 1;
        @Deprecated int CHUNK_NONE = -1;
        int CHUNK_4 = 4;
    }

    interface RangeCodes {
        int RANGE_4 = 4;
        int RANGE_8 = 8;
        int RANGE_2 = 2;
        int RANGE_9 = 9;
        int RANGE_12 = 12;
        int RANGE_1 = 1;
        int RANGE_5 = 5;
    }

    interface TripleCodes {
        int TRIPLE_6 = 6;
        int TRIPLE_1 = 1;
        int TRIPLE_8 = 8;
    }

    interface PairCodes {
        int PAIR_4 = 4;
        int PAIR_2 = 2;
        int PAIR_1 = 1;
    }

    interface SegmentCodes {
        int SEG_3 = 3;
        int SEG_5 = 5;
        int SEG_2 = 2;
        int SEG_1 = 1;
        int SEG_4 = 4;
        int SEG_6 = 6;
        int SEG_7 = 7;
    }

    interface TextConstants {
        String TEXT_B = StringCipherUtil.encode("");
        String TEXT_D = StringCipherUtil.encode("");
        String TEXT_C = StringCipherUtil.encode("");
        String TEXT_A = StringCipherUtil.encode("");
    }

    interface TextTriple {
        String TRIPLE_TEXT_C = StringCipherUtil.encode("");
        String TRIPLE_TEXT_B = StringCipherUtil.encode("");
        String TRIPLE_TEXT_A = StringCipherUtil.encode("");
    }

    interface OrderCodes {
        int ORDER_2 = 2;
        int ORDER_1 = 1;
        int ORDER_3 = 3;
        int ORDER_4 = 4;
    }

    interface BoolCodes {
        /**
         * Plain ints, so any other value is neither: value == BOOL_TRUE treats 2 as false, while
         * value != BOOL_FALSE treats 2 as true.
         */
        int BOOL_TRUE = 1;
        int BOOL_FALSE = 0;
    }

    interface HeaderCodes {
        int HEADER_1 = 1;
        int HEADER_3 = 3;
        int HEADER_8 = 8;
        int HEADER_6 = 6;
        int HEADER_5 = 5;
        int HEADER_4 = 4;
    }

    interface OneCode {
        /**
         * ONE here and ONE_ALT in OneCodeAlt both equal 1. A single switch cannot use both as case
         * labels, because javac rejects the duplicate.
         */
        int ONE = 1;
    }

    interface OneCodeAlt {
        int ONE_ALT = 1;
    }

    interface FourCodes {
        int FOUR_4 = 4;
        int FOUR_3 = 3;
        int FOUR_1 = 1;
        int FOUR_2 = 2;
    }

    interface SevenCodes {
        int SEVEN_6 = 6;
        int SEVEN_5 = 5;
        int SEVEN_2 = 2;
        int SEVEN_4 = 4;
        int SEVEN_7 = 7;
        int SEVEN_1 = 1;
        int SEVEN_3 = 3;
    }

    interface QuadCodes {
        int QUAD_3 = 3;
        int QUAD_4 = 4;
        int QUAD_1 = 1;
        int QUAD_2 = 2;
    }

    interface SextCodes {
        int SEXT_4 = 4;
        int SEXT_1 = 1;
        int SEXT_6 = 6;
        int SEXT_2 = 2;
        int SEXT_5 = 5;
        int SEXT_3 = 3;
    }

    interface QuadCodesAlt {
        int QUAD_ALT_3 = 3;
        int QUAD_ALT_4 = 4;
        int QUAD_ALT_1 = 1;
        int QUAD_ALT_2 = 2;
    }

    interface LongCodes {
        int LONG_4 = 4;
        int LONG_11 = 11;
        int LONG_7 = 7;
        int LONG_1 = 1;
        int LONG_6 = 6;
        int LONG_5 = 5;
        int LONG_12 = 12;
        int LONG_10 = 10;
        int LONG_2 = 2;
        int LONG_3 = 3;
        int LONG_9 = 9;
        int LONG_13 = 13;
    }

    interface TriCodes {
        int TRI_3 = 3;
        int TRI_2 = 2;
        int TRI_1 = 1;
    }

    interface SevenFieldCodes {
        int SF_2 = 2;
        int SF_4 = 4;
        int SF_7 = 7;
        int SF_3 = 3;
        int SF_1 = 1;
        int SF_6 = 6;
        int SF_5 = 5;
    }

    interface SixCodes {
        int SIX_1 = 1;
        int SIX_6 = 6;
        int SIX_5 = 5;
        int SIX_4 = 4;
        int SIX_3 = 3;
        int SIX_2 = 2;
    }

    interface SixCodesAlt {
        int SIX_ALT_4 = 4;
        int SIX_ALT_1 = 1;
        int SIX_ALT_5 = 5;
        int SIX_ALT_6 = 6;
        int SIX_ALT_2 = 2;
        int SIX_ALT_3 = 3;
    }

    interface SixCodesB {
        int SIXB_4 = 4;
        int SIXB_5 = 5;
        int SIXB_2 = 2;
        int SIXB_6 = 6;
        int SIXB_3 = 3;
        int SIXB_1 = 1;
    }

    interface TriCodesAlt {
        int TRIB_3 = 3;
        int TRIB_2 = 2;
        int TRIB_1 = 1;
    }

    interface PairCodesAlt {
        int PAIRB_2 = 2;
        int PAIRB_1 = 1;
    }

    interface FiveCodes {
        int FIVE_1 = 1;
        int FIVE_5 = 5;
        int FIVE_4 = 4;
        int FIVE_3 = 3;
        int FIVE_2 = 2;
    }

    interface TenCodes {

        int TEN_9 = 9;
        /**
         * Deprecated, yet still inlined like any other code; only a compile warning marks its use.
         */
        @Deprecated int TEN_3 = 3;
        int TEN_5 = 5;
        /**
         * No non-deprecated member of TenCodes has the value 7, so this name is the only one for
         * it.
         */
        @Deprecated int TEN_OLD_7 = 7;
        int TEN_1 = 1;
        int TEN_11 = 11;
        int TEN_6 = 6;
        int TEN_4 = 4;
        /**
         * Equal to TEN_5, so a check against either name also accepts the other, and a switch
         * cannot list both.
         */
        @Deprecated int TEN_OLD_5 = 5;
        int TEN_10 = 10;
        int TEN_8 = 8;
        int TEN_2 = 2;
    }

    interface TwelveCodes {
        int TWELVE_8 = 8;
        int TWELVE_12 = 12;
        int TWELVE_6 = 6;
        /**
         * Neither 7 nor 9 has a non-deprecated name in TwelveCodes, so these two deprecated
         * members are the only names for those values.
         */
        @Deprecated int TWELVE_OLD_7 = 7;
        int TWELVE_13 = 13;
        int TWELVE_10 = 10;
        int TWELVE_18 = 18;
        int TWELVE_4 = 4;
        int TWELVE_11 = 11;
        @Deprecated int TWELVE_OLD_9 = 9;
        int TWELVE_2 = 2;
        int TWELVE_3 = 3;
        int TWELVE_14 = 14;
        int TWELVE_15 = 15;
        int TWELVE_5 = 5;
    }

    interface TwentyCodes {
        /**
         * The values are distinct but not contiguous: 3, 9 and 10 are absent, among others. An
         * array indexed by them would need length 30, because the largest is 29, and would leave
         * unused slots.
         */
        int TWENTY_22 = 22;
        int TWENTY_21 = 21;
        int TWENTY_6 = 6;
        int TWENTY_8 = 8;
        int TWENTY_20 = 20;
        int TWENTY_23 = 23;
        int TWENTY_16 = 16;
        int TWENTY_27 = 27;
        int TWENTY_17 = 17;
        int TWENTY_4 = 4;
        int TWENTY_1 = 1;
        int TWENTY_12 = 12;
        int TWENTY_15 = 15;
        int TWENTY_2 = 2;
        int TWENTY_29 = 29;
        int TWENTY_26 = 26;
        int TWENTY_7 = 7;
        int TWENTY_25 = 25;
        int TWENTY_5 = 5;
    }

    interface TwentyThreeCodes {
        /**
         * Distinct values with gaps: 1, 2 and 4 are absent and the largest is 23, so declaration
         * order says nothing about the numbers.
         */
        int TT_6 = 6;
        int TT_9 = 9;
        int TT_5 = 5;
        int TT_3 = 3;
        int TT_12 = 12;
        int TT_7 = 7;
        int TT_10 = 10;
        int TT_11 = 11;
        int TT_22 = 22;
        int TT_8 = 8;
        int TT_13 = 13;
        int TT_23 = 23;
    }

    interface TextTable {
        /**
         * The 27 encode calls run in declaration order, all at once, the first time any field of
         * TextTable is read. A failure in one call leaves the whole interface unusable.
         */
        String TABLE_F = StringCipherUtil.encode("");
        String TABLE_Z = StringCipherUtil.encode("");
        String TABLE_K = StringCipherUtil.encode("");
        String TABLE_A = StringCipherUtil.encode("");
        String TABLE_T = StringCipherUtil.encode("");
        String TABLE_R = StringCipherUtil.encode("");
        String TABLE_S = StringCipherUtil.encode("");
        String TABLE_O = StringCipherUtil.encode("");
        /**
         * Deprecated but initialized together with the rest, so reading any other TextTable field
         * still runs its encode call.
         */
        @Deprecated String TABLE_C_OLD = StringCipherUtil.encode("");
        String TABLE_P = StringCipherUtil.encode("");
        String TABLE_D = StringCipherUtil.encode("");
        String TABLE_L = StringCipherUtil.encode("");
        String TABLE_I = StringCipherUtil.encode("");
        String TABLE_W = StringCipherUtil.encode("");
        String TABLE_X = StringCipherUtil.encode("");
        String TABLE_Q = StringCipherUtil.encode("");
        String TABLE_N = StringCipherUtil.encode("");
        String TABLE_H = StringCipherUtil.encode("");
        String TABLE_J = StringCipherUtil.encode("");
        String TABLE_B = StringCipherUtil.encode("");
        String TABLE_U = StringCipherUtil.encode("");
        String TABLE_M = StringCipherUtil.encode("");
        String TABLE_V = StringCipherUtil.encode("");
        String TABLE_Y = StringCipherUtil.encode("");
        String TABLE_G = StringCipherUtil.encode("");
        String TABLE_AA = StringCipherUtil.encode("");
        String TABLE_E = StringCipherUtil.encode("");
    }

    interface PairText {
        /**
         * Each small text group initializes independently, so reading one of its two fields runs
         * both encode calls.
         */
        String PAIR_TEXT_B = StringCipherUtil.encode("");
        String PAIR_TEXT_A = StringCipherUtil.encode("");
    }

    interface PairTextAlt {
        String PAIR_ALT_B = StringCipherUtil.encode("");
        String PAIR_ALT_A = StringCipherUtil.encode("");
    }

    interface TextRecord {
        /**
         * The 18 record fields are initialized together, in declaration order rather than in
         * letter order, when TextRecord is first initialized.
         */
        String REC_L = StringCipherUtil.encode("");
        String REC_E = StringCipherUtil.encode("");
        String REC_A = StringCipherUtil.encode("");
        String REC_B = StringCipherUtil.encode("");
        String REC_D = StringCipherUtil.encode("");
        String REC_M = StringCipherUtil.encode("");
        String REC_F = StringCipherUtil.encode("");
        String REC_P = StringCipherUtil.encode("");
        String REC_G = StringCipherUtil.encode("");
        String REC_O = StringCipherUtil.encode("");
        String REC_J = StringCipherUtil.encode("");
        String REC_K = StringCipherUtil.encode("");
        String REC_H = StringCipherUtil.encode("");
        String REC_C = StringCipherUtil.encode("");
        String REC_N = StringCipherUtil.encode("");
        String REC_R = StringCipherUtil.encode("");
        String REC_Q = StringCipherUtil.encode("");
        String REC_I = StringCipherUtil.encode("");
    }
}
