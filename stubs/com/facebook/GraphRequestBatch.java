// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphRequestBatch {
    public final List<Callback> f = new ArrayList<>();

    public interface Callback {
        void a(GraphRequestBatch batch);
    }

    public interface OnProgressCallback extends Callback {
        void b();
    }

    public GraphRequestBatch(Collection<GraphRequest> requests) {
    }
}
