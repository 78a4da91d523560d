/*
 * Accumulates DirCacheEntry objects in a growable array and hands them to a JGit DirCache. Callers
 * fill the array with add or copyEntries. finish then checks stage-0 entries for name conflicts,
 * trims unused capacity and passes the entries and count to the cache. commit runs the subclass's
 * prepare step before two further cache calls and returns the last call's result. size counts the
 * filled slots of entries, which may be longer.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.errors.DirCacheNameConflictException;

public abstract class DirCacheEditor {
    public int size;
    public DirCache cache;
    public DirCacheEntry[] entries;

    public DirCacheEditor(DirCache dirCache, int expectedCount) {
        this.cache = dirCache;
        this.entries = new DirCacheEntry[expectedCount];
    }

    public DirCache getDirCache() {
        return this.cache;
    }

    public void add(DirCacheEntry entry) {
        if (this.entries.length == this.size) {
            // Growth is (size + 16) * 3 / 2, so an empty array becomes 24 slots and a full 24-slot
            // array becomes 60.
            DirCacheEntry[] news = new DirCacheEntry[((this.size + 16) * 3) / 2];
            System.arraycopy(this.entries, 0, news, 0, this.size);
            this.entries = news;
        }
        DirCacheEntry[] dirCacheEntryArr = this.entries;
        int size = this.size;
        this.size = size + 1;
        dirCacheEntryArr[size] = entry;
    }

    public void copyEntries(int cPos, int cCnt) {
        if (this.size + cCnt > this.entries.length) {
            // The array must fit cCnt more slots, so the larger of the usual growth and size +
            // cCnt is used: size 10 with cCnt 100 allocates 110 rather than 39.
            DirCacheEntry[] news = new DirCacheEntry[Math.max(((this.size + 16) * 3) / 2, this.size + cCnt)];
            System.arraycopy(this.entries, 0, news, 0, this.size);
            this.entries = news;
        }
        // The cache receives cPos, the array, the current size and cCnt. Afterwards size advances
        // by cCnt, so those slots count as filled.
        this.cache.〇8OOOflbb(cPos, this.entries, this.size, cCnt);
        this.size += cCnt;
    }

    public boolean commit() throws IOException {
        // prepare runs first, so subclass work is done before the cache is touched.
        prepare();
        this.cache.〇88O8008〇flbb();
        return this.cache.〇Oflbb();
    }

    private void checkNameConflicts() {
        // The last entry has no followers, so the outer loop stops one short of size.
        int i2 = this.size - 1;
        for (int aPos = 0; aPos < i2; aPos++) {
            DirCacheEntry aEnt = this.entries[aPos];
            if (aEnt.getStage() == 0) {
                byte[] a = aEnt.path;
                // aDepth is the length of a's directory prefix including its slash, or 0 for a
                // top-level path; for d/f it is 2.
                int aDepth = lastSlashIndex(a) + 1;
                int bPos = aPos + 1;
                while (bPos < this.size) {
                    DirCacheEntry bEnt = this.entries[bPos];
                    if (bEnt.getStage() == 0) {
                        byte[] b = bEnt.path;
                        // The inner scan ends at the first stage-0 entry outside a's directory, so
                        // only entries directly following a are compared.
                        if (!hasPrefix(a, b, aDepth)) {
                            break;
                        }
                        // Only b's path component at a's depth is compared. If b goes deeper, as
                        // with d/g/h against d/f, bMax stops at the slash after g and b is
                        // compared in tree mode.
                        int bMax = nextSlashIndex(b, aDepth);
                        // 16384 is the tree (directory) mode
                        int bMode = bMax < b.length ? 16384 : bEnt.getRawMode();
                        int cmp = ByteArrays.comparePaths(a, aDepth, a.length, b, aDepth, bMax, bMode);
                        // A negative result ends the scan for a, zero throws an exception naming
                        // both paths, and a positive result moves on to the next entry.
                        if (cmp < 0) {
                            break;
                        }
                        if (cmp == 0) {
                            throw new DirCacheNameConflictException(aEnt.getPathString(), bEnt.getPathString());
                        }
                    }
                    bPos++;
                }
            }
        }
    }

    private static int nextSlashIndex(byte[] a, int aPos) {
        int aEnd = a.length;
        // 47 is the ASCII slash; if no slash follows aPos, the path length is returned.
        while (aPos < aEnd && a[aPos] != 47) {
            aPos++;
        }
        return aPos;
    }

    private static int lastSlashIndex(byte[] a) {
        int aPos = a.length - 1;
        while (aPos >= 0) {
            if (a[aPos] != 47) {
                aPos--;
            } else {
                return aPos;
            }
        }
        // -1 means the path has no slash, which makes aDepth 0.
        return -1;
    }

    private static boolean hasPrefix(byte[] a, byte[] b, int depth) {
        // A shorter b cannot share the prefix; otherwise bytes are compared from the end of the
        // prefix backwards.
        if (b.length < depth) {
            return false;
        }
        int i2 = depth - 1;
        while (i2 >= 0) {
            if (a[i2] == b[i2]) {
                i2--;
            } else {
                return false;
            }
        }
        return true;
    }

    public void finish() {
        checkNameConflicts();
        // Trims only when fewer than half the slots are used: 11 filled of 24 gives a new 11-slot
        // array, while 12 of 24 keeps the old one.
        if (this.size < this.entries.length / 2) {
            DirCacheEntry[] r = new DirCacheEntry[this.size];
            System.arraycopy(this.entries, 0, r, 0, this.size);
            this.entries = r;
        }
        this.cache.Oo〇flbb(this.entries, this.size);
    }

    /**
     * Subclass hook, called at the start of commit.
     */
    public abstract void prepare();
}
