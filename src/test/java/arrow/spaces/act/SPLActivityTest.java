/*
 * Robolectric tests of SPLActivity. On creation it shows the version, raises RUN_COUNT and sends
 * the finish broadcast. The floating log panel follows AppLog when LOGS_ENABLED is set, and the
 * action button opens MainActivity. An end-to-end test with a local HTTP server follows the path
 * from consent to the splash posting device info to the backend URL in Prefs. Asynchronous work is
 * awaited by idling the main looper and sleeping in bounded loops.
 */
package arrow.spaces.act;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.vprivnet.qp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppLog;
import unnamed.Prefs;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class SPLActivityTest {
    @Test
    public void createShowsVersionRaisesRunCountAndSendsFinishBroadcast() {
        // putInt takes the value before the key, the reverse of putBoolean and putString. Seeding
        // 2 shows that one launch adds exactly one, giving 3.
        Prefs.get().putInt(2, "RUN_COUNT");
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);

        assertEquals("V1.0.0", activity.getBinding().versionText.getText().toString());
        assertEquals(3, Prefs.get().getInt(0, "RUN_COUNT"));
        // The finish broadcast is read back as the first intent the application sent.
        Intent finish = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.vprivnet.qp.finish.main", finish.getAction());
        assertEquals(342, finish.getIntExtra("key", 0));
        // With LOGS_ENABLED unset the panel stays hidden; the next test covers the enabled case.
        assertEquals(View.GONE, activity.getBinding().floatingContainer.getVisibility());
    }

    @Test
    public void logPanelShowsNewLinesAndCloseHidesIt() {
        Prefs.get().putBoolean("LOGS_ENABLED", true);
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);
        assertEquals(View.VISIBLE, activity.getBinding().floatingContainer.getVisibility());

        AppLog.info("tunnel ready");
        // The panel text is checked only after idling the main looper, so that updates posted
        // there have run.
        shadowOf(Looper.getMainLooper()).idle();
        TextView body = activity.findViewById(R.id.bodyText);
        assertTrue(body.getText().toString().contains("I: tunnel ready"));

        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, activity.getBinding().floatingContainer.getVisibility());
    }

    @Test
    public void actionButtonOpensMainAskingForTheVpn() {
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);
        activity.getBinding().actionButton.performClick();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("arrow.spaces.act.MainActivity", main.getComponent().getClassName());
        // The openWithVPN extra must be true, and the splash must finish itself after starting
        // MainActivity.
        assertTrue(main.getBooleanExtra("openWithVPN", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashFromTheLauncherSendsTheDeviceInfoToTheBackend() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port. The handler queues each request body so the
        // test can inspect what the app sent.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/device", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // A length of 0 selects a chunked response, so the reply written next is sent in full
            // whatever its size.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("noted-by-backend".getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        try {
            String local = "http://127.0.0.1:" + server.getAddress().getPort();
            Prefs.get().putString(Prefs.CONFIG_URL, local + "/config"); // not served: the config fails
            Prefs.get().putString(Prefs.BACKEND_URL, local + "/device");
            // The splash is built from the intent the consent screen actually started, not from a
            // bare intent.
            PrivacyPolicyActivity consent = Robolectric.setupActivity(PrivacyPolicyActivity.class);
            consent.getBinding().primaryButton.performClick();
            Robolectric.buildActivity(SPLActivity.class, shadowOf(consent).getNextStartedActivity()).setup();
            String answer = "device info sent, backend: noted-by-backend";
            // Polls up to 100 rounds of 50 ms, about five seconds, idling the main looper each
            // round, until a log line ends with the backend's reply.
            for (int i = 0; i < 100 && AppLog.LOGGER.lines().stream().noneMatch(l -> l.endsWith(answer)); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(AppLog.LOGGER.lines().stream().anyMatch(l -> l.endsWith(answer)));
            String devId = Prefs.get().getString("DEV_ID", null);
            // The body is form-encoded with dev_id first. Its value is the DEV_ID stored in Prefs,
            // URL-encoded, and poll waits at most a second for the body the handler queued.
            assertTrue(bodies.poll(1, SECONDS).startsWith("dev_id=" + URLEncoder.encode(devId, UTF_8) + "&"));
        } finally {
            // stop(0) shuts the server down without delay, and the finally block makes that happen
            // even when an assertion fails.
            server.stop(0);
        }
    }
}
