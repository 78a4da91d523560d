/*
 * Finds one common region between two index ranges of two sequences and returns it as an Edit.
 * nextEdit first calls indexB, which hashes every element of the A range into chained buckets.
 * Each distinct element gets one packed entry holding its earliest position and a capped
 * occurrence count, and positions[] links each occurrence to the next equal one. It then scans the
 * B range. For each element it extends matches in both directions and keeps the longest run,
 * preferring the lowest occurrence count, in bestEdit. It returns null when a bucket holds too
 * many distinct elements or when every match found is too common.
 */
package unnamed;

import org.eclipse.jgit.diff.Edit;

public final class HistogramDiffFinder<S extends Item> {

  private static final int HASH_SHIFT = 36;
  
  /**
   * Positions fit in 28 bits, so the constructor rejects any region whose endA reaches this limit.
   */
  private static final int POS_MASK = (1 << 28) - 1; 

  private static final int COUNT_MASK = (1 << 8) - 1; 

  private static final int LOW_SHIFT = 8;

  /**
   * Occurrence counts saturate at 255 instead of spilling into the position bits.
   */
  private static final int COUNT_LIMIT = COUNT_MASK;

  private static final int POS_LIMIT = POS_MASK;

  private final SequenceHasher<S> hasher;

  private final SequenceIndex<S> sequenceA;

  private final SequenceIndex<S> sequenceB;

  private final Edit region;

  /**
   * Holds the head entry index of each bucket, where 0 means an empty bucket, so entries[0] is
   * never used.
   */
  private final int[] hashHeads;

  private final int hashShift;

  private final int maxChain;

  private int beginA;

  private Edit bestEdit;

  private int bestScore;

  private boolean foundMatch;

  private long[] entries;

  private int entryCount;

  private int[] positions;

  /**
   * Maps each A position, relative to beginA, to its entry, so a count can be read for any matched
   * element.
   */
  private int[] entryIndex;

  public HistogramDiffFinder(int maxChainLength, SequenceHasher<S> sequenceHasher,
      SequenceIndex<S> sequenceAIndex, SequenceIndex<S> sequenceBIndex, Edit region) {
    maxChain = maxChainLength;
    hasher = sequenceHasher;
    sequenceA = sequenceAIndex;
    sequenceB = sequenceBIndex;
    this.region = region;

    if (region.endA >= POS_LIMIT) {
      throw new IllegalArgumentException(Messages.get().message);
    }

    final int maxLen = region.getLengthA();
    final int tableBits = tableBits(maxLen);
    // Table size is the next power of two at or above the A length, with a minimum of 2; for a
    // length of 100 it is 128.
    hashHeads = new int[1 << tableBits];
    // Shifting the 32-bit product right by 32 - tableBits keeps its top tableBits bits as the
    // bucket index.
    hashShift = 32 - tableBits;

    beginA = region.beginA;
    // Starts at an eighth of the A length, at least 4, and indexB grows it on demand.
    entries = new long[Math.max(4, maxLen >>> 3)];
    positions = new int[maxLen];
    entryIndex = new int[maxLen];
  }

  private boolean indexB() {
    // Walks A backwards, so each entry ends up at the earliest occurrence and each positions[]
    // link points to a later one.
    for (int ptr = region.endA - 1; region.beginA <= ptr; ptr--) {
      final int tableIdx = hashOf(sequenceA, ptr);
      for (int eIdx = hashHeads[tableIdx], eCnt = 0;;) {
        if (eIdx == 0) {
          // eCnt counts the distinct elements already in this bucket, and a bucket at maxChain
          // cannot take a new one, so indexing gives up.
          if (eCnt == maxChain) {
            return false;
          }

          // Pre-incrementing from 0 makes the first entry index 1, keeping 0 free as the chain
          // terminator.
          eIdx = ++entryCount;
          if (eIdx == entries.length) {
            // Doubles the array but caps it at the A length plus one, enough for one entry per
            // position.
            final long[] n = new long[Math.min(eIdx << 1, region.getLengthA() + 1)];
            System.arraycopy(entries, 0, n, 0, entries.length);
            entries = n;
          }
          entries[eIdx] = packEntry(hashHeads[tableIdx], ptr, 1);
          entryIndex[ptr - beginA] = eIdx;
          hashHeads[tableIdx] = eIdx;
          break;
        }

        final long s = entries[eIdx];
        if (!hasher.isEqual(sequenceA, extractPos(s), sequenceA, ptr)) {
          eCnt++;
          eIdx = extractNext(s);
          continue;
        }

        int cnt = extractCount(s) + 1;
        if (COUNT_LIMIT < cnt) {
          cnt = COUNT_LIMIT;
        }
        entries[eIdx] = packEntry(extractNext(s), ptr, cnt);
        // Records the previously stored, later occurrence as the successor of ptr, before the
        // entry moves to ptr.
        positions[ptr - beginA] = extractPos(s);
        entryIndex[ptr - beginA] = eIdx;
        break;
      }
    }
    return true;
  }

