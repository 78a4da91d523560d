/*
 * Keeps one running count of set bits across every word a bitmap producer feeds in. Literal,
 * negated and run words all add to the same total, and clear resets it to zero.
 */
package unnamed;

/**
 * Counts the set bits of all words passed to it.
 **/
public final class BitCountAggregator implements BitmapResult {
  
  private int bitCount;
  
  public int getBitCount() {
    return this.bitCount;
  }
  
  @Override
  public void setSizeInBitsWithinLastWord(int arg0) {
    // ignored
  }
  
  @Override
  public void addWord(int word) {
    this.bitCount += Integer.bitCount(word);
  }

  @Override
  public void addLiteralWord(int word) {
    this.bitCount += Integer.bitCount(word);
  }

  @Override
  public void addStreamOfLiteralWords(BitArray bitArray, int startIdx, int nbWords) {
    // Counts nbWords words starting at startIdx, passing each through addLiteralWord.
    for (int i = startIdx ; i < startIdx + nbWords ; i++) {
      this.addLiteralWord(bitArray.getWord(i));
    }
  }

  @Override
  public void addStreamOfNegatedLiteralWords(BitArray bitArray, int startIdx, int nbWords) {
    for (int i = startIdx ; i < startIdx + nbWords ; i++) {
      // Each word is inverted before counting, so 0x0000FFFF counts as 16 set bits.
      this.addLiteralWord(~bitArray.getWord(i));
    }
  }

  @Override
  public void addStreamOfEmptyWords(boolean ones, int nbWords) {
    if (ones) {
      // A run of all-ones words adds 32 per word, so 3 words add 96. Runs of zero words add
      // nothing.
      this.bitCount += nbWords * 32;
    }
  }

  @Override
  public void clear() {
    this.bitCount = 0;
  }
}
