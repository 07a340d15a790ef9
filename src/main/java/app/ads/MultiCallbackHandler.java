/*
 * One class stands in for many small callbacks: it implements several listener interfaces and
 * keeps three untyped slots (first, second, third) plus an integer kind. Whichever interface
 * method the caller invokes casts the slots to the types it needs, and where one interface serves
 * several roles (showFullScreenAd, onPaidEvent, then) kind picks the branch. The slots are final
 * and set once by a constructor, so each instance is bound to one callback role and one set of
 * captured values. If the kind, the slot contents and the invoked method do not match, the failure
 * appears only at call time, as a ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.garroria.toolbox.cleaner.ad.NativeAds;
import com.garroria.toolbox.cleaner.ad.BoolCallbackAdapter;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.sv.base.BaseFullScreen;
import com.sv.base.BaseNative;
import com.sv.base.BaseSdkInit;
import com.sv.core.ThirdAdSdk;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.Open;
import com.sv.mediation.adapters.admob.RewardInter;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.mediation.adapters.max.Interstitial;
import com.sv.mediation.adapters.max.Reward;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import rollouts.RolloutsStateNotifier;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance fills only the slots that its callback role reads; the other interface methods are
 * not meant to be called on it.
 */
public final class MultiCallbackHandler implements SynchronizationGuard.CriticalSection, OnSuccessListener, CancellationSignal.OnCancelListener, BaseNative.NativeListener, ListenerSet.Event, Continuation, BaseSdkInit.SdkInitListener, OnPaidEventListener, BaseFullScreen.OnShowDialogCallBack {

    // Selects which of the callback behaviours this instance provides.
    public final int kind;
    /**
     * The type held here depends on the role, for example a DefaultScheduler for execute, an ad
     * adapter for onPaidEvent, or a map entry for onSdkInitFinished; second and third follow the
     * same rule.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the ExoPlayer listener event with kind 4, keeping eventTime, mediaLoadData and
     * ioException in the order that invoke passes them to each AnalyticsListener.
     */
    public MultiCallbackHandler(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException ioException, boolean wasCanceled) {
        this.kind = 4;
        this.first = eventTime;
        this.second = mediaLoadData;
        this.third = ioException;
    }

    /**
     * General constructor; the caller must store objects matching the casts of the intended
     * method, e.g. kind 12 with an Interstitial, a placement String and an Activity for
     * showFullScreenAd.
     */
    public MultiCallbackHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs once per platform SDK in ThirdAdSdk.platformMap. Every handler created for one init
     * round must share the same boolean[1] and int[1] arrays, so that failures and the finish
     * count build up across them. first is the map entry whose key names the platform in the
     * failure log.
     */
    @Override
    public void onSdkInitFinished(boolean initialized) {
        HashMap hashMap = ThirdAdSdk.platformMap;
        boolean[] allSucceeded = (boolean[]) this.second;
        if (!initialized) {
            StringBuilder failMessage = new StringBuilder("init fail plat:");
            failMessage.append(((Map.Entry) first).getKey());
            LogUtils.logError(failMessage.toString());
            // One failure clears the shared flag and nothing sets it back, so the final status is
            // the AND of all results.
            allSucceeded[0] = false;
        }
        int[] finishedCount = (int[]) this.third;
        // The shared int[] serves as the counter across callbacks; with three platforms, the third
        // callback moves it from 2 to 3 and passes the size check.
        int count = finishedCount[0] + 1;
        finishedCount[0] = count;
        // Only the callback that brings the count to the map size goes on, so the status log and
        // onInitFinished run once per round as long as each platform reports exactly once.
        if (count != ThirdAdSdk.platformMap.size()) {
            return;
        }
        final StringBuilder statusMessage = new StringBuilder("init plat finish status:");
        statusMessage.append(allSucceeded[0]);
        LogUtils.logDebug(statusMessage.toString());
        ThirdAdSdk.OnThirdSDKListener onThirdSDKListener = ThirdAdSdk.listener;
        // The listener is optional; with none registered, the round ends with only the debug log.
        if (onThirdSDKListener != null) {
            onThirdSDKListener.onInitFinished();
        }
    }

