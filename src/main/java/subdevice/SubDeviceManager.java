/*
 * Keeps an in-memory table of connected sub-devices and pushes their JSON to subscribers. Arrivals
 * and losses from the phone business provider, the spec device manager and the local status
 * broadcast all go into one SubDeviceCallback. That callback updates the map, notifies the
 * subscribers of the device's type plus the "all" list, and informs the session manager. Clients
 * subscribe per device type and can ask for an upload of matching devices on a worker thread. init
 * must run before events arrive, because it creates the "all" list that subscriber lookup depends
 * on. Writes are serialized on one lock, but several readers iterate the maps without it.
 */
package subdevice;

import miot.device.SubDevice;
import miot.device.SubDeviceCallback;
import miot.device.SubDeviceUtils;

import app.bluetooth.FixedThreadPoolUtils;
import app.core.CoreApplication;
import app.core.SelveRexModule;
import app.device2.DdfManager;
import app.netty.HealthSubSystemUtils;
import app.netty.PhoneBusinessProvider;
import app.routing.RoutingManager;
import app.routing.ServiceLocator;
import app.servicespec.SpecDeviceManager;

import account.AccountUtils;

import appcontext.AppContextHolder;

import device.session.DeviceSessionManager;
import device.session.SessionHost;

import json.ConfigList;
import json.JsonObject;

