/*
 * Checks a list of left objects against objects yielded by a right stream, using bitmaps built by
 * an ObjectEnumerator over the repository's reader cache. Bitmaps from all right objects are OR'd
 * into one running set, and left objects found in it are dropped. The first left object still
 * standing when the stream ends is returned, or empty once none remain; missing or wrong-typed
 * objects become IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevObject;

public class CommonAncestorFinder implements FirstObjectFinder {
    private final ObjectWalker repository;

    public CommonAncestorFinder(ObjectWalker repository) {
        this.repository = repository;
    }

    @Override
    public Optional<RevObject> findFirstCommon(Collection<RevObject> left, Stream<RevObject> right) throws IOException {
        try {
            List<RevObject> intersectionBuilder = new ArrayList(left);
            BitmapIndex.BitmapSetBuilder markedRight = null;
            ObjectEnumerator markedLeft = new ObjectEnumerator(this.repository, this.repository.getObjectReader().getCache(), null);
            Iterator<RevObject> iterator = right.iterator();

            BitmapIndex.BitmapSetBuilder bitmap;
            while(true) {
                if (!iterator.hasNext()) {
                    return Optional.of(intersectionBuilder.get(0));
                }

                RevObject next = iterator.next();
                // The union built so far is passed into enumerate for each new right object.
                bitmap = markedLeft.enumerate(Arrays.asList(next), markedRight, true);
                if (markedRight != null) {
                    bitmap = markedRight.or(bitmap);
                }

                markedRight = bitmap;
                // Example: left [A, B, C]; X's bitmap holds A, leaving [B, C]; if Y's holds only
                // B, the stream then ends and C is returned.
                intersectionBuilder.removeIf(markedRight::contains);
                if (intersectionBuilder.isEmpty()) {
                    break;
                }
            }

            return Optional.empty();
        } catch (MissingObjectException | IncorrectObjectTypeException e) {
            throw new IllegalStateException(e);
        }
    }
}
