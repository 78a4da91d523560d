/*
 * Stores one value per node in a single map and presents that map through a graph interface. Every
 * stored node counts as both a source and a target. create chooses the map type from the element
 * order. copyOf wraps an immutable copy, so calls that change the map fail on that instance, as
 * ImmutableMap rejects mutation.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.graph.ElementOrder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.graph.EndpointPair;

public final class MapBackedValueGraph<N, V> implements MutableValueGraph<N, V> {
  private final Map<N, V> nodeValues;

  private MapBackedValueGraph(Map<N, V> nodeValues) {
    this.nodeValues = Preconditions.checkNotNull(nodeValues);
  }

  public static <N, V> MapBackedValueGraph<N, V> copyOf(Map<N, V> nodeValues) {
    return new MapBackedValueGraph<>(ImmutableMap.copyOf(nodeValues));
  }

  /**
   * Returns an empty {@code MapBackedValueGraph} whose iteration order follows {@code
   * elementOrder}: unordered is backed by a {@link HashMap}, stable by a {@link LinkedHashMap}.
   */
  public static <N, V> MapBackedValueGraph<N, V> create(final ElementOrder<N> elementOrder) {
    // Only unordered and stable orders are supported, and any other type, such as sorted, throws
    // AssertionError.
    switch (elementOrder.type()) {
      case UNORDERED:
        // An initial capacity of 2 with load factor 1 keeps a new, empty map small. It grows on
        // demand as nodes are added.
        Map<N, V> unorderedNodeValues = new HashMap<>(/* initialCapacity= */ 2, /* loadFactor= */ 1f);
        return new MapBackedValueGraph<>(unorderedNodeValues);
      case STABLE:
        Map<N, V> orderedNodeValues =
            new LinkedHashMap<>(/* initialCapacity= */ 2, /* loadFactor= */ 1f);
        return new MapBackedValueGraph<>(orderedNodeValues);
      default:
        throw new AssertionError(elementOrder.type());
    }
  }

  @Override
  public Set<N> nodes() {
    // A read-only view that reflects later additions and removals in the backing map.
    return Collections.unmodifiableSet(nodeValues.keySet());
  }

  @Override
  public Set<N> sourceNodes() {
    return nodes();
  }

  @Override
  public Set<N> targetNodes() {
    return nodes();
  }

  @Override
  public void removeSource(N node) {
    removeTarget(node);
  }

  @Override
  public V removeTarget(N node) {
    return nodeValues.remove(node);
  }

  @Override
  public void addSource(N node, V value) {
    addTarget(node, value);
  }

  @Override
  public V nodeValue(N node) {
    return nodeValues.get(node);
  }

  @Override
  public Iterator<EndpointPair<N>> incidentEdges(final N node) {
    // Pairs are made lazily as the iterator advances. The given node need not be stored, and if it
    // is, the result includes a pair of it with itself.
    return Iterators.transform(nodeValues.keySet().iterator(), n -> {
      return EndpointPair.unordered(node, n);
    });
  }

  @Override
  public V addTarget(N node, V value) {
    // Returns the node's previous value, or null when the node was absent.
    return nodeValues.put(node, value);
  }
}
