/*
 * Robolectric tests of ConfigRequestHandler, whose constructors each set up a different role. As a
 * config handler it decrypts a hex-encoded AES/CBC body, stores the fields in Prefs and reports to
 * a NativeInitCallbacks host, and the splash fetches that body from CONFIG_URL. Other constructors
 * make it a seeker over a pack stream, a wrapper registry, a store of per-holder info that is
 * taken once, and a step in a queue that dispatches the next AdRequest when one completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import arrow.spaces.act.SPLActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestHandlerTest {
    /**
     * Records each callback the host relays, in order: "update", an error message, or the
     * forceUpdate flag.
     */
    private final List<Object> heard = new ArrayList<>();

    private ConfigRequestHandler configHandler() {
        // Each callback appends what it receives to heard, so tests can compare the exact sequence
        // of calls.
        return new ConfigRequestHandler(0, new InitListenerHost(new NativeInitCallbacks() {
            public void onNeedUpdate() { heard.add("update"); }
            public void onError(String message) { heard.add(message); }
            public void onConfigLoaded(boolean forceUpdate) { heard.add(forceUpdate); }
        }), null);
    }

    /**
     * Builds a body in the form the handler reads: the JSON encrypted with AES/CBC/PKCS5Padding
     * under the key and IV below, then written as lowercase hex, two digits per byte.
     */
    private static String encrypt(String json) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("IV_PLACEHOLDER16".getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte b : c.doFinal(json.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void splashFetchesConfigFromItsAddressAndStoresIt() throws Exception {
        byte[] body = encrypt("{\"domains\":\"s.example\",\"settings\":{\"mainAdsType\":\"just_bc\"}}").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Prefs.get().putString(Prefs.CONFIG_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            // Only creating the splash triggers the fetch; no config handler is built by hand in
            // this test.
            Robolectric.buildActivity(SPLActivity.class).setup();
            // Polls up to 100 rounds of 50 ms, about five seconds, until DOMAINS_BEAN appears.
            for (int i = 0; i < 100 && Prefs.get().getString("DOMAINS_BEAN", null) == null; i++) {
                Thread.sleep(50);
            }
            assertEquals("s.example", Prefs.get().getString("DOMAINS_BEAN", null));
            assertEquals("just_bc", Prefs.get().getString("MAIN_ADS_TYPE", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void encryptedConfigIsStoredAndForceUpdateReported() throws Exception {
        // Settings values arrive as strings, numbers or nested objects, and the checks below show
        // how each one is stored.
        configHandler().recordResponse(encrypt("{\"domains\":\"a.example\",\"settings\":{\"forceUpdate\":\"on\","
                + "\"mainAdsType\":\"admob\",\"mainAdsState\":\"on2\",\"adUnitBanner\":\"unit-1\",\"vpnConnectTime\":45,"
                + "\"timerCountDown\":\"true\",\"smartBcAdmobUnits\":{\"ids\":[\"u1\"]}}}"));
        // Host callbacks are delivered through the main looper, so heard fills only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        Prefs prefs = Prefs.get();
        assertEquals("a.example", prefs.getString("DOMAINS_BEAN", null));
        assertEquals("admob", prefs.getString("MAIN_ADS_TYPE", null));
        // A mainAdsState of "on2" is stored as ads on.
        assertTrue(prefs.getBoolean("IS_MAIN_ADS_ON", false));
        assertEquals("unit-1", prefs.getString("AD_UINT_BANNER", null));
        // The nested smartBcAdmobUnits object is stored as its JSON text.
        assertEquals("{\"ids\":[\"u1\"]}", prefs.getString("SMART_BC_ADMOB_UNIT_IDS", null));
        boolean debug = (Boolean) AppLog.getBuildValue("isDebug");
        // vpnConnectTime 45 is stored unchanged in release builds, while debug builds store 20
        // instead.
        assertEquals(debug ? 20 : 45, prefs.getInt(0, "USER_VPN_CONNECT_TIME_MAIN"));
        assertTrue(prefs.getBoolean("IS_TIMER_COUNT_DOWN", false));
        // forceUpdate "on" is reported exactly once as true, with no update or error callback.
        assertEquals(List.of(true), heard);
    }

    @Test
    public void nativeFailuresAreLoggedAndHandedToTheHost() {
        ConfigRequestHandler handler = configHandler();
        // needUpdateGit and recordError reach the host's onNeedUpdate and onError in the order
        // they were called.
        handler.needUpdateGit();
        handler.recordError("boom");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("update", "boom"), heard);
        // Errors are also logged with a NativeErr: prefix.
        assertTrue(AppLog.LOGGER.lines().stream().anyMatch(l -> l.endsWith("NativeErr: boom")));
    }

    @Test
    public void bodyThatIsNotHexFails() {
        // zz00 contains non-hex digits and abc has an odd length; both fail with
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> configHandler().recordResponse("zz00"));
        assertThrows(NumberFormatException.class, () -> configHandler().recordResponse("abc"));
    }

    @Test
    public void seeksToThePackAroundATime() {
        // Four 14-byte packs are placed back to back, 56 bytes in all.
        byte[] stream = new byte[14 * 4];
        for (int i = 0; i < 4; i++) {
            // Pack i carries the clock value 90000*i, spread over the header bytes by the shifts
            // below, with marker bits set.
            long scr = 90000L * i;
            byte[] pack = {0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 30 & 7) << 3 | (scr >> 28 & 3)), (byte) (scr >> 20),
                    (byte) ((scr >> 15 & 0x1F) << 3 | 4 | (scr >> 13 & 3)), (byte) (scr >> 5), (byte) ((scr & 0x1F) << 3 | 4),
                    1, 0, 0, 3, (byte) 0xF8};
            System.arraycopy(pack, 0, stream, 14 * i, 14);
        }
        PositionInput input = new PositionInput() {
            public long getPosition() { return 0; }
            public long getLength() { return stream.length; }
            // peekFully always copies from the start of the stream, which matches getPosition
            // returning 0.
            public void peekFully(byte[] target, int offset, int length) { System.arraycopy(stream, 0, target, offset, length); }
        };
        // The mapper turns clock values into microseconds: 90000*i*100/9 = i*1,000,000, so the
        // packs sit at 0, 1, 2 and 3 seconds.
        ConfigRequestHandler seeker = new ConfigRequestHandler((TimestampMapper) t -> t * 100 / 9);

        // 2,050,000 us falls just after pack 2 at 2 s, whose header starts at byte 28; the
        // returned position is 4 bytes past that start.
        assertEquals(14 * 2 + 4, seeker.seekPosition(input, 2_050_000).position);
        SearchResult after = seeker.seekPosition(input, 9_000_000);
        // A target beyond the last pack gives type -2 with that pack's time, 90000*3*100/9 =
        // 3,000,000 us.
        assertEquals(-2, after.type);
        assertEquals(3_000_000, after.timeUs);
    }

    @Test
    public void registryRefusesASecondDifferentWrapper() throws Exception {
        ConfigRequestHandler registry = new ConfigRequestHandler(new RegistrySnapshot());
        WrapperEntry wrapper = new WrapperEntry(0);
        // Registering the same wrapper a second time is accepted, and so is a different wrapper
        // with index 1.
        registry.registerWrapper(wrapper);
        registry.registerWrapper(wrapper);
        registry.registerWrapper(new WrapperEntry(1));
        // A new wrapper that reuses index 0 conflicts with the one already held, so registration
        // throws.
        assertThrows(GeneralSecurityException.class, () -> registry.registerWrapper(new WrapperEntry(0)));
    }

    @Test
    public void holderStoreHandsBackPreAndPostInfoOnce() {
        ConfigRequestHandler store = new ConfigRequestHandler(0);
        ItemHolder holder = new ItemHolder() { };
        HolderInfo pre = new HolderInfo() { };
        HolderInfo post = new HolderInfo() { };
        store.setCallback(holder, post);
        // primary maps each holder to its record, and the test reaches into it to add the pre info
        // and flag 4.
        HolderRecord record = (HolderRecord) ((HolderRecordMap) store.primary).get(holder);
        record.preInfo = pre;
        record.flags |= 4;

        // Each flag hands back its info only once: 4 for the pre info and 8 for the post info, and
        // a second take of either returns null.
        assertSame(pre, store.takeCallback(holder, 4));
        assertNull(store.takeCallback(holder, 4));
        assertSame(post, store.takeCallback(holder, 8));
        assertNull(store.takeCallback(holder, 8));
        // Once both infos have been taken, the record is removed from the map.
        assertTrue(((HolderRecordMap) store.primary).isEmpty());
    }

    @Test
    public void queueDispatchesTheNextRequestWhenOneCompletes() {
        List<AdRequest> sent = new ArrayList<>();
        RequestDispatcher dispatcher = new RequestDispatcher() {
            public void dispatch(AdRequest request) { sent.add(request); }
        };
        AdRequest first = new AdRequest();
        AdRequest second = new AdRequest();
        dispatcher.queue.add(first);
        dispatcher.queue.add(second);
        dispatcher.queue.next();
        AdResponse response = new AdResponse() { };

        // Completing first stores the response on it and hands the next queued request, second, to
        // dispatch.
        new ConfigRequestHandler(0, first, dispatcher).dispatchResult(response);

        assertSame(response, first.response);
        // Only second is dispatched, and first is not sent again.
        assertEquals(List.of(second), sent);
    }
}
