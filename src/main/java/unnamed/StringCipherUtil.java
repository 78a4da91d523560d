/*
 * Holds one shared XorStringCodec and forwards each input, together with the same fixed key
 * literal, to its combine, isMatch or resolve method.
 */
package unnamed;

public final class StringCipherUtil {

  private static final XorStringCodec cipher = new XorStringCodec();

  public static String encode(String value) {
    return cipher.combine(value, "GngAqrzsxjY12zS6");
  }

  public static String cipher(String value) {
    return encode(value);
  }

  public static String decrypt(String value) {
    return encode(value);
  }

  public static String desEncode(String value) {
    return encode(value);
  }

  public static String encodeData(String value) {
    return encode(value);
  }

  public static String encrypt(String value) {
    return encode(value);
  }

  public static boolean verify(String value) {
    return cipher.isMatch(value, "GngAqrzsxjY12zS6");
  }

  public static String decode(String value) {
    return cipher.resolve(value, "GngAqrzsxjY12zS6");
  }

}
