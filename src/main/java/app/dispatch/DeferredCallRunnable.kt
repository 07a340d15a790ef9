/*
 * Packs one deferred call that takes an int into a Runnable: the constructor stores a target, an
 * int, a second value and a case number, and run() casts the stored values to the types the chosen
 * branch needs and makes that single call. Each case number outside 0 to 4 runs the last branch.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.inmobi.media.y1
import com.inmobi.media.ya

import java.io.Serializable

/** Runs one of several deferred calls that take an int argument, chosen by [caseId]. */
class DeferredCallRunnable(val target: Any?, val firstArg: Int, val secondArg: Any?, val caseId: Int) :
    Runnable {

    /**
     * Takes the second value before the int and forwards both in the primary order, so either
     * argument order builds the same object.
     */
    constructor(target: Any?, secondArg: Any?, firstArg: Int, caseId: Int) :
        this(target, firstArg, secondArg, caseId)

    override fun run() {
        when (caseId) {
            0 -> y1.a(
                (target as y1), (secondArg as ya), firstArg
            )
            1 -> {
                val registry = target as ActivityResultRegistry
                // The synchronous result's value is delivered as the result for request code
                // firstArg.
                registry.dispatchResult(firstArg, ((secondArg as ActivityResultContract.SynchronousResult<*>).value))
            }
            2 -> {
                val registry = target as ActivityResultRegistry
                // The Intent carries the SendIntentException as an extra, and result code 0
                // matches Activity.RESULT_CANCELED.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        (secondArg as IntentSender.SendIntentException)
                    )
                registry.dispatchResult(firstArg, 0, intent)
            }
            // The private mDiagnostics field is read by reflection, so target must be a
            // DeviceProfileWriter; secondArg may be null.
            3 -> (DeviceProfileWriter::class.java.getDeclaredField("mDiagnostics").apply { isAccessible = true }
                .get(target) as ProfileInstaller.DiagnosticsCallback).onResultReceived(
                firstArg, (secondArg as Serializable?)
            )
            4 -> MaxAdPlacer.b(
                (target as MaxAdPlacer), firstArg, (secondArg as Collection<String>)
            )
            else -> (target as DrmSessionEventListener.EventDispatcher).run {
                (secondArg as DrmSessionEventListener).M(a, b, firstArg)
            }
        }
    }
}
