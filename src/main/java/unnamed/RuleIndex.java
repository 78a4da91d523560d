/*
 * Indexes a list of KeyPath rules and chains to an optional parent index for inherited rules.
 * Lookups use a lazily sorted copy ordered by name, then subName (null first), then detail, and
 * binary search finds the first entry of a matching run. A separately cached Index gathers names
 * and their subNames across this index and every parent. Results are exposed through ValueSet2,
 * which matches keys either as written or in Texts.normalize form and yields the original
 * spellings.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RuleIndex {
    public final List<KeyPath> rules;
    public final Map<Object, Object> cache;

    /**
     * Both caches are built on first use and not rebuilt afterwards, so later changes to rules are
     * not reflected once they exist.
     */
    public volatile List<KeyPath> sortedRules;
    public volatile Index IndexCache;
    public final RuleIndex parent;



    public RuleIndex(List<KeyPath> rules, RuleIndex parent) {
        this.rules = rules;
        // Concurrency level 1 sizes the map for a single writing thread.
        this.cache = new ConcurrentHashMap<>(16, 0.75F, 1);
        this.parent = parent;
    }

    public static int compareKeys(String k1, String k2, String k3,
                                  String v1, String v2, String v3) {
        return compareEntries(k1, k2, k3, v1, v2, v3);
    }

    /**
     * Concurrent first calls may each sort, with the last write winning; the results are
     * equivalent.
     */
    private List<KeyPath> getSortedRules() {
        if (sortedRules == null) {
            sortedRules = sortRules(rules);
        }
        return sortedRules;
    }

    private static List<KeyPath> sortRules(List<KeyPath> rules) {
        List<KeyPath> valid = new ArrayList(rules.size());
        for (KeyPath k : rules) {
            // Entries without a name or detail are left out of the sorted list, so lookups never
            // see them.
            if (k.name == null || k.detail == null) continue;
            valid.add(k);
        }
        Collections.sort(valid, new KeyComparator());
        return valid;
    }

    private Index getIndex() {
        Index idx = this.IndexCache;
        if (idx == null) {
            idx = new Index(this);
            IndexCache = idx;
        }
        return idx;
    }

    private int findStart(List<KeyPath> list, int idx,
                          String k1, String k2, String k3) {
        int i = idx;
          while (i > 0 && list.get(i - 1).matchesAll(k1, k2, k3)) i--;
        return i;
    }

    private int findEnd(List<KeyPath> list, int idx,
                        String k1, String k2, String k3) {
        int i = idx;
          while (i < list.size() && list.get(i).matchesAll(k1, k2, k3)) i++;
        return i;
    }

    private static int compareEntries(String k1, String k2, String k3,
                                      String v1, String v2, String v3) {

        int c = Texts.compare(k1, v1);
        if (c != 0) return c;

        // A null subName sorts before any non-null one; two nulls are equal and comparison moves
        // on to the third key.
        if (k2 == null && v2 != null) return -1;
        if (k2 != null && v2 == null) return 1;
        if (k2 != null) {
            c = Texts.compareValues(k2, v2);
            if (c != 0) return c;
        }

        return Texts.compare(k3, v3);
    }

    private int binarySearch(List<KeyPath> list,
                             String k1, String k2, String k3) {
        int low = 0;
        int high = list.size();
        while (low < high) {
            // The unsigned shift halves the sum without going negative on int overflow.
            int mid = (low + high) >>> 1;
            KeyPath midVal = list.get(mid);
            int cmp = compareEntries(k1, k2, k3,
                    midVal.name, midVal.subName, midVal.detail);
            if (cmp < 0) {
                high = mid;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                // On a hit the index is moved to the start of the run of equal entries.
                return findStart(list, mid, k1, k2, k3);
            }
        }
        // not found: -(insertion point + 1)
        return -(low + 1);
    }

    private Map<String, String> collectMatches(String k1, String k2, boolean recursive) {
        List<KeyPath> list = getSortedRules();
        // Searches with an empty detail only to find a start point; found or not, the scan then
        // runs forward from there.
        int startIdx = binarySearch(list, k1, k2, "");

        if (startIdx < 0) {
            startIdx = -(startIdx + 1);
        }

        Map<String, String> result = new LinkedHashMap<>();
        int i = startIdx;

        while (i < list.size()) {
            KeyPath k = list.get(i++);
            // The scan stops at the first entry whose name part does not match.
            if (!k.matchesName(k1, k2)) break;

            String d = k.detail;
            if (d == null) continue;

            String normalized = Texts.normalize(d);
            // Duplicates by normalized detail keep the first spelling met.
            if (!result.containsKey(normalized)) {
                result.put(normalized, k.detail);
            }
        }

        if (recursive && parent != null) {
            Map<String, String> parentMatches = parent.collectMatches(k1, k2, recursive);
            // Parent results are merged last, so for an equal normalized key the parent's spelling
            // replaces this one's while the key keeps its position.
            result.putAll(parentMatches);
        }
        return result;
    }



    public Set<String> getAllowedValues(String key) {
        Index idx = getIndex();
        Map<String, Set<String>> m = idx.valuesByKey;

        // Index keys are stored normalized, so the exact lookup hits only an already normalized
        // key; otherwise the normalized form is tried.
        Set<String> values = m.get(key);
        if (values == null) {
            values = m.get(Texts.normalize(key));
        }

        return values == null ? Collections.emptySet()
                : Collections.unmodifiableSet(values);
    }

    public String[] getValuesArray(String k1, String k2, String k3) {
        List<KeyPath> list = getSortedRules();
        int startIdx = binarySearch(list, k1, k2, k3);

         if (startIdx < 0) {
            // Returns null, not an empty array, when there is no exact match.
            return null;
        }

        // The run [start, end) holds every entry equal on all three keys; each one's value is
        // copied in sorted order.
        int endIdx = findEnd(list, startIdx, k1, k2, k3);
        String[] result = new String[endIdx - startIdx];

        for (int i = startIdx, j = 0; i < endIdx; i++, j++) {
            result[j] = list.get(i).value;
        }
        return result;
    }

    public Set<String> getKeys() {
        return getIndex().keys;
    }

    public Set<String> getMatches(String k1, String k2) {
        return getMatchesRecursive(k1, k2, false);
    }

    public Set<String> getMatchesRecursive(String k1, String k2, boolean recursive) {
        Map<String, String> matches = collectMatches(k1, k2, recursive);
        return new ValueSet2(matches);
    }
    public static class KeyComparator implements Comparator<KeyPath> {
        /**
         * The private constructor means only RuleIndex can create this comparator.
         */
        private KeyComparator() {
        }

        @Override
        public int compare(KeyPath k1, KeyPath k2) {
            return compareKeys(k1.name, k1.subName, k1.detail,
                    k2.name, k2.subName, k2.detail);
        }
    }

    public static class Index {
        public final ValueSet2 keys;
        public final Map<String, Set<String>> valuesByKey;

        public Index(RuleIndex idx) {
            Map<String, String> keys = new LinkedHashMap<>();
            Map<String, Set<String>> valuesMap = new HashMap<>();

             // This index's rules come first and then each parent's, so the nearest spelling of a
             // name wins.
             while (idx != null) {
                for (KeyPath entry : idx.rules) {
                    String k = entry.name;
                    if (k == null) continue;

                    String normalized = Texts.normalize(k);
                    if (!keys.containsKey(normalized)) {
                        keys.put(normalized, entry.name);
                    }

                    String m = entry.subName;
                    // Entries without a subName still add their name to keys but add no value.
                    if (m == null) continue;

                    Set<String> values = valuesMap.get(normalized);
                    if (values == null) {
                        values = new LinkedHashSet<>();
                        valuesMap.put(normalized, values);
                    }
                    values.add(m);
                }
                idx = idx.parent;
            }

            this.keys = new ValueSet2(keys);
            this.valuesByKey = valuesMap;
        }
    }

    /**
     * Read-only set view over a map from normalized key to original spelling; it keeps the given
     * map, not a copy.
     */
    public static class ValueSet2 extends AbstractSet<String> {
        private final Map<String, String> map;

        public ValueSet2(Map<String, String> map) {
            this.map = map;
        }

        public int size() {
            return map.size();
        }

        public boolean contains(Object o) {
            if (o instanceof String) {
                String s = (String) o;
                // Matches either the string as given or its normalized form.
                return map.containsKey(s) || map.containsKey(Texts.normalize(s));
            }
            return false;
        }

        /**
         * Iteration yields the stored original spellings, and removal through the iterator is
         * refused.
         */
        public Iterator<String> iterator() {
            Iterator<String> iterator = map.values().iterator();
            return new Iterator<String>() {
                @Override
                public boolean hasNext() {
                    return iterator.hasNext();
                }

                @Override
                public String next() {
                    return iterator.next();
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }

}
