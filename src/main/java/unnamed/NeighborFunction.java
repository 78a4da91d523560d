/*
 * Lets graph code ask any node for its neighbors through one method, so a lambda can stand in for
 * a graph.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.DoNotMock;

/**
 * Maps a node to the nodes reachable from it along its edges.
 *
 * @param <N> Node parameter type
 */
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface NeighborFunction<N> {
  Iterable<? extends N> neighbors(N node);
}
