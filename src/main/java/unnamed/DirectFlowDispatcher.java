package unnamed;

/** A dispatcher that needs no wrapping. */
public interface DirectFlowDispatcher extends FlowDispatcher {
}
