/*
 * Holds a time string and a context text, both fixed in the constructor and only read afterwards.
 */
package com.example.danger.xbx.bean;

/**
 * 物流轨迹
 */
public class Trace {
    private String time;
    private String context;

    public Trace(String time, String context) {
        this.time = time;
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
