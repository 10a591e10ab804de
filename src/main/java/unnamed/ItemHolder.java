package unnamed;

/** A list item's view holder, the key of the holder info store. */
public interface ItemHolder {
}
