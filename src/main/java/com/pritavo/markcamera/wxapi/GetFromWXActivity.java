/*
 * Answers a WeChat request for content with the app's last photo. The photo's path is read from
 * shared preferences under "key_lastimg" and, when the file still exists, sent back by path in a
 * GetMessageFromWX response. Every branch ends in finish(), so the screen never stays open.
 */
package com.pritavo.markcamera.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * WeChat asks the app for something to send (WXEntryActivity hands its extras on): the app
 * answers with its last photo, then closes.
 */
public class GetFromWXActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
        // An empty path or a file that has since been deleted leads to the "no photos yet" toast
        // and no response.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showToast("还没有照片");
        } else {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imagePath = path;
            GetMessageFromWX.Resp resp = new GetMessageFromWX.Resp();
            resp.message = new WXMediaMessage(imageObject);
            IWXAPI api = WXAPIFactory.createWXAPI(this, WeiXinUtil.APP_ID, false);
            // sendResp returns false when the response can't reach WeChat, and the toast then says
            // the client is not installed.
            if (!api.sendResp(resp)) {
                ToastUtils.showToast("您还未安装微信客户端");
            }
        }
        finish();
    }
}
