/*
 * Drives the main connect screen of a VPN client built on the V2Ray service manager. The
 * constructor only sets up lazy holders (view binding, view models, ad holder, force-update
 * dialog) and result launchers, and onCreate then wires the toolbar, drawer, insets, update card,
 * listeners and observers and starts a server import. A connect attempt moves through the ad
 * callbacks into checkServerUpdateAndConnect, which either refetches servers or asks MainViewModel
 * to ping every server for the best one. updateConnectionUi redraws the status, server flag and
 * button from the view model's isRunning value. Flags such as vpnRequested, busy, starting,
 * shouldRetry and pendingBanner carry state between these callbacks, and the static
 * ConnectionTimer.timerJob is cancelled both on disconnect and on destroy.
 */
package arrow.spaces.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import arrow.spaces.app.MainApp;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.v2ray.ang.handler.MmkvManager;
import com.v2ray.ang.handler.V2RayServiceManager;
import com.v2ray.ang.util.Utils;
import com.v2ray.ang.viewmodel.MainViewModel;
import com.vprivnet.qp.R;


import unnamed.LazyValue;
import unnamed.AdsManager;
import unnamed.AppUtils;
import unnamed.AdEventListener;
import unnamed.SharedViewModel;
import unnamed.IndexedCallback;
import unnamed.MainActivityLongClickListener;
import unnamed.AnimationProperties;
import unnamed.MainActivityStateCallback;
import unnamed.AdInfo;
import unnamed.LifecycleScopes;
import unnamed.MainActivityCollector;
import unnamed.BounceRunnable;
import unnamed.AdFailure;
import unnamed.ConnectionTimer;
import unnamed.AdType;
import unnamed.ContextUtils;
import unnamed.ImportServersTask;
import unnamed.CancellableJob;
import unnamed.ObserverAdapter;
import unnamed.StringHelper;
import unnamed.DrawerToggle;
import unnamed.ActivityMainBinding;
import unnamed.IoScheduler;
import unnamed.MainActivityViewModelLambda;
import unnamed.AppSingleton;
import unnamed.StateErrors;
import unnamed.ViewFinder;
import unnamed.AdHolderTask;
import unnamed.WindowCallbackWrapper;
import unnamed.DelayedShowRunnable;
import unnamed.MainDispatcherHolder;
import unnamed.CountryFlags;
import androidx.activity.OnBackPressedDispatcher;
import unnamed.FinishReceiver;
import unnamed.LifecycleScope;
import unnamed.RoundedBackgroundDrawable;
import unnamed.ScopeFactory;
import unnamed.ShowAdTask;
import unnamed.Launcher;
import unnamed.ForceUpdateDialog;
import unnamed.ToolbarDelegate;
import unnamed.ResultCallback;
import unnamed.ActivityScope;
import unnamed.JobFactory;
import unnamed.ResultContract;
import unnamed.AppContext;
import androidx.lifecycle.LiveData;
import unnamed.SupervisorHandle;
import unnamed.LazyViewModel;
import unnamed.CompatDelegate;
import unnamed.TextChecks;
import unnamed.ClassRefs;
import unnamed.ToolbarBar;
import unnamed.UiUtils;
import unnamed.AppLifecycleOwner;
import unnamed.ContextHelper;
import unnamed.DecorActionBar;
import unnamed.InsetsHelper;
import unnamed.ArrowDrawable;
import unnamed.MainActivityClickListener;
import unnamed.Prefs;
import unnamed.MainActivityViewFactory;
import unnamed.NullFailures;
import unnamed.LockObject;
import unnamed.ResultLauncher;
import unnamed.MainActivityListener;
import unnamed.BackCallback;
import unnamed.CompatActionBar;
import unnamed.CompatActivity;
import unnamed.AnimationKeyPath;
import unnamed.MainActivityTask;
import unnamed.BackgroundScheduler;
import unnamed.DispatcherHolder;
import unnamed.MainActivityCallback;
import unnamed.MainHandlers;
import kotlinx.coroutines.Job;

public final class MainActivity extends CompatActivity implements AdEventListener {

    public static final int DEFAULT_INDEX = 0;

    public int pendingState;

    /**
     * Built on first use by LazyViewModel from factory lambdas 0 to 2; getMainViewModel casts the
     * result to MainViewModel.
     */
    public final LazyViewModel mainViewModel;

    /**
     * Resolved to a SharedViewModel through factory lambdas 3 to 5; onDestroy forces it to be
     * created before tearing down the timer.
     */
    public final LazyViewModel sharedViewModel;

