/*
 * Drives the screen shown after a connection completes, which shows one of three panels in the
 * same spot: a banner ad, a lucky wheel or a rating view. onCreate fills the header from AppConfig
 * values, builds the wheel items from a JSON config and calls loadInitialState, which picks the
 * first panel. showState is the single place that switches panel visibility and starts or cancels
 * the wheel icon's bounce. transitionToState re-runs the same choice with a shared-axis slide
 * between wheel and rating. onDestroy and onStop tear down the banner and bounce and end the
 * screen.
 */
package arrow.spaces.act

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.transition.MaterialSharedAxis
import com.vprivnet.qp.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import unnamed.AdType
import unnamed.AdUtils
import unnamed.AppUtils
import unnamed.AdsManager
import unnamed.AppConfig
import unnamed.ActivityBindingFactory
import unnamed.BackPressCallback
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import unnamed.BannerShowAction
import unnamed.BounceRunnable
import unnamed.ColorValueCallback
import unnamed.ConnectionReportBinding
import unnamed.ConnectionViewModel
import unnamed.CountryFlags
import unnamed.DestroyBannerAction
import unnamed.ItemCallback
import unnamed.LuckyWheelItem
import unnamed.ReportClickListener
import unnamed.LuckyWheelResultDialogBinding as ResultModel
import unnamed.ScreenState
import unnamed.StateLoop
import com.google.android.material.color.MaterialColors as ThemeUtils
import unnamed.UiUtils
import unnamed.WheelConfig
import unnamed.WindowInsetsHandler

class ConnectionReportActivity : BaseActivity() {

