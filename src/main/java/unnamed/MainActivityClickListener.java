/*
 * Handles clicks on the main screen, chosen by the id it was built with: ids 0 and 1 show an ad
 * through AdHelper, and any other id drives connecting. That path ignores the click during a
 * start, connects when not running, runs an ad flow when running with a VPN request pending, and
 * otherwise asks to confirm a disconnect. It reads and writes many activity flags, so their
 * meaning is shared with MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;
import android.view.Window;

import arrow.spaces.act.MainActivity;
import arrow.spaces.act.VPNPermissionActivity;

import com.vprivnet.qp.R;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                AdHelper.show(activity);
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                view.getClass();
                activity.stopBouncing(view);
                // While a start is in progress and no VPN request is pending, the click does
                // nothing further.
                if (activity.starting && !activity.vpnRequested) {
                    AdSettings adSettings = AdHelper.defaultSettings;
                    return;
                }
                // Comparing with Boolean.TRUE treats a null value as not running, so the connect
                // path is taken.
                if (!TextChecks.areEqual(activity.getMainViewModel().isRunning().getValue(), Boolean.TRUE)) {
                    if (activity.wasConnected) {
                        // VpnService.prepare returns null once the user has granted VPN
                        // permission; otherwise connecting is set and the permission activity is
                        // launched.
                        if (VpnService.prepare(activity) == null) {
                            Window window = activity.getWindow();
                            window.getClass();
                            UiUtils.configureWindow(window);
                            // Clears any notification posted under this fixed id with no tag
                            // before connecting.
                            new NotificationHelper(activity).notificationManager.cancel(null, 29122024);
                            if (!activity.vpnRequested) {
                                activity.startConnecting(true);
                            }
                            // Goes straight to checkServerUpdateAndConnect unless the main
                            // placement is enabled and firstRun is set. Clearing firstRun below
                            // keeps the ad flow from repeating until firstRun is set again.
                            if (!AppUtils.isPlacementEnabled("main") || !activity.firstRun) {
                                activity.checkServerUpdateAndConnect();
                                return;
                            }
                            activity.getBinding().statusText.setTextColor(activity.getColor(R.color.status_connecting));
                            activity.getBinding().statusText.setText(activity.getString(R.string.preparing));
                            activity.loadingAds = true;
                            activity.firstRun = false;
                            AdsManager interstitialHolder = activity.getInterstitialHolder();
                            // Ad types come from the splash preference when the spl placement is
                            // on (default just_rewarded), otherwise from the main preference
                            // (default just_bc), and failing both from AppConfig.defaultAdTypes.
                            Collection<AdType> adTypes = AppUtils.isPlacementEnabled("spl") ? UiUtils.parseAdTypes(String.valueOf(Prefs.get().getValue("SPLASH_ADS_TYPE", "just_rewarded"))) : AppUtils.isPlacementEnabled("main") ? UiUtils.parseAdTypes(String.valueOf(Prefs.get().getValue("MAIN_ADS_TYPE", "just_bc"))) : AppConfig.defaultAdTypes;
                            interstitialHolder.getClass();
                            adTypes.getClass();
                            // Copying into a LinkedHashSet keeps the parsed order and drops
                            // duplicates before the holder receives them.
                            interstitialHolder.show(new LoadAdsRunnable(1, interstitialHolder, new LinkedHashSet<AdType>(adTypes)));
                            return;
                        }
                        activity.connecting = true;
                        activity.vpnPermissionLauncher.launch(new Intent(activity, VPNPermissionActivity.class));
                        return;
                    }
                    String message = activity.getString(R.string.please_wait_until_the_servers_are_imported);
                    message.getClass();
                    UiUtils.showToast(activity, message);
                    return;
                }
                if (activity.vpnRequested) {
                    activity.busy = true;
                    activity.startConnecting(true);
                    activity.getBinding().statusText.setText(activity.getString(R.string.preparing));
                    activity.getBinding().statusText.setTextColor(activity.getColor(R.color.status_connecting));
                    Set<AdType> adTypes = AppUtils.isPlacementEnabled("spl") ? UiUtils.parseAdTypes(String.valueOf(Prefs.get().getValue("SPLASH_ADS_TYPE", "just_rewarded"))) : AppUtils.isPlacementEnabled("main") ? UiUtils.parseAdTypes(String.valueOf(Prefs.get().getValue("MAIN_ADS_TYPE", "just_bc"))) : AppConfig.defaultAdTypes;
                    AdType adType = null;
                    // BC wins when both types are listed. REWARDED is used only if
                    // AdHelper.canShow allows it, and with neither type the connection attempt is
                    // stopped.
                    if (adTypes.contains(AdType.BC)) {
                        adType = AdType.BC;
                    } else if (adTypes.contains(AdType.REWARDED) && AdHelper.canShow(activity)) {
                        adType = AdType.REWARDED;
                    }
                    if (adType == null) {
                        activity.stopConnecting();
                        return;
                    } else if (activity.getInterstitialHolder().isReady(adType)) {
                        adType.toString();
                        activity.pendingBanner = adType;
                        MainHandlers.main().postDelayed(new ShowAdRunnable(16, activity, adType), 1000L);
                        return;
                    } else if (activity.getInterstitialHolder().loadedTypes.contains(adType)) {
                        adType.toString();
                        activity.stopConnecting();
                        return;
                    } else {
                        adType.toString();
                        activity.stopConnecting();
                        return;
                    }
                }
                // Running with no pending VPN request: a confirmation dialog whose positive button
                // goes to DisconnectListener and whose negative button goes to CancelListener; the
                // message is formatted with the app name.
                DialogBuilder dialogBuilder = new MaterialDialogBuilder(activity);
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = activity.getString(R.string.disconnect);
                dialogParams.message = activity.getString(R.string.do_you_want_to_disconnect_svpn, activity.getString(R.string.app_name));
                String disconnectText = activity.getString(R.string.disconnect);
                DisconnectListener disconnectListener = new DisconnectListener(activity, 0);
                dialogParams.positiveText = disconnectText;
                dialogParams.positiveListener = disconnectListener;
                String cancelText = activity.getString(R.string.cancel);
                CancelListener cancelListener = new CancelListener(0);
                dialogParams.negativeText = cancelText;
                dialogParams.negativeListener = cancelListener;
                dialogBuilder.show();
                return;
            }
        }
    }
}