import logging.AppLogger;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubDeviceManager {
    private static final String TAG = "SubDeviceManager";
    private Context context;
    /**
     * Keyed by deviceId; an entry is replaced on every accepted online event and removed on loss,
     * so it holds only devices not yet reported lost.
     */
    private Map<String, SubDevice> devices = new ConcurrentHashMap<>();

    /**
     * Serializes map updates with the subscriber notifications that follow them, so a subscriber
     * never sees a loss and an arrival for the same device interleaved.
     */
    private final Object lock = new Object();

    /**
     * Maps a device type, or the special key "all", to subscriber names. Each list is a plain
     * ArrayList, so every change to it must happen under lock.
     */
    private Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();

    /**
     * Single sink for device events from every source; onError handles loss by device id and
     * onDevice handles arrival.
     */
    private SubDeviceCallback deviceListener = new SubDeviceCallback() {
        @Override
        public void onError(String did) {
            // Unknown or null ids are ignored, so a repeated offline event for the same device
            // produces no second notification.
            if (did == null || (!devices.containsKey(did))) {
                AppLogger.e(TAG, "remove did is not exist");
                return;
            }
            AppLogger.i(TAG, "onSubDeviceLost did:" + did);

            synchronized (lock) {
                // The device is removed before subscribers are told, so a list query made in
                // response no longer includes it.
                SubDevice device = devices.remove(did);
                if (device != null) {
                    List<String> subscribers = getSubscriberList(device.deviceType);
                    // Status 3 is set on the removed object so the JSON sent to subscribers
                    // carries it; the entry is no longer in the map.
                    device.status = 3;
                    JsonObject json = device.getDeviceJson();
                    DeviceMessenger.getInstance().notifySubscribers(json.toString(), subscribers);

                    // The session manager is only told when the control module is a
                    // DeviceSessionManager; any other module type skips this step.
                    SessionHost control = SelveRexModule.get().getControlModule();
                    if (control != null && control instanceof DeviceSessionManager) {
                        DeviceSessionManager.class.cast(control).removeSubDevice(device);
                    } else {
                        AppLogger.d(TAG, "onSubDeviceOnline control is null");
                    }
                }
            }
        }

        @Override
        public void onDevice(SubDevice device) {
            AppLogger.i(TAG, "onSubDeviceOnline device" + device);

            synchronized (lock) {
                if (device == null) {
                    AppLogger.i(TAG, "onSubDeviceOnline device is null");
                    return;
                }

                SubDevice existing = devices.get(device.deviceId);
                // Skips only a duplicate report: the stored entry must be online (status 1) and
                // isSameCard must match. A stored offline entry, or one with a different card, is
                // replaced by the new object.
                if (existing != null && existing.status == 1 && existing.isSameCard(device)) {
                    // 如果设备已存在并且在线才跳过处理
                    AppLogger.i(TAG, "onSubDeviceOnline device is already");
                    return;
                }

                // Status 1 marks the device online; getOnlineCarDevices, getWatchDevice and
                // hasOnlineCar filter on it.
                device.status = 1;
                device.to = SubDeviceUtils.getToForPid(device.productId);
                devices.put(device.deviceId, device);
                // Registers the product id with DdfManager each time a device is accepted,
                // including re-reports that replace an entry.
                publishDevicesTo(device.productId);
                // Car models, matched by this prefix, also start the car subsystem through the
                // content resolver.
                if (device.model.startsWith("micar.car")) {
                    // 启动车机子系统
                    HealthSubSystemUtils.launchSubSystem(AppContextHolder.getContext().getContentResolver());
                }

                JsonObject json = device.getDeviceJson();
                // Recipients are everyone in "all" plus subscribers of this device's type; the
                // list is null if init has not run.
                List<String> subscribers = getSubscriberList(device.deviceType);
                DeviceMessenger.getInstance().notifySubscribers(json.toString(), subscribers);

                SessionHost control = SelveRexModule.get().getControlModule();
                if (control != null && control instanceof DeviceSessionManager) {
                    DeviceSessionManager.class.cast(control).onDeviceOnline(device);
                } else {
                    AppLogger.d(TAG, "onSubDeviceOnline control is null");
                }

            }
        }

    };

    /**
     * Holder idiom: the JVM creates the single instance lazily and thread-safely on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        private static final SubDeviceManager instance = new SubDeviceManager();

        static SubDeviceManager getInstance() {
            return instance;
        }
    }

    public static SubDeviceManager getInstance() {
        return SubDeviceManager.InstanceHolder.getInstance();
    }

    /**
     * Returns a new list of online devices whose model has the car prefix; it reads the concurrent
     * map without the lock, so the result is a snapshot.
     */
    public List<SubDevice> getOnlineCarDevices() {
        final Collection<SubDevice> localDevices = devices.values();
        List<SubDevice> carDevices = new ArrayList<>();
        for (SubDevice device : localDevices) {
            if (device != null && device.model.startsWith("micar.car") && device.status == 1)
                carDevices.add(device);
        }
        return carDevices;
    }

    @Nullable
    public SubDevice getDevice(String deviceId) {
        // The existence check runs before the lock is taken; only the read itself is synchronized.
        if (deviceId == null || (!devices.containsKey(deviceId))) {
            AppLogger.w(TAG, "did is not exist");
            return null;
        }

        synchronized (lock) {
            return devices.get(deviceId);
        }
    }

    /**
     * For an id with no stored device, the JSON comes from SubDeviceUtils.buildDeviceJson instead
     * of returning null; only a null id returns null.
     */
    public String getDeviceJson(String deviceId) {
        if (deviceId == null) {
            AppLogger.e(TAG, "did is null");
            return null;
        }

        synchronized (lock) {
            if (!devices.containsKey(deviceId)) {
                return SubDeviceUtils.buildDeviceJson(deviceId);
            }

            SubDevice device = devices.get(deviceId);
            return device.getDeviceJson().toString();
        }
    }

    /**
     * Builds one JSON string per device the subscriber may see. Example: with "light" = ["a"] and
     * devices of types light and lock, "a" gets only the light device. Callers must hold lock.
     */
    private List<String> getDeviceJsonList(String subscriber) {
        List<String> list = new LinkedList<>();
        // Membership in "all" short-circuits the per-type filter and returns every stored device.
        List<String> subscribedList = subscriptions.get("all");
        if (subscribedList != null && subscribedList.contains(subscriber)) {
            for (SubDevice d : devices.values()) {
                list.add(d.getDeviceJson().toString());
            }
            return list;
        }

        for (SubDevice d : devices.values()) {
            subscribedList = subscriptions.get(d.deviceType);
            if (subscribedList != null && subscribedList.contains(subscriber)) {
                list.add(d.getDeviceJson().toString());
            }
        }
        return list;
    }

    /**
     * Same selection rule as getDeviceJsonList, but returns one JSON array string and takes the
     * lock itself.
     */
    public String getDeviceListJson(String subscriber) {
        synchronized (lock) {
            ConfigList array = new ConfigList();
            List<String> subscribedList = subscriptions.get("all");
            if (subscribedList != null && subscribedList.contains(subscriber)) {
                for (Map.Entry<String, SubDevice> entry : devices.entrySet()) {
                    array.add(entry.getValue().getDeviceJson());
                }
                return array.toString();
            }

            for (Map.Entry<String, SubDevice> entry : devices.entrySet()) {
                SubDevice d = entry.getValue();
                subscribedList = subscriptions.get(d.deviceType);
                // Device types nobody subscribed to are skipped.
                if (subscribedList == null) continue;
                if (subscribedList.contains(subscriber)) {
                    array.add(d.getDeviceJson());
                }
            }

            return array.toString();
        }
    }

    /**
     * Returns an arbitrary matching device when several qualify, because ConcurrentHashMap
     * iteration order is unspecified; remote devices are excluded.
     */
    @Nullable
    public SubDevice getWatchDevice() {
        for (SubDevice device : devices.values()) {
            if (device != null && device.model.contains("watch") && !device.isRemote && device.status == 1) {
                return device;
            }
        }

        return null;
    }

    /**
     * Concatenates "all" subscribers with those of deviceType, so a name in both lists appears
     * twice. Example: "all" = ["x"], "watch" = ["x","y"] gives ["x","x","y"].
     */
    private List<String> getSubscriberList(String deviceType) {
        List<String> list;
        List<String> subscribedList = subscriptions.get("all");
        // Returns null when "all" has no entry, which happens only before init.
        if (subscribedList == null) {
            return null;
        }
        // Copies the list so notification works on a snapshot, unaffected by later subscribe or
        // unsubscribe.
        list = new ArrayList<>(subscribedList);
        subscribedList = subscriptions.get(deviceType);
        if (subscribedList != null) {
            list.addAll(subscribedList);
        }

        return list;
    }

    /**
     * Holds lock for both selection and sending, so subscription and device changes wait until
     * every JSON string is sent.
     */
    private void reportDevices(String subscriber) {
        synchronized (lock) {
            List<String> deviceJsonList = getDeviceJsonList(subscriber);
            AppLogger.d(TAG, "handleReportDevice deviceJsonList size:"
                    + deviceJsonList.size() + ", subscriber=" + subscriber);
            for (String deviceJson : deviceJsonList) {
                DeviceMessenger.getInstance().sendDeviceJson(deviceJson, subscriber);
            }
        }
    }

    /**
     * Wires all three event sources to deviceListener and hands the routing store a view of the
     * device map. A second call replaces the "all" list, dropping its subscribers.
     */
    public void init(Context context) {
        AppLogger.d(TAG, "init");
        this.context = context;
        // Must precede listener registration: until this entry exists, getSubscriberList returns
        // null for every event.
        subscriptions.put("all", new ArrayList());

        PhoneBusinessProvider.getInstance().setListener(deviceListener);
        SpecDeviceManager.getInstance().registerListener(deviceListener);

        // Built from the application context rather than the argument, which is only kept for the
        // account lookup below.
        statusReceiver = new SubDeviceStatusReceiver(AppContextHolder.getContext());
        statusReceiver.register(new SubDeviceStatusReceiver.StatusListener() {
            @Override
            public void onDeviceOnline(SubDevice subDevice) {
                AppLogger.i(TAG, "onSubDeviceOnlineStatus " + subDevice);
                if (subDevice != null) {
                    subDevice.isRemote = true;
                    // Devices from the broadcast are marked remote. Trust level is 4 when the
                    // device uid matches the current account's short id, else 1.
                    subDevice.trustLevel = AccountUtils.getShortAccountId(context).equals(subDevice.uid) ?
                            4 : 1;
                    // On a phone, a car device reported with channel type 4 is rewritten to
                    // channel type 2 before it is stored.
                    if (subDevice.deviceType.equals("micar.car")
                            && subDevice.channelType == 4
                            && CoreApplication.isPhone()) {
                        subDevice.channelType = 2;
                    }
                    // Goes through the same handler as local arrivals, so the duplicate check,
                    // lock and notifications apply to remote devices too.
                    deviceListener.onDevice(subDevice);
                }
            }

            @Override
            public void onDeviceOffline(String indexKey) {
                // The broadcast's device id is used directly as the map key for removal.
                deviceListener.onError(indexKey);
            }
        });


        RoutingManager store = ServiceLocator.getInstance().getRoutingStoreAlias();
        store.setDeviceSource(deviceSource);
    }

    /**
     * Lets the routing store read the local device and the online device map on demand.
     */
    private final RoutingManager.LocalDeviceSource deviceSource = new RoutingManager.LocalDeviceSource() {
        @NonNull
        @Override
        public SubDevice getLocalSubDevice() {
            return PhoneBusinessProvider.getInstance().buildLocalDevice();
        }

        @NonNull
        @Override
        public Map<String, SubDevice> getLocalOnlineSubDeviceMap() {
            // Returns the manager's own map, so the routing store sees additions and removals as
            // they happen.
            return devices;
        }
    };

    public boolean hasOnlineCar() {
        for (SubDevice device : devices.values()) {
            if (device != null && device.status == 1 && device.model.startsWith("micar.car")) {
                return true;
            }
        }

        return false;
    }


    public boolean checkDevice(String deviceId) {
        getDevice(deviceId);
        return false;
    }

    private void reportDevicesAsync(String subscriber) {
        reportDevices(subscriber);
    }

    /**
     * Only registers the product id with DdfManager; no subscriber is notified here.
     */
    private void publishDevicesTo(String productId) {
        DdfManager.getInstance().registerDevice(productId);
    }

    /**
     * Adds subscriber to each listed type's list and always returns 0. A type absent from the map
     * gets a new list; null entries are skipped. Subscribing twice adds the name twice.
     */
    public int subscribe(List<String> subscribeList, String subscriber, boolean uploadDevice) {
        AppLogger.d(TAG, "subscribeList:" + subscribeList + ", subscriber:" + subscriber);
        synchronized (lock) {
            for (String deviceType : subscribeList) {
                if (deviceType == null) {
                    AppLogger.e(TAG, "subscribeList value is null");
                    continue;
                }
                // Check and insert are safe because every writer of subscriptions holds lock.
                if (!subscriptions.containsKey(deviceType)) {
                    subscriptions.put(deviceType, new ArrayList<>());
                }
                List<String> subscribedList = subscriptions.get(deviceType);
                if (subscribedList == null) {
                    AppLogger.e(TAG, "list is null");
                    continue;
                }
                subscribedList.add(subscriber);
            }
        }
        // The upload runs on a pool thread after the lock is released; reportDevices then takes
        // the lock again itself.
        if (uploadDevice) {
            FixedThreadPoolUtils.execute(() -> reportDevicesAsync(subscriber));
        }
        return 0;
    }

    /**
     * Scans every list, including "all", and removes at most one matching entry per list; it
     * always returns 0.
     */
    public int unsubscribe(String subscriber) {
        synchronized (lock) {
            for (Map.Entry<String, List<String>> subscription : subscriptions.entrySet()) {
                int pos = -1;
                List<String> subscribedList = subscription.getValue();
                for (int i = 0, size = subscribedList.size(); i < size; i++) {
                    // TextUtils.equals also treats null as a match for null, so a null subscriber
                    // removes a stored null entry.
                    if (TextUtils.equals(subscriber, subscribedList.get(i))) {
                        pos = i;
                        break;
                    }
                }

                // Removes by index, so only the first occurrence goes even if the name was added
                // twice.
                if (pos != -1)
                    subscribedList.remove(pos);
            }
        }

        return 0;
    }


    /**
     * Assigned in init; stays null until then.
     */
    private SubDeviceStatusReceiver statusReceiver;
}
