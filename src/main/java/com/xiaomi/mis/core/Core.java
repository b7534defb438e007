package com.xiaomi.mis.core;

import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-process event bus. Listeners register under an address such as "lg://ui"; a pushed event
 * reaches, on the pushing thread, every listener registered under each address it is sent to.
 */
public final class Core {
    private static final Core INSTANCE = new Core();
    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();

    public static Core instance() {
        return INSTANCE;
    }

    public void addListener(String address, EventListener listener) {
        ((CopyOnWriteArrayList<EventListener>) listeners.computeIfAbsent(address, key -> new CopyOnWriteArrayList<>()))
                .addIfAbsent(listener);
    }

    public void removeListener(String address, EventListener listener) {
        listeners.getOrDefault(address, Collections.emptyList()).remove(listener);
    }

    public void push(Event event) {
        for (String address : event.getTo()) {
            for (EventListener listener : listeners.getOrDefault(address, Collections.emptyList())) {
                listener.onEvent(event);
            }
        }
    }
}
