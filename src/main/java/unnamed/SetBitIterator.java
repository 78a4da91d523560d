/*
 * Yields bit indices in descending order, starting just below bitLength, from ranges restored one
 * by one from the scanner's saved positions. Words of a range are read from last to first and
 * bit-reversed, so clearing the lowest set bit gives the highest remaining index. When a range's
 * words run out and its cursor reports more segments, every index from nextBase down to just above
 * position is returned too. hasNext is computed ahead, and iteration ends when no saved position
 * is left.
 */
package unnamed;

public final class SetBitIterator implements IntSequence {
  private final BacktrackScanner source;
  private final Sequence words;
  private final int bitLength;

  private long currentWord;

  private int currentWordBase;
  private int nextBase;

  private boolean hasMoreSegments;

  private int remainingWords;

  private int wordOffset;
  private int position;
  private boolean hasNextBit;

  public SetBitIterator(BacktrackScanner matcher, int backtrackScannerBitLength) {
    this.source = matcher;
    this.bitLength = backtrackScannerBitLength;
    this.words = matcher.getSource();
    position = backtrackScannerBitLength - 1;
    hasNextBit = advanceToNextBit();
  }

  // Loads the next non-empty word (bit-reversed) while words remain in the current segment.
  private boolean ensureCurrentWord() {
    while (currentWord == 0 && remainingWords > 0) {
      currentWord = Long.reverse(words.getWord(wordOffset + (remainingWords--)));
      currentWordBase = nextBase;
      nextBase = currentWordBase - 64;
    }

    return currentWord != 0;
  }

  private boolean hasPendingSegmentBits() {
    return hasMoreSegments && position < nextBase;
  }

  private boolean advanceToNextBit() {
    while (!ensureCurrentWord() && !hasPendingSegmentBits()) {
      if (!source.hasSavedPositions()) {
        return false;
      }
      loadCursor(source.restorePosition());
    }
    return true;
  }

  private void loadCursor(Cursor2 cursor) {
    remainingWords = cursor.getWordCount();
    wordOffset = source.getOffset();
    nextBase = position;
    position = (int) (nextBase - 64 * (cursor.getWordStart() + remainingWords));

    // The first word of the whole bit range is only partly used.
    if (nextBase == bitLength - 1) {
      // Example: bitLength 100 gives rem 36 and base 28; the first reversed word is shifted right
      // 28 so its remaining 36 bits start at bit 0, and nextBase drops by 36.
      int rem = bitLength % 64;
      if (rem > 0) {
        int base = 64 - rem;
        position += base;
        if (remainingWords > 0) {
          currentWord = Long.reverse(words.getWord(wordOffset + (remainingWords--)));
          currentWord >>>= base;
          currentWordBase = nextBase;
          nextBase = currentWordBase - rem;
        }
      }
    }
    hasMoreSegments = cursor.hasMoreSegments();
  }

  @Override
  public boolean hasNext() {
    return hasNextBit;
  }

  @Override
  public int next() {
    int bit;

    if (ensureCurrentWord()) {
      long lowestBit = currentWord & (-currentWord);
      // Example: a word of 0b1000 has lowest bit 8 and bitCount(7) is 3, so the index is
      // currentWordBase - 3.
      bit = currentWordBase - Long.bitCount(lowestBit - 1);
      currentWord ^= lowestBit;
    } else {
      bit = nextBase;
      --nextBase;
    }

    hasNextBit = advanceToNextBit();
    return bit;
  }
}
