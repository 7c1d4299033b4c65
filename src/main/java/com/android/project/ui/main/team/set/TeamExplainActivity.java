/*
 * Shows the team user-manual screen, a fixed list of seven rows; tapping a row opens that row's
 * manual page in WebViewActivity with a matching page title. It has no state of its own, does not
 * subscribe to events, and ignores handler messages.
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
import com.android.project.ui.webview.WebViewActivity;

/**
 * 使用手册
 */
public class TeamExplainActivity extends BaseActivity {


    /**
     * Only needs a Context and passes no extras, because the screen's content is fixed in the
     * layout and in onClick.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeamExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerParam) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamexplain;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initCommonWindow runs first because the mHeadView calls that follow depend on it.
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("使用手册");
    }

    /**
     * All seven row ids share this handler; the switch maps each id to one page URL and the title
     * passed to WebViewActivity.jump.
     */
    @OnClick({R.id.activity_teamexplain_explainRel0, R.id.activity_teamexplain_explainRel1, R.id.activity_teamexplain_explainRel2, R.id.activity_teamexplain_explainRel3, R.id.activity_teamexplain_explainRel4, R.id.activity_teamexplain_explainRel5, R.id.activity_teamexplain_explainRel6})
    public void onClick(View v) {
        switch (v.getId()) {
            // Row 0 opens the guide on creating and joining a project.
            case R.id.activity_teamexplain_explainRel0:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide0", "如何创建工程和加入工程？");

                break;
            case R.id.activity_teamexplain_explainRel1:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide1", "工程功能介绍");

                break;
            // Row 2 opens the guide on creating a project watermark.
            case R.id.activity_teamexplain_explainRel2:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide2", "如何创建工程水印？");

                break;
            case R.id.activity_teamexplain_explainRel3:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide3", "如何分享水印？");

                break;
            case R.id.activity_teamexplain_explainRel4:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide4", "设置拍照同步转发至钉钉。");

                break;
            // Rows 5 and 6 pass the same title but open different URLs, so only the address
            // distinguishes them.
            case R.id.activity_teamexplain_explainRel5:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide5", "工程功能使用介绍。");

                break;
            case R.id.activity_teamexplain_explainRel6:
                WebViewActivity.jump(TeamExplainActivity.this, "https://manual.example/team/guide6", "工程功能使用介绍。");

                break;
        }
    }
}