    /**
     * Set once the force-update dialog has been shown, so that repeated calls to
     * updateConnectionUi in the running state show it at most once per activity instance.
     */
    public boolean forceUpdateShown;

    /**
     * Built by factory variant 0 on the first getValue; shown only when the
     * IS_FORCE_UPDATE_AVAILABLE preference is true and the connected branch of updateConnectionUi
     * runs.
     */
    public final LazyValue forceUpdateDialogLazy;

    /**
     * Built by factory variant 3 on the first getBinding call. onCreate passes its root to
     * setContentView, so every later getBinding call reaches the same attached views.
     */
    public final LazyValue bindingLazy;

    /**
     * Built by factory variant 1; this AdsManager shows the ad started in onCreate and the
     * non-banner ads loaded in onAdLoaded.
     */
    public final LazyValue interstitialHolderLazy;

    public final ResultLauncher vpnPermissionLauncher;

    /**
     * Launched from onCreate on API 33 and above, and only while POST_NOTIFICATIONS has not been
     * granted.
     */
    public final ResultLauncher notificationPermissionLauncher;

    /**
     * The non-banner ad type awaited on the VPN-requested path. onAdFailed and onAdClosed act only
     * when the reported type equals it, then clear it, so a second callback for the same ad does
     * nothing.
     */
    public AdType pendingBanner;

    /**
     * Starts true and is set back to true in every onResume. While it is false, the ad callbacks
     * clear pendingBanner but skip the delayed connect task.
     */
    public boolean shouldRetry;

    /**
     * True from onStop until the next onResume.
     */
    public boolean stopped;

    public boolean resumeFlag;

    /**
     * Coroutine scope built from a supervisor job combined with the main dispatcher's immediate
     * variant.
     */
    public final ActivityScope scope;

    public boolean firstRunFlag;

    /**
     * Registered in onCreate for the finish.main action and unregistered in onDestroy.
     */
    public final FinishReceiver finishReceiver;

    public boolean resumedOnce = false;

    /**
     * Read from the openWithVPN intent extra in onCreate. While it is true, the ad callbacks take
     * the spl path and updateConnectionUi shows the disconnected layout even if the service is
     * running. checkServerUpdateAndConnect clears it before pinging.
     */
    public boolean vpnRequested;

    public boolean connecting;

    /**
     * Equals the showStarting argument of the last startConnecting call and is cleared by
     * updateConnectionUi. While it is set, the policy, terms and share menu actions only close the
     * drawer.
     */
    public boolean busy;

    public String lastServerName;

    /**
     * Set by startConnecting and cleared by updateConnectionUi.
     */
    public boolean starting;

    public boolean firstRun;

    /**
     * Only when this is true does the disconnected branch of updateConnectionUi overwrite the
     * status with the not-connected text and colour.
     */
    public boolean wasConnected;

    public int retryCount;

    public boolean closeFlag;

    /**
     * Added to the app-wide lifecycle registry in onCreate and removed in onDestroy. The singleton
     * registry would otherwise keep holding this callback, which is built with a reference to the
     * activity.
     */
    public final MainActivityStateCallback vpnStateCallback;

    /** Set once the timer's end has stopped the VPN, so that happens once. */
    public boolean stopTimerFinished;

    /** Set while the connect click's ads are loading. */
    public boolean loadingAds;

    /**
     * Only builds holders here: no view, view model, ad holder or dialog exists until its lazy
     * value is first read. The integer passed to each factory picks which object it builds.
     */
    public MainActivity() {
        LazyValue lazy = new LazyValue(new MainActivityViewFactory(this, 3));
        this.bindingLazy = lazy;
        this.lastServerName = "";
        this.shouldRetry = true;
        this.firstRun = true;

        // Both result launchers are registered during construction, before onCreate runs, and are
        // launched later.
        ResultLauncher registerForActivityResult = registerForResult(new ResultContract(29), new ResultCallback(1));
        this.notificationPermissionLauncher = registerForActivityResult;

        LazyValue lazy2 = new LazyValue(new MainActivityViewFactory(this, 0));
        this.forceUpdateDialogLazy = lazy2;

        ResultLauncher registerForActivityResult2 = registerForResult(new MainActivityListener(this), new ResultCallback(2));
        this.vpnPermissionLauncher = registerForActivityResult2;

        LazyValue lazy3 = new LazyValue(new MainActivityViewFactory(this, 1));
        this.interstitialHolderLazy = lazy3;

        this.vpnStateCallback = new MainActivityStateCallback(this, 0);

        // Each lazy view model receives three lambdas that take the activity; variants 0 to 2
        // serve MainViewModel and 3 to 5 serve SharedViewModel.
        mainViewModel = new LazyViewModel(
                ClassRefs.of(MainViewModel.class),
                new MainActivityViewModelLambda(this, 1),
                new MainActivityViewModelLambda(this, 0),
                new MainActivityViewModelLambda(this, 2)
        );

        sharedViewModel = new LazyViewModel(
                ClassRefs.of(SharedViewModel.class),
                new MainActivityViewModelLambda(this, 4),
                new MainActivityViewModelLambda(this, 3),
                new MainActivityViewModelLambda(this, 5)
        );

        SupervisorHandle supervisorJob = JobFactory.supervisorJob();
        BackgroundScheduler defaultDispatcher = DispatcherHolder.DEFAULT;

        // The scope's context is the supervisor job plus the immediate main dispatcher. The
        // default dispatcher fetched just above is not part of it.
        this.scope = ScopeFactory.create(ContextUtils.plus(supervisorJob, MainDispatcherHolder.dispatcher.immediate));

        this.finishReceiver = new FinishReceiver(2, this);
    }

