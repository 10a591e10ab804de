package unnamed;

/** Told of the item a LuckyWheelView stopped on; the end of the spin is handled by WheelAnimationListener. */
public interface WheelCallback {
}
