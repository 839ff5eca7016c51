package com.zalronor.android.common.database.executor;

import java.util.concurrent.Executor;

/**
 * A query executor that hands the given code over to the Zalronor thread pool.
 */
public class ZalronorQueryExecutor implements Executor {

    private ZalronorThreadPool threadPool;

    public ZalronorQueryExecutor(ZalronorThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * Synchronized, so only one command at a time is handed to the thread pool.
     */
    @Override
    public synchronized void execute(Runnable command) {
        threadPool.execute(command);
    }
}
