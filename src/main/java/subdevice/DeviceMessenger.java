package subdevice;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.AppLogger;

/**
 * Delivers device JSON to the subscribers of the sub-device registry. A subscriber is a name; what
 * a name reaches is the sink registered under it. Names without a sink are skipped.
 */
public class DeviceMessenger {
    private static final String TAG = "DeviceMessenger";
    private static final DeviceMessenger INSTANCE = new DeviceMessenger();

    /**
     * Receives the JSON of one device, as built by SubDevice.getDeviceJson.
     */
    public interface Sink {
        void onDeviceJson(String deviceJson);
    }

    private final Map<String, Sink> sinks = new ConcurrentHashMap<>();

    public static DeviceMessenger getInstance() {
        return INSTANCE;
    }

    public void register(String subscriber, Sink sink) {
        sinks.put(subscriber, sink);
    }

    /**
     * The list is null before SubDeviceManager.init, and then nobody is told.
     */
    public void notifySubscribers(String deviceJson, @Nullable List<String> subscribers) {
        if (subscribers == null) {
            return;
        }
        for (String subscriber : subscribers) {
            sendDeviceJson(deviceJson, subscriber);
        }
    }

    public void sendDeviceJson(String deviceJson, String subscriber) {
        Sink sink = sinks.get(subscriber);
        if (sink == null) {
            AppLogger.w(TAG, "no sink for subscriber " + subscriber);
            return;
        }
        sink.onDeviceJson(deviceJson);
    }
}
