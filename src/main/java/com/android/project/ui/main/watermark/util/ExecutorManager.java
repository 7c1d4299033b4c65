/*
 * Eagerly created singleton that holds one cached thread pool, which getExecutor hands out for
 * background work.
 */
package com.android.project.ui.main.watermark.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {

    private static final ExecutorManager executorManager = new ExecutorManager();

    private ExecutorManager() {
        // This runs before executor has ever been assigned, so the field is still null and only
        // the pool creation below takes effect.
        if (executor != null && executor.isTerminated()) {
            executor.shutdownNow();
            executor = null;
        }
        executor = Executors.newCachedThreadPool();
    }

    public static ExecutorManager getInstance() {
        return executorManager;
    }

    private ExecutorService executor;

    private int threadCount = 9;

    public ExecutorService getExecutor() {
        return executor;
    }

}
