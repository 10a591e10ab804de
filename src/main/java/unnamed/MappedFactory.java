/*
 * A provider whose get() wraps the base provider's current value in a list.
 */
package unnamed;

import java.util.Arrays;

/** A value mapped from the base, made from the values of its providers. */
public final class MappedFactory implements Provider {
    private final Provider base;
    private final int kind;

    public MappedFactory(Provider base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // With a single Object argument, asList yields a fixed-size list of one element, even for
        // an array value. A new list is made on each call.
        return Arrays.asList(base.get());
    }
}
