package unnamed;

/** Why a connection failed. */
public interface ConnectionResult {
}
