package app.dispatch

/**
 * Deferred work that TaggedCallback hands to the Facebook SDK's executor, chosen by [kind]; kind 2
 * carries the codeless set-up address in [target]. That SDK is a stand-in here, so the work ends at once.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
