/*
 * Carries four strings into a Runnable. When run, it builds a forced event from them and passes it
 * to the tracker with true as the second argument. UploadTask mirrors it with a regular event and
 * false.
 */
package appcontext;

/**
 * 强制任务：创建事件并以强制标志交给事件跟踪器。
 */
public class ForcedUploadTask implements Runnable {
    public final String accountName;
    public final String uuid;
    public final String taskName;
    public final String action;

    public ForcedUploadTask(String accountName, String uuid, String taskName, String action) {
        this.accountName = accountName;
        this.uuid = uuid;
        this.taskName = taskName;
        this.action = action;
    }

    @Override
    public void run() {
        TrackEvent event = analytics.TrackEventFactory.createForcedEvent(accountName, uuid, taskName, action);
        tracker.EventTracker.getInstance().track(event, true);
    }
}