    /**
     * Lazy without synchronization, so every first access must happen on one thread, the main
     * thread here.
     */
    val binding: ConnectionReportBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityBindingFactory(this, 0).create() as ConnectionReportBinding }
    val resultModel: ResultModel by lazy(LazyThreadSafetyMode.NONE) { ActivityBindingFactory(this, 1).create() as ResultModel }
    private val wheelColors: List<Int> by lazy(LazyThreadSafetyMode.NONE) { @Suppress("UNCHECKED_CAST") (ActivityBindingFactory(this, 2).create() as List<Int>) }
    private val adsManager: AdsManager by lazy(LazyThreadSafetyMode.NONE) { ActivityBindingFactory(this, 3).create() as AdsManager }
    private val viewModel: ConnectionViewModel by lazy { ViewModelProvider(this)[ConnectionViewModel::class.java] }

    /**
     * Only read in onStop; no code here sets it to false, so leaving the screen normally ends it.
     */
    private var finishOnStop: Boolean = true
    @JvmField var bouncing: Boolean = false
    @JvmField var selectedIndex: Int = START_INDEX
    /**
     * Replaced by the configured target only when some wheel item matches it; otherwise it keeps
     * this default.
     */
    @JvmField var targetValue: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.setup(this)
        setContentView(binding.root)
        UiUtils.applyInsets(binding.statusArea)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val primaryColor = getColor(R.color.md_theme_primary)
        // Lottie value callbacks recolor the matching shape layers with the theme primary color,
        // so the animation follows the app theme.
        binding.heroAnimation.addValueCallback(KeyPath("Shape Layer 2", "**"), LottieProperty.COLOR, ColorValueCallback(primaryColor, 0))
        binding.heroAnimation.addValueCallback(KeyPath("Shape Layer 1", "**"), LottieProperty.COLOR, ColorValueCallback(primaryColor, 1))
        binding.heroAnimation.addValueCallback(KeyPath("Shape Layer 1", "**"), LottieProperty.STROKE_COLOR, ColorValueCallback(primaryColor, 2))
        val aFont = Typeface.createFromAsset(assets, "fredoka_medium.ttf")
        binding.countText.setCharacterLists("0123456789")
        binding.countText.typeface = aFont
        // Only the first word of the app name goes into the text; the server name falls back to
        // "Germany" when nothing is stored.
        binding.connectedText.text = getString(R.string.connected_to_s, getString(R.string.app_name).split(" ")[0], AppConfig.instance().getValue("LAST_CONNECTED_SERVER_NAME", "Germany"))
        binding.serverFlag.setImageResource(CountryFlags.flagForCountryName(AppConfig.instance().getValue("LAST_CONNECTED_SERVER_NAME", "nil").toString()))
        // Comparing with true treats a missing flag the same as false.
        if (AppConfig.instance().getFlag("IS_OPTIONAL_UPDATE_AVAILABLE", false) == true) {
            binding.updateTitle.text = getString(R.string.app_name).split(" ")[0] + " just got better!"
            binding.updateAnimation.addValueCallback(KeyPath("update", "**"), LottieProperty.COLOR, ItemCallback(this))
            binding.updateBadge.visibility = View.VISIBLE
            AdUtils.setMargins(binding.heroAnimation, UiUtils.dp(0), UiUtils.dp(0), UiUtils.dp(0), UiUtils.dp(0))
            AdUtils.setMargins(binding.iconCard, UiUtils.dp(24), UiUtils.dp(8), UiUtils.dp(24), UiUtils.dp(0))
            AdUtils.setMargins(binding.cardView, UiUtils.dp(24), UiUtils.dp(16), UiUtils.dp(24), UiUtils.dp(0))
            // The changed params are assigned back so the view picks up the new height.
            val heroParams = binding.heroAnimation.layoutParams
            heroParams.height = UiUtils.dp(150)
            binding.heroAnimation.layoutParams = heroParams
            (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.verticalBias = 0.0f
                binding.cardView.layoutParams = params
            }
        }

        // Both loops run inside lifecycleScope and only get a weak reference, so they do not keep
        // the activity alive by themselves.
        lifecycleScope.launch {
            StateLoop(WeakReference(this@ConnectionReportActivity), 0)
        }

        lifecycleScope.launch {
            StateLoop(WeakReference(this@ConnectionReportActivity), 1)
        }

        binding.startButton.setOnClickListener(ReportClickListener(this, 1))
        binding.toolbar.setNavigationOnClickListener(ReportClickListener(this, 2))
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(0, this))

        ViewCompat.setOnApplyWindowInsetsListener(binding.cardView, WindowInsetsHandler(27))

        binding.wheelIcon.setOnClickListener(ReportClickListener(this, 3))
        binding.luckyWheel.setLuckyRoundItemSelectedListener(ItemCallback(this))
        binding.enjoyingText.text = getString(R.string.enjoying_s, getString(R.string.app_name))
        binding.closeButton.setOnClickListener(ReportClickListener(this, 0))
        val wheelConfig = Json.decodeFromString<WheelConfig>(AppConfig.instance().getText("LUCKY_WHEEL_ITEMS").toString())
        val items = mutableListOf<LuckyWheelItem>()
        // If several items match the target, the last match wins. Example: items "5 GB", "10 GB"
        // with target 10 give selectedIndex 1 and targetValue 10.
        wheelConfig.items.forEachIndexed { index, value ->
            val target = wheelConfig.target.toInt()
            // Takes the first standalone one- or two-digit number in the item text; text without
            // one counts as 0, so a target of 0 would match it.
            val number = Regex("\\b\\d{1,2}\\b").find(value)?.value?.toIntOrNull() ?: 0
            if (number == target) {
                targetValue = target
                selectedIndex = index
            }
            items.add(LuckyWheelItem().apply {
                this.text = value
                // Colors alternate by index, so wheelColors needs at least two entries.
                this.color = wheelColors[index % 2]
            })
        }
        val wheel = binding.luckyWheel
        wheel.setLuckyWheelTopTextStyle(1)
        wheel.setTouchEnabled(false)
        wheel.setData(items)
        wheel.setRound(4)
        wheel.setBorderColor(ThemeUtils.getColor(binding.luckyWheel, R.attr.colorPrimary))
        wheel.setLuckyWheelBackgrouldColor(ThemeUtils.getColor(binding.luckyWheel, R.attr.colorPrimary))

        // Runs last so the wheel data and listeners exist before any panel is shown.
        loadInitialState()
    }

    override fun onDestroy() {
        // Cancels the pending bounce posts on the main looper before the view goes away.
        stopBounce(binding.wheelIcon)
        // The "spl" placement wins over "main"; with neither enabled the default ad types apply.
        // Only a banner type leads to cleanup.
        val adTypes = if (AppUtils.isPlacementEnabled("spl")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("SPLASH_ADS_TYPE", "just_rewarded").toString())
        } else if (AppUtils.isPlacementEnabled("main")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("MAIN_ADS_TYPE", "just_bc").toString())
        } else {
            AppConfig.defaultAdTypes
        }
        if (adTypes.contains(AdType.BANNER)) {
            adsManager.show(DestroyBannerAction(0, adsManager))
        }
        super.onDestroy()
    }

    fun loadInitialState() {
        // Ad types configured for the current placement
        val adTypes = if (AppUtils.isPlacementEnabled("spl")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("SPLASH_ADS_TYPE", "just_rewarded").toString())
        } else if (AppUtils.isPlacementEnabled("main")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("MAIN_ADS_TYPE", "just_bc").toString())
        } else {
            AppConfig.defaultAdTypes
        }
        val hasBanner = adTypes.contains(AdType.BANNER)
        val bannerReady = adsManager.isReady(AdType.BANNER)
        // A banner needs to be both configured and loaded; otherwise the screen falls back to the
        // wheel or rating.
        val adAvailable = hasBanner && bannerReady

        if (adAvailable) {
            showState(ScreenState.AD)
            adsManager.show(BannerShowAction(0, adsManager, binding.adFrame))
        } else {
            // Rating is offered only after the wheel was used in this run and the user has not
            // rated; a missing RATED flag counts as not rated.
            if (AppConfig.instance().getFlag("IS_LUCKY_WHEEL_USED_ON_THIS_RUN", false) == true && AppConfig.instance().getFlag("RATED", false) != true) {
                showState(ScreenState.RATING)
            } else {
                showState(ScreenState.LUCKY_WHEEL)
            }
        }
    }

    fun showState(state: ScreenState) {
        // Exactly one panel is visible; INVISIBLE rather than GONE keeps all three in the layout,
        // so the size does not jump when switching.
        binding.adLayout.visibility = if (state == ScreenState.AD)
            View.VISIBLE else View.INVISIBLE
        binding.wheelLayout.visibility = if (state == ScreenState.LUCKY_WHEEL)
            View.VISIBLE else View.INVISIBLE
        binding.ratingView.visibility = if (state == ScreenState.RATING)
            View.VISIBLE else View.INVISIBLE

        if (state == ScreenState.LUCKY_WHEEL && !bouncing) {
            val homeLayer = binding.wheelIcon
            // Clears any earlier bounce so two runnables never post on the same view.
            stopBounce(homeLayer)
            // Scales up to 115% around the icon's center over 300 ms with a bounce ease.
            val animation = ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 300
            animation.interpolator = BounceInterpolator()
            val handler = Handler(Looper.getMainLooper())
            val bounceRunnable = BounceRunnable(homeLayer, animation, handler, 0)
            handler.post(bounceRunnable)
            // Handler and runnable are kept as view tags so stopBounce can later remove exactly
            // these posts.
            homeLayer.setTag(R.id.bounce_handler_tag, handler)
            homeLayer.setTag(R.id.bounce_runnable_tag, bounceRunnable)
        } else {
            stopBounce(binding.wheelIcon)
        }
    }

    fun transitionToState() {
        val adTypes = if (AppUtils.isPlacementEnabled("spl")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("SPLASH_ADS_TYPE", "just_rewarded").toString())
        } else if (AppUtils.isPlacementEnabled("main")) {
            UiUtils.parseAdTypes(AppConfig.instance().getValue("MAIN_ADS_TYPE", "just_bc").toString())
        } else {
            AppConfig.defaultAdTypes
        }
        val adAvailable = adTypes.contains(AdType.BANNER) && adsManager.isReady(AdType.BANNER)
        // A ready banner takes over at once, without the slide transition.
        if (adAvailable) {
            showState(ScreenState.AD)
            return
        }
        // Rating follows only when the wheel is the panel now on screen; from any other panel the
        // wheel is shown.
        val nextState = if (binding.wheelLayout.visibility == View.VISIBLE && AppConfig.instance().getFlag("IS_LUCKY_WHEEL_USED_ON_THIS_RUN", false) == true && AppConfig.instance().getFlag("RATED", false) != true) {
            ScreenState.RATING
        } else {
            ScreenState.LUCKY_WHEEL
        }

        // Slide forward towards the rating view, backward towards the wheel
        val transition = MaterialSharedAxis(MaterialSharedAxis.X, nextState == ScreenState.RATING)
        transition.addTarget(binding.wheelLayout)
        transition.addTarget(binding.ratingView)
        // Must run before showState so the visibility changes it makes are captured and animated.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        showState(nextState)
    }

    companion object {
        const val START_INDEX: Int = 0

        /**
         * Safe to call when no bounce is running: the tags are just null and only the animation is
         * cleared.
         */
        fun stopBounce(view: View) {
            val h = view.getTag(R.id.bounce_handler_tag) as? Handler
            val r = view.getTag(R.id.bounce_runnable_tag) as? Runnable
            // Removal needs both tags; either way both tags are reset so a later showState starts
            // fresh.
            if (h != null && r != null) h.removeCallbacks(r)
            view.setTag(R.id.bounce_handler_tag, null)
            view.setTag(R.id.bounce_runnable_tag, null)
            view.clearAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!finishOnStop) return
        // Broadcasts a finish request carrying a fixed extra before this activity finishes itself.
        val finishIntent = Intent().apply { action = "com.vprivnet.qp.finish.main"; putExtra("key", 342) }
        sendBroadcast(finishIntent)
        finish()
    }
}
