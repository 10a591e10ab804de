package unnamed;

/** What an event came from. */
public interface EventSource {
}
