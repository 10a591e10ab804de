/*
 * Provider that gathers the values of six other providers into one list.
 */
package unnamed;

import java.util.Arrays;

/** The ad host: made from the values of its providers. */
public final class HostFactory implements Provider {
    private final Provider context;
    private final Provider config;
    private final Provider configuration;
    private final Provider session;
    private final Provider mapped;
    private final Provider fade;

    public HostFactory(Provider context, Provider config, Provider configuration, Provider session, Provider mapped, Provider fade) {
        this.context = context;
        this.config = config;
        this.configuration = configuration;
        this.session = session;
        this.mapped = mapped;
        this.fade = fade;
    }

    @Override
    public Object get() {
        // Each provider is called afresh on every get, in constructor order, so the list reads
        // context, config, configuration, session, mapped, fade. Nothing is cached.
        return Arrays.asList(context.get(), config.get(), configuration.get(), session.get(), mapped.get(), fade.get());
    }
}
