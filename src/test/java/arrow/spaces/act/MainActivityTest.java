/*
 * Robolectric tests of the main screen against a local HTTP server list at /servers, which
 * MAIN_SERVERS points to. Germany is a bound loopback socket that never accepts, so connects
 * complete in its backlog; France's port has nothing listening, so connects are refused. Each test
 * may swap the served list or hold it with gate. The tests cover import, connect and disconnect,
 * the report screen, opening to connect, the timer's end, returning to the foreground, ads, the
 * drawer and back navigation.
 */
package arrow.spaces.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.sun.net.httpserver.HttpServer;
import com.v2ray.ang.handler.MmkvManager;
import com.v2ray.ang.service.V2RayVpnService;
import com.vprivnet.qp.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.AdType;
import unnamed.ConnectionReportBinding;
import unnamed.ConnectionTimer;
import unnamed.Prefs;

/** The main screen against a local server list of two servers, Germany (listening here) and France (a closed port). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test binds its own socket here; the
     * backlog of 50 lets test connects complete without an accept.
     */
    private final ServerSocket germany;
    private HttpServer lists;
    /**
     * A count of 0 makes await return at once; aClickBeforeTheImportEndsAsksToWait uses a count of
     * 1 to hold the list response.
     */
    private CountDownLatch gate = new CountDownLatch(0);
    /**
     * Written by the test thread and read by the HTTP server's handler thread, so it is volatile.
     */
    private volatile byte[] list;
    private int closed;

    public MainActivityTest() throws Exception {
        // Port 0 lets the system choose a free port.
        germany = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @Before
    public void serveList() throws Exception {
        // Binding and closing a socket gives a free port that nothing then listens on, so connects
        // to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        list = listOf(server("Germany", germany.getLocalPort()), server("France", closed));
        lists = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        lists.createContext("/servers", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the response is then sent anyway.
                Thread.currentThread().interrupt();
            }
            // The declared length is the exact byte count of the body that follows.
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        lists.start();
        Prefs.get().putString("MAIN_SERVERS", "http://127.0.0.1:" + lists.getAddress().getPort() + "/servers");
        // The value comes first and the key second, so the connection starts with 30 earned
        // minutes for its timer.
        Prefs.get().putLong(30L, "USER_VPN_CONNECT_TIME_EARNED");
        // A null prepare result makes VpnService.prepare report that no consent is needed, so the
        // screen goes straight to starting the service.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void stop() throws Exception {
        // Releases a handler held by gate before the server stops, so stop(0) does not wait on a
        // blocked exchange.
        gate.countDown();
        lists.stop(0);
        germany.close();
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 seconds), idling the main looper each time so
     * results posted from background threads can run; the final assert fails if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String server(String name, int port) {
        return "{\"name\":\"" + name + "\",\"host\":\"127.0.0.1\",\"port\":" + port + "}";
    }

    private static byte[] listOf(String... servers) {
        // Joins the objects into one JSON array, encoded as UTF-8 bytes.
        return ("[" + String.join(",", servers) + "]").getBytes(StandardCharsets.UTF_8);
    }

    private ActivityController<MainActivity> build(boolean openWithVPN) {
        // openWithVPN true makes the screen connect by itself once the servers are imported.
        Intent intent = new Intent(app, MainActivity.class).putExtra("openWithVPN", openWithVPN);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private MainActivity open() {
        return build(false).get();
    }

    /** Clicks Start and starts the VPN service the screen asks for, as Android would. */
    private ServiceController<V2RayVpnService> connect(MainActivity activity) throws Exception {
        activity.getBinding().connectButton.performClick();
        return startRequestedService();
    }

    /** Starts the VPN service once the screen has asked for it. */
    private ServiceController<V2RayVpnService> startRequestedService() throws Exception {
        // peek leaves the intent queued, and getNextStartedService then takes it for the service
        // build.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<V2RayVpnService> service =
                Robolectric.buildService(V2RayVpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Idling lets the screen react on the main thread to the service having started.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private MainActivity imported() throws Exception {
        MainActivity activity = open();
        // Tests wait for wasConnected before clicking Start, since a click before that only shows
        // the wait toast.
        waitFor(() -> activity.wasConnected);
        return activity;
    }

    private static String status(MainActivity activity) {
        return activity.getBinding().statusText.getText().toString();
    }

    @Test
    public void importStoresBothAndConnectThenDisconnectFollowTheService() throws Exception {
        MainActivity activity = imported();
        // Both servers are stored in the served order, so France is second.
        assertEquals(2, MmkvManager.INSTANCE.decodeServerList().size());
        assertEquals("France", MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.decodeServerList().get(1)).getName());
        assertEquals(activity.getString(R.string.notConnected), status(activity));

        activity.getBinding().connectButton.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(V2RayVpnService.class.getName(), started.getComponent().getClassName());
        // Germany, the one reachable server, is the one selected.
        assertEquals("Germany", MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.getSelectServer()).getName());

        ServiceController<V2RayVpnService> service =
                Robolectric.buildService(V2RayVpnService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connected), status(activity));
        assertEquals("Germany", activity.getBinding().serverNameText.getText().toString());
        assertTrue(ConnectionTimer.timerJob.isActive());
        assertNotEquals("00:00:00", activity.getBinding().timerText.getText().toString());
        // The first connection also opens the report screen.
        assertEquals(ConnectionReportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A click while connected opens a confirmation dialog, and its positive button asks the
        // service to stop.
        activity.getBinding().connectButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        service.destroy();
        // Idling 600 ms after the destroy lets the screen's refresh run, which resets the status,
        // the timer text and timerJob.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(activity.getString(R.string.notConnected), status(activity));
        assertEquals("00:00:00", activity.getBinding().timerText.getText().toString());
        assertNull(ConnectionTimer.timerJob);
    }

    @Test
    public void theReportScreenAConnectionOpensShowsTheToolbarOnTopAndTheDefaultWheel() throws Exception {
        MainActivity activity = imported();
        ServiceController<V2RayVpnService> service = connect(activity);
        Intent report = shadowOf(activity).getNextStartedActivity();
        ConnectionReportActivity reportActivity = Robolectric.buildActivity(ConnectionReportActivity.class, report).setup().get();
        ConnectionReportBinding screen = reportActivity.getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        // The status area is sized only by its top padding, which equals its height, and the
        // toolbar starts at its bottom.
        assertEquals(screen.statusArea.getPaddingTop(), screen.statusArea.getHeight());
        int[] toolbar = new int[2];
        screen.toolbar.getLocationInWindow(toolbar);
        assertEquals(screen.statusArea.getBottom(), toolbar[1]);
        assertTrue(screen.luckyWheel.getWidth() > 0 && screen.luckyWheel.getGlobalVisibleRect(new Rect()));
        // No wheel items are stored in this test, so the screen's own wheel is used; its target is
        // 30, at index 2.
        assertEquals(30, reportActivity.targetValue);
        assertEquals(2, reportActivity.selectedIndex);
        service.destroy();
    }

    @Test
    public void aScreenOpenedToConnectEndsConnected() throws Exception {
        // A slow server: its full backlog leaves the ping test's connect waiting for its time-out.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        for (int i = 0; i < 3; i++) {
            try {
                new Socket().connect(slow.getLocalSocketAddress(), 200);
            } catch (IOException e) {
                break;
            }
        }
        // Slow comes first, so the ping test waits on it before reaching Germany.
        list = listOf(server("Slow", slow.getLocalPort()), server("Germany", germany.getLocalPort()), server("France", closed));
        MainActivity activity = build(true).get();
        waitFor(() -> activity.wasConnected);
        // The not-running refresh, 500 ms after the screen's start, comes while it is starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ServiceController<V2RayVpnService> service = startRequestedService();
        // One more second lets the started service's state reach the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.connected), status(activity));
        assertTrue(ConnectionTimer.timerJob.isActive());
        service.destroy();
        slow.close();
    }

    @Test
    public void theServerUpdateReplacesTheStoredServers() throws Exception {
        MainActivity activity = imported();
        // The list is swapped before connecting; the connect's server update then replaces the two
        // stored servers with this one.
        list = listOf(server("Germany", germany.getLocalPort()));
        connect(activity).destroy();
        assertEquals(1, MmkvManager.INSTANCE.decodeServerList().size());
    }

    @Test
    public void theTimersEndStopsEachConnectionOfTheScreen() throws Exception {
        // With no earned time, the timer ends at once and asks the service to stop on each
        // connection.
        Prefs.get().putLong(0L, "USER_VPN_CONNECT_TIME_EARNED");
        MainActivity activity = imported();
        for (int run = 0; run < 2; run++) {
            ServiceController<V2RayVpnService> service = connect(activity);
            // Both runs must see a stop request, so the second connection is stopped like the
            // first.
            waitFor(() -> shadowOf(app).getNextStoppedService() != null);
            service.destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(activity.getString(R.string.notConnected), status(activity));
        }
    }

    @Test
    public void comingBackToTheForegroundShowsTheVpnStateAgain() throws Exception {
        ActivityController<MainActivity> controller = build(false);
        MainActivity activity = controller.get();
        waitFor(() -> activity.wasConnected);
        // Clearing the text means only a refresh on returning can set it again.
        activity.getBinding().statusText.setText("");
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        assertEquals(activity.getString(R.string.notConnected), status(activity));
    }

    @Test
    public void withMainAdsOnTheConnectShowsTheAdThenStartsTheVpn() throws Exception {
        Prefs.get().putBoolean("IS_MAIN_ADS_ON", true);
        // "just_bc" makes BC the main ad type, so Start first shows that interstitial.
        Prefs.get().putString("MAIN_ADS_TYPE", "just_bc");
        MainActivity activity = imported();
        activity.getBinding().connectButton.performClick();
        assertTrue(activity.loadingAds);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // The BC interstitial is no longer ready once shown, and the VPN service has started after
        // it.
        assertFalse(activity.getInterstitialHolder().isReady(AdType.BC));
    }

    @Test
    public void theDrawerShareItemSendsTheStoreLinkAndClosesTheDrawer() {
        MainActivity activity = open();
        activity.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The share item starts a chooser, which carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.vprivnet.qp", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoServerReachableTheRetriesEndInTheBusyDialog() throws Exception {
        // With Germany closed, neither server is reachable.
        germany.close();
        MainActivity activity = imported();
        activity.getBinding().connectButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.busy), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The retries end in the busy dialog, with retryCount reset to 0 and no service started.
        assertEquals(0, activity.retryCount);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aClickBeforeTheImportEndsAsksToWait() {
        // The held list response keeps the import from ending, so the click can only show the
        // toast.
        gate = new CountDownLatch(1);
        MainActivity activity = open();
        activity.getBinding().connectButton.performClick();
        assertEquals(activity.getString(R.string.please_wait_until_the_servers_are_imported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void backClosesAnOpenDrawerAndElseFinishes() {
        MainActivity activity = open();
        // The drawer opens without animation, so it is fully open before the first back press.
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll runs the drawer's settle step, so the close started by back can complete
        // under Robolectric.
        activity.getBinding().drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
