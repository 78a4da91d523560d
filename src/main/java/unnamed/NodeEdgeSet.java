/*
 * A read-only set view of the edges that touch one node of a graph. It holds no edges itself:
 * membership and size are worked out on each call from the graph's successor, predecessor and
 * adjacency queries. The kind of edge it accepts follows whether the graph is directed.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import com.google.common.graph.Graph;
import com.google.common.graph.EndpointPair;

public abstract class NodeEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final Graph<N> graph;
  public final N node;

  public NodeEdgeSet(Graph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(Object obj) {
    if (!(obj instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> edge = (EndpointPair<?>) obj;

    // In a directed graph only directed edges can match. The node must be the source with the
    // target among its successors, or the target with the source among its predecessors.
    if (graph.isDirected()) {
      if (!edge.isOrdered()) {
        return false;
      }
      Object source = edge.source();
      Object target = edge.target();
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    } else {
      if (edge.isOrdered()) {
        return false;
      }
      Set<N> adjacent = graph.adjacentNodes(node);
      Object nodeU = edge.nodeU();
      Object nodeV = edge.nodeV();
      return (node.equals(nodeV) && adjacent.contains(nodeU))
          || (node.equals(nodeU) && adjacent.contains(nodeV));
    }
  }

  @Override
  public boolean remove(Object o) {
    // The view cannot be changed; removal is always refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    if (graph.isDirected()) {
      // A self-loop counts in both in-degree and out-degree, so one is subtracted when the node is
      // its own successor. For example, in 2 plus out 2 with a loop gives 3.
      return graph.inDegree(node)
          + graph.outDegree(node)
          - (graph.successors(node).contains(node) ? 1 : 0);
    } else {
      return graph.adjacentNodes(node).size();
    }
  }
}
