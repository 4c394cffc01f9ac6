/*
 * Marker subinterface of Collectable that adds no methods; FlowCollector2 implements it.
 */
package flow;

public interface FlowSource extends Collectable {
}
