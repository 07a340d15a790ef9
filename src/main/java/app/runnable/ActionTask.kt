/*
 * Carries up to five untyped arguments and an integer selector so that one Runnable type can hold
 * several deferred calls, mostly into ad libraries. On run, the mode picks a branch that casts the
 * stored arguments and forwards them. Mode 5 shows a full-screen ad, and mode 0 fetches a JSON
 * document over HTTP, then wakes a thread waiting on a lock condition. The secondary constructor
 * swaps its second and third parameters, so its callers pass the String second, and several
 * branches then read it from arg3.
 */
package app.runnable

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import com.applovin.impl.U3
import com.applovin.impl.he
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g
import com.applovin.impl.x4
import com.garroria.toolbox.cleaner.ad.BoolCallbackAdapter
import com.facebook.internal.security.OidcSecurityUtil
import com.inmobi.media.V1
import com.inmobi.media.a2
import com.inmobi.media.b2
import com.sv.base.BaseFullScreen
import com.sv.manager.FullScreenCallback
import com.sv.manager.container.BaseAdContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several deferred actions, chosen by [mode], on the stored arguments. */
class ActionTask(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val mode: Int
) : Runnable {

    // The string given second is stored as the third argument.
    constructor(
        arg1: Any?,
        arg3: String?,
        arg2: Any?,
        arg4: Any?,
        arg5: Any?,
        mode: Int
    ) : this(arg1, arg2, arg3, arg4, arg5, mode)

    override fun run() {
        when (mode) {
            5 -> {
                // The BoolCallbackAdapter is wrapped in a FullScreenCallback with mode 1. The
                // container's ad is cast to BaseFullScreen, so any other ad type fails at that
                // cast.
                val result = arg5 as BoolCallbackAdapter
                val container = arg1 as BaseAdContainer<*>
                val activity = arg2 as Activity
                val placement = arg3 as String
                // isCache may be null and is passed on as it is.
                val isCache = arg4 as Boolean?

                (container.ad as BaseFullScreen).show(
                    activity,
                    placement,
                    isCache,
                    FullScreenCallback(result, 1)
                )
            }

            0 -> {
                // Mode 0 hands a value back to a waiting thread. The looked-up string is placed in
                // the shared ObjectRef, and then the condition is signalled.
                val kid = arg3 as String
                val url = arg1 as URL
                val result = arg2 as Ref.ObjectRef<String>
                val lockRelease = arg4 as ReentrantLock
                val condition = arg5 as Condition

                val connection = url.openConnection() as HttpURLConnection
                try {
                    // The whole response is read as text and parsed as a JSON object. optString
                    // does not throw when the key is absent.
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    val jsonObject = JSONObject(response)
                    result.element = jsonObject.optString(kid)
                } catch (e: Exception) {
                    Log.d(
                        OidcSecurityUtil::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {
                    // Once the connection is open, this block disconnects and signals whether or
                    // not reading succeeded. Without it, the waiter would not be woken after a
                    // failure.
                    connection.disconnect()
                    // withLock takes the lock before calling signal, because Condition.signal
                    // requires the caller to hold it, and releases the lock afterwards.
                    lockRelease.withLock {
                        condition.signal()
                    }
                }
            }

            1 -> {
                val activity = arg1 as a2
                val forResponse = arg2 as V1
                val mainHandler = arg3 as Handler
                val timeoutRunnable = arg4 as b2
                val forceComplete = arg5 as WebView
                a2.a(activity, forResponse, mainHandler, timeoutRunnable, forceComplete)
            }

            2 -> {
                val activity = arg1 as la
                val forResponse = arg2 as ka
                // The String from the third slot is passed before the ka, and the fourth slot goes
                // through without a cast.
                val closeReason = arg3 as String?
                val fullscreenAdViewObserver = arg4
                val usedSuccessfully = arg5 as JSONObject?
                la.a(activity, closeReason, forResponse, fullscreenAdViewObserver, usedSuccessfully)
            }

            3 -> {
                val activity = arg1 as MediationServiceImpl
                val forResponse = arg2 as he
                val mainHandler = arg3 as g
                val timeoutRunnable = arg4 as Activity
                val forceComplete = arg5 as com.applovin.impl.mediation.ads.a_2.a_3
                MediationServiceImpl.h(activity, forResponse, mainHandler, timeoutRunnable, forceComplete)
            }

            4 -> {
                val activity = arg1 as x4
                val forResponse = arg2 as View
                val mainHandler = arg3 as FrameLayout
                val timeoutRunnable = arg4 as ViewTreeObserver
                val forceComplete = arg5 as U3
                x4.i(activity, forResponse, mainHandler, timeoutRunnable, forceComplete)
            }

            else -> {
                // Every mode outside 0 to 5 lands here. The String from the third slot is passed
                // before the one from the second slot.
                val message = arg3 as String
                val errorCode = arg1 as Sdk.SDKError.Reason
                val messages = arg2 as String
                val paths = arg4 as String
                val referrer = arg5 as String
                AnalyticsClient.a(errorCode, message, messages, paths, referrer)
            }
        }
    }
}
