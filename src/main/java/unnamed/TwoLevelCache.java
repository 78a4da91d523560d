/*
 * Map wrapper that adds two single-entry slots, recent and previous, behind the backing map. get
 * checks the map first, then the slots; lookup falls back to loadValue and puts any non-null
 * result in the recent slot, not in the map.
 */
package unnamed;

import java.util.Map;

public class TwoLevelCache<K, V> extends ForwardingMap<K,V> {
	private transient volatile Node<K,V> recent, previous;
	public TwoLevelCache(Map<K,V> backingMap) {
		super(backingMap);
	}
	
	private void addEntry(K key, V value) {
		pushEntry(new Node<K,V>(key, value));
	}
	
	private void pushEntry(Node<K,V> entry) {
		previous = recent;
		recent = entry;
	}

	@Override
	public V lookup(Object key) {
		V value = get(key);
		
		if (value != null) {
			return value;
		}
		
		value = loadValue(key);
		
		if (value != null) {
			@SuppressWarnings("unchecked")
			K keyK = (K)key;
			
			addEntry(keyK, value);
		}
		
		return value;
	}

	@Override
	public V get(Object key) {
		V result = super.get(key);
		
		if (result != null) {
			return result;
		}

		Node<K,V> node = recent;
		
		// == compares references, so an equal but distinct key object misses the slot.
		if (node != null && node.key == key) {
			return node.value;
		}
		
		node = previous;
		
		if (node != null && node.key == key) {
			//Maintain LRU update policy.
			pushEntry(node);
			// After the push the slots have swapped: with recent A and previous B, get(B) leaves
			// recent B and previous A.
			return node.value;
		}
		
		return null;
	}
	
	@Override
	public void clear() {
		super.clear();
		this.recent = null;
		this.previous = null;
	}
	
	public static final class Node<K,V> {
		public final K key;
		public final V value;
		
		public Node(K key, V value) {
			this.key = key;
			this.value = value;
		}
	}
}
