/*
 * Prize-claim screen with a title, a back button and a single copy button. A tap on the button
 * copies a WeChat id to the clipboard, shows a toast naming it and then opens WeChat. The tap
 * arrives through the ButterKnife @OnClick binding.
 */
package com.android.project.ui.main.luckdraw;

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

public class GetAwardAcitivy extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, GetAwardAcitivy.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_getaward;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The title reads "领取奖品".
        mHeadView.setTitleText("领取奖品");
        mHeadView.setLeftButton(R.drawable.icon_return);

    }

    @Override
    public void handleMessage(Message message) {

    }

    /**
     * Called by the generated binding's listener; the switch picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.activity_getaward_copyBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_getaward_copyBtn:
                // The copied id and the id in the toast are separate literals, so changing one
                // means changing both.
                ClipboardUtil.copy("demo_wechat_id", this);
                ToastUtils.showToast("已经复制微信号：" + "demo_wechat_id");
                WeiXinUtil.openWeiXin(this);
                break;
        }
    }
}
