package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.provider.Settings;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.time.ZoneId;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class WorkerTaskTest {
    @Test
    public void deviceInfoKeepsTheFirstDeviceIdAndReachesTheBackend() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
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
            Settings.Secure.putString(app.getContentResolver(), "android_id", "abc");
            BlockingQueue<String> answers = new LinkedBlockingQueue<>();
            new WorkerTask(6, app, (DomainScope) answers::add).d(false);

            long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
            String devId = MMKV.defaultMMKV().decodeString("DEV_ID", null);
            assertEquals(Base64.encodeToString(("abc|" + installed).getBytes(UTF_8), Base64.DEFAULT), devId);
            assertEquals("local", DomainConfig.source);
            String params = "dev_id=" + URLEncoder.encode(devId, UTF_8) + "&sdk=3&tz="
                    + URLEncoder.encode(ZoneId.systemDefault().getId(), UTF_8) + "&doms=";
            assertEquals(params + URLEncoder.encode(Prefs.localDomains.toString(), UTF_8), bodies.poll(10, SECONDS));
            assertEquals("ok", answers.poll(10, SECONDS));

            Settings.Secure.putString(app.getContentResolver(), "android_id", "other");
            new WorkerTask(6, app, (DomainScope) answers::add).d(true);
            assertEquals(params, bodies.poll(10, SECONDS));
            assertEquals(devId, MMKV.defaultMMKV().decodeString("DEV_ID", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void stateUpdateCountsChangedRowsAndOutputIsStored() throws Exception {
        SQLiteDatabase sql = SQLiteDatabase.create(null);
        sql.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL, output BLOB)");
        sql.execSQL("INSERT INTO workspec (id, state) VALUES ('w1', 0)");
        in2 db = over(sql);

        assertEquals(1, new WorkerTask(10, bk3.SUCCEEDED, "w1").d(db));
        assertEquals(0, new WorkerTask(10, bk3.RUNNING, "unknown").d(db));
        new WorkerTask(12, new j80(Map.of("count", 7)), "w1").d(db);

        try (Cursor row = sql.rawQuery("SELECT state, output FROM workspec WHERE id = ?", new String[] {"w1"})) {
            row.moveToFirst();
            assertEquals(2, row.getInt(0));
            ObjectInputStream output = new ObjectInputStream(new ByteArrayInputStream(row.getBlob(1)));
            assertEquals(1, output.readInt());
            assertEquals("count", output.readUTF());
            assertEquals(7, output.readObject());
        }
    }

    @Test
    public void debugLogSwitchesAreSet() {
        Object[] switches = {null, null};
        new WorkerTask(7, (l) value -> switches[0] = value, (l) value -> switches[1] = value).d(Boolean.TRUE);
        assertEquals(Boolean.FALSE, switches[0]);
        assertEquals(Boolean.TRUE, switches[1]);
    }

    /** The work-database connection over Android's own SQLite. */
    private static in2 over(SQLiteDatabase sql) {
        return query -> new on2() {
            final SQLiteStatement statement = sql.compileStatement(query);
            long result;

            public void b(int index, long value) {
                statement.bindLong(index, value);
            }

            public void d(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            public void p(int index, String value) {
                statement.bindString(index, value);
            }

            public boolean F() {
                if (!query.startsWith("SELECT")) {
                    statement.execute();
                    return false;
                }
                result = statement.simpleQueryForLong();
                return true;
            }

            public long getLong(int column) {
                return result;
            }

            public void close() {
                statement.close();
            }
        };
    }
}
