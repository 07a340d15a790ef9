/*
 * Packs up to four untyped arguments and an integer selector so that one Runnable type can carry
 * many different deferred calls into ad, analytics and billing libraries. When run, the mode picks
 * one branch, which casts each stored argument to the type that branch expects and passes them on.
 * Most branches do only that, through one static call. Mode 0 schedules a transport event, modes
 * 20 and 21 query product details through a runtime proxy, and the fallback branch runs an app
 * event prediction. Each mode must be paired with arguments of matching types, since a wrong type
 * fails at the cast when run, not when the task is built.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5
import com.applovin.impl.fc
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sb
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.u2
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7
import com.inmobi.media.Mc
import com.inmobi.media.N4
import com.inmobi.media.Nc
import com.inmobi.media.f6
import com.inmobi.media.h
import com.inmobi.media.m6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mr
import com.ironsource.nr
import com.ironsource.tr
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

/** Runs one of several deferred actions, chosen by [mode], on the stored arguments. */
class DispatchTask(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val mode: Int
) : Runnable {

    /**
     * Every argument is cast without a check, so a mismatched type throws ClassCastException on
     * the thread that runs this task. The non-null casts also reject null, while the nullable
     * casts in modes 5, 9 and 10 and in the fallback let it through.
     */
    override fun run() {
        // Each of the values 0 to 21 has its own branch, listed in no particular order. Any other
        // value, negative or 22 and above, falls to the else branch.
        when (mode) {
            13 -> {
                val activity = arg1 as v
                val result = arg2 as v.b
                val skuDetailsParamsList = arg3 as String
                val purchaseHistoryResponseListener = arg4 as String
                // The local names in this and the other forwarding branches do not describe the
                // values. Only the cast types and the order in which arguments are passed matter
                // to the called method.
                v.a(activity, result, skuDetailsParamsList, purchaseHistoryResponseListener)
            }

            8 -> {
                val activity = arg1 as AppLovinAdViewEventListener
                val forResponse = arg2 as AppLovinAd
                val closeReason = arg3 as AppLovinAdView
                val usedSuccessfully = arg4 as AppLovinAdViewDisplayErrorCode
                // Arguments go to fc.H in stored order: listener, ad, view, then error code.
                fc.H(
                    activity,
                    forResponse,
                    closeReason,
                    usedSuccessfully
                )
            }

            12 -> {
                val activity = arg1 as j
                val placement = arg2 as String
                val imageView = arg3 as ImageView
                val targetSE = arg4 as Uri
                ImageViewUtils.d(activity, placement, imageView, targetSE)
            }

            18 -> {
                val activity = arg1 as Ad
                val exception = arg2 as com.chartboost.sdk.impl.c
                val atttribute = arg3 as String
                val message = arg4 as String
                com.chartboost.sdk.impl.c.a(activity, exception, atttribute, message)
            }

            7 -> {
                val activity = arg1 as c5
                val result = arg2 as com.applovin.impl.adview.a_2
                val fullscreenAdViewObserver = arg3 as Activity
                val callbackId = arg4 as String
                c5.b(activity, result, fullscreenAdViewObserver, callbackId)
            }

            19 -> {
                val activity = arg1 as u2
                val placement = arg2 as String
                val message = arg3 as String
                val callback = arg4 as StartCallback
                u2.a(activity, placement, message, callback)
            }

            3 -> {
                val activity = arg1 as m6
                val context = arg2 as Context
                val milliseconds = arg3 as String
                val timeoutListener = arg4 as f6
                m6.a(activity, context, milliseconds, timeoutListener)
            }

            5 -> {
                val activity = arg1 as IronSourceNativeAdAdapter
                val forResponse = arg2 as JSONObject?
                val closeReason = arg3 as NativeAdSmashListener
                val fullscreenAdViewObserver = arg4 as String
                // The JSON argument may be null and is passed through as it is.
                IronSourceNativeAdAdapter.a(
                    activity,
                    forResponse,
                    closeReason,
                    fullscreenAdViewObserver
                )
            }

            9 -> {
                val activity = arg1 as la
                val forResponse = arg2 as ka
                val mainHandler = arg3
                // The third argument is passed without any cast. The list cast is unchecked, so
                // the element type is not verified here.
                val timeoutRunnable = arg4 as List<Long>?
                la.b(activity, forResponse, mainHandler, timeoutRunnable)
            }

            0 -> {
                val activity = arg1 as DefaultScheduler
                val forResponse = arg2 as TransportContext
                val mainHandler = arg3 as TransportScheduleCallback
                val timeoutRunnable = arg4 as EventInternal
                try {
                    // The backend is looked up by the name from forResponse.b(). A null result is
                    // treated as no backend registered under that name.
                    val backend1 = activity.c.get(forResponse.b())
                    if (backend1 == null) {
                        val message = "Transport backend '" + forResponse.b() + "' is not registered"
                        DefaultScheduler.f.warning(message)
                        // The callback is told of the failure and the branch returns before
                        // anything is handed off for scheduling.
                        mainHandler.a(IllegalArgumentException(message))
                        return
                    }
                    // The event is transformed before the handoff, so an exception thrown by the
                    // backend here still reaches the catch and the callback.
                    val backend = backend1.a(timeoutRunnable)
                    // Only the handoff happens here: a MultiCallbackHandler in mode 0 holding the
                    // scheduler, the context and the transformed event is passed to activity.e.b.
                    // What that handler does is decided by its own class.
                    activity.e.b(
                        MultiCallbackHandler(
                            0,
                            activity,
                            forResponse,
                            backend
                        )
                    )
                    // A null argument signals success. It is reached only when the lookup, the
                    // transform and the handoff did not throw.
                    mainHandler.a(null)
                } catch (e: Exception) {
                    // Any Exception from the steps above is logged and passed to the callback
                    // rather than propagating. Errors and other non-Exception throwables are not
                    // caught.
                    DefaultScheduler.f.warning("Error scheduling event " + e.message)
                    mainHandler.a(e)
                }
            }

            20 -> {
                val activity = arg1 as InAppPurchaseBillingClientWrapperV2V4
                val result = arg2 as Runnable
                val skuDetailsParamsList = arg3 as InAppPurchaseUtils.IAPProductType
                val purchaseHistoryResponseListener = arg4 as ArrayList<String>
                // When the crash shield flags the class, the branch does nothing, and the Runnable
                // is never passed on.
                if (CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    return
                }
                try {
                    // The value in activity.e is used as an interface type. It supplies both the
                    // class loader and the single interface for the proxy.
                    val skuDetailsResponseListenerWrapperClass =
                        activity.e
                    // The dynamic proxy implements that interface at runtime and routes every call
                    // to a SkuDetailsResponseListenerWrapper, which holds the Runnable.
                    val skuDetailsResponseListenerWrapper =
                        Proxy.newProxyInstance(
                            skuDetailsResponseListenerWrapperClass.classLoader,
                            arrayOf(skuDetailsResponseListenerWrapperClass),
                            activity.SkuDetailsResponseListenerWrapper(
                                result
                            )
                        )
                    // Query parameters are built by activity.k from the product type and the
                    // string list.
                    val skuDetailsParams =
                        activity.k.a(
                            skuDetailsParamsList,
                            purchaseHistoryResponseListener
                        )
                    val billingClient = activity.b
                    val querySkuDetailsAsyncMethod =
                        activity.i
                    // When the crash shield flags this wrapper instance, the instance passed on
                    // becomes null.
                    val billingClientInstance =
                        if (CrashShieldHandler.b(activity)) null else activity.a
                    InAppPurchaseUtils.d(
                        billingClient,
                        querySkuDetailsAsyncMethod,
                        billingClientInstance,
                        skuDetailsParams,
                        skuDetailsResponseListenerWrapper
                    )
                } catch (th: Throwable) {
                    // Any Throwable, not only Exception, is reported to the crash shield for this
                    // class instead of reaching the running thread.
                    CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, th)
                }
            }

            21 -> {
                val activity = arg1 as InAppPurchaseBillingClientWrapperV5V7
                val result = arg2 as Runnable
                val skuDetailsParamsList = arg3 as InAppPurchaseUtils.IAPProductType
                val purchaseHistoryResponseListener = arg4 as ArrayList<String>
                if (CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    return
                }
                try {
                    // This follows the same steps as mode 20, but the listener interface comes
                    // from activity.n and the call handler is a ListenerWrapper.
                    val skuDetailsResponseListener =
                        activity.n
                    val skuDetailsResponseListenerWrapper =
                        Proxy.newProxyInstance(
                            skuDetailsResponseListener.classLoader,
                            arrayOf(skuDetailsResponseListener),
                            activity.ListenerWrapper(
                                result
                            )
                        )
                    val skuDetailsParams =
                        activity.e(
                            skuDetailsParamsList,
                            purchaseHistoryResponseListener
                        )
                    // Unlike mode 20, a null parameter object skips the query. The proxy is still
                    // built but never used, and the Runnable is not passed on.
                    if (skuDetailsParams != null) {
                        val billingClient = activity.b
                        val querySkuDetailsAsyncMethod =
                            activity.v
                        val billingClientInstance =
                            if (CrashShieldHandler.b(activity)) null else activity.a
                        InAppPurchaseUtils.d(
                            billingClient,
                            querySkuDetailsAsyncMethod,
                            billingClientInstance,
                            skuDetailsParams,
                            skuDetailsResponseListenerWrapper
                        )
                    }
                } catch (th2: Throwable) {
                    // Any failure, including one from building the proxy, is reported to the crash
                    // shield for the V5V7 class.
                    CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, th2)
                }
            }

            1 -> {
                val activity = arg1 as String
                val forResponse = arg2 as C7
                val closeReason = arg3 as JSONObject
                val fullscreenAdViewObserver = arg4 as String
                C7.a(activity, forResponse, closeReason, fullscreenAdViewObserver)
            }

            10 -> {
                val activity = arg1 as sb
                val forResponse = arg2 as ViewGroup?
                val closeReason = arg3 as Context
                val fullscreenAdViewObserver = arg4 as AppLovinFullscreenAdViewObserver
                // The call order differs from the stored order. The Context from the third slot
                // comes before the observer, and the nullable ViewGroup from the second slot goes
                // last.
                sb.a(activity, closeReason, fullscreenAdViewObserver, forResponse)
            }

            2 -> {
                val activity = arg1 as h
                val context = arg2 as AdConfig
                val listener = arg3 as Nc
                val serverParams = arg4 as N4
                // The four values go to Mc.b in stored order, even though the first is typed as h.
                Mc.b(activity, context, listener, serverParams)
            }

            14 -> {
                val activity = arg1 as Context
                val adNetworkData = arg2 as mr
                val listener = arg3 as nr
                val context = arg4 as Context
                // The first and fourth slots are both cast to Context and passed as separate
                // arguments.
                tr.h(activity, adNetworkData, listener, context)
            }

            11 -> {
                val activity = arg1 as c
                val placement = arg2 as File
                val delegate = arg3 as c.c_2
                val eventSource = arg4 as c.a_2
                c.b(activity, placement, delegate, eventSource)
            }

            6 -> {
                val activity = arg1 as LevelPlayNativeAd
                val adData = arg2 as AdapterNativeAdData
                val binder = arg3 as AdapterNativeAdViewBinder
                val adInfo = arg4 as AdInfo
                LevelPlayNativeAd.b(
                    activity,
                    adData,
                    binder,
                    adInfo
                )
            }

            15 -> {
                val activity = arg1 as Context
                val adNetworkData = arg2 as String
                val listener = arg3 as VungleInitializer
                val context = arg4 as Lazy<*>
                // The fourth slot holds a Lazy whose type parameter is not checked by the cast.
                VungleInitializer.c(activity, adNetworkData, listener, context)
            }

            4 -> {
                val activity = arg1 as Context
                val adNetworkData = arg2 as SdkInitializationListener
                val listener = arg3 as String
                val context = arg4 as JSONObject
                InMobiSdk.a(activity, adNetworkData, listener, context)
            }

            16 -> {
                val activity = arg1 as File
                val forResponse = arg2 as `BaseAdLoader$assetDownloadListener$1`
                val closeReason = arg3 as DownloadRequest
                val usedSuccessfully = arg4 as BaseAdLoader
                // The File comes first, followed by the listener instance, the request and the
                // loader.
                `BaseAdLoader$assetDownloadListener$1`.a(activity, forResponse, closeReason, usedSuccessfully)
            }

            17 -> {
                val activity = arg1 as MraidJsLoader.DownloadResultListener
                val forResponse = arg2 as PathProvider
                val closeReason = arg3 as Downloader
                val fullscreenAdViewObserver = arg4 as VungleThreadPoolExecutor
                // The listener, the path provider, the downloader and the executor are forwarded
                // in stored order.
                MraidJsLoader.a(activity, forResponse, closeReason, fullscreenAdViewObserver)
            }

            else -> {
                // This branch is reached for every unlisted mode. The JSON argument may be null
                // and goes to FeatureExtractor.a as it is.
                val activity = arg1 as JSONObject?
                val forResponse = arg2 as String
                val closeReason = arg3 as ViewOnClickListener
                val fullscreenAdViewObserver = arg4 as String
                // The branch returns with no work when the crash shield has disabled
                // ViewOnClickListener.
                if (CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    return
                }
                // The inner catch drops any Exception silently, so the outer catch sees only
                // Errors and other non-Exception throwables.
                try {
                    try {
                        // The application id is lowercased using the root locale.
                        val applicationId = Utility.n(FacebookSdk.a()).lowercase(Locale.ROOT)
                        // When mTaskData is null, no prediction is run and nothing is recorded.
                        val mTaskData = FeatureExtractor.a(applicationId, activity)
                        val language = closeReason.f
                        // The text input is built from the second String argument, the listener's
                        // field f and the lowercased application id.
                        val listOfPredOption =
                            FeatureExtractor.c(forResponse, language, applicationId)

                        if (mTaskData != null) {
                            // The single feature array and the single text are each wrapped in a
                            // one-element array to match the array parameters of ModelManager.f.
                            val dense = arrayOf(mTaskData)
                            val texts = arrayOf(listOfPredOption)
                            val res = ModelManager.f(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                dense,
                                texts
                            )

                            if (res != null) {
                                // Only the first result is used, matching the single input. It is
                                // saved under the last String argument in the prediction history,
                                // whatever its value.
                                val rst = res[0]
                                PredictionHistoryManager.a(fullscreenAdViewObserver, rst)
                                // A result of "other" is recorded but causes no follow-up. Any
                                // other label goes to ViewOnClickListener.Companion.c with the
                                // second String argument and the features.
                                if (rst != "other") {
                                    ViewOnClickListener.Companion.c(
                                        rst,
                                        forResponse,
                                        mTaskData
                                    )
                                }
                            }
                        }
                    } catch (unused: Exception) {
                    }
                } catch (th3: Throwable) {
                    CrashShieldHandler.a(ViewOnClickListener::class.java, th3)
                }
            }
        }
    }
}
