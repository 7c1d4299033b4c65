/*
 * Shows the current save directory and opens SetWorkPathActivity to change it. The displayed path
 * is reloaded from CameraFileUtil each time the screen comes back to the front.
 */
package com.android.project.ui.workspath;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.file.CameraFileUtil;

public class WorkPathActivity extends BaseActivity {
    @BindView(R.id.activity_workpath_path)
    TextView savePath;
    @BindView(R.id.activity_workpath_tips)
    TextView tips;
    private String filePath;
    /**
     * SetWorkPathActivity saves the chosen directory under this key.
     */
    public static final String KEY_WORKPATH_FILEPATH="key_workpath_filepath";
    public static void jump(Context context) {
        context.startActivity(new Intent(context, WorkPathActivity.class));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_workpath;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The path is read in onResume rather than once at start, so the text can update after
        // returning from SetWorkPathActivity.
        filePath= CameraFileUtil.getSaveRootPath();
        savePath.setText(filePath);
    }

    @OnClick(R.id.activity_workpath_setBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_workpath_setBtn:
                SetWorkPathActivity.jump(this);
                break;
        }
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message message) {

    }
}
