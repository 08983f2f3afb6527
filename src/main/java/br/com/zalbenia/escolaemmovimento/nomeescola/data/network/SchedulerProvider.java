/*
 * Keeps one scheduled pool of four threads for repeating background work.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SchedulerProvider {

    private static SchedulerProvider instance;
    private ScheduledExecutorService executor;

    private SchedulerProvider() {
        executor = Executors.newScheduledThreadPool(4);
    }

    public static SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    public ScheduledFuture scheduleRefresh(Runnable runnable) {
        // Runs the task at once and then every 15 seconds. Cancel it through the returned future;
        // an exception thrown by the task stops all later runs.
        return executor.scheduleAtFixedRate(runnable, 0, 15, TimeUnit.SECONDS);
    }
}
