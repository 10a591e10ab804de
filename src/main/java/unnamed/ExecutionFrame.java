package unnamed;

/** The frame a converter's caller hands to {@link ValueConverter#execute}. */
public interface ExecutionFrame {
}
