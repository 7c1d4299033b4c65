/*
 * Pairs an int event code with an optional payload of any type T.
 */
package com.android.project.pro.eventbus;

public class EventCenter<T> {

    public int eventCode;

    public T data;

    /**
     * Leaves data null, for events that carry only a code.
     */
    public EventCenter(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }
}
