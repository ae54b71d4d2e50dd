/*
 * Adapts GraphNeighborsKt.neighborsOfNode to GraphTraversal's neighbor provider, casting each
 * element to ItemNode; it holds no state, so one shared instance suffices.
 */
package app.graph;

import items.ItemNode;
import traversal.GraphTraversal;

class NeighborsFromNodes implements GraphTraversal.NeighborsProvider {
    public static final NeighborsFromNodes instance = new NeighborsFromNodes();

    public NeighborsFromNodes() {
    }

    @Override // traversal.GraphTraversal.NeighborsProvider
    public Iterable getNeighbors(Object graphNode) {
        return GraphNeighborsKt.neighborsOfNode((ItemNode) graphNode);
    }
}
