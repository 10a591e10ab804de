package unnamed;

/** Handles calls from scripts. */
public interface JsHandler {
}
