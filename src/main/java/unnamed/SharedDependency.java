package unnamed;

/** A dependency shared by the clients. */
public interface SharedDependency extends Provider {
}
