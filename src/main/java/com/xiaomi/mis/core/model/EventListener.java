/*
 * Core.push calls onEvent once for each target address this listener is registered under.
 */
package com.xiaomi.mis.core.model;

public interface EventListener {
    void onEvent(Event event);
}
