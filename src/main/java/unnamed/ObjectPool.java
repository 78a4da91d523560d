package unnamed;

import java.util.Queue;
import com.bumptech.glide.util.Util;

/**
 * Defines a base class for creating poolable object providers.
 */
public abstract class ObjectPool<T extends CompletionListener2> {


  private final static int MAX_POOL_SIZE = 20;

  private final Queue<T> pool = Util.createQueue(MAX_POOL_SIZE);

  /**
   * Releases the object for reuse.
   *
   * @param object The object to free.
   */
  public void release(final T object) {
    if (pool.size() < MAX_POOL_SIZE) {
      pool.offer(object);
    }
  }

  /**
   * Pops an available object off the internal {@link #pool}, or creates a new one when the pool
   * is empty.
   *
   * @return A usable pool object.
   */
  public T acquire() {
    T object = pool.poll();
    if (object == null) {
      object = create();
    }
    return object;
  }

  /**
   * Instantiates a new object of type <T>.
   *
   * @return A new instance of <T>.
   * @see #acquire()
   */
  public abstract T create();

}
