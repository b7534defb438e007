/*
 * Starts app startup work once: ensureInstance creates the single AppInitializer, whose
 * constructor hands an InitTask carrying the application context to TaskExecutor.
 */
package appcontext;

import android.content.Context;

import utils.TaskExecutor;

/**
 * 应用初始化器，负责在应用启动时执行初始化任务。
 */
public class AppInitializer {
    public static AppInitializer instance = null;

    /**
     * 实例不存在时创建AppInitializer实例。
     */
    public static void ensureInstance(Context context) {
        // Once instance is set, later calls do nothing, so the init task is submitted only on the
        // first call.
        if (instance == null) {
            instance = new AppInitializer(context);
        }
    }

    /**
     * 构造时提交初始化任务
     */
    public AppInitializer(Context ctx) {
        Context appContext = ctx.getApplicationContext();

        // 提交初始化任务
        TaskExecutor.execute(new InitTask(this, appContext));
    }
}
