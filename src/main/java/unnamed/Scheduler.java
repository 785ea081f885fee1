package unnamed;

public interface Scheduler {
    /**
     * The delay here is relative; postAtTime takes an absolute uptime in milliseconds.
     */
    ScheduledHandle scheduleRunnable(long delay, Runnable runnable, ExecutionContext context);

    void postAtTime(long uptimeMillis, Task task);
}
