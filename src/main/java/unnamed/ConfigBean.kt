/*
 * Models the remote config for kotlinx.serialization. ConfigBean holds the domain string and an
 * AppSettings, and AppSettings holds the flags, timings and ad unit settings. Every property has a
 * default, so a key missing from the input decodes to that default instead of failing. Flags are
 * strings such as "true", "false" or "off", not booleans, so a reader has to compare text.
 * @JvmField exposes each property to Java as a public field without a getter.
 */
package unnamed

import kotlinx.serialization.Serializable

/** The remote config: the server domains and the app's settings. */
@Serializable
class ConfigBean(@JvmField val domains: String = "", @JvmField val settings: AppSettings = AppSettings())

/** The settings the remote config gives. */
@Serializable
class AppSettings(
    @JvmField val useHevTunnel: String = "true",
    @JvmField val forceUpdate: String = "off",
    @JvmField val optionalUpdate: String = "false",
    @JvmField val splashAdsType: String = "off",
    @JvmField val mainAdsType: String = "off",
    @JvmField val mainAdsState: String = "off",
    @JvmField val smartAdsMode: String = "",
    @JvmField val newCoreMode: String = "",
    @JvmField val timeToShowMainAds: Int = 0,
    @JvmField val timeToShowSplashAds: Int = 0,
    @JvmField val appIdForAds: String = "",
    @JvmField val updatePackageName: String = "",
    @JvmField val adUnitBeforeConnect: String = "",
    @JvmField val adUnitSplash: String = "",
    @JvmField val adUnitBanner: String = "",
    @JvmField val adUnitRewarded: String = "",
    @JvmField val directAdUnitBeforeConnect: String = "",
    @JvmField val directAdUnitBanner: String = "",
    @JvmField val directAdUnitRewarded: String = "",
    @JvmField val vpnConnectTime: Int = 0,
    @JvmField val leftAppDisconnectTime: Int = 0,
    @JvmField val immersiveMode: String = "false",
    @JvmField val userActionRequiredAfterShow: String = "false",
    @JvmField val firebaseFetchTimeout: Long = 0,
    @JvmField val mainSplitTunneling: String = "false",
    @JvmField val splSplitTunneling: String = "false",
    @JvmField val rewardedAdsShowLocation: String = "",
    @JvmField val smartSplashAdmobUnits: AdUnitIds = AdUnitIds(),
    @JvmField val smartBcAdmobUnits: AdUnitIds = AdUnitIds(),
    @JvmField val timerCountDown: String = "false",
) {
    // @JvmStatic lets Java call AppSettings.getTimerMinutes() directly. The value comes from
    // AppUtils, not from any field of a settings instance.
    companion object {
        /** The minutes a connection lasts: the connect time plus what the wheel added (USER_VPN_CONNECT_TIME_EARNED). */
        @JvmStatic
        fun getTimerMinutes(): Long = AppUtils.getMinutes()
    }
}

/** Ad unit ids tried in turn by the smart ads mode. */
@Serializable
class AdUnitIds(@JvmField val ids: List<String> = emptyList())
