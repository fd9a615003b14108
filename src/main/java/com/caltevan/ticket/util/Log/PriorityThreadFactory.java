/*
 * Creates executor threads named from a fixed prefix plus a running number, each given the one
 * configured priority.
 */
package com.caltevan.ticket.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以给定名称与优先级创建线程
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final String name;
    private final int priority;
    /**
     * Starts at 1, so threads are named name-1, name-2 and so on; it is atomic, so concurrent
     * calls never reuse a number.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public PriorityThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.getAndIncrement());
        thread.setPriority(priority);
        return thread;
    }
}
