/*
 * Queues tracking work on TaskExecutor. Both methods wrap the same four strings, submitTask in an
 * UploadTask and submitForcedTask in a ForcedUploadTask. Both return without waiting for the event
 * to be built or tracked.
 */
package appcontext;

import utils.TaskExecutor;

/**
 * 任务提交器，提供提交普通任务和强制任务的方法。
 */
public class TaskSubmitter {
    /**
     * 提交普通任务
     */
    public static void submitTask(final String accountName, final String uuid, final String taskName, final String action) {
        TaskExecutor.execute(new UploadTask(accountName, uuid, taskName, action));
    }

    /**
     * 提交强制任务
     */
    public static void submitForcedTask(final String accountName, final String uuid, final String taskName, final String action) {
        TaskExecutor.execute(new ForcedUploadTask(accountName, uuid, taskName, action));
    }
}
