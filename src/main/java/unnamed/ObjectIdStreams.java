package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.util.IO;

/**
 * Reads and writes {@link ObjectId}s on streams.
 */
public class ObjectIdStreams {

    private static final byte FLAG_NULL = 0x00;

    private static final byte FLAG_PRESENT = 0x01;

    private ObjectIdStreams() {
    }

    /**
     * Read an optional {@link ObjectId} from an {@link InputStream}, as
     * written by {@link #writeOptionalObjectId}.
     *
     */
    @Nullable
    public static ObjectId readOptionalObjectId(InputStream in)
            throws IOException {
        byte flag = (byte) in.read();
        switch (flag) {
            case FLAG_NULL:
                return null;
            case FLAG_PRESENT:
                return readObjectId(in);
            default:
                throw new IOException("Invalid flag before ObjectId: " + flag);
        }
    }

    /**
     * Write an optional {@link ObjectId} to a {@link OutputStream}, preceded
     * by a flag byte.
     *
     */
    public static void writeOptionalObjectId(OutputStream out,
                                             @Nullable AnyObjectId id)
            throws IOException {
        if (id != null) {
            out.write(FLAG_PRESENT);
            writeObjectId(out, id);
        } else {
            out.write(FLAG_NULL);
        }
    }

    /**
     * Read an {@link ObjectId} from an {@link InputStream}.
     *
     */
    @NonNull
    public static ObjectId readObjectId(InputStream in) throws IOException {
        byte[] buf = new byte[Constants.OBJECT_ID_LENGTH];
        IO.readFully(in, buf, 0, Constants.OBJECT_ID_LENGTH);
        return ObjectId.fromRaw(buf);
    }

    /**
     * Write an {@link ObjectId} to a {@link OutputStream}.
     *
     */
    public static void writeObjectId(OutputStream out,
                                     @NonNull AnyObjectId id) throws IOException {
        id.copyRawTo(out);
    }
}
