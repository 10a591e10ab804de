/*
 * Builds one message for a parameter-count mismatch and always throws, so a call to fail never
 * returns normally.
 */
package unnamed;

/** Throws for a script operation called with the wrong number of parameters. */
public final class ArgCountFailures {
    private ArgCountFailures() {
    }

    public static void fail(int expected, int found, String requires, String foundText, String operation) {
        // The parts are joined with no added spaces: ("ADD", " requires ", 2, " parameters, found
        // ", 3) gives "ADD requires 2 parameters, found 3".
        throw new IllegalArgumentException(operation + requires + expected + foundText + found);
    }
}
