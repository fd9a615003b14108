/*
 * Runs background tasks on one shared pool of three fixed threads, and extra tasks wait in the
 * pool's unbounded queue.
 */
package com.caltevan.ticket.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public final class ThreadPoolUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private ThreadPoolUtils() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
