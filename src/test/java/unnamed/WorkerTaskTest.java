/*
 * Runs WorkerTask in the modes chosen by its first constructor argument. Mode 6 derives and stores
 * a device id, then posts it to a local HTTP backend and hands the reply to a DomainScope. Modes
 * 10 and 12 write a work row's state and output in an in-memory workspec table, and mode 7 sets
 * two debug switches. The device test points Prefs at an embedded server and stops the server in a
 * finally block.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.time.ZoneId;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class WorkerTaskTest {
    @Test
    public void deviceInfoKeepsTheFirstDeviceIdAndReachesTheBackend() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 picks a free port, and the handler queues each request body and answers "ok".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/device", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        try {
            Prefs.get().putString(Prefs.BACKEND_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/device");
            Context app = RuntimeEnvironment.getApplication();
            // Sets the android_id from which the device id is built.
            Settings.Secure.putString(app.getContentResolver(), "android_id", "abc");
            BlockingQueue<String> answers = new LinkedBlockingQueue<>();
            new WorkerTask(6, app, (DomainScope) answers::add).invoke(false);

            long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
            String devId = MMKV.defaultMMKV().decodeString("DEV_ID", null);
            // The stored id is the Base64 of android_id, a bar and the first install time.
            assertEquals(Base64.encodeToString(("abc|" + installed).getBytes(UTF_8), Base64.DEFAULT), devId);
            assertEquals("local", DomainConfig.source);
            // The body is form-encoded as dev_id, sdk=3, the time zone and doms, and on this first
            // run doms carries the local domain list.
            String params = "dev_id=" + URLEncoder.encode(devId, UTF_8) + "&sdk=3&tz="
                    + URLEncoder.encode(ZoneId.systemDefault().getId(), UTF_8) + "&doms=";
            assertEquals(params + URLEncoder.encode(Prefs.localDomains.toString(), UTF_8), bodies.poll(10, SECONDS));
            assertEquals("ok", answers.poll(10, SECONDS));

            Settings.Secure.putString(app.getContentResolver(), "android_id", "other");
            // A second run with another android_id and true keeps the first stored id and sends an
            // empty doms value.
            new WorkerTask(6, app, (DomainScope) answers::add).invoke(true);
            assertEquals(params, bodies.poll(10, SECONDS));
            assertEquals(devId, MMKV.defaultMMKV().decodeString("DEV_ID", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void stateUpdateCountsChangedRowsAndOutputIsStored() {
        SQLiteConnection db = new AndroidSQLiteDriver().open(":memory:");
        SQLite.execSQL(db, "CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL, output BLOB)");
        SQLite.execSQL(db, "INSERT INTO workspec (id, state) VALUES ('w1', 0)");

        // Returns the changed-row count, which is 1 for w1 and 0 for an unknown id, and the
        // asserts show SUCCEEDED stored as 2.
        assertEquals(1, new WorkerTask(10, WorkInfo.State.SUCCEEDED, "w1").invoke(db));
        assertEquals(0, new WorkerTask(10, WorkInfo.State.RUNNING, "unknown").invoke(db));
        // The output is stored in Data's byte-array form and read back with Data.fromByteArray.
        new WorkerTask(12, new Data.Builder().putInt("count", 7).build(), "w1").invoke(db);

        try (SQLiteStatement row = db.prepare("SELECT state, output FROM workspec WHERE id = 'w1'")) {
            row.step();
            assertEquals(2, row.getLong(0));
            assertEquals(7, Data.fromByteArray(row.getBlob(1)).getInt("count", 0));
        }
    }

    @Test
    public void debugLogSwitchesAreSet() {
        Object[] switches = {null, null};
        // Boolean.TRUE sets the first switch to false and the second to true.
        new WorkerTask(7, (MutableValue) value -> switches[0] = value, (MutableValue) value -> switches[1] = value).invoke(Boolean.TRUE);
        assertEquals(Boolean.FALSE, switches[0]);
        assertEquals(Boolean.TRUE, switches[1]);
    }
}
