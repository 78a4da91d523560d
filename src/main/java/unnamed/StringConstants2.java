package unnamed;

/**
 * Holds fifteen string constants, each computed by StringCipherUtil.encode. These are not
 * compile-time constants, so the first access to any field initializes the interface and runs all
 * fifteen encode calls.
 */
public interface StringConstants2 {
    String stringConst1 = StringCipherUtil.encode("");
    String stringConst2 = StringCipherUtil.encode("");
    String stringConst3 = StringCipherUtil.encode("");
    String stringConst4 = StringCipherUtil.encode("");
    String stringConst5 = StringCipherUtil.encode("");
    String stringConst6 = StringCipherUtil.encode("");
    String stringConst7 = StringCipherUtil.encode("");
    String stringConst8 = StringCipherUtil.encode("");
    String stringConst9 = StringCipherUtil.encode("");
    String stringConst10 = StringCipherUtil.encode("");
    String stringConst11 = StringCipherUtil.encode("");
    String stringConst12 = StringCipherUtil.encode("");
    String stringConst13 = StringCipherUtil.encode("");
    String stringConst14 = StringCipherUtil.encode("");
    String stringConst15 = StringCipherUtil.encode("");
}
