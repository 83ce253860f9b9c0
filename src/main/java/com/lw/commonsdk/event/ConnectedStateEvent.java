/*
 * Carries a watch connection change to listeners; with no setter, the state stays as constructed.
 */
package com.lw.commonsdk.event;

/**
 * Desc: 手表连接状态事件。state 1 connected, 2 disconnected.
 */
public class ConnectedStateEvent {
    private int state;

    public ConnectedStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
