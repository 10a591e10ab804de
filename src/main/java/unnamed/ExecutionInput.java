package unnamed;

/** What a converter's caller hands to {@link ValueConverter#execute}. */
public interface ExecutionInput {
}
