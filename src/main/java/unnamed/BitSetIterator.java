/*
 * Yields ascending indices of the set bits described by a ChunkSource's chunks. Each chunk spans
 * getBlockIndex()*64 bits, which are all yielded when isFullBlock() is true and all skipped
 * otherwise. The span is followed by getWordCount() literal words that are scanned for set bits.
 * hasNextFlag is computed one step ahead by advanceToNextSetBit.
 */
package unnamed;

public final class BitSetIterator implements IntSequence{
    
    private int wordIndex;
    private int wordCount;
    private boolean hasNextFlag;
    private final ChunkSource source;
    private int bitIndex;
    private final Sequence words;
    private int blockLimit;
    private int blockBaseBit;
    private long currentWord;
    
    public BitSetIterator(ChunkSource source){
        this.source=source;
        this.words=source.getWords();
        this.hasNextFlag=advanceToNextSetBit();
    }
    
    @Override 
    public boolean hasNext(){
        return hasNextFlag;
    }
    
    private boolean loadNextWord(){
        while(currentWord==0&&wordIndex<wordCount){
            currentWord=words.getWord(wordIndex++);
            blockBaseBit=bitIndex;
            bitIndex+=64;
        }
        return currentWord!=0;
    }
    
    private boolean hasPendingBits(){
        return bitIndex<blockLimit;
    }
    
    private void loadChunk(Cursor2 chunk){
        // Example: bitIndex 128 and getBlockIndex() 2 give blockLimit 256; a full block yields 128
        // to 255, otherwise bitIndex jumps to 256.
        blockLimit=(int)chunk.getBlockIndex()*64+bitIndex;
        if(!chunk.isFullBlock())bitIndex=blockLimit;
        wordIndex=source.getStartIndex();
        wordCount=wordIndex+chunk.getWordCount();
    }
    
    @Override
    public int next(){
        final int bitIndex;
        if(hasPendingBits())bitIndex=this.bitIndex++;
        else{
            long t;
            // For currentWord 0b1100, t is 0b100 and bitCount(0b11) is 2.
            bitIndex=blockBaseBit+Long.bitCount((t=currentWord&-currentWord)-1);//index of the lowest set bit
            currentWord^=t;//clear the lowest set bit
        }
        hasNextFlag=advanceToNextSetBit();
        return bitIndex;
    }
    
    public boolean advanceToNextSetBit(){
        while(!hasPendingBits()&&!loadNextWord()){
            if(!source.hasNext())return false;
            loadChunk(source.nextChunk());
        }
        return true;
    }
}
