package com.selvizo.yibei.util;

/**
 * Posted on EventBus when the login changes: 0 logged in, 1 logged out, 2 account deleted.
 */
public class MainEvent {
    public final int type;

    public MainEvent(int type) {
        this.type = type;
    }
}
