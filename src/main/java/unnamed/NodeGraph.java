/*
 * Redeclares Guava's Graph contract under a local interface and adds no methods. Every member is
 * an abstract override of the Graph method with the same signature, so an implementation answers
 * node, edge, degree and ordering queries exactly as a Guava graph of N nodes would.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;
import com.google.common.graph.Graph;
import com.google.common.graph.EndpointPair;

/**
 * DoNotMock makes Error Prone flag mocks of this type and points tests to a graph made by
 * GraphBuilder.
 */
@Beta
@DoNotMock("Use GraphBuilder to create a real instance")
public abstract interface NodeGraph<N>
        extends Graph<N>
{
    @Override
    public abstract Set<N> adjacentNodes(N node);
    
    @Override
    public abstract ElementOrder<N> nodeOrder();
    
    @Override
    public abstract int degree(N node);
    
    @Override
    public abstract Set<EndpointPair<N>> incidentEdges(N node);
    
    @Override
    public abstract boolean allowsSelfLoops();
    
    @Override
    public abstract ElementOrder<N> incidentEdgeOrder();
    
    @Override
    public abstract boolean equals(Object object);
    
    @Override
    public abstract int hashCode();
    
    @Override
    public abstract int inDegree(N node);
    
    @Override
    public abstract int outDegree(N node);
    
    @Override
    public abstract boolean isDirected();
    
    @Override
    public abstract Set<EndpointPair<N>> edges();
    
    @Override
    public abstract Set<N> predecessors(N node);
    
    @Override
    public abstract Set<N> successors(N node);
    
    @Override
    public abstract Set<N> nodes();
    
    @Override
    public abstract boolean hasEdgeConnecting(N nodeU, N nodeV);
    
    @Override
    public abstract boolean hasEdgeConnecting(EndpointPair<N> endpoints);
}
