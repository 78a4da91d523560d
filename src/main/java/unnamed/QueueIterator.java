/*
 * Yields queued elements in FIFO order, removing each one as it is returned, so the queue is
 * consumed. Iteration ends once the queue is empty.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;
import com.google.common.base.Preconditions;

@GwtCompatible
public class QueueIterator<T> extends AbstractIterator<T> {
  private final Queue<T> queue;

  public QueueIterator(T... elements) {
    queue = new ArrayDeque<>(elements.length);
    Collections.addAll(queue, elements);
  }

  @Override
  public T computeNext() {
    // endOfData signals exhaustion, and the iterator then reports no further elements.
    return (queue.isEmpty()) ? endOfData() : queue.remove();
  }

  public QueueIterator(Queue<T> queue) {
    this.queue = Preconditions.checkNotNull(queue);
  }
}
