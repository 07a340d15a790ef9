/*
 * Runs the launch screen: it asks for notification permission, and each time the consent status
 * changes it preloads ads and polls until the screen may move on. `finishLaunch` then checks that
 * the agreement box is ticked when `agreed` is set, shows the open ad and routes onward.
 * `initListeners` must run before `initComponents`, because the lateinit `launcher` is registered
 * in the former and launched in the latter. `umpJob` and `eventJob` hold the running coroutines,
 * and `finished`, read under a lock, stops the lifecycle actions once routing has begun.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.databinding.ActivitySplashBinding
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.ext.applyIndicatorColors
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.ServiceHelper
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.viewmodel.SplashViewModel
import com.sv.utils.UmpUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 冷启动页
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    private val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var adAdapter: AdAdapter
    @Inject
    lateinit var permissionContract: PermissionContract
    @Inject
    lateinit var eventHelper: EventHelper
    @Inject
    lateinit var serviceHelper: ServiceHelper

    /**
     * Read from the intent's parcelable extra in `initListeners`; it stays null when the intent or
     * extra is absent.
     */
    var funcType: FuncType? = null
    var launchTarget: Class<*>? = null
    /**
     * Starts true and is replaced by the value from `viewModel.getFirstLaunch`; while true,
     * `finishLaunch` will not proceed unless `tvAgree` is selected.
     */
    private var agreed = true
    /**
     * Set once the open ad callback fires; accessed only through the synchronized getter and
     * setter.
     */
    private var finished = false
    @JvmField
    var animator: ValueAnimator? = null
    lateinit var launcher: ActivityResultLauncher<PermissionType>
    /**
     * Replaced on each consent emission so that only one preload and loading loop runs at a time.
     */
    @JvmField
    var umpJob: Job? = null
    private var eventJob: Job? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding =
        ActivitySplashBinding.inflate(inflater)

    override fun initComponents() {
        super.initComponents()
        var observer: Observer<Any>? = null
        // Every lifecycle event unregisters the previous observer and registers a new one that
        // captures that event, so consent emissions act on the latest event only.
        eventJob = lifecycleScope.launch {
            // re-register the consent observer for every lifecycle event
            lifecycle.eventFlow.collect { event ->
                observer?.let { UmpUtils.consentStatus.removeObserver(it) }
                observer = Observer<Any> {
                    // After routing has begun, consent emissions no longer log, start the service
                    // or cancel the loading job.
                    if (!isFinished()) {
                        when (event) {
                            Lifecycle.Event.ON_PAUSE ->
                                eventHelper.logEventWithSource(XorConstants.xorConstant144, sourceType)
                            Lifecycle.Event.ON_RESUME -> serviceHelper.startPreloadServiceChecked()
                            Lifecycle.Event.ON_DESTROY -> umpJob?.cancel()
                            else -> Unit
                        }
                    }
                }.also {
                    UmpUtils.consentStatus.observe(this@SplashActivity, it)
                }
            }
        }
        eventHelper.logEventWithSource(XorConstants.xorConstant143, sourceType)
        // Throws if `launcher` has not yet been assigned in `initListeners`.
        launcher.launch(PermissionType.NOTIFICATION)
        viewModel.setFirstLaunch()
        // Back press goes through the same agreement check as the normal end of loading, so it can
        // exit early.
        onBackPressedDispatcher.addCallback { finishLaunch() }
        binding.indicatorLayout.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        // Cancelling before relaunching means a repeated consent emission restarts the wait from
        // zero rather than running two loops.
        UmpUtils.consentStatus.observe(this) {
            umpJob?.cancel()
            umpJob = lifecycleScope.launch {
                ump()
                startLoading(MAX_AD_WAIT)
            }
        }
    }

    override fun initListeners() {
        funcType = intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_FUNC", FuncType::class.java)
        }
        // `v?.second == true` logs an extra event; the result is always forwarded to the handler,
        // whatever its value.
        launcher = registerForActivityResult(permissionContract) { v ->
            if (v?.second == true) {
                eventHelper.logEventWithSource(XorConstants.xorConstant152, sourceType)
            }
            ActivityCallbackHandler(this, 1).onActivityResult(v)
        }
    }

    override fun initData() {
        viewModel.getFirstLaunch { v ->
            agreed = v
            // One boolean drives both the flag and the visibility, so the agreement row is shown
            // exactly when the check is enforced.
            binding.ctAgreeLayout.visibility = if (v) View.VISIBLE else View.GONE
        }
    }

    override fun initViews() {
        binding.indicator.applyIndicatorColors()
        with(binding.tvAgree) {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            // Builds the prefix, a space, and then the policy suffix wrapped in a clickable span.
            text = buildSpannedString {
                append(getString(R.string.str_user_agree_and_policy_prev))
                append(' ')
                inSpans(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = this@SplashActivity
                        // A tap that arrives while the activity is closing is ignored instead of
                        // starting the web page.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            runCatching {
                                activity.startActivitySafely(WebActivity::class.java, SplashActionHandler(activity, 4))
                            }.exceptionOrNull()?.let { LogUtil.logError(it.stackTraceToString()) }
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(this@SplashActivity, R.color.colorPrimaryDark)
                    }
                }) {
                    append(getString(R.string.user_policy_suffix))
                }
            }
            // The selected state serves as the agreement checkbox.
            setOnClickListener {
                it.isSelected = !it.isSelected
            }
            // Preselected, so by default the agreement check passes without user action.
            isSelected = true
        }
    }

    /**
     * Does the same work as the consent observer, for callers outside this class.
     */
    suspend fun continueAfterConsent() {
        ump()
        startLoading(MAX_AD_WAIT)
    }

    private suspend fun ump() {
        // Passes true only when the source maps to a placement key, that is, when the ordinal is 0
        // or 3.
        adAdapter.preload(!getEventKey().isNullOrEmpty())
    }

    /**
     * Checks run at 0 s, then once per second. With a 2000 ms minimum and an 8000 ms maximum, an
     * ad that is ready at 500 ms ends the wait at about 2000 ms, and an ad that never loads ends
     * it at about 8000 ms. If `maxWait` is below the minimum, the minimum governs.
     */
    suspend fun startLoading(maxWait: Long) {
        val startTime = System.currentTimeMillis()
        val minWaitMs = MIN_LOADING_TIME
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= minWaitMs && (adAdapter.isAdReady(FullScreenAdType.OPEN) || elapsed >= maxWait)) {
                runCatching {
                    // Ends the progress animation only if it is actually running, and logs any
                    // failure rather than aborting the launch.
                    animator?.takeIf { it.isStarted && it.isRunning }?.end()
                }.exceptionOrNull()?.let { LogUtil.logError(it.stackTraceToString()) }
                finishLaunch()
                break
            } else {
                delay(POLL_INTERVAL)
            }
        }
    }

    fun finishLaunch() {
        // Stops replacing lifecycle observers; the last registered observer stays in place.
        eventJob?.cancel()
        eventHelper.logEvent(XorConstants.xorConstant144)
        // When the box is unticked, the click listener is swapped so that ticking it calls
        // `finishLaunch` again, and loading does not restart.
        if (agreed && !binding.tvAgree.isSelected) {
            ToastUtil.showToast(getString(R.string.agree_user_policy))
            binding.tvAgree.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    finishLaunch()
                }
            }
            return
        }
        adAdapter.preloadOpenAd()
        // Routing happens only in this callback, after `finished` has been set.
        AdAdapter.showFullScreenAd(adAdapter, this, FullScreenAdType.OPEN, getEventKey()) {
            setFinished(true)
            // Routes on once the open ad is done, by source.
            SplashActionHandler(this, 2).invoke(it)
        }
    }

    fun isFinished(): Boolean {
        // The lock is the activity instance, shared with `setFinished`.
        synchronized(this) {
            return finished
        }
    }

    fun setFinished(finished: Boolean) {
        synchronized(this) {
            if (finished != this.finished) {
                this.finished = finished
            }
        }
    }

    fun getEventKey(): String? {
        // placement key depends on the position of the launch source
        return when (sourceType.ordinal) {
            0 -> XorConstants.xorConstant93
            3 -> XorConstants.xorConstant94
            else -> null
        }
    }

    companion object {
        /**
         * 2000 ms: the shortest time the splash stays visible.
         */
        @JvmField
        val MIN_LOADING_TIME = 2.0.seconds.inWholeMilliseconds
        /**
         * 8000 ms: the longest wait for the open ad before moving on.
         */
        @JvmField
        val MAX_AD_WAIT = 8.0.seconds.inWholeMilliseconds
        /**
         * The loading loop checks its conditions once per second.
         */
        private val POLL_INTERVAL: Duration = 1.0.seconds
    }
}
