package com.android.project.pro.eventbus;

/**
 * Payload of an album pager's page change: the page now shown.
 */
public class EventAlbum {
    public int currentPosition;

    public EventAlbum(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
