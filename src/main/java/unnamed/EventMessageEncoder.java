/*
 * Serializes an ExoPlayer EventMessage into one byte array. The layout is the scheme id URI and
 * the value as null-terminated strings, then durationMs and id as 8-byte big-endian longs, then
 * the raw messageData. The buffer and stream are reused on every call, so one instance must not
 * encode on two threads at once.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
    private final DataOutputStream dataOutputStream = new DataOutputStream(this.byteArrayOutputStream);

    private static void writeNullTerminated(DataOutputStream out, String value) throws IOException {
        // writeBytes keeps only the low byte of each char, so one char becomes exactly one byte
        // before the 0 terminator.
        out.writeBytes(value);
        out.writeByte(0);
    }

    public byte[] encode(EventMessage eventMessage) {
        // Resetting first makes each result hold only this message; toByteArray returns a new
        // array, so earlier results stay intact.
        this.byteArrayOutputStream.reset();
        try {
            writeNullTerminated(this.dataOutputStream, eventMessage.schemeIdUri);
            // A null value is written as an empty string, which is a single 0 byte.
            String value = eventMessage.value != null ? eventMessage.value : "";
            writeNullTerminated(this.dataOutputStream, value);
            this.dataOutputStream.writeLong(eventMessage.durationMs);
            this.dataOutputStream.writeLong(eventMessage.id);
            this.dataOutputStream.write(eventMessage.messageData);
            this.dataOutputStream.flush();
            return this.byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
