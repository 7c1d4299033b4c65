package com.android.project.pro.eventbus;

/**
 * The data of an album paging event: the page now shown, so only that page's video plays.
 */
public class EventAlbum {

    public int currentPosition;
}
