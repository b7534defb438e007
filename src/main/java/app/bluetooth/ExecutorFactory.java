/*
 * Hands out two shared executors, a fixed pool and a single-thread executor. Each is created on
 * first use through its holder class, with threads named and configured by NamedThreadFactory.
 */
package app.bluetooth;

import logging.MisCommonLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorFactory {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int POOL_SIZE = CPU_COUNT + 2;

    public static int getPoolSize() {
        return POOL_SIZE;
    }

    public static ExecutorService getExecutor() {
        return FixedPoolHolder.getInstance();
    }

    public static ExecutorService getSingleExecutor() {
        return SingleHolder.SINGLE;
    }

    public static class SingleHolder {
        public static final ExecutorService SINGLE =
                Executors.newSingleThreadExecutor(new NamedThreadFactory("Single_task_", Thread.NORM_PRIORITY));
    }

    public static class FixedPoolHolder {

        public static final ExecutorService FIXED_POOL = createFixedPool();

        public static ExecutorService getInstance() {
            return FIXED_POOL;
        }

        public static ExecutorService createFixedPool() {
            MisCommonLog.info("ExecutorFactory", "getFixedThreadPoolExecutor");
            // The fixed pool gets POOL_SIZE plus 2 threads, so 8 processors give 8 + 2 + 2 = 12
            // threads.
            return Executors.newFixedThreadPool(
                    getPoolSize() + 2,
                    new NamedThreadFactory("Fixed_task_", Thread.NORM_PRIORITY));
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        public final String namePrefix;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final int priority;

        public NamedThreadFactory(String namePrefix, int priority) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread that built the factory.
            this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names count from 1 per factory, for example Fixed_task_1 and then Fixed_task_2; a
            // stack size of 0 leaves the default.
            Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // A new thread inherits daemon status and priority from its creator, so both are
            // forced here: non-daemon and the configured priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != this.priority) {
                t.setPriority(this.priority);
            }
            return t;
        }
    }
}
