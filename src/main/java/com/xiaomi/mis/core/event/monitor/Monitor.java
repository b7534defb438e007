package com.xiaomi.mis.core.event.monitor;

/**
 * What an EventMonitor reports: the connection type, whether the step succeeded, the text to show
 * and the terminal it concerns.
 */
public class Monitor {
    private int connType;
    private boolean state;
    private boolean showToast;
    private String des;
    private String solution;
    private String name;
    private String id;

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
