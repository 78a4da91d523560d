/*
 * Exposes a Multimap along with the Multimap returned by unfilteredMap and a Predicate
 * over its map entries.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;
import com.google.common.collect.Multimap;
import com.google.common.base.Predicate;

@GwtCompatible
public interface FilteredEntryMap<K, V> extends Multimap<K, V> {
    Multimap<K, V> unfilteredMap();

    Predicate<? super Map.Entry<K, V>> entryPredicate();
}
