package com.tordazo.supremo.supremo.units.native_ad

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import alerts.climate.widget.radar.forecast.live.local.weather.R
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.lifecycle.AppLifecycle
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent2
import com.tordazo.supremo.supremo.model.AdConfig
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A self-contained view for native ads.
 *
 * ─── XML attributes ───────────────────────────────────────────────────────
 *
 *   app:key_ad               Initial ad key to load. Can also be set via [setKey].
 *   app:layout_ad            Resource ID of the layout inflated as the ad container.
 *   app:load_auto            When true, load is triggered automatically on attach.
 *   app:visibility_strategy  How the view hides itself when the ad unit is
 *                            disabled or ads are blocked:
 *                              • 2 (default) — view is removed from layout (GONE)
 *                              • 1           — view occupies space but is hidden (INVISIBLE)
 *
 * ─── Lifecycle ────────────────────────────────────────────────────────────
 *
 * The view automatically:
 *   • Loads the ad on [onAttachedToWindow] (when auto loading is on)
 *   • On ON_STOP of its own activity, cancels any in-flight request, destroys
 *     the NativeAd and removes its lifecycle observer
 *   • Respects [visibilityStrategy] when toggling visible / gone / invisible
 */
open class NativeAdUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), NativeAdKeyed {

    /**
     * Load an ad with the given [key], calling [onLoadedAd] once it is ready.
     *
     * @param key          Ad key of the unit to load.
     * @param onLoadedAd   Called after the ad has been applied to the view.
     */
    override fun setKey(key: String, onLoadedAd: () -> Unit) {
        // loadAd stores the same callback again through refreshAd.
        this.onLoadedCallback = onLoadedAd
        adKey = key
        refreshAd(onLoadedAd)
    }

    // ── Public config ──────────────────────────────────────────────────────

    /** Controls show/hide behaviour: 1 hides as INVISIBLE, 2 hides as GONE. */
    var visibilityStrategy: Int = 0

    /** Resource ID of the ad layout. Inflated only once. */
    private var layoutId: Int = 0

    /** Whether the ad is loaded automatically when the view is attached. */
    private var autoLoading: Boolean = true

    // ── Internal state ─────────────────────────────────────────────────────

    private var adKey: String? = null
    /**
     * Each new request cancels the previous scope, so only the latest request can still apply an
     * ad.
     */
    private var loadJob: CoroutineScope? = null
    /**
     * Destroyed before being replaced, so only the most recent ad is held alive.
     */
    private var nativeAd: NativeAd? = null
    private var adAvailable: Boolean = false
    private var inflatedView: View? = null
    private var onLoadedCallback: (() -> Unit)? = null
    private val attrs: AttributeSet? = attrs

    // ── Lifecycle observer ─────────────────────────────────────────────────

    private val lifecycleObserver = Observer<LifecycleEvent> { event ->
        if (event.state == LifecycleEvent2.ON_STOP) {
            onAppBackground(event)
        }
    }

    // ── Initialisation ─────────────────────────────────────────────────────

    init {
        // Property initializers run in declaration order before this block, so lifecycleObserver
        // and attrs are already set here. Moving them below init would leave them null when this
        // runs.
        observeLifecycle()
        getAttribute()
        setVisibilityItem()
    }

    private val layoutListener: OnGlobalLayoutListener = OnGlobalLayoutListener {
        if (autoLoading) loadAd()
    }

    // ── Public API ─────────────────────────────────────────────────────────

    fun setAutoLoading(autoLoading: Boolean) {
        this.autoLoading = autoLoading
    }

    open fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    /**
     * Shows or hides the view according to [visibilityStrategy]. The view is
     * shown only if ads are not blocked, the unit is enabled and [visible] is not false.
     */
    fun setVisibilityItem(visible: Boolean? = null) {
        val unitEnabled = NativeAdCreator.getInstance()?.isUnitEnabled(adKey)
        // A null answer means the creator is missing and the unit's state is unknown. Any non-null
        // answer, even false, counts as available and stops refreshVisibility from rechecking.
        adAvailable = unitEnabled != null
        val adsUnitIsVisible = unitEnabled ?: false

        // Any other value leaves visibility untouched.
        when (visibilityStrategy) {
            2 -> {
                visibility =
                    if (!AdConfig.getIsAdsBlocked() && adsUnitIsVisible && visible != false) VISIBLE else GONE
            }

            1 -> {
                visibility =
                    if (!AdConfig.getIsAdsBlocked() && adsUnitIsVisible && visible != false) VISIBLE else INVISIBLE
            }
        }
    }