    /**
     * Shows the "selecting best server" status in the connecting colour, then asks the V2Ray
     * service manager to stop the service for this context.
     */
    public final void stopConnecting() {
        getBinding().statusText.setText(getString(R.string.selectingBestServer));
        getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
        V2RayServiceManager.INSTANCE.stopVService(this);
    }

    /** The chosen server is being connected: the button waits and the indicator turns. */
    public final void showConnecting() {
        getBinding().connectButton.setEnabled(false);
        getBinding().progressIndicator.show();
    }

    /**
     * Reading this for the first time creates the AdsManager through interstitialHolderLazy.
     */
    public final AdsManager getInterstitialHolder() {
        return (AdsManager) this.interstitialHolderLazy.getValue();
    }

    /**
     * Every view access in this class goes through this getter, so the first call builds the
     * binding and all later calls reuse it.
     */
    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingLazy.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    /**
     * Starts a best-server ping only when the splash screen marked the servers as updated and that
     * update happened no more than 300000 ms ago; otherwise it refetches servers in "usr" mode.
     * Example: last update at T and now T+299999 starts the ping, while T+300001 calls
     * checkForUpdates.
     */
    public final void checkServerUpdateAndConnect() {
        if (Prefs.get().getBoolean("IS_SERVER_UPDATED_IN_SPL", false)) {
            // A missing timestamp defaults to 0, so the elapsed time equals the current epoch
            // milliseconds and is far above the limit, which forces a refetch.
            long lastUpdateTime = Prefs.get().getLong(0L, "LAST_SERVER_UPDATE_TIME");
            long currentTime = System.currentTimeMillis();
            long fiveMinutesInMs = 300000L;

            // The comparison is strict, so an age of exactly 300000 ms still counts as recent.
            if ((currentTime - lastUpdateTime) > fiveMinutesInMs) {
                checkForUpdates("usr");
                return;
            }

            LazyValue updateState = AppUtils.lazyState;
            // Cleared so that later non-banner ad callbacks skip the spl branch and this ping is
            // not repeated by a delayed task.
            this.vpnRequested = false;
            getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
            getBinding().statusText.setText(getString(R.string.selectingBestServer));
            // Both view-model flags are set before testAllRealPing, so they are in place when the
            // ping begins.
            getMainViewModel().setBestServerSelected(false);
            getMainViewModel().setUserRequestForConnect(true);
            getMainViewModel().testAllRealPing();
        } else {
            checkForUpdates("usr");
        }
    }

