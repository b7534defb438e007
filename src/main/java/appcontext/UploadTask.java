/*
 * Carries four strings into a Runnable that builds a regular event from them when run. It passes
 * that event to the tracker with false as the second argument, mirroring ForcedUploadTask.
 */
package appcontext;

/**
 * 普通任务：创建事件并以非强制标志交给事件跟踪器。
 */
public class UploadTask implements Runnable {
    public final String accountName;
    public final String uuid;
    public final String taskName;
    public final String action;

    public UploadTask(String accountName, String uuid, String taskName, String action) {
        this.accountName = accountName;
        this.uuid = uuid;
        this.taskName = taskName;
        this.action = action;
    }

    @Override
    public void run() {
        // The event is built on the executor thread when the task runs, not at submission time.
        TrackEvent event = analytics.TrackEventFactory.createEvent(accountName, uuid, taskName, action);
        tracker.EventTracker.getInstance().track(event, false);
    }
}
