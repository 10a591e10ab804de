/*
 * Each get asks all eight providers in field order and returns their values as one list. Nothing
 * is cached here; wrap the factory with CachingProvider to get a single instance.
 */
package unnamed;

import java.util.Arrays;

/** The ad client: made from the values of its providers. */
public final class ClientFactory implements Provider {
    private final Provider name;
    private final Provider host;
    private final Provider context;
    private final Provider mapped;
    private final Provider fade;
    private final Provider shared;
    private final Provider callback;
    private final Provider logger;

    public ClientFactory(Provider name, Provider host, Provider context, Provider mapped, Provider fade, Provider shared, Provider callback, Provider logger) {
        this.name = name;
        this.host = host;
        this.context = context;
        this.mapped = mapped;
        this.fade = fade;
        this.shared = shared;
        this.callback = callback;
        this.logger = logger;
    }

    @Override
    public Object get() {
        // Arrays.asList keeps the order from name through logger and allows null values; the
        // resulting list cannot grow or shrink.
        return Arrays.asList(name.get(), host.get(), context.get(), mapped.get(), fade.get(), shared.get(), callback.get(), logger.get());
    }
}
