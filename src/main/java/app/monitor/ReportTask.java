/*
 * Writes one app stats record for the current date through MonitorDbManager and, for some
 * combinations of type and source, an event stats record too.
 */
package app.monitor;

import android.text.TextUtils;

import monitor.MonitorDbManager;
import timeutil.TimeUtil;

public class ReportTask implements Runnable {

    public final String deviceId;

    public final String type;

    public final String source;

    public final int level;

    public final String extra;

    public ReportTask(String deviceId, String type, String source, int level, String extra) {
        this.deviceId = deviceId;
        this.type = type;
        this.source = source;
        this.level = level;
        this.extra = extra;
    }

    @Override
    public void run() {
        MonitorDbManager.getInstance().addAppStatsRecord(deviceId, TimeUtil.getDate(0), type, source, level);
        // 类型为 bu，或 source 非空且不为 su 时，额外写入事件记录
        if ("bu".equals(type)||
                (!TextUtils.isEmpty(source) && !"su".equals(source))) {
            // For example, type "x" with source "su" or null writes only the app record, while
            // type "bu" writes both records whatever the source.
            MonitorDbManager.getInstance().addEventStatsRecord(deviceId, TimeUtil.getDate(0), extra, level);
        }
    }
}
