/*
 * Declares a contract for a graph over nodes N carrying values V. Source nodes and target nodes
 * are added and removed individually. The contract also covers per-node value lookup and iteration
 * over a node's incident edges.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;
import java.util.Set;
import com.google.common.graph.EndpointPair;

public interface MutableValueGraph<N, V> {
    Set<N> nodes();

    Set<N> sourceNodes();

    Set<N> targetNodes();

    void removeSource(N node);

    void addSource(N node, V value);

    V nodeValue(N node);

    Iterator<EndpointPair<N>> incidentEdges(N node);

    @CanIgnoreReturnValue
    V addTarget(N node, V value);

    @CanIgnoreReturnValue
    V removeTarget(N node);
}
