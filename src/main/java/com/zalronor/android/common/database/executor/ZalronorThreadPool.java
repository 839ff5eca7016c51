package com.zalronor.android.common.database.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed-size pool that runs the database queries handed over by ZalronorQueryExecutor.
 * Its threads are daemons so that a pending query never keeps the process alive.
 */
public class ZalronorThreadPool extends ThreadPoolExecutor {

    public ZalronorThreadPool(int poolSize) {
        super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                runnable -> {
                    Thread thread = new Thread(runnable, "zalronor-db");
                    thread.setDaemon(true);
                    return thread;
                });
    }
}
