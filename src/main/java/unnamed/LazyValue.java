/*
 * Calls its provider on the first getValue, then drops it, so later calls return the stored value.
 */
package unnamed;

/** A value made by its provider on first use, once, under a lock. */
public final class LazyValue {
    private Provider provider;
    private Object value;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    public synchronized Object getValue() {
        // The provider, not the value, marks first use, so even a null result is computed only
        // once, and the provider can be collected afterwards.
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
