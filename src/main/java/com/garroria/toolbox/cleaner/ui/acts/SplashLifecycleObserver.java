/*
 * Reacts to a Boolean observed value, but only when the value is true, applying the lifecycle
 * event fixed at construction to the SplashActivity. On resume it starts a linear progress
 * animator and a coroutine that runs startLoading for the same duration, at most once until the
 * next pause. On pause it stops both and clears the activity's finished flag, so the next resume
 * starts them again. On destroy it stops only the animator. The animator and umpJob live on the
 * activity, so every observer built for that activity shares them.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.garroria.toolbox.cleaner.util.NetworkUtil;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SplashLifecycleObserver implements Observer {
    /**
     * Its ordinal picks the branch in onChanged. In Lifecycle.Event order, 2 is ON_RESUME, 3 is
     * ON_PAUSE and 5 is ON_DESTROY, so every other event does nothing.
     */
    public final Lifecycle.Event event;
    public final SplashActivity activity;

    public SplashLifecycleObserver(Lifecycle.Event event, SplashActivity splashActivity) {
        this.event = event;
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null or false value is ignored whatever the event.
        if (bool != null && bool) {
            int ordinal = this.event.ordinal();
            SplashActivity splashActivity = this.activity;
            switch (ordinal) {
                // ON_PAUSE: listeners are removed before cancel, so cancelling calls none of the
                // removed progress or end callbacks.
                case 3: {
                    ValueAnimator valueAnimator = splashActivity.animator;
                    if (valueAnimator != null) {
                        valueAnimator.removeAllListeners();
                        valueAnimator.removeAllUpdateListeners();
                        valueAnimator.cancel();
                    }
                    // The loading coroutine is cancelled too, so startLoading does not go on after
                    // the pause.
                    Job job = splashActivity.umpJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Clearing the flag lets the next ON_RESUME pass both isFinished checks and
                    // start a fresh animator and job.
                    splashActivity.setFinished(false);
                    break;
                }
                case 2: {
                    // The unlocked check skips the lock once started. The second check under the
                    // activity's monitor stops two calls that race past it from both starting;
                    // break leaves the switch and releases the monitor.
                    if (!splashActivity.isFinished()) {
                        synchronized (splashActivity) {
                            if (splashActivity.isFinished()) {
                                break;
                            }
                            // The flag is set before the animator is built, so any call that
                            // enters the block after it finds the flag set and returns.
                            splashActivity.setFinished(true);
                            // Wait longer only when there is a network and an event key to wait for
                            long waitTime;
                            String eventKey;
                            // For example, with a network and key "a" the wait is MAX_AD_WAIT.
                            // With no network, a null key or an empty key it is MIN_LOADING_TIME.
                            // The key is only read when the network check passes.
                            if (NetworkUtil.INSTANCE.isNetworkAvailable() && (eventKey = splashActivity.getEventKey()) != null && eventKey.length() != 0) {
                                waitTime = SplashActivity.MAX_AD_WAIT;
                            } else {
                                waitTime = SplashActivity.MIN_LOADING_TIME;
                            }
                            // One duration drives both the animator and startLoading, so the
                            // progress bar and the loading step are timed alike.
                            long durationMillis = waitTime;
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setDuration(durationMillis);
                            // The listener, bound to the activity, gets each frame of the linear 0
                            // to 1 value over durationMillis.
                            animator.addUpdateListener(new ProgressAnimationListener(splashActivity));
                            animator.start();
                            // Kept on the activity so the ON_PAUSE and ON_DESTROY branches can
                            // stop it later.
                            splashActivity.animator = animator;
                            // The job runs in the activity's lifecycleScope, which is cancelled
                            // when the lifecycle is destroyed. It is stored so ON_PAUSE can cancel
                            // it sooner.
                            splashActivity.umpJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> splashActivity.startLoading(durationMillis, continuation));
                        }
                    }
                    break;
                }
                // ON_DESTROY stops only the animator; the job is left to the lifecycleScope
                // cancellation.
                case 5: {
                    ValueAnimator valueAnimator = splashActivity.animator;
                    if (valueAnimator != null) {
                        valueAnimator.removeAllListeners();
                        valueAnimator.removeAllUpdateListeners();
                        valueAnimator.cancel();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
