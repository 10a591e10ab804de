package arrow.spaces.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.mmkv.MMKV;
import com.v2ray.ang.handler.SettingsManager;

import unnamed.AppConfig;
import unnamed.MessagingCompleteListener;
import unnamed.MessagingContinuation;
import unnamed.a23;
import unnamed.ao2;
import unnamed.e33;
import unnamed.h66;
import unnamed.hr6;
import unnamed.nr0;
import unnamed.os0;
import unnamed.sb0;

public class MainApp extends Application implements sb0 {
    public static MainApp instance;

    static {
        // The libraries load when the class is initialized, before any native method can be
        // called. If a library is missing, the class fails to load with UnsatisfiedLinkError.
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
        // The static instance is set before any other startup step runs.
        MainApp.instance = this;
        a23 config = AppConfig.lazyConfig;
        // Initialize the default Firebase app unless it already exists
        Object lock;
        lock = nr0.k;
        synchronized (lock) {
            // "[DEFAULT]" is the Firebase default app name. An existing default app is reused, not
            // created again.
            if (nr0.l.containsKey("[DEFAULT]")) {
                nr0.c();
            } else {
                os0 options = os0.a(this);
                if (options == null) {
                    // Without default options only a warning is logged, and startup carries on to
                    // the messaging setup.
                    Log.w("FirebaseApp",
                            "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project.");
                } else {
                    nr0.f(this, options);
                }
            }
        }
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(nr0.c());
        }
        // Chain a step on the messaging task and listen for its completion on the main thread
        hr6 sourceTask = messaging.h;
        MessagingContinuation continuation = new MessagingContinuation(14);
        ao2 mainExecutor = e33.a;
        hr6 resultTask = new hr6();
        h66 successListener = new h66(mainExecutor, continuation, resultTask);
        // Both listeners run on mainExecutor. resultTask completes only after the continuation has
        // run on sourceTask's result.
        sourceTask.b.h(successListener);
        sourceTask.q();
        MessagingCompleteListener completeListener = new MessagingCompleteListener(0);
        h66 completionListener = new h66(mainExecutor, completeListener);
        resultTask.b.h(completionListener);
        resultTask.q();
        // MMKV is set up before the default settings are ensured.
        MMKV.q(this);
        SettingsManager.INSTANCE.ensureDefaultSettings();
    }
}
