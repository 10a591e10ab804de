/*
 * A Provider that returns the current values of three other providers as one list.
 */
package unnamed;

import java.util.Arrays;

/** A session, made from the values of its providers. */
public final class SessionFactory implements Provider {
    private final Provider context;
    private final Provider base;
    private final Provider extra;
    private final int kind;

    public SessionFactory(Provider context, Provider base, Provider extra, int kind) {
        this.context = context;
        this.base = base;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The providers are called again on every get, in the order context, base, extra; the
        // resulting list has a fixed size.
        return Arrays.asList(context.get(), base.get(), extra.get());
    }
}
