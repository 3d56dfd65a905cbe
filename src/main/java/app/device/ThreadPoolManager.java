package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static final int CORE_POOL_SIZE = 5;
    public static final int MAXIMUM_POOL_SIZE = 10;
    // 保持存活时间
    public static final long KEEP_ALIVE_TIME = 30 * 1000;
    /**
     * KEEP_ALIVE_TIME is 30,000 ms, i.e. 30 s. Threads beyond the 5 core threads start only once
     * the 100-slot queue is full. With 10 threads busy and the queue full, the oldest queued task
     * is dropped without notice.
     */
    public ExecutorService executor = new ThreadPoolExecutor(
            // 核心线程数
            CORE_POOL_SIZE,
            // 最大线程数
            MAXIMUM_POOL_SIZE,
            // 保持活着的时间 时间单位
            KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
            // 任务队列
            new LinkedBlockingQueue<Runnable>(100),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * volatile makes the double-checked locking publish a fully built instance.
     */
    public static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        // 双检索机制
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {  //类锁
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // After onDestroy this instance's executor is null and tasks are ignored. getInstance then
        // builds a new pool. The field is read once, as onDestroy may clear it meanwhile.
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public void onDestroy() {
        if (executor != null && instance != null) {
            executor.shutdown();
            executor = null;
            instance = null;
        }
    }
}
