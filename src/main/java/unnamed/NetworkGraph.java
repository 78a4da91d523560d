/*
 * Declares queries only, with no mutators, over a graph whose nodes N are joined by edges E:
 * structure flags, element orders, degrees, neighbours and edge lookup between two nodes.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Optional;
import java.util.Set;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.SuccessorsFunction;
import com.google.common.graph.PredecessorsFunction;

@Beta
@DoNotMock("Use NetworkBuilder to create a real instance")
public interface NetworkGraph<N, E>
    extends SuccessorsFunction<N>, PredecessorsFunction<N> {
  Set<N> nodes();

  Set<E> edges();

  boolean isDirected();

  boolean allowsParallelEdges();

  boolean allowsSelfLoops();

  ElementOrder<N> nodeOrder();

  ElementOrder<E> edgeOrder();

  NodeGraph<N> asGraph();

  int degree(N node);

  int inDegree(N node);

  int outDegree(N node);

  Set<N> adjacentNodes(N node);

  @Override
  Set<N> predecessors(N node);

  @Override
  Set<N> successors(N node);

  Set<E> incidentEdges(N node);

  Set<E> inEdges(N node);

  Set<E> outEdges(N node);

  /**
   * Each edge maps to its two endpoints as a EndpointPair, the type that the EndpointPair overloads below
   * accept in place of two nodes.
   */
  EndpointPair<N> incidentNodes(E edge);

  Set<E> adjacentEdges(E edge);

  Set<E> edgesConnecting(N nodeU, N nodeV);

  Set<E> edgesConnecting(EndpointPair<N> endpoints);

  Optional<E> edgeConnecting(N nodeU, N nodeV);

  Optional<E> edgeConnecting(EndpointPair<N> endpoints);

  /**
   * Single-edge lookup in nullable form, alongside the Optional form above.
   */
  E edgeConnectingOrNull(N nodeU, N nodeV);

  E edgeConnectingOrNull(EndpointPair<N> endpoints);

  boolean hasEdgeConnecting(N nodeU, N nodeV);

  boolean hasEdgeConnecting(EndpointPair<N> endpoints);

  @Override
  boolean equals(Object object);

  @Override
  int hashCode();
}
