/*
 * Receives push SDK callbacks, logs each result, and turns a clicked notification into a pending
 * action for the home screen. On a click, the notification's custom content JSON is parsed into a
 * PushReceiverBean and stored in the static pendingPushBean. HomeActivity.onResume later reads
 * that field, routes by its action and clears it. The other callbacks (registration, tags,
 * accounts, attributes, text messages and shown notifications) only write to the error log and
 * change no state.
 */
package com.android.project.receiver;

import android.content.Context;
import com.android.project.util.ConUtil;
import android.util.Log;

import com.android.project.pro.bean.team.PushReceiverBean;
import com.android.project.util.AvatarUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MyPushReceiver extends XGPushBaseReceiver {

    /**
     * Shared between this receiver and HomeActivity. It is written on each notification click,
     * then read and reset to null in HomeActivity.onResume, so only the latest click survives if
     * several arrive before the activity resumes.
     */
    public static PushReceiverBean pendingPushBean;

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.e("MyPushReceiver", "onRegisterResult: "+xgPushRegisterResult.getAccount()+", "+xgPushRegisterResult.toJson());
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.e("MyPushReceiver", "onUnregisterResult: ");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onSetTagResult: ");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onDeleteTagResult: ");
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onSetAccountResult: "+s);
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onDeleteAccountResult: ");
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onSetAttributeResult: ");
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        Log.e("MyPushReceiver", "onDeleteAttributeResult: ");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Log.e("MyPushReceiver", "onTextMessage: "+xgPushTextMessage.getContent()+", "+xgPushTextMessage.getCustomContent()+", "+xgPushTextMessage.getTitle());
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        // Logs every field of the click result first; only getCustomContent feeds the pending
        // action.
        Log.e("MyPushReceiver", "onNotificationClickedResult: "+xgPushClickedResult.getCustomContent()+", "+xgPushClickedResult.getTitle()+", "+xgPushClickedResult.getMsgId()+", "+xgPushClickedResult.getNotificationActionType()+", "+xgPushClickedResult.getPushChannel()+", "+xgPushClickedResult.getActivityName()+", "+xgPushClickedResult.getActionType()+", "+xgPushClickedResult.getContent());
        try {
            // Any parse failure clears the field rather than keeping a stale value from an earlier
            // click, so the next onResume does nothing push related.
            pendingPushBean = ConUtil.parseJsonWithGson(xgPushClickedResult.getCustomContent(), PushReceiverBean.class);
        }catch (Exception e){
            pendingPushBean = null;
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Log.e("MyPushReceiver", "onNotificationShowedResult: "+", "+xgPushShowedResult.getCustomContent()+", "+xgPushShowedResult.getTitle()+", "+xgPushShowedResult.getMsgId()+", "+xgPushShowedResult.getNotificationActionType()+", "+xgPushShowedResult.getPushChannel()+", "+xgPushShowedResult.getNotifactionId()+xgPushShowedResult.getContent());
    }
}
