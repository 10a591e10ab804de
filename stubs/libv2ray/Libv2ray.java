// Stand-in for the VPN core behind the gomobile package libv2ray (not served, native): a plain
// core that carries no traffic. Starting and stopping only mark it up and down; the delay test
// times a real TCP connect to the server. initMe fetches the app's config from the address it is
// given and hands the body, or the failure, to the callbacks.
package libv2ray;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Libv2ray {
    private static String envPath;

    private Libv2ray() {
    }

    /** Tells the core where its asset files (geo data) were put. */
    public static void initCoreEnv(String assetPath, String key) {
        // Unlike the real core, which uses key, this stub ignores key and never reads the stored
        // path again.
        envPath = assetPath;
    }

    public static CoreController newCoreController() {
        return new CoreController();
    }

    /** Milliseconds a TCP connect to host:port took, or -1 when it failed within the timeout. */
    public static long measureTcpDelay(String host, long port, int timeoutMillis) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, (int) port), timeoutMillis);
            return (System.nanoTime() - start) / 1_000_000L;
        } catch (Exception e) {
            return -1L;
        }
    }

    /** Fetches the config at configUrl off the calling thread and reports it to the callbacks. */
    public static void initMe(String configUrl, OnInitMeDone callbacks) {
        Thread fetch = new Thread(() -> {
            try {
                callbacks.recordLog("info", "fetching config");
                HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != 200) {
                    callbacks.recordError("config fetch failed: HTTP " + connection.getResponseCode());
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    callbacks.recordResponse(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
                }
                callbacks.recordLog("done", "config stored");
            } catch (Exception e) {
                callbacks.recordError("config fetch failed: " + e);
            }
        }, "initMe");
        fetch.setDaemon(true);
        fetch.start();
    }
}
