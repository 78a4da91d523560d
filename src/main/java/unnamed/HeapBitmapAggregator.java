/*
 * Combines several compressed bitmaps into one result by keeping a cursor per bitmap in a priority
 * queue and always taking the top cursor next. Each cursor reports its state into the shared item
 * set, and the range between successive positions is written into the result.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Comparator;

/**
 * Merges the given bitmaps by walking them with cursors kept in a heap.
 */
public class HeapBitmapAggregator implements BitmapOperation {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void apply(SparseItemSet adSet, BitmapResult reusableResult, EWAHCompressedBitmap32... ands) {
        // The result object is reused across calls, so it is emptied first; with no bitmaps, or
        // only empty ones, it stays empty.
        reusableResult.clear();
        
        CursorPriorityQueue result = new CursorPriorityQueue<>(
                ands.length, new Comparator<AdItem>() {
                    @Override
                    public int compare(AdItem o1, AdItem o2) {
                        return o1.compareTo(o2);
                    }
                });
        
        adSet.ensureCapacity(ands.length);
        
        for (int i = 0; i < ands.length; i++) {
            AdItem item = new AdItem(0, new EwahIteratorAdapter(ands[i]), i);
            
            // Bitmaps with nothing to iterate are left out of the heap.
            if (!item.isExhausted()) {
                adSet.items[i] = item;
                item.applyTo(adSet);
                result.add(item);
            }
        }
        
        // Turn the collected items into a heap.
        result.buildHeap();
        
        if (result.isEmpty()) {
            return;
        }
        
        int lastIndex = 0;
        for (;;) {
            AdItem adItem = (AdItem) result.peek();
            int newIndex = adItem.getIndex();
            // The range from the previous position up to the new one is written using the item set
            // state left by the cursors moved so far.
            adSet.writeRange(reusableResult, lastIndex, newIndex);
            lastIndex = newIndex;
            // Advance every cursor that sits at the current index.
            while (((AdItem) result.peek()).getIndex() == lastIndex) {
                final AdItem smallest = (AdItem) result.peek();
                smallest.advance();
                smallest.applyTo(adSet);
                
                if (smallest.isExhausted()) {
                    // Exhausted cursors leave the queue; the empty check stops the loop before
                    // peek is called on an empty queue.
                    result.poll();
                    if (result.isEmpty()) {
                        return;
                    }
                } else {
                    // The top cursor moved on; restore the heap order.
                    result.updateTop();
                }
            }
        }
    }
}
