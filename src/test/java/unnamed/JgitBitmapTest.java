package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.BitmapObject;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevWalk;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.googlecode.javaewah.EWAHCompressedBitmap;

public class JgitBitmapTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildsAndQueriesACompressedBitmap() {
        BitmapBuilder builder = new BitmapBuilder(8);
        builder.set(3);
        builder.set(64);
        builder.set(130); // past the first word: the array grows
        builder.set(5);
        builder.clear(5);
        builder.clear(4000); // past the end: nothing to clear
        assertTrue(builder.get(130));
        assertFalse(builder.get(5));

        EWAHCompressedBitmap bitmap = builder.toBitmap();
        assertEquals(Arrays.asList(3, 64, 130), bitmap.toList());

        CompressedBitSet set = new CompressedBitSet(bitmap);
        assertTrue(set.mightContain(5)); // nothing read yet: any index below the size might be set
        assertTrue(set.contains(64));
        assertFalse(set.mightContain(5)); // the search for 64 read the bits up to 130
        assertTrue(set.contains(3));
        assertTrue(set.contains(130));
        assertFalse(set.contains(65));
        assertFalse(set.contains(131)); // past the bitmap's size

        EWAHCompressedBitmap other = EWAHCompressedBitmap.bitmapOf(64, 200);
        assertEquals(Arrays.asList(3, 64, 130, 200), set.or(other).getBitmap().toList());
        assertEquals(Arrays.asList(3, 130), set.andNot(other).getBitmap().toList());
        assertEquals(Arrays.asList(3, 130, 200), set.xor(other).getBitmap().toList());
    }

    @Test
    public void aUnionLeavesTheQueriedSetAlone() {
        CompressedBitSet set = new CompressedBitSet(EWAHCompressedBitmap.bitmapOf(3, 64));
        assertTrue(set.contains(3)); // reads the first word
        CompressedBitSet union = set.or(EWAHCompressedBitmap.bitmapOf(5));
        assertTrue(union.contains(5));
        assertFalse(set.contains(5));
    }

    @Test
    public void checksReachabilityWithThePackBitmaps() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            RevCommit c1 = r.commit("one");
            r.commit("two");
            r.git.checkout().setCreateBranch(true).setName("side").call();
            RevCommit side = r.commit("side");
            r.git.checkout().setName("main").call();
            RevCommit head = r.commit("three");

            boolean refused = false;
            try (RevWalk plain = new RevWalk(r.repo)) {
                new BitmapReachabilityChecker(plain);
            } catch (AssertionError expected) {
                refused = true; // a repository without bitmaps is refused
            }
            assertTrue(refused);

            r.git.gc().call(); // packs everything and writes the bitmap index
            try (RevWalk walk = new RevWalk(r.repo)) {
                BitmapReachabilityChecker checker = new BitmapReachabilityChecker(walk);
                RevCommit first = walk.parseCommit(c1);
                RevCommit top = walk.parseCommit(head);
                RevCommit other = walk.parseCommit(side);
                assertEquals(Optional.empty(),
                        checker.findMergeBase(Collections.singletonList(first), Stream.of(top)));
                assertEquals(Optional.of(other),
                        checker.findMergeBase(Arrays.asList(other, first), Stream.of(top)));
            }
        }
    }

    @Test
    public void enumeratesTheObjectsReachableFromAWantWithoutABitmap() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            RevCommit c1 = r.commit("one");
            r.commit("two");
            RevCommit head = r.commit("three");
            SetIndex index = new SetIndex();
            index.bitmaps.put(c1.copy(), reachable(r.repo, c1)); // only the first commit has a bitmap
            try (ObjectWalk walk = new ObjectWalk(r.repo)) {
                ObjectEnumerator enumerator = new ObjectEnumerator(walk, index, null);
                SetBuilder found = (SetBuilder) enumerator.enumerate(
                        Collections.singletonList(head), null, false);
                assertEquals(reachable(r.repo, head), found.ids);
                assertEquals(2, enumerator.getObjectCount()); // the two commits above the bitmap
            }
        }
    }

    @Test
    public void mergesTheBaseBitmapAtTheStartObject() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            RevCommit c1 = r.commit("one");
            r.commit("two");
            RevCommit head = r.commit("three");
            SetIndex index = new SetIndex(); // no stored bitmaps
            try (ObjectWalk walk = new ObjectWalk(r.repo)) {
                ObjectEnumerator enumerator = new ObjectEnumerator(walk, index, null);
                enumerator.setStartObject(c1);
                enumerator.setBaseIndex(new SetBuilder(index, reachable(r.repo, c1)));
                SetBuilder found = (SetBuilder) enumerator.enumerate(
                        Collections.singletonList(head), null, false);
                assertEquals(reachable(r.repo, head), found.ids);
            }
        }
    }

    /** Every object reachable from tip, by jgit's own walk. */
    private static Set<ObjectId> reachable(Repository repo, ObjectId tip) throws Exception {
        Set<ObjectId> ids = new HashSet<>();
        try (ObjectWalk walk = new ObjectWalk(repo)) {
            walk.markStart(walk.parseAny(tip));
            for (RevCommit c; (c = walk.next()) != null;)
                ids.add(c.copy());
            for (RevObject o; (o = walk.nextObject()) != null;)
                ids.add(o.copy());
        }
        return ids;
    }

    /** A bitmap index whose bitmaps are plain sets of object ids. */
    private static final class SetIndex implements BitmapIndex {
        final Map<ObjectId, Set<ObjectId>> bitmaps = new HashMap<>();

        @Override
        public ImmutableBitmapSet select(AnyObjectId key) {
            Set<ObjectId> ids = bitmaps.get(key);
            return ids == null ? null : new SetBuilder(this, new HashSet<>(ids));
        }

        @Override
        public BitmapSetBuilder builder() {
            return new SetBuilder(this, new HashSet<>());
        }
    }

    private static final class SetBuilder implements BitmapIndex.BitmapSetBuilder {
        final BitmapIndex index;
        final Set<ObjectId> ids;

        SetBuilder(BitmapIndex index, Set<ObjectId> ids) {
            this.index = index;
            this.ids = ids;
        }

        @Override
        public boolean contains(AnyObjectId key) {
            return ids.contains(key);
        }

        @Override
        public void set(AnyObjectId key) {
            ids.add(key.copy());
        }

        @Override
        public BitmapIndex.BitmapSetBuilder setIndex(AnyObjectId key, int type) {
            ids.add(key.copy());
            return this;
        }

        @Override
        public boolean remove(AnyObjectId key) {
            return ids.remove(key);
        }

        @Override
        public BitmapIndex.BitmapSetBuilder or(BitmapIndex.ImmutableBitmapSet other) {
            ids.addAll(((SetBuilder) other).ids);
            return this;
        }

        @Override
        public BitmapIndex.BitmapSetBuilder andNot(BitmapIndex.ImmutableBitmapSet other) {
            ids.removeAll(((SetBuilder) other).ids);
            return this;
        }

        @Override
        public BitmapIndex.BitmapSetBuilder and(BitmapIndex.ImmutableBitmapSet other) {
            ids.retainAll(((SetBuilder) other).ids);
            return this;
        }

        @Override
        public BitmapIndex.ImmutableBitmapSet build() {
            return new SetBuilder(index, new HashSet<>(ids));
        }

        @Override
        public int cardinality() {
            return ids.size();
        }

        @Override
        public BitmapIndex toIndex() {
            return index;
        }

        @Override
        public Iterator<BitmapObject> iterator() {
            throw new UnsupportedOperationException();
        }

        @Override
        public EWAHCompressedBitmap toEwah() {
            throw new UnsupportedOperationException();
        }
    }
}
