package unnamed;

import androidx.annotation.NonNull;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that hands every call on to a backing map. lookup(key) gives the value of the key and, on a
 * miss, the one that loadValue makes; this map can make none, a subclass that can overrides loadValue.
 */
public class ForwardingMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> backingMap;

    public ForwardingMap(Map<K, V> backingMap) {
        this.backingMap = backingMap;
    }

    public V lookup(Object key) {
        V value = get(key);
        return value != null ? value : loadValue(key);
    }

    protected V loadValue(Object key) {
        return null;
    }

    @Override
    public V get(Object key) {
        return backingMap.get(key);
    }

    @Override
    public V put(K key, V value) {
        return backingMap.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return backingMap.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return backingMap.containsKey(key);
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return backingMap.entrySet();
    }
}
