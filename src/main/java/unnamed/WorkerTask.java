package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.text.SimpleDateFormat;
import java.time.ZoneId;

/**
 * One task type whose behaviour is chosen by caseIndex; firstArg, secondArg and the argument to d
 * are cast per case, so a wrong pairing fails with ClassCastException.
 */
public final class WorkerTask implements g01 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public WorkerTask(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object d(Object cause) {
        try {
            int index = this.caseIndex;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            Object second = this.secondArg;
            Object first = this.firstArg;
            // Any index outside 0 to 12, including negative ones, falls to the default case.
            switch (index) {
                case 0: {
                    ee0 dao = (ee0) first;
                    xd0 entity = (xd0) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 1: {
                    w41 dispatcher = (w41) first;
                    k1 command = (k1) second;
                    Throwable error = (Throwable) cause;
                    dispatcher.y.removeCallbacks(command);
                    return unit;
                }
                case 2: {
                    w51 owner = (w51) first;
                    String stagedTaskId = (String) second;
                    ty1 taskObserver = (ty1) cause;
                    taskObserver.c(w51.d, stagedTaskId);
                    owner.d(taskObserver, stagedTaskId);
                    // This case returns null, unlike the others, which return unit or a row count.
                    return null;
                }
                case 3: {
                    Job job = (Job) first;
                    ab2 target = (ab2) second;
                    w20 banner = (w20) cause;
                    job.cancel(null);
                    target.b(banner);
                    return unit;
                }
                case 4: {
                    k92 dao = (k92) first;
                    j92 entity = (j92) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 5: {
                    g23 dao = (g23) first;
                    e23 entity = (e23) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 6: {
                    Context context = (Context) first;
                    DomainScope scope = (DomainScope) second;
                    boolean skipLocal = (Boolean) cause;
                    LazyValue scopeLazy = DomainConfig.launchScope;
                    String domains;
                    if (skipLocal) {
                        // With skipLocal set, no local domains are passed on and the source is
                        // left unchanged.
                        domains = "";
                    } else {
                        SimpleDateFormat dateFormat = AppLog.dateFormat;
                        kotlinx.serialization.json.JsonArray localDomains = Prefs.localDomains;
                        AppLog.log("use local doms:\n" + localDomains);
                        DomainConfig.setSource("local");
                        domains = localDomains.toString();
                    }
                    "TAG_DOMAINS end use: ".concat(domains);
                    // Creates the device id once from the Android id and the first install time.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(MMKV.defaultMMKV().decodeString("DEV_ID", "nil"), "nil")) {
                        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        // A missing Android id still yields a stored value, beginning with "nil|".
                        if (string == null) {
                            string = "nil";
                        }
                        // The id text is the Android id and first install time in milliseconds,
                        // e.g. "abc|1700000000000".
                        String specialParam = h40.h(string, "|", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime));
                        MMKV mmkv = MMKV.defaultMMKV();
                        byte[] bytes = specialParam.getBytes(kotlin.text.Charsets.UTF_8);
                        // Flag 0 is Base64.DEFAULT, which adds a trailing newline to the stored
                        // string.
                        mmkv.encode("DEV_ID", Base64.encodeToString(bytes, 0));
                    }
                    String deviceId = ParamEncoder.encode(String.valueOf(MMKV.defaultMMKV().decodeString("DEV_ID", "nil")));
                    String SDK_VERSION = ParamEncoder.encode("3");
                    ZoneId systemDefault = ZoneId.systemDefault();
                    String zoneId = ParamEncoder.encode(systemDefault.getId());
                    BuildersKt.launch((CoroutineScope) DomainConfig.launchScope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoTask(context, zoneId, domains, deviceId, SDK_VERSION, scope, null));
                    return unit;
                }
                case 7: {
                    l showDevEncrLog = (l) first;
                    l saveDevEncrLog = (l) second;
                    Boolean showChooseDev = (Boolean) cause;
                    showDevEncrLog.d(Boolean.FALSE);
                    saveDevEncrLog.d(showChooseDev);
                    return unit;
                }
                case 8: {
                    hk3 dao = (hk3) first;
                    gk3 entity = (gk3) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 9: {
                    jk3 dao = (jk3) first;
                    ik3 entity = (ik3) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 10: {
                    bk3 state = (bk3) first;
                    String id = (String) second;
                    in2 db = (in2) cause;
                    // Parameter 1 is the state and parameter 2 the id; the result is the number of
                    // rows changed.
                    on2 statement = db.I("UPDATE workspec SET state=? WHERE id=?");
                    int changedRows;
                    try {
                        statement.b(1, cs4.C(state));
                        statement.p(2, id);
                        statement.F();
                        changedRows = n21.m(db);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
                case 11: {
                    uk3 dao = (uk3) first;
                    rk3 entity = (rk3) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
                case 12: {
                    j80 output = (j80) first;
                    String id = (String) second;
                    in2 db = (in2) cause;
                    // Parameter 1 is the serialized output and parameter 2 the id.
                    on2 statement = db.I("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        j80 staticData = j80.b;
                        statement.d(1, y21.d0(output));
                        statement.p(2, id);
                        statement.F();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    wk3 dao = (wk3) first;
                    vk3 entity = (vk3) second;
                    in2 db = (in2) cause;
                    dao.b.f(db, entity);
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Rethrown unchanged so callers see the original exception type.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