    /**
     * Resets busy and starting, then draws one of two layouts. The disconnected layout is used
     * when isRunning's value is not equal to true or a VPN start was requested; otherwise the
     * connected layout is used. Both paths then hide the progress indicator and make the button
     * enabled and clickable again with the power icon.
     */
    public final void updateConnectionUi() {
        this.busy = false;
        this.starting = false;

        Boolean isRunning = getMainViewModel().isRunning().getValue();
        Boolean true2 = true;

        if (!TextChecks.areEqual(isRunning, true2) || this.vpnRequested) {
            // The static timer job is cancelled and set to null here and in onDestroy, so either
            // path leaves no job referenced.
            ConnectionTimer timer = ConnectionTimer.INSTANCE;
            Job timerJob = ConnectionTimer.timerJob;
            if (timerJob != null) {
                timerJob.cancel(null);
            }
            ConnectionTimer.timerJob = null;
            getBinding().timerText.setText("00:00:00");
            getBinding().serverNameText.setText(getString(R.string.fastest_server));
            getBinding().serverFlag.setImageResource(R.drawable.speed);
            if (this.wasConnected) {
                getBinding().statusText.setText(getString(R.string.notConnected));
                getBinding().statusText.setTextColor(getColor(R.color.status_disconnected));
            }
            TextView buttonText = getBinding().connectButton;
            String startText = getString(R.string.start);
            // The button label is the start string with "." replaced by an empty string; the
            // connected branch does the same with the stop string.
            buttonText.setText(StringHelper.replace(startText, ".", ""));

        } else {
            // Shows the force-update dialog only on the first connected redraw where the
            // preference is set; forceUpdateShown blocks it on later redraws.
            if (Prefs.get().getBoolean("IS_FORCE_UPDATE_AVAILABLE", false) && !this.forceUpdateShown) {
                ((ForceUpdateDialog) this.forceUpdateDialogLazy.getValue()).show();
                this.forceUpdateShown = true;
            }

            // Fills in the saved server name and flag, then clears the stored VIP marker for the
            // current connection.
            restoreServerInfo();
            Prefs.get().putBoolean("IS_LAST_CONNECTION_IS_VIP", false);

            TextView buttonText = getBinding().connectButton;
            String stopText = getString(R.string.stop);
            buttonText.setText(StringHelper.replace(stopText, ".", ""));
            getBinding().statusText.setTextColor(getColor(R.color.status_connected));
            getBinding().statusText.setText(getString(R.string.connected));
        }

        CircularProgressIndicator progress = getBinding().progressIndicator;
        progress.hide();

        getBinding().connectButton.setEnabled(true);
        getBinding().connectButton.setClickable(true);
        getBinding().connectButton.setIcon(getDrawable(R.drawable.ic_power));
    }

    /**
     * Removes every stored server first, so the list stays empty until ImportServersTask stores
     * the new ones. The task runs on the IO scheduler in the activity's lifecycle scope. The list
     * type "sys" hides the importing status; onCreate passes "open", which shows it.
     */
    public final void importServers(String listUrl, String listType) {
        MmkvManager.INSTANCE.removeAllServer();

        if (!listType.equals("sys")) {
            getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
            getBinding().statusText.setText(getString(R.string.importing_servers));
        }

        LifecycleScope lifecycleScope = LifecycleScopes.of(this);
        BackgroundScheduler defaultDispatcher = DispatcherHolder.DEFAULT;
        Launcher.launch(
                lifecycleScope,
                IoScheduler.INSTANCE,
                null,
                new ImportServersTask(listUrl, this, listType, null),
                2
        );
    }

    /**
     * Marks a start as in progress. Example: startConnecting(false) leaves the button text
     * unchanged, sets starting to true and busy to false, while startConnecting(true) shows the
     * starting text and sets busy to true.
     */
    public final void startConnecting(boolean showStarting) {
        if (showStarting) {
            TextView buttonText = getBinding().connectButton;
            String startingText = getString(R.string.starting);
            buttonText.setText(startingText);
        }
        this.starting = true;

        CircularProgressIndicator loadingIndicator = getBinding().progressIndicator;
        // With the delay fixed at 0, the runnable runs at once on the calling thread instead of
        // being posted to the indicator.
        int progressHideDelay = 0;
        DelayedShowRunnable hideRunnable = new DelayedShowRunnable(loadingIndicator);

        if (progressHideDelay > 0) {
            loadingIndicator.removeCallbacks(hideRunnable);
            loadingIndicator.postDelayed(hideRunnable, progressHideDelay);
        } else {
            hideRunnable.run();
        }

        this.busy = showStarting;
    }

    /**
     * Reads LAST_CONNECTED_SERVER_NAME with "nil" as the default; String.valueOf turns a null
     * result into the text "null". The same name serves as the tooltip, the label and the lookup
     * key for the flag drawable.
     */
    public final void restoreServerInfo() {
        String serverName = String.valueOf(Prefs.get().getString("LAST_CONNECTED_SERVER_NAME", "nil"));

        getBinding().statusText.setText(getString(R.string.connectingToSelectedServer));
        // Clearing the tint list lets the flag drawable show its own colours.
        getBinding().serverFlag.setImageTintList(null);
        getBinding().serverFlag.setTooltipText(serverName);
        getBinding().serverNameText.setText(serverName);
        getBinding().serverFlag.setImageResource(CountryFlags.flagForCountryName(serverName));
    }

    /**
     * Only "usr" shows the updating-servers status; any other type fetches silently. The fetch
     * result goes to IndexedCallback variant 17, which carries the update type along.
     */
    public final void checkForUpdates(String updateType) {
        if (updateType.equals("usr")) {
            getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
            getBinding().statusText.setText(getString(R.string.update_servers));
        }

        AppUtils.fetchServers(
                this,
                new IndexedCallback(
                        17,
                        this,
                        updateType
                )
        );
    }

