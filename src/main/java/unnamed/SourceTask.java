/*
 * A Callable that reads its ValueSource once per call and returns the value; any exception goes on
 * to the caller or executor.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Kind 9: gets the value of a source. */
public final class SourceTask implements Callable<Object> {
    private final int kind;
    private final ValueSource source;

    public SourceTask(int kind, ValueSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object call() throws Exception {
        return source.get();
    }
}
