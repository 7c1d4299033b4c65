/*
 * Runs Runnables on a small set of reusable worker threads, shared through one static instance.
 * run() gives a task to an idle worker or starts a new one. Once the thread cap is reached, run()
 * queues the task instead. A worker that finishes calls notifyFree, which parks it as idle and
 * feeds it queued work. A worker left idle past the timeout calls notifyTimeout, which either
 * retires it or hands it the next queued task. The idle list, the queue and the thread count are
 * guarded by the pool's monitor, and each hand-over sets the worker's task under the worker's own
 * monitor.
 */
package com.android.project.util;

import java.util.ArrayList;

public class ThreadPool {

    /**
     * Idle wait in milliseconds (30 s) before a worker asks notifyTimeout whether to retire.
     */
    private static final long IDLE_TIMEOUT = 30 * 1000;
    private static final int DEFAULT_MIN_POOL_SIZE = 0;
    /**
     * Most idle workers kept; a worker finishing while this many are already idle exits instead of
     * parking.
     */
    private static final int DEFAULT_MAX_POOL_SIZE = 2;
    /**
     * Thread cap for ordinary tasks; tasks submitted with priority true start a new worker even
     * past it.
     */
    private static final int DEFAULT_MAX_THREAD_SIZE = 15;
    private static final int DEFAULT_WORKER_PRIORITY = Thread.NORM_PRIORITY;
    private static final ThreadPool threadPool = new ThreadPool();
    /**
     * Idle workers; index 0 is always the next one reused.
     */
    private final ArrayList<WorkThread> freeWorkers;
    /**
     * Pending tasks taken from index 0, so first in, first out.
     */
    private final ArrayList<Runnable> queueWorkers;
    private int workerPriority = DEFAULT_WORKER_PRIORITY;
    private int minPoolSize;
    private int maxPoolSize;
    private int maxThreadSize;
    /**
     * Live workers; raised in run() and lowered by each worker as it exits, always under the pool
     * lock.
     */
    private int workerThreadsCount;
    private int nextWorkerId;

    public ThreadPool(int minPoolSize, int maxPoolSize, int maxThreadSize,
            int workerPriority) {
        super();
        this.minPoolSize = minPoolSize;
        this.maxPoolSize = maxPoolSize;
        this.maxThreadSize = maxThreadSize;
        this.workerPriority = workerPriority;
        this.freeWorkers = new ArrayList<>();
        this.queueWorkers = new ArrayList<>();
    }

    public static ThreadPool getInstance() {
        return threadPool;
    }

    private ThreadPool() {
        this(DEFAULT_MIN_POOL_SIZE, DEFAULT_MAX_POOL_SIZE,
                DEFAULT_MAX_THREAD_SIZE, DEFAULT_WORKER_PRIORITY);
    }

    public synchronized void run(Runnable runner, boolean priority) {
        if (runner == null) {
            throw new NullPointerException("runner");
        }

        WorkThread freeWorker = null;
        if (!freeWorkers.isEmpty()) {
            freeWorker = freeWorkers.get(0);
            freeWorkers.remove(freeWorker);
        } else if (workerThreadsCount >= maxThreadSize && priority == false) {
            // contains() compares with equals, so submitting the same Runnable again while it is
            // queued adds nothing.
            if (!queueWorkers.contains(runner))
                queueWorkers.add(runner);
        } else {
            freeWorker = new WorkThread(nextWorkerId++);
            freeWorker.setPriority(workerPriority);
            freeWorker.start();
            workerThreadsCount++;
        }
        if (freeWorker != null) {
            // Hand-over happens while the pool lock is still held, so no other path can pick this
            // worker in between.
            freeWorker.wakeup(runner);
        }
    }

    private synchronized boolean notifyTimeout(WorkThread timeoutWorker) {
        // A task may have been handed over after the worker's own check of runner; returning false
        // sends it round the loop to run that task.
        if (timeoutWorker.runner != null) {
            return false;
        }
        boolean stopFlag = false;
        // With the default minimum of 0, any idle worker that times out with an empty queue
        // retires.
        if (freeWorkers.size() > minPoolSize) {
            if (queueWorkers.size() == 0) {
                freeWorkers.remove(timeoutWorker);
                stopFlag = true;
            } else {
                Runnable runner = queueWorkers.get(0);
                queueWorkers.remove(runner);
                timeoutWorker.runner = runner;
                stopFlag = false;
            }
        }
        return stopFlag;
    }

    /**
     * Removing first keeps at most one entry per worker. With the default maximum of 2, a third
     * worker finishing while two are idle gets true back and exits.
     */
    private synchronized boolean notifyFree(WorkThread freeWorker) {
        boolean stopFlag = false;
        freeWorkers.remove(freeWorker);
        if (freeWorkers.size() < maxPoolSize) {
            freeWorkers.add(freeWorker);
            // A parked worker may be handed a queued task at once, possibly the very worker that
            // just finished.
            dequeeRunners();
        } else {
            stopFlag = true;
        }
        return stopFlag;
    }

    /**
     * Moves at most one queued task to one idle worker per call.
     */
    private synchronized void dequeeRunners() {
        if (freeWorkers.size() > 0 && queueWorkers.size() > 0) {
            WorkThread freeWorker = freeWorkers.get(0);
            freeWorkers.remove(freeWorker);
            Runnable runner = queueWorkers.get(0);
            queueWorkers.remove(runner);
            freeWorker.wakeup(runner);
        }
    }

    /**
     * Only idle workers are re-prioritised here; workers created later take the new value in
     * run().
     */
    public synchronized void setWorkerPriority(int workerPriority) {
        this.workerPriority = workerPriority;
        for (int i = 0; i < freeWorkers.size(); i++) {
            WorkThread freeWorker = freeWorkers.get(i);
            if (freeWorker != null)
                freeWorker.setPriority(workerPriority);
        }
    }

    /**
     * Drops tasks not yet started; tasks already running are untouched.
     */
    public synchronized void removeQueueRunners() {
        queueWorkers.clear();
    }

    private class WorkThread extends Thread {

        private Runnable runner;

        public WorkThread(int workerId) {
            super();
        }

        /**
         * Runs under the worker's monitor so notify() can wake the wait() in run().
         */
        private synchronized void wakeup(Runnable runner) {
            this.runner = runner;
            this.notify();
        }

        public void run() {
            while (true) {
                synchronized (this) {
                    if (runner == null) {
                        try {
                            // wait() also returns on timeout or spuriously, so the task is read
                            // again after the block; an interrupt is printed and the loop carries
                            // on.
                            wait(IDLE_TIMEOUT);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (runner == null) {
                    if (notifyTimeout(this)) {
                        // Decremented under the pool lock because run() reads the count under that
                        // lock.
                        synchronized (ThreadPool.this) { workerThreadsCount--; }
                        System.out.println("Thread died timeout:"
                                + workerThreadsCount);
                        return;
                    }
                } else {
                    try {
                        runner.run();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        // Cleared before notifyFree, because notifyFree may hand this same worker
                        // a new task through dequeeRunners, and clearing afterwards would lose it.
                        runner = null;
                        if (notifyFree(this)) {
                            synchronized (ThreadPool.this) { workerThreadsCount--; }
                            System.out.println("Thread died free: "
                                    + workerThreadsCount);
                            return;
                        }
                    }
                }
            }
        }
    }
}
