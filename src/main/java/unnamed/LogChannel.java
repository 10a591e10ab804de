/*
 * One log level, offering plain messages, messages with two arguments, and reports about a
 * subject.
 */
package unnamed;

/** One level of a {@link Monitor}'s log, as its owner hands it in. */
public interface LogChannel {
    void log(String message);

    void logWithArgs(String message, Object first, Object second);

    void report(Object subject, String message);
}
