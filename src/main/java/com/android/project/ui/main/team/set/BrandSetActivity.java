/*
 * Shows a full-screen page with a close button in its header. Its single action copies a fixed
 * WeChat account id to the clipboard, shows it in a toast, records an analytics event and opens
 * WeChat. The screen does not register with the event bus, and its bus and message hooks do
 * nothing.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ClipboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.umeng.analytics.MobclickAgent;

public class BrandSetActivity extends BaseActivity {

    public static void jump(Context context) {
        Intent intent = new Intent(context, BrandSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Switches to full screen as a side effect when the base class asks for the layout id.
        fullScreen();
        return R.layout.activity_brandset;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_close);
        mHeadView.setTitle("品牌水印定制说明");
    }

    @Override
    protected void subBusComming(EventCenter message) {

    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * Reached through the debouncing listener that BrandSetActivity_ViewBinding attaches to the
     * link button.
     */
    @OnClick({R.id.activity_brandset_linkBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_brandset_linkBtn:
                //复制微信
                ClipboardUtil.copy("sample_account", this);
                ToastUtils.showToast("已经复制微信号：sample_account");
                // Logs event id "feedback_click" with the label "feedback_weixin".
                MobclickAgent.onEvent(this, "feedback_click", "feedback_weixin");
                WeiXinUtil.openWeiXin(this);
                break;
        }
    }
}
