/*
 * Keeps one Publisher per channel, and each Publisher holds per-iid subscriber sets for properties
 * and for events, plus one wildcard set. Subscribing creates a channel's publisher on demand, but
 * lookups and unsubscribing never create one and return null or do nothing for an unknown channel.
 * A lookup returns the wildcard subscribers followed by those registered under each requested iid,
 * without duplicates. Subscribing to "255.255.255" puts the subscriber in the wildcard set, which
 * both event and property lookups read.
 */
package app.device2;

import logging.PgLog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于管理发布-订阅
 */
public class SubPubStation {
    private static final String TAG = "SubPubStation";

    //通道ID到发布者的映射
    public final ConcurrentHashMap<String, Publisher> publishers = new ConcurrentHashMap<>();

    public SubPubStation() {

    }

    public static SubPubStation getInstance() {
        return SubPubStationHolder.getInstance();
    }

    /**
     * The lambda's key always equals channel, so a publisher is created at most once per channel
     * and later calls return the same object.
     */
    public final synchronized Publisher getPublisher(String channel) {
        return publishers.computeIfAbsent(channel, key -> createPublisher(channel, key));
    }

    public static final class SubPubStationHolder {

        public final static SubPubStation instance = new SubPubStation();

        public static SubPubStation getInstance() {
            return instance;
        }
    }

    /**
     * Both arguments carry the same channel string; only the first is logged, and a fresh empty
     * Publisher is returned.
     */
    public static Publisher createPublisher(String channel, String key) {
        PgLog.info(TAG,"computeIfAbsent publisher did:"+ channel );
        return new Publisher();
    }

    /**
     * 获取事件的订阅者
     */
    public String[] getEventsSubscribers(@NonNull String channel, @NonNull String... iids) {
        // Both an empty iid list and an unknown channel give null, not an empty array, so callers
        // must check for null.
        if (iids == null || iids.length == 0) {
            PgLog.error(TAG, "getEventsSubscribers iids is null");
            return null;
        }
        Publisher publisher = publishers.get(channel);
        if(publisher != null){
            return publisher.eventSubscribersFor(iids);
        }else{
            return null;
        }
    }

    /**
     * 获取属性订阅者
     */
    public String[] getPropsSubscribers(@NonNull String channel, @NonNull String... iids) {
        // Unlike the event lookup, there is no empty-list check here, so no iids yields only the
        // wildcard subscribers.
        Publisher publisher = publishers.get(channel);
        if(publisher != null){
            return publisher.propSubscribersFor(iids);
        }else{
            return null;
        }
    }

    /**
     * 订阅某些事件
     */
    public void subscribeEvents(@NonNull String subscriber, @NonNull String channel, @NonNull String... iids) {
        PgLog.debug(TAG, "subscribeEvents subscriber:" + subscriber + " did: " + channel + " " + Arrays.toString(iids));
        getPublisher(channel).addEventSubscriber(subscriber, iids);
        PgLog.debug(TAG, "subscribeEvents subscriber done");
    }

    /**
     * 订阅某些属性变化
     */
    public void subscribeProps(@NonNull String subscriber, @NonNull String channel, @NonNull String... iids) {
        PgLog.debug(TAG, "subscribeProps subscriber:" + subscriber + " did: " + channel + " " + Arrays.toString(iids));
        getPublisher(channel).addPropSubscriber(subscriber, iids);
        PgLog.debug(TAG, "subscribeProps subscriber done");
    }

    /**
     * 取消订阅某些事件
     */
    public void unSubscribeEvents(@NonNull String subscriber, @NonNull String channel, @NonNull String... iids) {
        PgLog.debug(TAG, "unSubscribeEvents subscriber:" + subscriber + " did: " + channel + " " + Arrays.toString(iids));
        // An unknown channel is only logged; no publisher is created just to remove from it.
        Publisher publisher = publishers.get(channel);
        if(publisher == null){
            PgLog.warn(TAG, "publisher is not found, did:"+ channel);
            return;
        }
        publisher.removeEventSubscriber(subscriber, iids);
        PgLog.debug(TAG, "unSubscribeEvents subscriber done");
    }

