/*
 * Converts text to and from a Base64 string of compressed bytes. encode turns the text into bytes
 * with a charset name from StringCipherUtil.encode, runs them through compress (ByteCodec.encode)
 * and Base64-encodes the result with Android's DEFAULT flags. decode does the same steps in
 * reverse order. If the charset is unsupported, either method prints the stack trace and returns
 * null rather than throwing.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec2 {

    public static String encode(String text) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // decode obtains its charset name the same way, so a round trip gives back the
            // original text only while both calls resolve the same charset.
            String charsetName = StringCipherUtil.encode("");
            byte[] bytes = text.getBytes(charsetName);
            byte[] compressed = Base64Codec2.compress(bytes);
            // Base64.DEFAULT wraps the output into lines and ends it with a newline, and
            // Base64.decode accepts that form.
            result = Base64.encodeToString(compressed, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968036L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String decode(String text) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which this method
            // does not catch.
            byte[] decoded = Base64.decode(text, Base64.DEFAULT);
            // Decompression comes before charset decoding because encode compressed the charset
            // bytes, not the text.
            byte[] bytes = decompress(decoded);
            String charsetName = StringCipherUtil.encode("");
            result = new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968036L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 压缩
     */
    public static byte[] compress(byte[] data) {
        long startTime = System.currentTimeMillis();
        // Paired with decompress; decode depends on ByteCodec.decompress reversing exactly this
        // call.
        byte[] result = ByteCodec.encode(data, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 解压
     */
    public static byte[] decompress(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCodec.decompress(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Decodes a string obtained from StringCipherUtil and prints it, so "null" is printed if
     * decoding hits an unsupported charset; args is not read.
     */
    public static void printSample(String[] args) {
        long startTime = System.currentTimeMillis();
        String sample = StringCipherUtil.encode("");
        String decoded = decode(sample);
        System.out.println(decoded);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }
}
