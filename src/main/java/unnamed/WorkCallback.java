package unnamed;

/** Told when scheduled work ran. */
public interface WorkCallback {
}
