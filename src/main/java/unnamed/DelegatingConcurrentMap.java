/*
 * Forwards the four ConcurrentMap-specific operations to the map that a subclass returns from
 * delegate(). Each operation is a single delegated call, so its atomicity and null handling are
 * exactly those of the wrapped map.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentMap;
import com.google.common.collect.ForwardingMap;

/**
 * A concurrent map wrapper delegating all methods of {@link ConcurrentMap} to another instance of
 * {@link ConcurrentMap} provided by the subclass.
 *
 * @param <K> the type of this map's keys
 * @param <V> the type of this map's values
 */
@GwtCompatible
public abstract class DelegatingConcurrentMap<K, V> extends ForwardingMap<K, V>
      implements ConcurrentMap<K, V> {

   /**
    * Delegates to {@code delegate()}.
    */
   @CanIgnoreReturnValue
   @Override
   public V putIfAbsent(K key, V value) {
      return delegate().putIfAbsent(key, value);
   }

   /**
    * Delegates to {@code delegate()}.
    */
   @CanIgnoreReturnValue
   @Override
   public boolean remove(Object key, Object value) {
      return delegate().remove(key, value);
   }

   /**
    * Delegates to {@code delegate()}.
    */
   @CanIgnoreReturnValue
   @Override
   public V replace(K key, V value) {
      return delegate().replace(key, value);
   }

   /**
    * Delegates to {@code delegate()}.
    */
   @CanIgnoreReturnValue
   @Override
   public boolean replace(K key, V oldValue, V newValue) {
      return delegate().replace(key, oldValue, newValue);
   }

   /**
    * Narrows the return type to ConcurrentMap so the overrides above can call putIfAbsent and the
    * conditional remove and replace. Results stay consistent only if the same map is returned on
    * every call.
    */
   @Override
   public abstract ConcurrentMap<K, V> delegate();
}
