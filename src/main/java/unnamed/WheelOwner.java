package unnamed;

/** What a wheel's pie reports its spin's end to: the LuckyWheelView holding it. */
public interface WheelOwner {
}
