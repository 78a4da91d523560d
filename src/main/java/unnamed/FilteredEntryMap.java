/*
 * Exposes a MergeableItem along with the MergeableItem returned by unfilteredMap and a Condition
 * over its map entries.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public interface FilteredEntryMap<K, V> extends MergeableItem<K, V> {
    MergeableItem<K, V> unfilteredMap();

    Condition<? super Map.Entry<K, V>> entryPredicate();
}
