// Stand-in for the WeChat OpenSDK (plain sign-in/share/pay stand-in): WeChat counts as not installed, so the stand-in
// grants nothing itself (isWXAppInstalled false, sendReq, sendResp and openWXApp false). What WeChat would send back reaches the
// app only as an intent to its WXEntryActivity, which handleIntent reads. Extras of such an intent:
//   "wx_command_type" int     ConstantsAPI.COMMAND_* (required; without it handleIntent returns false)
//   responses (COMMAND_SENDAUTH, COMMAND_SENDMESSAGE_TO_WX, COMMAND_PAY_BY_WX) -> handler.onResp:
//     "wx_err_code"   int     BaseResp.ErrCode.* (ERR_OK 0, ERR_USER_CANCEL -2, ERR_AUTH_DENIED -4); absent: -1
//     "wx_auth_code"  String  SendAuth.Resp.code (COMMAND_SENDAUTH only)
//     "wx_prepay_id"  String  PayResp.prepayId (COMMAND_PAY_BY_WX only; sent to the app's WXPayEntryActivity)
//   requests from WeChat -> handler.onReq:
//     COMMAND_SHOWMESSAGE_FROM_WX: "wx_ext_info" String -> ShowMessageFromWX.Req.message.mediaObject
//                                  (a WXAppExtendObject with that extInfo)
//     COMMAND_GETMESSAGE_FROM_WX: no more extras
// e.g. new Intent(context, WXEntryActivity.class).putExtra("wx_command_type", ConstantsAPI.COMMAND_SENDAUTH)
//          .putExtra("wx_err_code", BaseResp.ErrCode.ERR_OK).putExtra("wx_auth_code", "the-code")
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String COMMAND_TYPE = "wx_command_type";
    private static final String ERR_CODE = "wx_err_code";
    private static final String AUTH_CODE = "wx_auth_code";
    private static final String EXT_INFO = "wx_ext_info";
    private static final String PREPAY_ID = "wx_prepay_id";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean openWXApp() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean sendResp(BaseResp resp) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || handler == null || !intent.hasExtra(COMMAND_TYPE)) return false;
                switch (intent.getIntExtra(COMMAND_TYPE, 0)) {
                    case ConstantsAPI.COMMAND_SENDAUTH: {
                        SendAuth.Resp resp = new SendAuth.Resp();
                        resp.code = intent.getStringExtra(AUTH_CODE);
                        resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                        handler.onResp(resp);
                        return true;
                    }
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                        resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                        handler.onResp(resp);
                        return true;
                    }
                    case ConstantsAPI.COMMAND_PAY_BY_WX: {
                        PayResp resp = new PayResp();
                        resp.prepayId = intent.getStringExtra(PREPAY_ID);
                        resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                        handler.onResp(resp);
                        return true;
                    }
                    case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                        WXAppExtendObject object = new WXAppExtendObject();
                        object.extInfo = intent.getStringExtra(EXT_INFO);
                        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
                        req.message = new WXMediaMessage(object);
                        handler.onReq(req);
                        return true;
                    }
                    case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                        handler.onReq(new GetMessageFromWX.Req());
                        return true;
                    default:
                        return false;
                }
            }
        };
    }
}
