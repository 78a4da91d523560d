/*
 * Builds a slot whose position comes from reading eight bytes of the source at an offset computed
 * from the cursor's totals and the slot index.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CursorSlot extends Storage.Slot {
    public CursorSlot(ByteSource source, Storage.Cursor2 cursor, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Big-endian when the cursor is closed, little-endian otherwise.
        buffer.order(cursor.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        position = source.readAt(buffer, cursor.totalBytes + index * cursor.slotSize + 44L);
    }
}
