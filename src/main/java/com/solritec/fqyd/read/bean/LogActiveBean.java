package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The activation reply: the device id the server gave and the channel.
 */
public class LogActiveBean implements Serializable {

    private String mid;
    private String channel;

    public String getMid() {
        return mid;
    }

    public String getChannel() {
        return channel;
    }
}
