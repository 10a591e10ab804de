/*
 * Wraps a provider and memoizes it: the first get calls the inner provider and drops it, and later
 * gets return the stored value.
 */
package unnamed;

/** Asks its provider once and keeps the value. */
public final class CachingProvider implements Provider {
    private Provider provider;
    private Object value;

    private CachingProvider(Provider provider) {
        this.provider = provider;
    }

    public static CachingProvider cached(Provider provider) {
        // Avoids double wrapping, so cached(cached(p)) returns the same instance.
        return provider instanceof CachingProvider ? (CachingProvider) provider : new CachingProvider(provider);
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
