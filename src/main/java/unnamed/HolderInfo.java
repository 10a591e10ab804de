package unnamed;

/** What an item animator records of a holder before or after a layout. */
public interface HolderInfo {
}
