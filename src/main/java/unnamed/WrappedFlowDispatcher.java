/*
 * A FlowDispatcher that holds the dispatcher it wraps in a final field, set once by the
 * constructor.
 */
package unnamed;

/** A dispatcher wrapped once, so that wrapping it again returns it as it is. */
public final class WrappedFlowDispatcher implements FlowDispatcher {
    public final FlowDispatcher dispatcher;

    public WrappedFlowDispatcher(FlowDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
