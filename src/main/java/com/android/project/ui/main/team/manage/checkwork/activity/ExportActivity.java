/*
 * Shows an admin page holding a copyable export address, with a copy button. A click reads
 * whatever text copyText currently holds, puts it on the clipboard through ClipboardUtil and
 * toasts it back to the user.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ToastUtils;
import com.android.project.util.ClipboardUtil;

/**
 * 获取导出考勤地址界面
 */
public class ExportActivity extends BaseActivity {


    @BindView(R.id.activity_export_copyText)
    TextView copyText;


    /**
     * Plain intent with no extras; the address comes from the layout, not from the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_export;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("管理后台");
    }

    @OnClick({R.id.activity_export_copyBtn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_export_copyBtn) {//复制地址
            // Copies the text as displayed at click time; an empty text is copied and toasted the
            // same way.
            String str = copyText.getText().toString();
            ClipboardUtil.copy(str, this);
            ToastUtils.showToast("已复制地址：" + str);
        }

    }


    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event-bus subscription, so subBusComming is left empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
