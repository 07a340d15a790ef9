package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/** Hands a published rollouts state to its subscriber on the executor it runs on; kind 0 is the only one. */
public final class RolloutsStateNotifier implements Runnable {
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateNotifier(int kind, RolloutsStateSubscriber subscriber, RolloutsState state) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(state);
    }
}
