// Stand-in for the tpush SDK's shown-notification result (plain stand-in: no push service).
package com.tencent.android.tpush;

/**
 * Nothing sets the fields, so each getter gives 0 or null, unlike the SDK's.
 */
public class XGPushShowedResult {

    private long msgId;
    private int notificationId;
    private String title;
    private String content;
    private String customContent;
    private int notificationActionType;
    private int pushChannel;

    public long getMsgId() {
        return msgId;
    }

    public int getNotifactionId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
