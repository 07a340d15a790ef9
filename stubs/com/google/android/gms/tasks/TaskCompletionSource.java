// Stand-in for Google Play services tasks (not served): called members only.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public boolean trySetResult(TResult result) {
        task.result = result;
        return true;
    }

    public boolean trySetException(Exception e) {
        task.exception = e;
        return true;
    }

    public Task<TResult> getTask() {
        return task;
    }
}
