package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;

import java.util.Map;

import org.junit.Test;

public class InternalsGraphTest {

    @Test
    public void valueGraphWalksIncidentEdgesOfEveryStoredNode() {
        MapBackedValueGraph<String, Integer> graph = MapBackedValueGraph.create(ElementOrder.stable());
        graph.addSource("a", 1);
        assertNull(graph.addTarget("b", 2));
        assertEquals(Integer.valueOf(2), graph.addTarget("b", 3));

        assertEquals(ImmutableSet.of("a", "b"), graph.nodes());
        assertEquals(ImmutableList.of(EndpointPair.unordered("c", "a"), EndpointPair.unordered("c", "b")),
                ImmutableList.copyOf(graph.incidentEdges("c")));

        graph.removeSource("a");
        assertEquals(ImmutableSet.of("b"), graph.sourceNodes());
        assertEquals(Integer.valueOf(3), graph.nodeValue("b"));
    }

    @Test
    public void copiedValueGraphCannotChange() {
        MapBackedValueGraph<String, Integer> graph = MapBackedValueGraph.copyOf(Map.of("a", 1));
        try {
            graph.addTarget("b", 2);
            throw new AssertionError("copy changed");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void edgeSetOfANodeFollowsTheGraph() {
        MutableGraph<String> directed = GraphBuilder.directed().allowsSelfLoops(true).build();
        directed.putEdge("a", "b");
        directed.putEdge("c", "a");
        directed.putEdge("a", "a");
        NodeEdgeSet<String> edges = new NodeEdgeSet<String>(directed, "a") {
            @Override
            public java.util.Iterator<EndpointPair<String>> iterator() {
                return directed.incidentEdges("a").iterator();
            }
        };

        assertEquals(3, edges.size());
        assertTrue(edges.contains(EndpointPair.ordered("a", "b")));
        assertTrue(edges.contains(EndpointPair.ordered("c", "a")));
        assertFalse(edges.contains(EndpointPair.ordered("b", "a")));
        assertFalse(edges.contains(EndpointPair.unordered("a", "b")));

        directed.removeEdge("a", "b");
        assertEquals(2, edges.size());
    }
}
