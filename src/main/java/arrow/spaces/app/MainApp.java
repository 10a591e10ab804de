/*
 * Application entry point. Class initialization loads two native libraries before any of the three
 * native methods can be called. onCreate stores the instance in a static field, creates the
 * default Firebase app if it is missing, gets FirebaseMessaging, and chains a continuation and a
 * completion listener on the main thread. It then initializes MMKV and ensures the default
 * settings. Firebase is set up first because FirebaseMessaging.getInstance looks up the default
 * app.
 */
package arrow.spaces.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.mmkv.MMKV;
import com.v2ray.ang.handler.SettingsManager;

import unnamed.AppConfig;
import unnamed.MessagingCompleteListener;
import unnamed.MessagingContinuation;
import unnamed.LazyValue;
import unnamed.sb0;

import java.util.concurrent.Executor;

public class MainApp extends Application implements sb0 {
    /**
     * Null until onCreate runs, so code that reads it earlier in the process sees no instance.
     */
    public static MainApp instance;

    static {
        // If either library fails to load, UnsatisfiedLinkError is thrown during class
        // initialization and MainApp cannot be used.
        System.loadLibrary("enczaharesults");
        System.loadLibrary("giter");
    }

    public final native String ekiBrke();

    public final native String getMe();

    public final native String weGoShana(String str);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MainApp.instance = this;
        LazyValue config = AppConfig.lazyConfig;
        // Initialize the default Firebase app unless it already exists
        Object lock;
        lock = FirebaseApp.class;
        // Holding the class lock across both the check and the initialize means two callers that
        // lock on the same object cannot both create the app.
        synchronized (lock) {
            // "[DEFAULT]" is FirebaseApp's default app name; if it is already present, the
            // instance is only fetched and then discarded.
            if (FirebaseApp.getApps(this).stream().anyMatch(app -> app.getName().equals("[DEFAULT]"))) {
                FirebaseApp.getInstance();
            } else {
                FirebaseOptions options = FirebaseOptions.fromResource(this);
                // fromResource returns null when the generated resource values are absent; then
                // only a warning is logged, and the FirebaseMessaging lookup below has no default
                // app.
                if (options == null) {
                    Log.w("FirebaseApp",
                            "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project.");
                } else {
                    FirebaseApp.initializeApp(this, options);
                }
            }
        }
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // Chain a step on the messaging task and listen for its completion on the main thread
        Task<FirebaseMessaging> sourceTask = Tasks.forResult(messaging);
        MessagingContinuation continuation = new MessagingContinuation(14);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        Task<Void> resultTask = sourceTask.onSuccessTask(mainExecutor, continuation);
        MessagingCompleteListener completeListener = new MessagingCompleteListener(0);
        resultTask.addOnCompleteListener(mainExecutor, completeListener);
        MMKV.initialize(this);
        SettingsManager.INSTANCE.ensureDefaultSettings();
    }
}
