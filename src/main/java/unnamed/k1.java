package unnamed;

/** A command posted to a dispatcher's handler (w41). */
public interface k1 extends Runnable {
}
