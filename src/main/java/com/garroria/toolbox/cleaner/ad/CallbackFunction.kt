/*
 * Dispatches on a construction-time kind, casting a stored target and the call argument to the
 * types that kind expects. Kinds cover ad requests, activity and fragment navigation,
 * completion-screen actions, selected-size updates, string rendering for collections, maps and
 * type projections, a one-shot null check and exception-copy checking. Kinds above 11 all fall to
 * the failure-toast branch. A target or argument of the wrong type throws ClassCastException.
 */
package com.garroria.toolbox.cleaner.ad

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ext.startActivityFromFragment
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.ui.acts.MainActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BaseKeyActivity
import com.garroria.toolbox.cleaner.ui.frags.PhotoCompressionPreviewFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.BaseAnimationFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.BaseCompletedFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.util.throwNullError
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import com.ironsource.ih
import com.ironsource.sdk.controller.v
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.flow.update

class CallbackFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // ActionFunction(0) returns Unit for any input, so the request's callback result
                // is dropped.
                FullScreenAds.requestAd((target as AdAdapter).secondaryFullScreenAds) { ActionFunction(0)(it) }
                Unit
            }
            1 -> (target as BaseKeyActivity<*>).let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            try {
                                activity.startActivitySafely(MainActivity::class.java) {}
                            } catch (e: Throwable) {
                                // 捕获启动异常
                                LogUtil.logError(e.stackTraceToString())
                            }
                            // Runs only while the activity is neither finishing nor destroyed; a
                            // launch failure is logged and the activity still finishes.
                            activity.finish()
                        }
                        Unit
                    }
            2 -> (target as PhotoCompressionPreviewFragment).let { fragment ->
                try {
                    val manager = fragment.parentFragmentManager
                    // A missing tagged fragment throws here, and the catch logs it and triggers
                    // back press instead of switching.
                    val result = manager.findFragmentByTag("PhotoCompressionFragment") ?: throwNullError("cannot found fragment")
                    val transaction = manager.beginTransaction().apply {
                        hide(fragment)
                        show(result)
                    }

                    transaction.commit()

                } catch (e: Throwable) {
                    LogUtil.logError(e.stackTraceToString())
                    fragment.activity?.triggerBackPress()
                }
                Unit
            }
            3 -> (target as BaseCompletedFragment).let { bf ->
                val func = p0 as FuncType
                val eventHelper = bf.eventHelper
                // Scored screens log the title with sourceType; others log the title alone.
                if (bf.isScoreEnabled) {
                    eventHelper.logEventWithSource(bf.title, bf.sourceType)
                } else {
                    eventHelper.logEvent(bf.title)
                }
                // Ordinals 2, 3 and 4 start their activity directly; every other ordinal stores
                // the class in targetClass and launches the storage permission request instead.
                when (func.ordinal) {
                    2, 3, 4 -> { bf.startActivityFromFragment(func.activityClass) }
                    else -> { bf.targetClass = func.activityClass
                        bf.permissionLauncher.launch(PermissionType.STORAGE) }
                }
                Unit
            }
            4 -> (target as UselessFileViewModel).let { viewModel ->
                viewModel.selectedSizeState.update { it + (p0 as Long) }
                Unit
            }
            5 -> v.a(target as v, p0 as ih)
            6 -> {
                val collection = target as AbstractCollection<*>
                // An element that is the collection itself prints as a placeholder rather than
                // calling its own toString recursively.
                if (p0 === collection) "(this Collection)" else p0.toString()
            }
            // Key or value identical to the map prints as "(this Map)", so "k=(this Map)" instead
            // of recursing.
            7 -> (p0 as Map.Entry<*, *>).let { entry -> (target as AbstractMap<*, *>).let { m -> "${if (entry.key === m) "(this Map)" else entry.key}=${if (entry.value === m) "(this Map)" else entry.value}" } }
            8 -> (p0 as KTypeProjection).let { projection ->
                val variance = projection.variance
                // Null variance marks a star projection; otherwise OUT with a type printing as T
                // gives "out T", and INVARIANT gives T alone.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            9 -> (target as () -> Any?).invoke()
            // Only the first null argument while the flag is false flips it and returns false;
            // calls with null then null return false then true, and any non-null argument returns
            // true.
            10 -> (target as Ref.BooleanRef).let { booleanRef -> if (!booleanRef.element && p0 == null) {
                booleanRef.element = true
                false
            } else true }
            11 -> {
                val selector = target as (Throwable) -> Throwable
                val exception = p0 as Throwable
                try {
                    val created = selector.invoke(exception)
                    // Keeps the new exception only when its message equals the original's or
                    // equals the original's toString(); otherwise, or if the selector throws,
                    // returns null.
                    if (exception.message != created.message && created.message != exception.toString()) null else created
                } catch (e: Throwable) {
                    null
                }
            }
            else -> (target as BaseAnimationFragment<*>).let { fragment ->
                ToastUtil.showToast(fragment.getString(R.string.fail))
                // Every kind above 11 ends here, so the target must be a BaseAnimationFragment.
                Unit
            }
        }
    }
}
