/*
 * Tests the static helpers in ValueConverter, starting with turning script values into Java maps
 * and lists and comparing script values. It also covers integer truncation and 32-bit wrapping,
 * and work retry-time arithmetic. Further tests cover SQLite table verification with column
 * additions, AES output checked against a separate Cipher, and command lookup with argument-count
 * checks. The last ones check the instruction-count limit on a script scope and the app bar's
 * lifted-elevation animator. Each test builds its own inputs, so none depends on another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.vprivnet.qp.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueConverterTest {
    @Test
    public void nestedObjectBecomesMapsAndLists() {
        ScriptObject inner = new ScriptObject();
        inner.entries.put("name", new ScriptString("vpn"));
        inner.entries.put("gone", ScriptValue.NONE);
        ScriptObject outer = new ScriptObject();
        outer.entries.put("inner", inner);
        // NONE entries vanish from both objects and arrays, while BLANK survives as the empty
        // string and numbers stay doubles.
        outer.entries.put("list", new ScriptArray(new ScriptNumber(1.0), ScriptValue.NONE, ScriptValue.BLANK));
        outer.entries.put("blank", ScriptValue.BLANK);

        Map<String, Object> expected = new HashMap<>();
        expected.put("inner", Map.of("name", "vpn"));
        expected.put("list", Arrays.asList(1.0, ""));
        expected.put("blank", "");
        assertEquals(expected, ValueConverter.convertMap(outer));
        // toNative on an object gives the same map as convertMap.
        assertEquals(expected, ValueConverter.toNative(outer));
    }

    @Test
    public void equalValuesCompareByKind() {
        assertTrue(ValueConverter.isEqualValue(new ScriptNumber(2.0), new ScriptNumber(2.0)));
        // NaN never equals itself, and values of different kinds are unequal even when they print
        // alike.
        assertFalse(ValueConverter.isEqualValue(new ScriptNumber(Double.NaN), new ScriptNumber(Double.NaN)));
        assertFalse(ValueConverter.isEqualValue(new ScriptNumber(1.0), new ScriptString("1")));
        assertTrue(ValueConverter.isEqualValue(new ScriptString("a"), new ScriptString("a")));
        assertFalse(ValueConverter.isEqualValue(new ScriptBoolean(true), new ScriptBoolean(false)));
        // ScriptNull and BLANK count as equal, while two distinct empty objects do not, so objects
        // are not compared by content.
        assertTrue(ValueConverter.isEqualValue(new ScriptNull(), ScriptValue.BLANK));
        assertFalse(ValueConverter.isEqualValue(new ScriptObject(), new ScriptObject()));
    }

    @Test
    public void integerConversions() {
        assertEquals(0, ValueConverter.toInt32(Double.NaN));
        assertEquals(0, ValueConverter.toInt32(Double.NEGATIVE_INFINITY));
        assertEquals(-3, ValueConverter.toInt32(-3.7));
        // Values wrap modulo 2^32: 2147483648 (2^31) gives Integer.MIN_VALUE and 4294967297 (2^32
        // + 1) gives 1. Fractions truncate toward zero, and NaN or infinity gives 0.
        assertEquals(Integer.MIN_VALUE, ValueConverter.toInt32(2147483648.0));
        assertEquals(1, ValueConverter.toInt32(4294967297.0));
        // NaN becomes 0 and infinities are kept, while other values round toward zero, so -2.9
        // gives -2 and 5.9 gives 5.
        assertEquals(0.0, ValueConverter.truncateToInteger(Double.NaN), 0);
        assertEquals(Double.POSITIVE_INFINITY, ValueConverter.truncateToInteger(Double.POSITIVE_INFINITY), 0);
        assertEquals(-2.0, ValueConverter.truncateToInteger(-2.9), 0);
        assertEquals(5.0, ValueConverter.truncateToInteger(5.9), 0);
    }

    /**
     * Fixes every timing input, so each assertion varies only the back-off state, attempt, kind,
     * period count, periodic flag and override.
     */
    private static long retry(boolean backedOff, int attempt, BackoffKind kind, int periodCount, boolean periodic, long override) {
        // enqueued at 1000, back-off 10 s, initial delay 500, flex 300, interval 800
        return ValueConverter.computeNextRetry(backedOff, attempt, kind, 10_000, 1000, periodCount, periodic, 500, 300, 800, override);
    }

    @Test
    public void nextRetryTimes() {
        long max = Long.MAX_VALUE;
        // Linear back-off with 3 attempts at 10 s gives 30 s after enqueue time 1000, while
        // exponential gives 40 s, which is 10 s doubled twice.
        assertEquals(1000 + 30_000, retry(true, 3, BackoffKind.LINEAR, 0, false, max));
        assertEquals(1000 + 40_000, retry(true, 3, BackoffKind.EXPONENTIAL, 0, false, max));
        // At attempt 20 the exponential delay is capped at 18 000 000 ms, which is five hours.
        assertEquals(1000 + 18_000_000, retry(true, 20, BackoffKind.EXPONENTIAL, 0, false, max));
        // A run that is neither backed off nor periodic is due at enqueue time plus the 500
        // initial delay.
        assertEquals(1000 + 500, retry(false, 0, null, 0, false, max));
        assertEquals(1000 + 500 + 500, retry(false, 0, null, 0, true, max)); // first period: delay plus interval minus flex
        // With periodCount 2 the next run is enqueue time plus the 800 interval, with no initial
        // delay and no flex.
        assertEquals(1000 + 800, retry(false, 0, null, 2, true, max));
        // A first periodic run takes the override 5000 as its absolute time.
        assertEquals(5000, retry(false, 0, null, 0, true, 5000));
        // With the same override but periodCount 2, the result is enqueue time plus 900 000 ms
        // rather than the 800 interval.
        assertEquals(1000 + 900_000, retry(false, 0, null, 2, true, 5000));
        // An enqueue time of -1 gives Long.MAX_VALUE despite the 500 initial delay.
        assertEquals(Long.MAX_VALUE, ValueConverter.computeNextRetry(false, 0, null, 0, -1, 0, false, 500, 0, 0, max));
    }

    @Test
    public void verifyTableCreatesAddsAndRequires() {
        // create(null) opens a fresh in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        List<String> reports = new ArrayList<>();
        LogChannel log = new LogChannel() {
            public void log(String message) { reports.add(message); }
            public void logWithArgs(String message, Object first, Object second) { reports.add(message); }
            public void report(Object subject, String message) { reports.add(message); }
        };
        // The same channel fills both constructor slots, so every message ends up in reports.
        Monitor monitor = new Monitor(log, log) { };
        // Pairs a column name with the statement that adds it.
        String[] additions = {"c", "ALTER TABLE t ADD COLUMN c TEXT"};
        // The asserts show that t is created with a and b and that column c is then appended, so
        // all three columns come back in order.
        ValueConverter.verifyTable(monitor, db, "t", "CREATE TABLE t (a TEXT, b INTEGER)", "a,b", additions);
        try (Cursor cursor = db.rawQuery("SELECT * FROM t", null)) {
            assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(cursor.getColumnNames()));
        }
        // Requiring column z, which t lacks, throws SQLiteException, and afterwards the reports
        // hold the failure message checked below.
        assertThrows(SQLiteException.class, () ->
                ValueConverter.verifyTable(monitor, db, "t", "unused", "a,z", null));
        assertTrue(reports.contains("Failed to verify columns on table that was just created"));
        // A null monitor is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () ->
                ValueConverter.verifyTable(null, db, "t", "unused", "a", null));
    }

    @Test
    public void encryptedTextDecryptsWithItsKey() throws Exception {
        // Decrypts with its own AES/CBC/PKCS5Padding Cipher, so the round trip holds only if
        // encryptAes uses this key and IV and Base64-encodes the ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("YOUR_16_BYTE_IV_".getBytes(StandardCharsets.UTF_8)));
        String sealed = ValueConverter.encryptAes("device=1;ok");
        byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(sealed));
        assertEquals("device=1;ok", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void commandIdsAndArgCounts() {
        // Ids are decimal strings: "0" maps to ADD, while an unknown id such as 999 throws, as
        // does an empty id.
        assertEquals(CommandType.ADD, ValueConverter.getCommandById("0"));
        assertThrows(IllegalArgumentException.class, () -> ValueConverter.getCommandById("999"));
        assertThrows(IllegalArgumentException.class, () -> ValueConverter.getCommandById(""));

        List<Object> two = Arrays.asList(1, 2);
        ValueConverter.checkExactArgCount("ADD", 2, two);
        ValueConverter.checkMinArgCount("ADD", 2, two);
        ValueConverter.checkMaxArgCount("ADD", 2, new ArrayList<>(two));
        assertThrows(IllegalArgumentException.class, () -> ValueConverter.checkExactArgCount("ADD", 3, two));
        Exception e = assertThrows(IllegalArgumentException.class, () -> ValueConverter.checkMinArgCount("ADD", 3, two));
        // Fixes the failure message format: the operation name, the required minimum, then the
        // number found.
        assertEquals("ADD operation requires at least 3 parameters found 2", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> ValueConverter.checkMaxArgCount("ADD", 1, new ArrayList<>(two)));
    }

    @Test
    public void instructionCountStopsPastAMillion() {
        Map<String, ScriptValue> vars = new HashMap<>();
        // A scope backed by a plain map, in which unset names read as BLANK.
        ScriptScope scope = new ScriptScope() {
            public ScriptValue lookup(String name) { return vars.getOrDefault(name, ScriptValue.BLANK); }
            public void assign(String name, ScriptValue value) { vars.put(name, value); }
        };
        // Starting from BLANK, the runtime.counter variable becomes 1.
        ValueConverter.incrementInstructionCount(scope);
        assertEquals(1.0, vars.get("runtime.counter").asNumber(), 0);
        vars.put("runtime.counter", new ScriptNumber(999_999.0));
        // 999 999 steps to 1 000 000 without error, and the next increment, past a million, throws
        // IllegalStateException.
        ValueConverter.incrementInstructionCount(scope);
        assertEquals(1_000_000.0, vars.get("runtime.counter").asNumber(), 0);
        assertThrows(IllegalStateException.class, () -> ValueConverter.incrementInstructionCount(scope));
    }

    @Test
    public void appBarTakesItsElevationOnlyWhenLifted() {
        // AppBarLayout needs an AppCompat-based theme, so the application context is wrapped with
        // the app theme.
        AppBarLayout bar = new AppBarLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Installs a state-list animator that gives elevation 8 only in the lifted state.
        // jumpDrawablesToCurrentState skips the animation, so the elevation can be read at once.
        ValueConverter.applyElevationStateAnimator(bar, 8f);
        bar.setLiftable(true);
        bar.jumpDrawablesToCurrentState();
        assertEquals(0f, bar.getElevation(), 0);
        bar.setLifted(true);
        bar.jumpDrawablesToCurrentState();
        assertEquals(8f, bar.getElevation(), 0);
    }
}
