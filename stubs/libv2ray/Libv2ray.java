// Stand-in for the VPN core behind the gomobile package libv2ray (not served, native): a plain
// core that carries no traffic. Starting and stopping only mark it up and down; the delay test
// times a real TCP connect to the server.
package libv2ray;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private static String envPath;

    private Libv2ray() {
    }

    /** Tells the core where its asset files (geo data) were put. */
    public static void initCoreEnv(String assetPath, String key) {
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
}
