package unnamed

/** A function of one value, as the main screen's observers and callbacks take it. */
interface Callback : (Any?) -> Any?