    /**
     * 取消订阅某些属性变化
     */
    public void unSubscribeProps(@NonNull String subscriber, @NonNull String channel, @NonNull String... iids) {
        PgLog.debug(TAG, "unSubscribeProps subscriber:" + subscriber + " did: " + channel + " " + Arrays.toString(iids));
        Publisher publisher = publishers.get(channel);
        if(publisher == null){
            PgLog.warn(TAG, "publisher is not found, did:"+ channel);
            return;
        }
        publisher.removePropSubscriber(subscriber, iids);
        PgLog.debug(TAG, "unSubscribeProps subscriber done");
    }

    public static class Publisher {
        public final ConcurrentHashMap<String, Collection<String>> propSubscribers = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<String, Collection<String>> eventSubscribers = new ConcurrentHashMap<>();
        /**
         * This single set is shared by event and property lookups, so a wildcard subscription made
         * through either kind is returned by both.
         */
        public final Collection<String> wildcardSubscribers = ConcurrentHashMap.newKeySet();

        public final String[] eventSubscribersFor(String... iids) {
            return collectSubscribers(eventSubscribers, iids);
        }

        public final String[] propSubscribersFor(String... iids) {
            return collectSubscribers(propSubscribers, iids);
        }

        /**
         * Wildcard subscribers are added first, then each iid's set in request order. For example,
         * wildcard {A} and "2.1.1"→{B, A} with iids ["2.1.1"] give [A, B]. Any empty iid returns
         * null, even after other iids were collected.
         */
        public final String[] collectSubscribers(Map<String, Collection<String>> collectionsMap, String... iids) {
            LinkedHashSet<String> subscribers = new LinkedHashSet<>(wildcardSubscribers);
            for (String iid : iids) {
                if (TextUtils.isEmpty(iid)) {
                    return null;
                }
                Collection<String> iidSubscribers = collectionsMap.get(iid);
                if (iidSubscribers != null) {
                    subscribers.addAll(iidSubscribers);
                }
            }
            return subscribers.toArray(new String[subscribers.size()]);
        }

        /**
         * Empty iids are skipped. "255.255.255" adds the wildcard entry and then stops the loop,
         * so for ["2.1.1", "255.255.255", "3.1.1"], "3.1.1" is never registered.
         */
        public final synchronized void addSubscriber(Map<String, Collection<String>> collectionsMap, String subscriber, String... iids) {
            for (String iid : iids) {
                if (TextUtils.isEmpty(iid)) {
                    continue;
                }
                // 255.255.255 表示订阅全部iid
                if (iid.equals("255.255.255")) {
                    wildcardSubscribers.add(subscriber);
                    break;
                }
                Collection<String> iidSubscribers = collectionsMap.computeIfAbsent(iid, Publisher::newSubscriberSet);
                if (!iidSubscribers.contains(subscriber)) {
                    iidSubscribers.add(subscriber);
                }
            }
        }

        /**
         * The iid argument is ignored. A concurrent set lets collectSubscribers, which is not
         * synchronized, iterate while subscribers are added or removed.
         */
        public static Collection<String> newSubscriberSet(String iid) {
            return ConcurrentHashMap.newKeySet();
        }

        public final void addEventSubscriber(String subscriber, String... iids) {
            addSubscriber(eventSubscribers, subscriber, iids);
        }

        public final void addPropSubscriber(String subscriber, String... iids) {
            addSubscriber(propSubscribers, subscriber, iids);
        }

        /**
         * Unlike adding, a wildcard entry does not stop the loop, so the remaining iids are still
         * processed. Emptied per-iid sets stay in the map.
         */
        public final synchronized void removeSubscriber(Map<String, Collection<String>> collectionsMap, String subscriber, String... iids) {
            for (String iid : iids) {
                if (TextUtils.isEmpty(iid)) {
                    continue;
                }
                if (iid.equals("255.255.255")) {
                    wildcardSubscribers.remove(subscriber);
                } else {
                    Collection<String> iidSubscribers = collectionsMap.get(iid);
                    if (iidSubscribers != null) {
                        iidSubscribers.remove(subscriber);
                    }
                }
            }
        }

        public final void removeEventSubscriber(String subscriber, String... iids) {
            removeSubscriber(eventSubscribers, subscriber, iids);
        }

        public final void removePropSubscriber(String subscriber, String... iids) {
            removeSubscriber(propSubscribers, subscriber, iids);
        }
    }
}
