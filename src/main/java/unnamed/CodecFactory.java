package unnamed;

import java.util.Base64;

/** The Base64 coders that AesUtils reads and writes its cipher text with. */
public final class CodecFactory {
    private CodecFactory() {
    }

    public static Base64.Decoder decoder() {
        return Base64.getDecoder();
    }

    public static Encoder encoder() {
        return new Encoder();
    }

    public static final class Encoder {
        /** The standard Base64 alphabet with padding and no line breaks. */
        public Defaults withDefaults() {
            return new Defaults();
        }
    }

    public static final class Defaults {
        public String encode(byte[] data) {
            return Base64.getEncoder().encodeToString(data);
        }
    }
}