    @Override
    public void onAdFailed(AdType bannerType, AdFailure requestType) {
        if (bannerType != AdType.BANNER) {
            if (AppUtils.isPlacementEnabled("spl") && this.vpnRequested) {
                if (this.pendingBanner == bannerType) {
                    this.pendingBanner = null;
                    if (this.shouldRetry) {
                        getBinding().statusText.setText(getString(R.string.selectingBestServer));
                        getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
                        // The static pending job is read and cleared before cancelling, so no
                        // other code can pick up the cancelled job.
                        CancellableJob pendingJob = ContextUtils.pendingJob;
                        ContextUtils.pendingJob = null;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }

                        // The task is posted to the main handler with a 2500 ms delay.
                        MainHandlers.main().postDelayed(new MainActivityTask(this, 3), 2500L);
                    }
                }
            } else if (AppUtils.isPlacementEnabled("main")) {
                checkServerUpdateAndConnect();
            }
        }
    }

    @Override
    public void onAdShown(AdType bannerType) {

    }

    @Override
    public final void onAdLoaded(AdType bannerType, AdInfo viewCallback) {
        // getClass() works as a null check here: a null type throws NullPointerException before
        // any state is read.
        bannerType.getClass();
        if (AppUtils.isPlacementEnabled("main")) {
            if (bannerType == AdType.BANNER) {
                checkServerUpdateAndConnect();
            } else {
                AdsManager holder = getInterstitialHolder();
                holder.show(new ShowAdTask(bannerType, holder, this, 0));
            }
        }
    }

    /**
     * The drawer closes even while busy, but the policy link opens only when busy is false;
     * gotoTerms follows the same rule.
     */
    public final void gotoPolicy(MenuItem item) {
        item.getClass();
        getBinding().drawerLayout.closeDrawers();
        if (!this.busy) AppUtils.openUrl(this, "https://sites.example/view/app/privacy-policy");
    }

    public final void gotoTerms(MenuItem item) {
        item.getClass();
        getBinding().drawerLayout.closeDrawers();
        if (!this.busy) AppUtils.openUrl(this, "https://sites.example/view/app/terms-of-service");
    }

    @Override
    public void onAdClosed(AdType bannerType) {
        if (bannerType != AdType.BANNER) {
            LazyValue updateState = AppUtils.lazyState;
            bannerType.toString();
            if (AppUtils.isPlacementEnabled("spl") && this.vpnRequested) {
                if (this.pendingBanner == bannerType) {
                    this.pendingBanner = null;
                    if (this.shouldRetry) {
                        getBinding().statusText.setText(getString(R.string.selectingBestServer));
                        getBinding().statusText.setTextColor(getColor(R.color.status_connecting));
                        CancellableJob pendingJob = ContextUtils.pendingJob;
                        ContextUtils.pendingJob = null;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }

                        MainHandlers.main().postDelayed(new MainActivityTask(this, 2), 2500L);
                    }
                }
            } else if (AppUtils.isPlacementEnabled("main")) {
                checkServerUpdateAndConnect();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setup(this);
        setContentView(getBinding().root);

        // Registered on the app-wide registry, so the callback can report VPN state changes even
        // while this activity is not in the foreground; onDestroy removes it.
        AppLifecycleOwner.INSTANCE.registry.addObserver(this.vpnStateCallback);

        BaseBundle bundle = getIntent().getExtras();
        // getClass() throws NullPointerException if the activity was started without extras.
        bundle.getClass();
        this.vpnRequested = bundle.getBoolean("openWithVPN", false);

        // The window is configured only when the activity was opened with a VPN request.
        if (this.vpnRequested) {
            Window window = getWindow();
            UiUtils.configureWindow(window);
        }

        // The ad holder is created here on first use and shows the AdHolderTask variant 2 ad.
        AdsManager holder = getInterstitialHolder();
        holder.show(new AdHolderTask(2, holder, this));

        // Creates the shared singleton once, guarded by double-checked locking.
        LockObject lock = AppSingleton.LOCK;
        MainApp app = MainApp.instance;
        Context context = AppContext.get();
        if (AppSingleton.instance == null) {
            synchronized (lock) {
                // The second null check, made while holding the lock, stops two threads that both
                // passed the first check from each creating an instance.
                if (AppSingleton.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    AppSingleton singleton = new AppSingleton();
                    applicationContext.getApplicationContext();
                    AppSingleton.instance = singleton;
                }
            }
        }

        // Registered for the finish action with flags from Utils; onDestroy unregisters it.
        ContextHelper.registerReceiver(this, this.finishReceiver, new IntentFilter("com.vprivnet.qp.finish.main"), Utils.INSTANCE.receiverFlags());

        // The title is set before the toolbar is installed because the ToolbarBar below takes its
        // title from the activity's getTitle().
        setTitle(getString(R.string.app_name));

        // Installs the toolbar as the support action bar.
        Toolbar supportToolbar = getBinding().toolbar;
        CompatDelegate delegate = (CompatDelegate) getCompatDelegate();
        // The toolbar is installed only when the delegate's host is an Activity; otherwise this
        // block is skipped.
        if (delegate.host instanceof Activity) {
            delegate.initDecorActionBar();
            CompatActionBar currentActionBar = delegate.actionBar;
            // If the window decor already supplies an action bar, the error is raised and onCreate
            // stops here, skipping every later setup step.
            if (currentActionBar instanceof DecorActionBar) {
                StateErrors.fail("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            // The menu inflater is reset and the old bar destroyed before ToolbarBar takes its
            // place. The window callback then sends menu events to the new bar's menu callback,
            // and the options menu is invalidated so it is rebuilt for that bar.
            delegate.menuInflater = null;
            if (currentActionBar != null) {
                currentActionBar.onDestroy();
            }
            delegate.actionBar = null;
            Object host = delegate.host;
            CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
            WindowCallbackWrapper windowCallback = delegate.windowCallback;
            ToolbarBar toolbarBar = new ToolbarBar(supportToolbar, title, windowCallback);
            delegate.actionBar = toolbarBar;
            delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
            supportToolbar.setBackInvokedCallbackEnabled(true);
            delegate.invalidateOptionsMenu();
        }

        // The update layout must contain all of its child views.
        View updateView = getLayoutInflater().inflate(R.layout.update_ui, null, false);
        // Checks the children in a fixed order and keeps only the first missing ID. Example: if
        // btnUpdate is present but imgUpdateRocket is absent, the failure message names the
        // imgUpdateRocket resource and onCreate returns.
        int missingViewId = 0;
        if ((MaterialButton) ViewFinder.findChildViewById(updateView, R.id.btnUpdate) == null) {
            missingViewId = R.id.btnUpdate;
        } else if ((AppCompatImageView) ViewFinder.findChildViewById(updateView, R.id.imgUpdateRocket) == null) {
            missingViewId = R.id.imgUpdateRocket;
        } else if ((MaterialTextView) ViewFinder.findChildViewById(updateView, R.id.txtUpdateMessage) == null) {
            missingViewId = R.id.txtUpdateMessage;
        } else if ((MaterialTextView) ViewFinder.findChildViewById(updateView, R.id.txtUpdateTitle) == null) {
            missingViewId = R.id.txtUpdateTitle;
        }
        if (missingViewId != 0) {
            NullFailures.fail("Missing required view with ID: ".concat(updateView.getResources().getResourceName(missingViewId)));
            return;
        }
        NestedScrollView updateRoot = (NestedScrollView) updateView;

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width in dp divided by 1.5 gives the ring's width. Example: 1080 px at density
        // 2.75 is about 392.7 dp, which becomes 261.8 and is truncated to 261 before being passed
        // to UiUtils.dp.
        float widthDp = metrics.widthPixels / metrics.density;
        View circularProgress = getBinding().circularProgress;
        circularProgress.getLayoutParams().width = UiUtils.dp((int) (widthDp / 1.5));

        View updateConfig = getBinding().bottomPanel;
        int background = getColor(R.color.md_theme_background);
        // 82 dp and 24 dp are converted to pixels with the system display density (246 px and 72
        // px at density 3.0), and the 24 dp value is passed twice.
        float card = 82.0f * Resources.getSystem().getDisplayMetrics().density;
        float radius3 = 24.0f * Resources.getSystem().getDisplayMetrics().density;
        float radius2 = radius3;
        updateConfig.setBackground(new RoundedBackgroundDrawable(background, card, radius2, radius3));

        // The integer in each click listener picks its action: 0 for the update card, 1 for the
        // secondary button and 2, further down, for the connect button.
        getBinding().updateCard.setOnClickListener(new MainActivityClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new MainActivityClickListener(this, 1));
        CoordinatorLayout root = getBinding().root;
        MainActivityListener insetsListener = new MainActivityListener(this);
        // The insets listener is attached to the root CoordinatorLayout.
        InsetsHelper.setInsetsListener(root, insetsListener);

        DrawerLayout drawerLayout = getBinding().drawerLayout;
        MaterialToolbar toolbar = getBinding().toolbar;

        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        ArrowDrawable arrow = toggle.arrowDrawable;
        int white = getColor(android.R.color.white);
        Paint arrowPaint = arrow.paint;
        // The arrow is recoloured to white and redrawn only when its paint has a different colour.
        if (white != arrowPaint.getColor()) {
            arrowPaint.setColor(white);
            arrow.invalidateSelf();
        }

        getBinding().drawerLayout.addDrawerListener(toggle);
        DrawerLayout drawerLayout2 = toggle.drawerLayout;
        View drawerView = drawerLayout2.findViewById(R.id.nav_view);

        // The toggle starts fully open (1.0) if the nav_view drawer is already open, and fully
        // closed (0.0) otherwise.
        float targetSlide = (drawerView != null && drawerLayout2.isDrawerOpen(drawerView)) ? 1.0f : 0.0f;
        toggle.setPosition(targetSlide);

        ArrowDrawable drawerArrowDrawable = toggle.arrowDrawable;
        View drawerView2 = drawerLayout2.findViewById(R.id.nav_view);
        boolean isOpen = drawerView2 != null && drawerLayout2.isDrawerOpen(drawerView2);
        // The content description matches the drawer state: close text while it is open, open text
        // while it is closed.
        int iconResId = isOpen ? toggle.closeDescriptionRes : toggle.openDescriptionRes;

        if (!toggle.warnedHomeAsUp) {
            ToolbarDelegate backHandler = toggle.toolbarDelegate;
            backHandler.getClass();
        }

        ToolbarDelegate actionBarProvider = toggle.toolbarDelegate;
        ((MaterialToolbar) actionBarProvider.toolbar).setNavigationIcon(drawerArrowDrawable);
        actionBarProvider.setNavigationDescription(iconResId);

        OnBackPressedDispatcher onBackPressedDispatcher = getBackDispatcher();
        MainActivityCallback callback = new MainActivityCallback(this, 1);
        onBackPressedDispatcher.getClass();
        BackCallback iface = new BackCallback(2, callback);
        // Passing the activity as lifecycle owner makes the dispatcher enable this back callback
        // only while the activity is started and remove it on destroy.
        onBackPressedDispatcher.addCallback(this, iface);

        View connectButtonContainer = getBinding().connectButton;
        connectButtonContainer.setOnClickListener(new MainActivityClickListener(this, 2));
        TextView serverNameText = getBinding().serverNameText;
        serverNameText.setOnLongClickListener(new MainActivityLongClickListener(this, 0));

        // Two collectors are started in the lifecycle scope with no explicit dispatcher.
        Launcher.launch(LifecycleScopes.of(this), null, null, new MainActivityCollector(this, null, 1), 3);
        Launcher.launch(LifecycleScopes.of(this), null, null, new MainActivityCollector(this, null, 2), 3);

        LiveData serverSelectSignal = getMainViewModel().getSelectServerAction();
        MainActivityCallback serverSelectCallback = new MainActivityCallback(this, 2);
        // LiveData observers tied to this activity receive values only while it is at least
        // started and are removed when it is destroyed.
        serverSelectSignal.observe(this, new ObserverAdapter(serverSelectCallback, 0));

        LiveData isRunningSignal = getMainViewModel().isRunning();
        MainActivityCallback isRunningCallback = new MainActivityCallback(this, 3);
        isRunningSignal.observe(this, new ObserverAdapter(isRunningCallback, 0));

        // The view model starts listening for broadcasts, then gets the asset manager for its
        // assets.
        getMainViewModel().startListenBroadcast();
        AssetManager assetManager = getAssets();
        assetManager.getClass();
        getMainViewModel().initAssets(assetManager);

        // When an optional update exists, the card starts 800 px below its place and fully
        // transparent, then after 500 ms slides up and fades in over 600 ms with an overshoot
        // tension of 1.5. Otherwise the card is removed from the layout.
        if (Prefs.get().getBoolean("IS_OPTIONAL_UPDATE_AVAILABLE", false)) {
            LottieAnimationView lottieAnim = getBinding().updateAnimation;
            AnimationKeyPath updateKey = new AnimationKeyPath("update", "**");
            PointF tilePos = AnimationProperties.point;

            MainActivityListener updateListener = new MainActivityListener(this);
            // The key path "update" followed by "**" matches the "update" layer and all of its
            // children in the Lottie animation.
            lottieAnim.addValueCallback(updateKey, 1, updateListener);

            View updateCard = getBinding().updateCard;
            updateCard.setVisibility(View.VISIBLE);
            updateCard.setTranslationY(800.0f);
            updateCard.setAlpha(0.0f);

            updateCard.animate()
                    .setStartDelay(500L)
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setDuration(600L)
                    .setInterpolator(new OvershootInterpolator(1.5f))
                    .start();
        } else {
            getBinding().updateCard.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= 33) {
            // A result other than 0 (PERMISSION_GRANTED) means notifications are not yet allowed,
            // so the request is launched.
            if (ContextHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }

        // String.valueOf turns a missing MAIN_SERVERS value into the text "null" before the import
        // runs in "open" mode.
        String servers = String.valueOf(Prefs.get().getValue("MAIN_SERVERS"));
        importServers(servers, "open");
    }

    @Override
    public void onDestroy() {
        LazyValue updateState = AppUtils.lazyState;

        AppLifecycleOwner.INSTANCE.registry.removeObserver(this.vpnStateCallback);

        SharedViewModel sharedViewModel = (SharedViewModel) this.sharedViewModel.getValue();
        Job timerJob = ConnectionTimer.timerJob;
        if (timerJob != null) {
            timerJob.cancel(null);
        }
        ConnectionTimer.timerJob = null;

        Prefs.get().putBoolean("IS_MAIN_ACTIVITY_FIRST_RUN", false);

        // Any exception from unregistering is swallowed, so super.onDestroy() still runs.
        try {
            unregisterReceiver(this.finishReceiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumedOnce = false;
        LazyValue updateState = AppUtils.lazyState;
        this.stopped = false;
        this.shouldRetry = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LazyValue updateState = AppUtils.lazyState;
    }

    @Override
    public void onStop() {
        // stopped is set before the superclass handles the stop.
        this.stopped = true;
        LazyValue updateState = AppUtils.lazyState;
        super.onStop();
    }

    /**
     * The drawer closes first; while busy, nothing else happens. Otherwise it sends a Play Store
     * link built from this app's own package name as plain text through a chooser titled with the
     * send_to string.
     */
    public final void shareApp(MenuItem item) {
        item.getClass();
        getBinding().drawerLayout.closeDrawers();

        if (this.busy) {
            return;
        }

        String packageName = getPackageName();
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", playStoreUrl);

        String sendToTitle = getString(R.string.send_to);
        startActivity(Intent.createChooser(sendIntent, sendToTitle));
    }

    /**
     * Scales the view from 1.0 to 1.1 on both axes around a pivot at 70% of its own width and
     * height (pivot type 1 means relative to self), over 300 ms with a bounce interpolator. The
     * handler and runnable are stored as view tags so stopBouncing can find them.
     */
    public final void startBouncing(View view) {
        view.getClass();

        float scaleFrom = 1.0f;
        float scaleTo = 1.1f;
        int pivotType = 1;
        float pivotXVal = 0.7f;
        float pivotYVal = 0.7f;

        ScaleAnimation scaleUp = new ScaleAnimation(
                scaleFrom, scaleTo,
                scaleFrom, scaleTo,
                pivotType, pivotXVal,
                pivotType, pivotYVal
        );
        scaleUp.setDuration(300L);
        scaleUp.setInterpolator(new BounceInterpolator());

        // The handler is bound to the main looper, so the runnable always runs on the UI thread.
        Handler looper = new Handler(Looper.getMainLooper());
        Handler uiHandler = looper;

        BounceRunnable animRunnable = new BounceRunnable(view, scaleUp, uiHandler, 1);
        uiHandler.post(animRunnable);

        view.setTag(R.id.bounce_handler_tag, uiHandler);
        view.setTag(R.id.bounce_runnable_tag, animRunnable);
    }

    /**
     * The instanceof checks give nulls for a view that was never started; then only clearAnimation
     * runs. The tags are left in place, so calling this again just repeats the removal.
     */
    public final void stopBouncing(View view) {
        view.getClass();

        Handler tagHandler = null;
        Object handlerTag = view.getTag(R.id.bounce_handler_tag);
        if (handlerTag instanceof Handler) {
            tagHandler = (Handler) handlerTag;
        }

        Runnable tagRunnable = null;
        Object runnableTag = view.getTag(R.id.bounce_runnable_tag);
        if (runnableTag instanceof Runnable) {
            tagRunnable = (Runnable) runnableTag;
        }

        Handler uiHandler = tagHandler;
        Runnable animRunnable = tagRunnable;

        if (uiHandler != null && animRunnable != null) {
            uiHandler.removeCallbacks(animRunnable);
        }

        view.clearAnimation();
    }
}
