/*
 * Provider that lists the values of its host, mapped and fade providers. Each provider is called
 * afresh, in that order, on every get.
 */
package unnamed;

import java.util.Arrays;

/** The loader, made from the values of its providers. */
public final class LoaderFactory implements Provider {
    private final Provider host;
    private final Provider mapped;
    private final Provider fade;
    private final int kind;

    public LoaderFactory(Provider host, Provider mapped, Provider fade, int kind) {
        this.host = host;
        this.mapped = mapped;
        this.fade = fade;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(host.get(), mapped.get(), fade.get());
    }
}