  // Multiplicative hash, keeping the top bits as the table index.
  private int hashOf(SequenceIndex<S> s, int idx) {
    return (hasher.hash(s, idx) * 0x9e370001 >>> hashShift);
  }

  private static int tableBits(final int sz) {
    // For 100 this gives bits = 6, and since 64 < 100 it becomes 7.
    int bits = 31 - Integer.numberOfLeadingZeros(sz);
    if (bits == 0) {
      bits = 1;
    }
    if (1 << bits < sz) {
      bits++;
    }
    return bits;
  }

  private int extendMatch(int ptr) {
    final int endB = ptr + 1;
    int hIdx = hashOf(sequenceB, ptr);
    int maxEndB = endB;

    // Walks every entry in the bucket of B's element at ptr, and each entry stands for one
    // distinct A element.
    for (int eIdx = hashHeads[hIdx]; eIdx != 0;) {
      final long s = entries[eIdx];
      eIdx = extractNext(s);
      // Skips elements more common than the best score found, but still notes whether such an
      // element matches, so nextEdit can report that only common matches exist.
      if (bestScore < extractCount(s)) {
        if (!foundMatch) {
          foundMatch = hasher.isEqual(sequenceA, extractPos(s), sequenceB, ptr);
        }
        continue;
      }

      int as = extractPos(s);
      if (!hasher.isEqual(sequenceA, as, sequenceB, ptr)) {
        continue;
      }

      foundMatch = true;
      list: for (;;) {
        final int np = positions[as - beginA];
        final int ae = as + 1;
        final int be = ptr + 1;
        int rc = extractCount(s);
        int bs = ptr;

        // Extends the match backwards, lowering rc to the rarest element covered once rc is above
        // 1.
        while (region.beginA < as && region.beginB < bs
            && hasher.isEqual(sequenceA, as - 1, sequenceB, bs - 1)) {
          as--;
          bs--;
          if (1 < rc) {
            rc = Math.min(rc, extractCount(entries[entryIndex[as - beginA]]));
          }
        }

        int ae2 = ae;
        int be2 = be;
        while (ae2 < region.endA && be2 < region.endB
            && hasher.isEqual(sequenceA, ae2, sequenceB, be2)) {
          if (1 < rc) {
            rc = Math.min(rc, extractCount(entries[entryIndex[ae2 - beginA]]));
          }
          ae2++;
          be2++;
        }

        if (maxEndB < be2) {
          maxEndB = be2;
        }

        // Replaces the best region when this one is longer or rarer; a 2-long match with count 1
        // beats a 3-long one with count 2.
        if (bestEdit.getLengthA() < ae2 - as || rc < bestScore) {
          bestEdit.beginA = as;
          bestEdit.beginB = bs;
          bestEdit.endA = ae2;
          bestEdit.endB = be2;
          bestScore = rc;
        }

        if (np == 0) {
          break;
        }
        as = np;
        // Jumps along the occurrence chain past the current match end, so overlapping occurrences
        // are not re-extended.
        while (as < ae2) {
          as = positions[as - beginA];
          if (as == 0) {
            break list;
          }
        }
      }
    }
    // The caller's scan resumes at the furthest matched end in B, so B elements inside a match are
    // not probed again.
    return maxEndB;
  }

  public Edit nextEdit() {
    if (!indexB()) {
      return null;
    }

    bestEdit = new Edit(0, 0);
    // Starting above maxChain lets any entry with a count up to maxChain qualify.
    bestScore = maxChain + 1;
    for (int ptr = region.beginB; ptr < region.endB; ptr = extendMatch(ptr)) {
      // Skip forward to the next relevant entry.
    }

    // With no match at all the empty Edit(0, 0) is returned, not null.
    return foundMatch && maxChain < bestScore ? null : bestEdit;
  }

  // Layout: next entry above bit 36, position in bits 8..35, count in the low 8 bits.
  private static long packEntry(int next, int pos, int cnt) {
    return ((long) pos) << LOW_SHIFT | ((long) next) << HASH_SHIFT | cnt;
  }

  private static int extractPos(long s) {
    return ((int) (s >>> LOW_SHIFT)) & POS_MASK;
  }

  private static int extractCount(long s) {
    return ((int) s) & COUNT_MASK;
  }

  private static int extractNext(long s) {
    return (int) (s >>> HASH_SHIFT);
  }
}
