package unnamed;

/** A dispatcher its caller hands in. */
public interface FlowDispatcher {
}
