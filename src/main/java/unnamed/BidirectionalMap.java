/*
 * A Multimap that is also a FilteredEntryMap, whose unfiltered map is itself a Multimap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Multimap;

@GwtCompatible
public interface BidirectionalMap<K, V> extends FilteredEntryMap<K, V>, Multimap<K, V> {

   @Override
   Multimap<K, V> unfilteredMap();
}
