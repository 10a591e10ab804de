package unnamed;

/** Marker the application class carries; it declares no members. */
public interface sb0 {
}
