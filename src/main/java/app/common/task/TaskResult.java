/*
 * complete sets the fields before calling any callback, so each callback reads the final value and
 * isSuccess through the TaskResult it is handed. A second complete overwrites the fields but calls
 * nothing, because the first one cleared the list and later addCallback calls ran at once instead
 * of queuing.
 */
package app.common.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an asynchronous task. Each callback gets onResult once the result is complete,
 * whether it was added before or after.
 */
public class TaskResult<T> {

    public T value;

    private boolean success;

    private boolean complete;

    private final List<ResultCallback<T>> callbacks = new ArrayList<>();

    public interface ResultCallback<T> {
        void onResult(TaskResult<T> taskResult);
    }

    public boolean isSuccess() {
        return success;
    }

    public void complete(boolean success, T value) {
        this.success = success;
        this.value = value;
        complete = true;
        // Iterates over a copy: a callback that calls complete again clears the list, which would
        // break iteration over the original.
        for (ResultCallback<T> callback : new ArrayList<>(callbacks)) {
            callback.onResult(this);
        }
        callbacks.clear();
    }

    public TaskResult<T> addCallback(ResultCallback<T> callback) {
        if (complete) {
            callback.onResult(this);
        } else {
            callbacks.add(callback);
        }
        return this;
    }
}
