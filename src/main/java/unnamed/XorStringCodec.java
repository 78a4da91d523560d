/*
 * Turns text into a Base64 string by XORing its UTF-8 bytes with a repeating key, and back again:
 * resolve encodes, combine reverses it, and both share xorWithKey, which is its own inverse since
 * applying the same key twice restores the bytes.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class XorStringCodec implements TextMatcher{
    private static final String utf8Name = "UTF-8";
    
    // XORs the bytes in place with the key's characters, repeating the key as needed.
    private static byte [] xorWithKey(byte [] bytes, String key) {
        int len = bytes.length;
        int len2 = key.length();
        // j wraps to 0 at the key's end, so a 5-byte input with key "ab" uses key characters a, b,
        // a, b, a; the cast keeps only the low 8 bits of each XOR result.
        for (int i=0, j=0; i < len; i++, j++) {
            if (j >= len2) 
               j = 0;            
            bytes[i] = (byte) (bytes[i] ^ key.charAt(j));
        }
        return bytes;
    }
    
    @Override
    public boolean isMatch(String data1, String requestCode) {
        if ( data1!=null && ((data1.length() * 4 / 3) >= 0xffff)) {
            return true;
        } 
        return false;
    }

    @Override
    public String combine(String input, String key) {
       String s="";
       try {
          byte [] raw=android.util.Base64.decode(input, 0x00000002);
          s = new String(xorWithKey(raw,key),utf8Name);
       } catch (UnsupportedEncodingException ex) {
          byte [] raw=android.util.Base64.decode(input, 0x00000002);
          s = new String(xorWithKey(raw,key));
       }       
       return s;
    }

    @Override
    public String resolve(String input,String key) {
       String s="";       
       try {
          byte []b=input.getBytes( utf8Name );
          s=new String(android.util.Base64.encode(xorWithKey(b,key),2));
       } catch (UnsupportedEncodingException ex) {
          byte []b=input.getBytes();
          s=new String(android.util.Base64.encode(xorWithKey(b,key),2));
       }       
       return s;  
    }    
}
