/*
 * Lazy singleton whose init makes one single-thread executor, so tasks run one at a time in the
 * order they were given. init must run before execute, since execute uses the executor that init
 * makes; a second init keeps the first executor.
 */
package app.common.task;

import android.content.Context;

import app.common.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background tasks one after another on a worker thread.
 */
public class TaskManager {

    private static TaskManager instance;

    private ExecutorService executor;

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public synchronized void init(Context context, AppConfig config) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * AppTestBase.drainTasks relies on this order: a task queued last runs after all earlier ones.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
