/*
 * Core.push routes an Event by its to array, handing it to every listener registered under each
 * listed address; from is only read back by toString.
 */
package com.xiaomi.mis.core.model;

import java.util.Arrays;

/**
 * An event pushed through Core: its name, the addresses it goes to, and who sent it.
 */
public class Event {
    public static final String[] sGROUPUI = {"lg://ui"};
    public static final String[] sGROUPSERVICE = {"lg://service"};
    public static final String[] sGROUPBACKGROUND = {"lg://background"};
    /**
     * A listener registered under both addresses gets an event sent here twice, once per address.
     */
    public static final String[] sGROUPUIANDBACKGROUND = {"lg://ui", "lg://background"};

    private final String name;
    /**
     * Empty by default, so an event that is never addressed reaches no listener.
     */
    private String[] to = new String[0];
    private String from;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String[] getTo() {
        return to;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String toString() {
        return name + "{from=" + from + ", to=" + Arrays.toString(to) + "}";
    }
}
