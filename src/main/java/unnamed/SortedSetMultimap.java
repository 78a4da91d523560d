/*
 * Narrows Multimap so that each key's values form a SortedSet ordered by valueComparator. get,
 * removeAll and replaceValues return that sorted type.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;
import com.google.common.collect.Multimap;

@GwtCompatible
public interface SortedSetMultimap<K, V> extends Multimap<K, V> {
	@Override
	Map<K, Collection<V>> asMap();

	@Override
	SortedSet<V> get(K key);

	@Override
	@CanIgnoreReturnValue
	SortedSet<V> removeAll(Object key);

	@Override
	@CanIgnoreReturnValue
	SortedSet<V> replaceValues(K key, Iterable<? extends V> vls);

	/**
	 * Returns the ordering applied within every key's value set.
	 */
	Comparator<? super V> valueComparator();
}