    /**
     * Requests an ad for [adKey] through [SupremoAdFacade] when no
     * [NativeAdCreator] instance exists.
     */
    private fun loadViaFacade() {
        if (NativeAdCreator.getInstance() == null) {
            adKey?.let { key ->
                SupremoAdFacade.showNative(
                    nativeAd = this,
                    key = key,
                    done = {
                        nativeAd?.destroy()   // destroy previous instance to free memory
                        nativeAd = it
                        notifyLoaded(it)
                    },
                    scopeLoadReturn = {
                        loadJob?.cancel()
                        loadJob = it
                    },
                )
            }
        }
    }

    /**
     * Inflate the ad layout (if not already done), then trigger ad loading.
     *
     * @param onLoaded Called once the native ad is loaded and applied.
     */
    private fun loadAd(onLoaded: () -> Unit = {}) {
        // Each load replaces the pending callback, so only the most recent caller is notified.
        onLoadedCallback = onLoaded

        if (inflatedView == null) {
            // Inflate layout ONCE, then persist it across show/hide cycles
            inflatedView = View.inflate(context, layoutId, this)
        }

        // loadViaFacade does nothing when a creator instance exists. So exactly one of the two
        // paths requests the ad.
        if (adKey != null) {
            NativeAdCreator.getInstance()?.run {
                showNative(
                    adView = this@NativeAdUnitView,
                    key = adKey!!,
                    done = {
                        nativeAd?.destroy()
                        nativeAd = it
                        notifyLoaded(it)
                    },
                    scopeLoadReturn = {
                        loadJob?.cancel()
                        loadJob = it
                    },
                )
            }
            loadViaFacade()
        }
    }

    /**
     * Re-check whether the unit is enabled and update visibility, as long as
     * no answer was available yet.
     */
    fun refreshVisibility() {
        // Only rechecks while no answer has been received. Once the unit is known, visibility
        // changes only through setVisibilityItem or refreshAd.
        if (!adAvailable) {
            setVisibilityItem()
        }
    }

    /** Updates visibility, then loads an ad calling [onLoaded] once it is applied. */
    open fun refreshAd(onLoaded: () -> Unit) {
        setVisibilityItem()
        loadAd(onLoaded)
    }

    // ── Lifecycle handling ─────────────────────────────────────────────────

    private fun observeLifecycle() {
        AppLifecycle.lifecycleLiveData.observeForever(lifecycleObserver)
    }

    private fun onAppBackground(event: LifecycleEvent) {
        // The lifecycle stream is app-wide. ON_STOP from any other activity is ignored.
        if (isSameActivity(context, event.activityName)) {
            // Cleanup failures are only logged, so a stop event never crashes the app.
            try {
                loadJob?.cancel()
                loadJob = null
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                nativeAd?.destroy()
                // After this the view no longer reacts to lifecycle events, even if it is shown
                // again.
                AppLifecycle.lifecycleLiveData.removeObserver(lifecycleObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walk up the context wrapper chain until we find an Activity, then
     * compare its fully-qualified class name with [className].
     */
    private fun isSameActivity(ctx: Context, className: String): Boolean {
        return try {
            // A context that is neither an Activity nor a ContextWrapper fails the cast. The catch
            // turns that into false. A null base context ends the same way.
            when (ctx) {
                is Activity -> ctx.javaClass.name == className
                else -> isSameActivity((ctx as ContextWrapper).baseContext, className)
            }
        } catch (je: Exception) {
            false
        }
    }

    // ── Ad application ─────────────────────────────────────────────────────

    private fun notifyLoaded(ad: NativeAd?) {
        // A null ad keeps the callback pending for a later successful apply. Clearing it after
        // invoking means it fires at most once per load.
        if (ad == null) return
        onLoadedCallback?.invoke()
        onLoadedCallback = null
    }

    // ── Attribute extraction ───────────────────────────────────────────────

    private fun getAttribute() {
        // With null attrs the call returns an empty array, so the defaults below apply: strategy
        // 2, layout 0, auto loading on and no key.
        context.obtainStyledAttributes(attrs, R.styleable.NativeView).apply {
            // Before this runs, visibilityStrategy is 0, which matches no branch in
            // setVisibilityItem. So attributes must be read before the first visibility update.
            visibilityStrategy = getInt(R.styleable.NativeView_visibility_strategy, 2)
            layoutId = getResourceId(R.styleable.NativeView_layout_ad, 0)
            autoLoading = getBoolean(R.styleable.NativeView_load_auto, true)
            // A missing key_ad leaves any previously set key untouched.
            getString(R.styleable.NativeView_key_ad)?.let { adKey = it }
        }
    }

    // ── View lifecycle ─────────────────────────────────────────────────────

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoLoading) loadAd()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener { layoutListener }
    }
}
