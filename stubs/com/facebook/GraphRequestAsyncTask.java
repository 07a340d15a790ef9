// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook;

import android.os.AsyncTask;

import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    public GraphRequestAsyncTask(GraphRequestBatch batch) {
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        return null;
    }
}
