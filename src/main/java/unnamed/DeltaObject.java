/*
 * Describes one pack entry by its pack, offset and size, built through three factories. Two
 * factories give type-0 entries that carry either a known object id or a base offset, and one
 * gives a type-1 entry. When a type-0 entry has no stored id, getObjectId asks the pack for the id
 * at the stored base offset and keeps the result in objectId for later calls.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;

public class DeltaObject extends ObjectLoader2 {
    public ee0 pack;

    public long offset;

    public long size;
    /**
     * Set only by newDeltaWithOffset; entries from the other factories keep the default 0.
     */
    private long deltaBaseOffset;

    private ObjectId objectId;

    public static DeltaObject newDeltaWithId(ee0 packFile, long offset, long size, ObjectId objectId) {
        DeltaObject deltaObject = new PlaceholderDelta(null);
        deltaObject.pack = packFile;
        deltaObject.offset = offset;
        deltaObject.size = size;
        deltaObject.objectId = objectId;
        return deltaObject;
    }

    public static DeltaObject newNonDelta(ee0 packFile, long offset, long size) {
        // The anonymous subclass makes getType report 1, and objectId is never set here, so
        // getObjectId returns null for these entries without asking the pack.
        DeltaObject deltaObject = new DeltaObject() {
            @Override
            public int getType() {
                return 1;
            }
        };
        deltaObject.pack = packFile;
        deltaObject.offset = offset;
        deltaObject.size = size;
        return deltaObject;
    }

    public static DeltaObject newDeltaWithOffset(ee0 packFile, long offset, long size, long baseOffset) {
        DeltaObject deltaObject = new PlaceholderDelta(null);
        deltaObject.pack = packFile;
        deltaObject.offset = offset;
        deltaObject.size = size;
        deltaObject.deltaBaseOffset = baseOffset;
        return deltaObject;
    }

    // For type-0 entries the id is looked up lazily in the pack; lookup failures yield null.
    @Override
    public ObjectId getObjectId() {
        if (this.objectId == null && getType() == 0) {
            try {
                // A non-null result is cached in objectId, so later calls skip the pack. A null
                // result leaves the field null, and the next call asks the pack again.
                this.objectId = this.pack.findObjectIdAt(this.deltaBaseOffset);
            } catch (IOException e) {
                return null;
            }
        }
        return this.objectId;
    }

    @Override
    public int getSize() {
        // Clamps the long size to int range: a size of 3000000000 returns 2147483647, while 500
        // returns 500 unchanged.
        return (int) Math.min(this.size, 2147483647L);
    }

    public static final class PlaceholderDelta extends DeltaObject {
        private PlaceholderDelta() {
        }

        // The argument is ignored; the factories pass null.
        public PlaceholderDelta(DeltaObject.PlaceholderDelta ignored) {
            this();
        }

        @Override
        public int getType() {
            return 0;
        }
    }
}