    /**
     * Stores the container FrameLayout on the NativeAds object as a weak reference, so the ad
     * object does not keep the layout alive, then forwards the result unchanged to the wrapped
     * BoolCallbackAdapter.
     */
    @Override
    public void onShowResult(boolean loaded) {
        WeakReference weakReference = new WeakReference<>((FrameLayout) this.second);
        ((NativeAds) first).layoutRef = weakReference;
        ((BoolCallbackAdapter) this.third).onShowResult(loaded);
    }

    /**
     * The mode depends on whether first is null. With a Runnable in first, cancelling just runs
     * it. With first null, second must be a Transition to cancel and third a Runnable to run
     * afterwards.
     */
    @Override
    public void onCancel() {
        Object pending = first;
        if (pending == null) {
            // cancel() is protected in Transition, so it is reached by name.
            try {
                java.lang.reflect.Method cancel = Transition.class.getDeclaredMethod("cancel");
                cancel.setAccessible(true);
                // The Transition is cancelled before the follow-up Runnable runs; a reflection
                // failure is rethrown as IllegalStateException, and the Runnable is then skipped.
                cancel.invoke(this.second);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ((Runnable) this.third).run();
        } else {
            ((Runnable) pending).run();
        }
    }

    @Override
    public void showFullScreenAd() {
        // Kind 12 shows a MAX interstitial and any other kind is treated as a MAX rewarded ad; in
        // both branches second must be the placement String and third the Activity.
        switch (this.kind) {
            case 12:
                ((Interstitial) this.first).maxInterstitial.showAd((String) this.second, (Activity) this.third);
                return;
            default:
                ((Reward) this.first).rewardedAd.showAd((String) second, (Activity) this.third);
                return;
        }
    }

    /**
     * Runs as a SynchronizationGuard critical section. It calls the scheduler's d.b0 with the
     * context and event, then a.a with the context and 1, in that order and under one guard. It
     * returns null because the section has no result.
     */
    @Override
    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) first;
        TransportContext transportContext = (TransportContext) this.second;
        defaultScheduler.d.b0(transportContext, (EventInternal) this.third);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    /**
     * ListenerSet applies this to each registered AnalyticsListener in turn, passing the captured
     * event time, media load data and error to its g method.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).g((AnalyticsListener.EventTime) first, (MediaLoadData) second, (IOException) third);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kinds 8, 9 and 10 take the AdMob interstitial, app-open and rewarded adapters, and any
        // other kind takes a RewardInter. All four branches do the same work with a different
        // adapter type: second is the ad source, also logged as placement, and third is the ad
        // unit id.
        switch (kind) {
            case 8:
                com.sv.mediation.adapters.admob.Interstitial interstitial = (com.sv.mediation.adapters.admob.Interstitial) first;
                // getClass() works as a null check, so a null adapter throws before any logging or
                // tracking.
                interstitial.getClass();
                // AdValue reports micros, so dividing by 1,000,000 gives whole currency units:
                // 2,500 micros becomes 0.0025.
                double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = (String) second;
                builder.adUnitId = (String) third;
                builder.revenue = valueMicros;
                builder.value = valueMicros;
                // The logged currency is the constant USD, whatever currency code the AdValue
                // carries.
                builder.currency = "USD";
                // The placement handed in (second) is logged and reused for recordRevenue.
                String placement = builder.placement = (String) second;
                // The event is logged first, then the running revenue is tracked, then the highest
                // revenue is saved under the adapter's auid, then the per-placement record is
                // written.
                interstitial.logEvent("adRevenue", builder);
                RevenueUtils.trackRevenue(valueMicros);
                RevenueUtils.saveHighestRevenue(valueMicros, interstitial.auid, "AdMob");
                AdmobRevenueUtils.recordRevenue(valueMicros, placement);
                return;
            case 9:
                Open open = (Open) first;
                open.getClass();
                double valueMicros2 = ((double) adValue.getValueMicros()) / 1000000.0d;
                AdLogParams.Builder builder2 = new AdLogParams.Builder();
                builder2.adSource = (String) second;
                builder2.adUnitId = (String) third;
                builder2.revenue = valueMicros2;
                builder2.value = valueMicros2;
                builder2.currency = "USD";
                String placement2 = builder2.placement = (String) second;
                open.logEvent("adRevenue", builder2);
                RevenueUtils.trackRevenue(valueMicros2);
                RevenueUtils.saveHighestRevenue(valueMicros2, open.auid, "AdMob");
                AdmobRevenueUtils.recordRevenue(valueMicros2, placement2);
                return;
            case 10:
                com.sv.mediation.adapters.admob.Reward reward = (com.sv.mediation.adapters.admob.Reward) first;
                reward.getClass();
                double valueMicros3 = ((double) adValue.getValueMicros()) / 1000000.0d;
                AdLogParams.Builder builder3 = new AdLogParams.Builder();
                builder3.adSource = (String) second;
                builder3.adUnitId = (String) third;
                builder3.revenue = valueMicros3;
                builder3.value = valueMicros3;
                builder3.currency = "USD";
                String placement3 = builder3.placement = (String) second;
                reward.logEvent("adRevenue", builder3);
                RevenueUtils.trackRevenue(valueMicros3);
                RevenueUtils.saveHighestRevenue(valueMicros3, reward.auid, "AdMob");
                AdmobRevenueUtils.recordRevenue(valueMicros3, placement3);
                return;
            // Any kind other than 8, 9 or 10 lands here, so an unexpected kind is cast to
            // RewardInter.
            default:
                RewardInter rewardInter = (RewardInter) first;
                rewardInter.getClass();
                double valueMicros4 = ((double) adValue.getValueMicros()) / 1000000.0d;
                AdLogParams.Builder builder4 = new AdLogParams.Builder();
                builder4.adSource = (String) second;
                builder4.adUnitId = (String) third;
                builder4.revenue = valueMicros4;
                builder4.value = valueMicros4;
                builder4.currency = "USD";
                String placement4 = builder4.placement = (String) second;
                rewardInter.logEvent("adRevenue", builder4);
                RevenueUtils.trackRevenue(valueMicros4);
                RevenueUtils.saveHighestRevenue(valueMicros4, rewardInter.auid, "AdMob");
                AdmobRevenueUtils.recordRevenue(valueMicros4, placement4);
                return;
        }
    }

    /**
     * The argument is ignored, and the container is read from the task in second instead. That
     * task must already be complete, because getResult does not wait.
     */
    @Override
    public void onSuccess(Object configContainer) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) first;
        Task task = (Task) second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) third;
        try {
            ConfigContainer activatedContainer = (ConfigContainer) task.getResult();
            // A null result publishes nothing, and the subscriber is not called.
            if (activatedContainer != null) {
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.b.a(activatedContainer);
                // The notification is handed to c.execute as a RolloutsStateNotifier built from
                // the subscriber and the converted state.
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutsStateNotifier(0, rolloutsStateSubscriber, rolloutsState));
            }
        } catch (FirebaseRemoteConfigException e) {
            // The failure is logged as a warning and swallowed, so this listener never throws.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    @Override
    public Object then(Task task) {
        URL url;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = first;
        // Kind 5 relays a task's outcome to a TaskCompletionSource; any other kind opens the
        // realtime config HTTP connection.
        switch (kind) {
            case 5:
                // The trySet calls leave an already completed source as it is instead of throwing.
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) firstValue).trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    ((TaskCompletionSource) firstValue).trySetException(task.getException());
                } else if (((AtomicBoolean) secondValue).getAndSet(true)) {
                    ((CancellationTokenSource) thirdValue).cancel();
                }
                // Returns a completed null task whichever outcome was handled above.
                return Tasks.forResult(null);
            default:
                int[] backoffTable = ConfigRealtimeHttpClient.p;
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) firstValue;
                configRealtimeHttpClient.getClass();
                // second is the installation auth token task and third the installation ID task.
                // Both must already be finished, because their results are read without waiting.
                Task tokenTask = (Task) secondValue;
                // The token is checked first, so when both tasks failed the reported error names
                // the auth token.
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                } else if (!((Task) thirdValue).isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", ((Task) thirdValue).getException()));
                } else {
                    try {
                        try {
                            url = new URL(configRealtimeHttpClient.c(configRealtimeHttpClient.l));
                        } catch (MalformedURLException e) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                            url = null;
                        }
                        // An IOException from opening the connection is returned as a failed task
                        // instead of being thrown.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        String token = ((InstallationTokenResult) tokenTask.getResult()).a();
                        // Passes the connection, the installation ID string and the token string
                        // to the client's j method before the connection is returned.
                        configRealtimeHttpClient.j(httpURLConnection, (String) ((Task) thirdValue).getResult(), token);
                        return Tasks.forResult(httpURLConnection);
                    } catch (IOException e) {
                        return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                    }
                }
        }
    }
}
