/*
 * Start-up screen: it sets up the window and layout, sends a broadcast, observes the view model's
 * running state, starts its broadcast listening and asset setup, and starts a native config fetch
 * whose result goes to SplConfigCallbacks. It also resets three session preference flags and
 * increments a run counter. When "LOGS_ENABLED" is true, it adds a floating fragment inside a
 * container that can be dragged by touch. The binding, a second lazy value and the view model are
 * all created only on first use.
 */
package arrow.spaces.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.v2ray.ang.viewmodel.SplViewModel;


import libv2ray.Libv2ray;

import unnamed.ConfigRequestHandler;
import unnamed.InitListenerHost;
import unnamed.SplConfigCallbacks;
import unnamed.ActivityAction;
import unnamed.AppConfig;
import unnamed.ClickAction;
import unnamed.DragTouchListener;
import unnamed.FloatingPanelFragment;
import unnamed.ObserverAdapter;
import unnamed.Prefs;
import unnamed.SplBinding;
import unnamed.SplInsetsListener;
import unnamed.SplLazyFactory;
import unnamed.SplViewModelProducer;
import unnamed.WindowUtils;
import unnamed.LazyValue;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import androidx.appcompat.app.AppCompatActivity;

public final class SPLActivity extends AppCompatActivity {
    public static final int STABLE = 0;

    public final LazyValue bindingLazy;
    public final LazyValue secondaryLazy;
    public final ViewModelLazy viewModelLazy;

    public SPLActivity() {
        SplLazyFactory bindingFactory = new SplLazyFactory(this, 0);
        this.bindingLazy = new LazyValue(bindingFactory);
        SplLazyFactory secondaryFactory = new SplLazyFactory(this, 1);
        this.secondaryLazy = new LazyValue(secondaryFactory);
        SplViewModelProducer factoryProducer = new SplViewModelProducer(this, 0);
        // ViewModelLazy takes the class followed by the store, factory and extras producers, so
        // producer 1 supplies the store, 0 the factory and 2 the creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplViewModel.class), new SplViewModelProducer(this, 1), factoryProducer, new SplViewModelProducer(this, 2));
    }

    public final SplBinding getBinding() {
        return (SplBinding) this.bindingLazy.getValue();
    }

    public final SplViewModel getViewModel() {
        return (SplViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        setContentView(getBinding().root);
        WindowUtils.applyInsets(getBinding().header);
        // The intent names no component or package, so it reaches any receiver registered for this
        // action string; it carries one int extra under "key".
        Intent intent = new Intent();
        intent.setAction("com.vprivnet.qp.finish.main");
        intent.putExtra("key", 342);
        sendBroadcast(intent);
        ConstraintLayout constraintLayout = getBinding().root;
        SplInsetsListener insetsListener = new SplInsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        // If the stored value is null, string concatenation shows "Vnull".
        getBinding().versionText.setText("V" + AppConfig.get("versionName"));
        // The observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is started and is removed on destroy.
        getViewModel().isRunning().observe(this, new ObserverAdapter(new ActivityAction(11, this), 2));
        getViewModel().startListenBroadcast();
        getViewModel().initAssets(getAssets());
        // The app's config is fetched at start-up; its handler stores it and tells the callbacks.
        Libv2ray.initMe(Prefs.getInstance().getString(Prefs.CONFIG_URL, "https://config.example/config"),
                new ConfigRequestHandler(0, new InitListenerHost(new SplConfigCallbacks(this)), this));
        getBinding().actionButton.setOnClickListener(new ClickAction(2, this));
        // These run on every onCreate, including when the activity is recreated after a
        // configuration change, so the flags go back to false each time.
        Prefs.getInstance().putBoolean("IS_CONSENT_REQUESTED_IN_AI", false);
        Prefs.getInstance().putBoolean("IS_DT_INIT_DONE", false);
        Prefs.getInstance().putBoolean("IS_SERVER_UPDATED_IN_SPL", false);
        // The argument order is default first, then key. A stored 4 becomes 5, and a missing key
        // reads as 0 and is stored as 1. Recreation also counts as a run.
        int e = Prefs.getInstance().getInt(0, "RUN_COUNT");
        Prefs.getInstance().putInt(e + 1, "RUN_COUNT");
        if (Prefs.getInstance().getBoolean("LOGS_ENABLED", false)) {
            getBinding().floatingContainer.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(com.vprivnet.qp.R.id.floating_window, new FloatingPanelFragment(), null);
            if (transaction.isAddToBackStackAllowed()) {
                // commitNow adds the fragment synchronously, so it is in place before the drag
                // listener is attached.
                transaction.commitNow();
                // Holders shared across touch events, so the drag listener can keep positions
                // between calls.
                Ref.FloatRef startPoint = new Ref.FloatRef();
                Ref.FloatRef lastPoint = new Ref.FloatRef();
                getBinding().floatingContainer.setOnTouchListener(new DragTouchListener(startPoint, lastPoint));
                return;
            }
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LazyValue config = AppConfig.lazyConfig;
    }
}
