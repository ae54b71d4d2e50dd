/*
 * Adapts GraphNeighborsKt.neighborsOfEdge to GraphTraversal's neighbor provider, casting each
 * element to ItemEdge and passing the inclusive flag fixed at construction.
 */
package app.graph;

import items.ItemEdge;
import traversal.GraphTraversal;

class NeighborsFromEdges implements GraphTraversal.NeighborsProvider {
    private final boolean inclusive;

    public NeighborsFromEdges(boolean inclusive) {
        this.inclusive = inclusive;
    }

    @Override // traversal.GraphTraversal.NeighborsProvider
    public Iterable getNeighbors(Object graphEdge) {
        return GraphNeighborsKt.neighborsOfEdge(this.inclusive, (ItemEdge) graphEdge);
    }
}
