package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

/** Turns the bytes a writer collected back into text (UTF-8), as CapturingWriter reads them. */
public final class HexCodec {
    private HexCodec() {
    }

    public static String fromBytes(byte[] bytes) {
        return RawParseUtils.decode(bytes);
    }
}
