/*
 * Abstract base for values whose typeId picks how toString and hashCode behave, plus static
 * helpers used elsewhere. The helpers convert script values to Java maps, lists, numbers and
 * strings, compare them and coerce numbers. They also count executed instructions against a limit,
 * check operation argument counts and compute the next run time for retried or periodic work.
 * Others verify and restrict SQLite tables and files, fill MediaFormat fields, and handle edge
 * effects and app-bar elevation. The helpers share no state; the only static fields are the
 * attribute array and two pools.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EdgeEffect;

import com.google.android.material.appbar.AppBarLayout;
import com.vprivnet.qp.R;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ExceptionsKt;
import kotlin.io.encoding.Base64;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

public abstract class ValueConverter {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static final SizePool sizePool = new SizePool(27);
    public static final IntPool intPool = new IntPool(6);
    /**
     * Only 12 and 17 change toString and hashCode; any other value keeps Object's identity-based
     * behavior.
     */
    public final int typeId;

    public ValueConverter(int typeId) {
        this.typeId = typeId;
    }


    public abstract Object execute(ExecutionInput seq, ExecutionFrame frame);

    public abstract int size();

    public abstract Object unwrap();

    @Override
    public int hashCode() {
        return switch (typeId) {
            // For 12 the hash comes from the simple class name, so all instances of one class hash
            // alike.
            case 12 -> this.toString().hashCode();
            default -> super.hashCode();
        };
    }

    @Override
    public String toString() {
        return switch (typeId) {
            case 12 -> Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
            // 17 delegates to unwrap(), so a null from unwrap makes toString throw
            // NullPointerException.
            case 17 -> this.unwrap().toString();
            default -> super.toString();
        };
    }

    /**
     * Converts recursively. NONE gives null, BLANK gives an empty string, objects become HashMaps
     * and arrays become ArrayLists. Anything else becomes its number when asNumber is not NaN,
     * otherwise its string.
     */
    public static Object toNative(ScriptValue result) {
        if (ScriptValue.NONE.equals(result)) return null;
        else if (ScriptValue.BLANK.equals(result)) return "";
        else if (result instanceof ScriptObject) return (Object) convertMap((ScriptObject) result);
        else if (result instanceof ScriptArray) {
            // Elements that convert to null are left out, so later elements move down; an array of
            // 1, NONE and 2 yields a two-element list.
            final ArrayList arrayList = new ArrayList();
            final ScriptArray array = (ScriptArray)result;
            for (int i = 0; i < array.length(); ++i) {
                if (i >= array.length()) {
                    throw new NoSuchElementException("Out of bounds index: " + i);
                }
                Object value = toNative(array.get(i));
                if (value != null) {
                    arrayList.add(value);
                }
            }
            return (Object)arrayList;
        }
        if (!result.asNumber().isNaN()) return result.asNumber();
        return result.asString();
    }

    public static HashMap convertMap(ScriptObject object) {
        final HashMap hashMap = new HashMap();
        // Iterates a copy of the key set; keys whose values convert to null are left out of the
        // map.
        for (String key : new ArrayList<String>(object.entries.keySet())) {
            Object nativeValue = toNative(object.get(key));
            if (nativeValue != null) {
                hashMap.put(key, nativeValue);
            }
        }
        return hashMap;
    }

    /**
     * Reads runtime.counter, adds one and stores the result back. Once the new count passes
     * 1,000,000 it fails through Failures.failState and stores nothing. For example, a counter at
     * 999999 becomes 1000000, and the next call fails.
     */
    public static void incrementInstructionCount(ScriptScope services) {
        final int count = toInt32(services.lookup("runtime.counter").asNumber() + 1.0);
        if (count > 1000000) {
            Failures.failState("Instructions allowed exceeded");
            return;
        }
        services.assign("runtime.counter", new ScriptNumber((double) count));
    }

    /**
     * Encrypts the UTF-8 bytes of content with AES in CBC mode with PKCS5 padding, using key and
     * IV bytes taken from fixed strings, and returns Base64 text; mode 1 is Cipher.ENCRYPT_MODE.
     * Padding rounds up to whole 16-byte blocks, so a 5-byte input gives 16 bytes and 24 Base64
     * characters, and a 16-byte input gives 32 bytes and 44 characters.
     */
    public static final String encryptAes(final String content) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] keyBytes = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(Charsets.UTF_8);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        final byte[] ivBytes = "YOUR_16_BYTE_IV_".getBytes(Charsets.UTF_8);
        instance.init(1, secretKeySpec, new IvParameterSpec(ivBytes));
        final byte[] contentBytes = content.getBytes(Charsets.UTF_8);
        final byte[] encrypted = instance.doFinal(contentBytes);
        final Base64 encoder = Base64.Default;
        return encoder.encode(encrypted, 0, encrypted.length);
    }

    /**
     * Returns the next run time in milliseconds. Periodic work whose now is not Long.MAX_VALUE
     * takes the final branch. Otherwise exponentialBackoff chooses between a backoff delay added
     * to timeoutMillis and a plain periodic or one-off schedule.
     */
    public static long computeNextRetry(boolean exponentialBackoff, int attemptCount, BackoffKind backoffPolicy, long initialBackoffMillis, long timeoutMillis, int flexMillis, boolean isPeriodic, long intervalMillis, long flexMillis2, long flexMillis3, long now) {
        if (now == Long.MAX_VALUE || !isPeriodic) {
            if (!exponentialBackoff) {
                // Periodic work only reaches this point when now is Long.MAX_VALUE, because of the
                // outer condition.
                if (isPeriodic == true) {
                    if (flexMillis == 0) {
                        // With flexMillis 0 the base is timeoutMillis + intervalMillis, shifted by
                        // flexMillis3 - flexMillis2 when those differ; for example 1000 + 60000
                        // with 5000 and 8000 gives 64000.
                        final long periodicRunTime = timeoutMillis + intervalMillis;
                        if (flexMillis2 != flexMillis3 && flexMillis == 0) {
                            return periodicRunTime + (flexMillis3 - flexMillis2);
                        }
                        return periodicRunTime;
                    }
                    else {
                        // With a nonzero flexMillis the result is timeoutMillis + flexMillis3.
                        final long flexRunTime = timeoutMillis + flexMillis3;
                        if (flexMillis2 != flexMillis3 && flexMillis == 0) {
                            return flexRunTime + (flexMillis3 - flexMillis2);
                        }
                        return flexRunTime;
                    }
                }
                else {
                    // One-off work: a timeoutMillis of -1 means no run time, reported as
                    // Long.MAX_VALUE.
                    if (timeoutMillis != -1L) {
                        return timeoutMillis + intervalMillis;
                    }
                    return Long.MAX_VALUE;
                }
            }
            long backoffDelay;
            // Linear delay is initialBackoffMillis times attemptCount; otherwise the delay doubles
            // with each attempt, starting from initialBackoffMillis at attempt 1. With 30000 ms
            // and attempt 3, linear gives 90000 and exponential 120000.
            if (backoffPolicy == BackoffKind.LINEAR) {
                backoffDelay = initialBackoffMillis * attemptCount;
            }
            else {
                // scalb works on float, so large delays lose precision; an overflow to infinity
                // casts to Long.MAX_VALUE and is then capped below.
                backoffDelay = (long) Math.scalb((float)initialBackoffMillis, attemptCount - 1);
            }
            // The delay is capped at 18,000,000 ms, which is five hours.
            if (backoffDelay > 18000000L) {
                backoffDelay = 18000000L;
            }
            return timeoutMillis + backoffDelay;
        }
        else {
            // With a nonzero flexMillis the result is held to at least 900,000 ms (15 minutes)
            // after timeoutMillis; for example timeoutMillis 0 and now 600000 return 900000.
            if (flexMillis != 0) {
                final long earliestRunTime = timeoutMillis + 900000L;
                if (now < earliestRunTime) {
                    return earliestRunTime;
                }
            }
            return now;
        }
    }

    /**
     * A non-null value returns at once; null goes to NullFailures.fail with the given message.
     */
    public static void checkNotNull(Object value, String message) {
        if (value != null) return;
        NullFailures.fail(message);
    }

    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            // Zero and negative values fail through Failures.failArgument with the value in the
            // message.
            Failures.failArgument(TextConcat.appendNumber(parallelism, "Expected positive parallelism level, but got "));
        }
    }

    /**
     * Without a cause, an exception from close propagates. With a cause, the exception is attached
     * to cause as suppressed and not thrown, so cause stays the primary error.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }

        try {
            closeable.close();
        } catch (Throwable e2) {
            ExceptionsKt.addSuppressed(cause, e2);
        }
    }

    /**
     * Dispatchers already of either type are returned unchanged, so wrapping never nests.
     */
    public static final FlowDispatcher asFlowDispatcher(FlowDispatcher dispatcher) {
        if (dispatcher instanceof DirectFlowDispatcher) return dispatcher;
        if (dispatcher instanceof WrappedFlowDispatcher) return dispatcher;
        return new WrappedFlowDispatcher(dispatcher);
    }

    /**
     * Before API 31 no distance is tracked and 0 is reported.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) return EdgeEffectApi31.getDistance(edgeEffect);
        return 0.0f;
    }

    public static final ArrayListView asList(Object[] asList) {
        return new ArrayListView(asList);
    }

    /**
     * Before API 31 onPull is used instead, and the whole deltaDistance is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);

        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * StateListAnimator uses the first state set that matches, so order matters. Enabled and
     * liftable without the negated state animates elevation to 0. Otherwise enabled animates to
     * elevationIfEnabled. The empty set matches any state and sets 0 with no duration. Animated
     * durations come from the app_bar_elevation_anim_duration integer resource.
     */
    public static void applyElevationStateAnimator(AppBarLayout layout, float elevationIfEnabled) {
        int duration = layout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // the negative entry is a negated attribute id: it matches while that state is not set
        int[] enabledStateSet = {android.R.attr.state_enabled, R.attr.state_liftable, -2130969877};
        float[] floatArray = {0.0f};
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "elevation", floatArray);
        long animDuration = (long) duration;
        animator = animator.setDuration(animDuration);
        stateListAnimator.addState(enabledStateSet, animator);

        int[] enabledStateSet2 = {android.R.attr.state_enabled};
        float[] floatArray2 = {elevationIfEnabled};
        animator = ObjectAnimator.ofFloat(layout, "elevation", floatArray2);
        animator = animator.setDuration(animDuration);
        stateListAnimator.addState(enabledStateSet2, animator);

        int[] emptyStateArray = {};
        float zeroElevation = 0.0f;
        float[] floatArray3 = {zeroElevation};
        animator = ObjectAnimator.ofFloat(layout, "elevation", floatArray3);
        long noDuration = 0L;
        animator = animator.setDuration(noDuration);
        stateListAnimator.addState(emptyStateArray, animator);

        layout.setStateListAnimator(stateListAnimator);
    }

    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        // -1 means unset and leaves the key out of the format.
        if (value != -1) mediaFormat.setInteger(key, value);
    }


    public static void checkExactArgCount(String fixedArg, int argCount, List args) {
        // The message reads like "add operation requires 2 parameters found 3".
        if (args.size() != argCount) throw new IllegalArgumentException(fixedArg + " operation requires " + argCount + " parameters found " + args.size());
    }

    /**
     * Ensures a table exists with the expected columns. It looks the name up in SQLITE_MASTER and
     * runs createTableSql when the name is not found. It then compares the table's columns with
     * requiredColumns and columnAdditions.
     */
    public static void verifyTable(Monitor monitor, SQLiteDatabase database, String tableName, String createTableSql, String requiredColumns, String[] columnAdditions) {

        if (monitor == null) {
            Failures.fail("Monitor must not be null");
            return;
        }

        Cursor query = null;
        boolean tableExists = false;
        try {
            query = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            tableExists = query.moveToFirst();
        } catch (SQLiteException e) {
            // A failed lookup is logged and treated as a missing table, so createTableSql still
            // runs.
            monitor.warnings.logWithArgs("Error querying for table", tableName, e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createTableSql);
        }

        try {
            HashSet hashSet = new HashSet();
            // Capacity 22 is the length of the two fixed text parts, 14 plus 8.
            StringBuilder sb = new StringBuilder(tableName.length() + 22);
            sb.append("SELECT * FROM ");
            sb.append(tableName);
            sb.append(" LIMIT 0");
            // LIMIT 0 returns no rows but still reports the column names.
            Cursor columnsQuery = database.rawQuery(sb.toString(), null);

            try {
                Collections.addAll(hashSet, columnsQuery.getColumnNames());
            } finally {
                columnsQuery.close();
            }

            // requiredColumns is split on commas without trimming, so "id, name" looks for "
            // name". Each found column is removed from the set, and the first missing one throws.
            for (String column : requiredColumns.split(",")) {
                if (!hashSet.remove(column)) {
                    // 35 is the length of "Table " plus " is missing required column: ".
                    StringBuilder sb2 = new StringBuilder((tableName.length() + 35) + String.valueOf(column).length());
                    sb2.append("Table ");
                    sb2.append(tableName);
                    sb2.append(" is missing required column: ");
                    sb2.append(column);
                    throw new SQLiteException(sb2.toString());
                }
            }

            // pairs of column name and the statement that adds it
            if (columnAdditions != null) {
                // Even indexes hold column names and the following index holds the statement run
                // when that column is absent; columns already present are only removed from the
                // set.
                for (int i = 0; i < columnAdditions.length; i += 2) {
                    if (!hashSet.remove(columnAdditions[i])) {
                        database.execSQL(columnAdditions[i + 1]);
                    }
                }
            }

            // Columns left over matched neither list and are logged as a warning rather than
            // failing.
            if (!hashSet.isEmpty()) {
                monitor.warnings.logWithArgs("Table has extra columns. table, columns", tableName, TextUtils.join(", ", hashSet));
            }

        } catch (SQLiteException e) {
            // Any SQLiteException from the column check, including a missing required column, is
            // reported and then rethrown.
            monitor.errors.report(tableName, "Failed to verify columns on table that was just created");
            throw e;

        }
    }

    public static void setCodecSpecificData(MediaFormat format, List csd) {
        for (int i = 0; i < csd.size(); ++i) {
            // Each element must be a byte array; ByteBuffer.wrap shares it without copying, and
            // the key is built from "csd-" and the element's index.
            format.setByteBuffer(TextConcat.appendNumber(i, "csd-"), ByteBuffer.wrap((byte[])csd.get(i)));
        }
    }

    public static void checkMinArgCount(String fixedArg, int argCount, List args) {
        if (args.size() < argCount) {
            // Fewer arguments than argCount fail; more are accepted here.
            ArgCountFailures.fail(argCount, args.size(), " operation requires at least ", " parameters found ", fixedArg);
        }
    }

    /**
     * Order matters: read and write are first removed for everyone, the owner included, then given
     * back to the owner only. Each failed step is logged as a warning, and the remaining steps
     * still run.
     */
    public static void restrictDatabaseFilePermissions(Monitor monitor, SQLiteDatabase database) {
        if (monitor == null) {
            Failures.fail("Monitor must not be null");
            return;
        }
        final LogChannel warnings = monitor.warnings;
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            warnings.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            warnings.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            warnings.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            warnings.log("Failed to turn on database write permission for owner");
        }
    }

    public static void checkMaxArgCount(String fixedArg, int argCount, ArrayList args) {
        if (args.size()  > argCount) {
            // More arguments than argCount fail; fewer are accepted here.
            ArgCountFailures.fail(argCount, args.size(), " operation requires at most ", " parameters found ", fixedArg);
        }
    }

    /**
     * True for whole numbers at or above zero: 3.0 passes, while 3.5, -1, NaN and null do not.
     * Positive infinity passes, since floor leaves it unchanged.
     */
    public static boolean isNonNegativeInteger(ScriptValue result) {
        if (result == null) return false;
        Double j = result.asNumber();
        return !Double.isNaN(j) && j >= 0.0 && j.equals(Math.floor(j));
    }

    /**
     * The id must parse as an int, else Integer.parseInt throws NumberFormatException. A null or
     * empty id, or one not in CommandType.BY_ID, goes to Failures.fail, and null is returned if
     * that call returns.
     */
    public static CommandType getCommandById(final String s) {
        CommandType command = null;
        if (s != null && !s.isEmpty()) {
            final int id = Integer.parseInt(s);
            command = (CommandType) CommandType.BY_ID.get(id);
        }
        if (command != null) {
            return command;
        }

        Failures.fail(TextJoin.concat("Unsupported commandId ", s));
        return null;
    }

    /**
     * Values of different classes are never equal. Undefined and null values equal any value of
     * their own class, and numbers compare by value, with NaN equal to nothing, itself included.
     * Strings and booleans compare by content, and anything else only by reference.
     */
    public static boolean isEqualValue(ScriptValue result, ScriptValue other) {
        if (!result.getClass().equals(other.getClass())) {
            return false;
        }

        if ((result instanceof ScriptUndefined) || (result instanceof ScriptNull)) {
            return true;
        }

        if (result instanceof ScriptNumber) {
            if (!Double.isNaN(result.asNumber()) && !Double.isNaN(other.asNumber())) {
                return result.asNumber().equals(other.asNumber());
            }

            return false;
        }

        if (result instanceof ScriptString) {
            return result.asString().equals(other.asString());
        }
        if (result instanceof ScriptBoolean) {
            return result.asBoolean().equals(other.asBoolean());
        }

        return result == other;
    }

    /**
     * NaN, infinities and zero give 0. Otherwise the value is truncated toward zero and reduced
     * modulo 2^32; Java's % keeps the sign, and the cast to int keeps the low 32 bits. For example
     * 4294967297.7 gives 1, 3000000000 gives -1294967296, and -1.5 gives -1.
     */
    public static int toInt32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0) {
            return 0;
        }

        int sign = 1;
        if (d <= 0) {
            sign = -1;
        }
        double abs = sign * Math.floor(Math.abs(d));
        return (int)(long)(abs % 4294967296L);
    }

    /**
     * NaN gives 0, infinities and signed zeros come back unchanged, and anything else is truncated
     * toward zero: 2.7 gives 2.0 and -2.7 gives -2.0.
     */
    public static double truncateToInteger(double d) {
        if (Double.isNaN(d)) return 0.0;
        if (Double.isInfinite(d)) return d;
        if (d == 0.0) return d;

        int sign = 1;
        if (d <= 0) {
            sign = -1;
        }
        final double abs = sign * Math.floor(Math.abs(d));
        return abs;
    }


}
