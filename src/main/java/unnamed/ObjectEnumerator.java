/*
 * Builds a bitmap of every object reachable from a set of wanted ids. Ids that already have a
 * stored bitmap in context are merged in directly. The rest become start points of an ObjectWalk,
 * which is filtered so already covered objects are skipped. The walk first drains commits,
 * counting them, then adds each remaining object to the bitmap. With noMissing, a walk that still
 * hits a missing object is retried one id at a time, and ids whose history cannot be read are
 * dropped.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.ObjectWalk;

/**
 * Expand the list of objects to include objects reachable from those objects.
 */
public final class ObjectEnumerator {
    private final ObjectWalk walker;

    /**
     * Supplies both the precomputed bitmaps (select) and new empty builders.
     */
    private final BitmapIndex context;

    private final ProgressListener progress;

    /**
     * When set, the walk uses CommitIncludeFilter with baseIndex, and any baseSet passed to
     * enumerate is ignored; set it before calling enumerate.
     */
    private AnyObjectId startObject;

    private BitmapIndex.ImmutableBitmapSet baseIndex;

    /**
     * Counts only commits, and is never reset, so it adds up across enumerate calls and per-id
     * retries.
     */
    private long objectCount;

    /**
     * @param pw
     * @param context
     * @param progress
     */
    public ObjectEnumerator(ObjectWalk pw, BitmapIndex context,
                            ProgressListener progress) {
        this.walker = pw;
        this.context = context;
        // A null listener is replaced by NoOpProgressListener so update can be called without null
        // checks.
        this.progress = progress == null ? NoOpProgressListener.INSTANCE
                : progress;
    }

    private BitmapIndex.BitmapSetBuilder walkObjects(
            final Iterable<? extends ObjectId> want,
            final BitmapIndex.BitmapSetBuilder baseSet, final boolean noMissing)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        boolean haveBase = false;

        // Clears state from any earlier walk so one walker can serve repeated calls, such as the
        // per-id retries in enumerate.
        walker.reset();

        BitmapIndex.BitmapSetBuilder wantSet = context.builder();
        // An id with a stored bitmap contributes all its reachable objects at once, so no walk is
        // needed for it.
        for (final ObjectId id : want) {
            BitmapIndex.ImmutableBitmapSet i = context.select(id);
            if (i != null) {
                wantSet.or(i);
            }
        }

        for (final ObjectId id : want) {
            try {
                // Ids already covered by a merged bitmap are not parsed or marked as start points.
                if (wantSet.contains(id))
                    continue;

                final RevObject o = walker.parseAny(id);
                walker.markStart(o);
                haveBase = true;
            } catch (MissingObjectException ne) {
                // With noMissing an unreadable id is skipped; otherwise the exception reaches the
                // caller.
                if (noMissing)
                    continue;
                throw ne;
            }
        }

        // When every id was covered or skipped, the merged bitmaps are the whole answer.
        if (!haveBase)
            return wantSet;

        // Filter choice: a start object wins, then no base set, then exclusion of the given base
        // set.
        if (startObject != null) {
            walker.setRevFilter(new CommitIncludeFilter(startObject, baseIndex,
                    wantSet));
        } else if (baseSet == null) {
            walker.setRevFilter(new CommitFilter2(wantSet));
        } else {
            walker.setRevFilter(new PackExcludeCallback(baseSet, wantSet));
        }
        walker.setObjectFilter(new ExcludeFilter(wantSet));

        // ObjectWalk yields commits first; only these are counted in objectCount.
        while ((walker.next()) != null) {
            progress.update(1);
            objectCount++;
        }

        // After the commits, nextObject yields the remaining objects of the walk, and each is
        // added to wantSet with its type.
        for (;;) {
            final RevObject o = walker.nextObject();
            if (o == null)
                break;
            wantSet.setIndex(o, o.getType());
            progress.update(1);
        }

        return wantSet;
    }

    /**
     * Enumerate the objects reachable from the given objects.
     *
     * @param want     objects to enumerate.
     * @param baseSet  objects to exclude in enumerate.
     * @param noMissing whether to ignore objects that are missing
     * @return builder of this
     * @throws MissingObjectException
     * @throws IncorrectObjectTypeException
     * @throws IOException
     */
    public BitmapIndex.BitmapSetBuilder enumerate(Iterable<? extends ObjectId> want,
                                                  BitmapIndex.BitmapSetBuilder baseSet, boolean noMissing)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        // A MissingObjectException can still come out of the walk itself. In that case the result
        // is rebuilt: for want [A, B, C] where B cannot be walked, the bitmaps of A and C are kept
        // and B is left out.
        if (noMissing)
            try {
                return walkObjects(want, baseSet, true);
            } catch (MissingObjectException e) {
                BitmapIndex.BitmapSetBuilder wantSet = context.builder();
                for (final ObjectId id : want) {
                    BitmapIndex.ImmutableBitmapSet i = context.select(id);
                    if (i != null) {
                        wantSet.or(i);
                    }
                }

                for (final ObjectId id : want) {
                    if (wantSet.contains(id))
                        continue;

                    try {
                        // The bitmap built so far is passed as baseSet, and the walk runs with
                        // noMissing false, so an unreadable id throws and is caught below.
                        wantSet.or(walkObjects(Arrays.asList(id), wantSet, false));
                    } catch (MissingObjectException ime) {
                        continue;
                    }
                }
                return wantSet;
            }
        else
            return walkObjects(want, baseSet, false);
    }

    /**
     * Filter out objects in RevWalk
     */
    public static class ExcludeFilter extends ObjectFilter {
        private final BitmapIndex.BitmapSetBuilder walkSet;

        /**
         * @param walkSet
         */
        public ExcludeFilter(BitmapIndex.BitmapSetBuilder walkSet) {
            this.walkSet = walkSet;
        }

        @Override
        public final boolean include(ObjectWalk ow, AnyObjectId objectId)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // Objects already in the bitmap are not returned by the walk, so they are neither
            // re-added nor reported to progress again.
            return !walkSet.contains(objectId);
        }
    }

    /**
     * Get the number of objects enumerated.
     *
     * @return the number of objects enumerated.
     */
    public long getObjectCount() {
        // The total of commits walked over the life of this instance.
        return objectCount;
    }

    /**
     * Set the base index for enumeration.
     *
     * @param indexIn
     */
    public void setBaseIndex(BitmapIndex.ImmutableBitmapSet indexIn) {
        // Read only when a start object is also set.
        baseIndex = indexIn;
    }

    /**
     * Set start object for enumeration.
     *
     * @param object
     */
    public void setStartObject(AnyObjectId object) {
        this.startObject = object;
    }
}
