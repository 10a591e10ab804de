// Stand-in for libv2ray's CoreController (see Libv2ray.java): marks the core up and down, no traffic.
package libv2ray;

public final class CoreController {
    private volatile boolean running;

    /** Starts the core with a server's config; the stand-in only marks it up. */
    public void startLoop(String config) {
        // The config is ignored, so no config is ever rejected here, unlike the real core, which
        // starts from it.
        running = true;
    }

    public void stopLoop() {
        running = false;
    }

    public boolean getIsRunning() {
        return running;
    }
}
