package com.android.project.util.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.project.application.BaseApplication;
import com.android.project.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Talks to the WeChat app: sign-in, sharing a picture, an invitation image or a watermark card
 * link. WeChat answers through com.pritavo.markcamera.wxapi.WXEntryActivity.
 */
public class WeiXinUtil {

    /** The same app id WXEntryActivity registers. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private static WeiXinUtil sInstance;
    private final IWXAPI api;

    private WeiXinUtil() {
        api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), APP_ID, false);
        api.registerApp(APP_ID);
    }

    public static synchronized WeiXinUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WeiXinUtil();
        }
        return sInstance;
    }

    public static void openWeiXin(Context context) {
        if (!getInstance().api.openWXApp()) {
            ToastUtils.showToast("您还未安装微信客户端");
        }
    }

    /** Asks WeChat for a sign-in code; the answer goes to WXEntryActivity. */
    public void scopeWeiXin(Context context) {
        if (!isInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /** Shares the picture at imagePath to a chat, or to Moments when isTimeline. */
    public void sendPicture(String imagePath, boolean isTimeline) {
        if (!isInstalled()) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = imagePath;
        WXMediaMessage message = new WXMediaMessage(imageObject);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            message.setThumbImage(thumb(bitmap));
        }
        send(message, "img", isTimeline);
    }

    /** Shares the invitation image to a chat. */
    public void invitationFriendHtml(Bitmap bitmap) {
        if (!isInstalled() || bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(thumb(bitmap));
        send(message, "invitation", false);
    }

    /** Shares a picture (a screen drawn to a bitmap) to a chat, or to Moments when isTimeline. */
    public void sendBitmap(Bitmap bitmap, boolean isTimeline) {
        if (!isInstalled() || bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(thumb(bitmap));
        send(message, "img", isTimeline);
    }

    /** Shares the watermark card: a link to url, with the card as its picture. */
    public void shareWM(Bitmap bitmap, String url) {
        if (!isInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = "我的打卡记录";
        if (bitmap != null) {
            message.setThumbImage(thumb(bitmap));
        }
        send(message, "webpage", false);
    }

    private boolean isInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private void send(WXMediaMessage message, String type, boolean isTimeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static Bitmap thumb(Bitmap bitmap) {
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
