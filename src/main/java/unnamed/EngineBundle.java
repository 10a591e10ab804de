/*
 * Groups an engine's config, the Handler it posts work on and the TimeSource it reads, so they
 * travel as one value.
 */
package unnamed;

import android.os.Handler;

/** An engine's config, the handler it posts on and its clock. */
public final class EngineBundle {
    public final EngineConfig config;
    public final Handler handler;
    public final TimeSource clock;

    public EngineBundle(EngineConfig config, Handler handler, TimeSource clock) {
        this.config = config;
        this.handler = handler;
        this.clock = clock;
    }
}
