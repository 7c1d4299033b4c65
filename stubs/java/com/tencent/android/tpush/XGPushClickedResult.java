// Stand-in for the tpush SDK's notification-click result (plain stand-in: no push service; a test that plays a click
// builds one with the notification's title, content and custom content).
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String title;
    private final String content;
    private final String customContent;

    public XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return 0;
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

    public String getActivityName() {
        return null;
    }

    public long getActionType() {
        return 0;
    }

    public int getNotificationActionType() {
        return 0;
    }

    public int getPushChannel() {
        return 0;
    }
}
