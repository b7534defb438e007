/*
 * Runs startup steps in a fixed order on whatever thread executes it. It clears the FlagStore
 * flag, sets up tracking, prepares and then starts ServiceManager, and finally initializes
 * EventTracker with the stored context.
 */
package appcontext;

import android.content.Context;

import service.ServiceManager;
import tracker.EventTracker;
import tracker.TrackerSetup;
import utils.FlagStore;

/**
 * 初始化任务，由AppInitializer提交以进行应用启动时的初始化。
 */
public class InitTask implements Runnable {
    public final AppInitializer owner;
    public final Context context;

    public InitTask(AppInitializer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        FlagStore.getInstance().set(false);
        TrackerSetup.setUp();
        ServiceManager.getInstance().prepare();
        ServiceManager.getInstance().start();
        EventTracker.init(context);
    }
}
