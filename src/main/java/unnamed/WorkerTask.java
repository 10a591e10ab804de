/*
 * Packs many small callbacks into one Function1, with caseIndex choosing the body that invoke
 * runs. Most cases insert a WorkManager entity on the passed connection through a DAO's insert
 * adapter, and two run UPDATE statements on workspec. The rest handle a handler callback, a staged
 * task, a banner, two mutable flags, and the domain and device-id setup. The two constructor
 * arguments and invoke's argument must match the chosen case. Any throwable, checked or not, is
 * rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTypeConverters;

import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.text.SimpleDateFormat;
import java.time.ZoneId;

/**
 * One task type whose behaviour is chosen by caseIndex; firstArg, secondArg and the argument to invoke
 * are cast per case, so a wrong pairing fails with ClassCastException.
 */
public final class WorkerTask implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public WorkerTask(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object cause) {
        try {
            // Indexes 0, 4, 5, 8, 9 and 11, and any value not listed (negatives included), share
            // one shape: cast the DAO and the entity, insert into the given connection and return
            // Unit.
            int index = this.caseIndex;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            Object second = this.secondArg;
            Object first = this.firstArg;
            switch (index) {
                case 0: {
                    DependencyDaoImpl dao = (DependencyDaoImpl) first;
                    Dependency entity = (Dependency) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 1: {
                    HandlerCommandDispatcher dispatcher = (HandlerCommandDispatcher) first;
                    Runnable command = (Runnable) second;
                    // The cause is cast but never read; whatever it holds, the pending command is
                    // removed from the handler so it will not run later.
                    Throwable error = (Throwable) cause;
                    dispatcher.handler.removeCallbacks(command);
                    return unit;
                }
                case 2: {
                    StagedTaskOwner owner = (StagedTaskOwner) first;
                    String stagedTaskId = (String) second;
                    StagedTaskObserver taskObserver = (StagedTaskObserver) cause;
                    // The observer hears STAGED before the owner stages the task, and this case
                    // returns null instead of Unit.
                    taskObserver.onStage(StagedTaskOwner.STAGED, stagedTaskId);
                    owner.stage(taskObserver, stagedTaskId);
                    return null;
                }
                case 3: {
                    Job job = (Job) first;
                    BannerTarget target = (BannerTarget) second;
                    Banner banner = (Banner) cause;
                    // The job is cancelled before the banner is handed over, so the target
                    // receives it only after the job has been asked to stop.
                    job.cancel(null);
                    target.onBanner(banner);
                    return unit;
                }
                case 4: {
                    PreferenceDaoImpl dao = (PreferenceDaoImpl) first;
                    Preference entity = (Preference) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 5: {
                    SystemIdInfoDaoImpl dao = (SystemIdInfoDaoImpl) first;
                    SystemIdInfo entity = (SystemIdInfo) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 6: {
                    Context context = (Context) first;
                    DomainScope scope = (DomainScope) second;
                    boolean skipLocal = (Boolean) cause;
                    LazyValue scopeLazy = DomainConfig.launchScope;
                    String domains;
                    // When skipLocal is true the domain text stays empty; otherwise the locally
                    // stored domain array is logged, the source is marked as local and the array's
                    // JSON text is passed on.
                    if (skipLocal) {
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
                        // A null Android id becomes the text nil; with an install time of 12345,
                        // for example, the stored id is then the Base64 of nil|12345.
                        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        if (string == null) {
                            string = "nil";
                        }
                        // getPackageInfo can throw the checked NameNotFoundException, which
                        // reaches the outer catch and is rethrown as it is.
                        String specialParam = string + "|" + String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
                        MMKV mmkv = MMKV.defaultMMKV();
                        byte[] bytes = specialParam.getBytes(kotlin.text.Charsets.UTF_8);
                        mmkv.encode("DEV_ID", Base64.encodeToString(bytes, 0));
                    }
                    // The device id, the fixed value 3 and the system zone id each pass through
                    // ParamEncoder before they are handed to the task.
                    String deviceId = ParamEncoder.encode(String.valueOf(MMKV.defaultMMKV().decodeString("DEV_ID", "nil")));
                    String SDK_VERSION = ParamEncoder.encode("3");
                    ZoneId systemDefault = ZoneId.systemDefault();
                    String zoneId = ParamEncoder.encode(systemDefault.getId());
                    // The task is launched on DomainConfig's scope, so invoke returns Unit before
                    // the device information task has run.
                    BuildersKt.launch((CoroutineScope) DomainConfig.launchScope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoTask(context, zoneId, domains, deviceId, SDK_VERSION, scope, null));
                    return unit;
                }
                case 7: {
                    MutableValue showDevEncrLog = (MutableValue) first;
                    MutableValue saveDevEncrLog = (MutableValue) second;
                    Boolean showChooseDev = (Boolean) cause;
                    // The first flag is always set to false, and the second takes the passed
                    // value, which may be null.
                    showDevEncrLog.setValue(Boolean.FALSE);
                    saveDevEncrLog.setValue(showChooseDev);
                    return unit;
                }
                case 8: {
                    WorkNameDaoImpl dao = (WorkNameDaoImpl) first;
                    WorkName entity = (WorkName) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 9: {
                    WorkProgressDaoImpl dao = (WorkProgressDaoImpl) first;
                    WorkProgress entity = (WorkProgress) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 10: {
                    WorkInfo.State state = (WorkInfo.State) first;
                    String id = (String) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    // Unlike the other cases, this one returns a count: the value
                    // SQLiteConnectionUtil reports after the step, boxed as an Integer.
                    SQLiteStatement statement = db.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changedRows;
                    try {
                        // The state is stored as its integer code from
                        // WorkTypeConverters.stateToInt.
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        changedRows = SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        // Closing in finally releases the prepared statement even when binding or
                        // stepping throws.
                        statement.close();
                    }
                    return changedRows;
                }
                case 11: {
                    WorkSpecDaoImpl dao = (WorkSpecDaoImpl) first;
                    WorkSpec entity = (WorkSpec) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
                case 12: {
                    Data output = (Data) first;
                    String id = (String) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    SQLiteStatement statement = db.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        // The output Data is stored as the byte blob produced by
                        // Data.toByteArrayInternalV1.
                        statement.bindBlob(1, Data.toByteArrayInternalV1(output));
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    WorkTagDaoImpl dao = (WorkTagDaoImpl) first;
                    WorkTag entity = (WorkTag) second;
                    SQLiteConnection db = (SQLiteConnection) cause;
                    dao.insertAdapter.insert(db, entity);
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Catching Throwable also covers the ClassCastException from a wrong case pairing;
            // rethrow passes each error on unchanged instead of wrapping it.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, and the caller infers T as
        // RuntimeException, so no throws clause is needed; the method never returns normally.
        throw (T) thrown;
    }
}
