/*
 * Shows the usage introduction page in a WebLoadingView under a header with a close icon. The
 * caller's enterType extra decides whether the bottom layout with the create button is visible.
 * Pressing that button opens ProgramActivity and closes this screen.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.webview.WebLoadingView;
import com.android.project.view.HeaderView;

public class ProgramIntroduceActivity extends BaseActivity {
    // 用来传过来的标识 2 表示点击了 使用介绍进来的, 1 时显示创建按钮布局

    @BindView(R.id.header_view)
    HeaderView mHeadView;
    @BindView(R.id.activity_program_introduce_web)
    WebLoadingView webView;
    @BindView(R.id.activity_program_introduce_btn)
    Button startBtn;    //创建按钮

    @BindView(R.id.activity_program_introduce_rlayout)
    RelativeLayout reLayout;

    private int enterType;  //进入类型

    /**
     * ProgramActivity passes 2 here, and any value other than 1 hides the create layout.
     */
    public static void start(Context context, int enterType) {
        Intent intent = new Intent(context, ProgramIntroduceActivity.class);
        intent.putExtra("isEnterthe", enterType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_program_introduce;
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
        super.initCommonWindow();


        mHeadView.setLeftButton(R.drawable.icon_close);
        mHeadView.setTitle("取信于客使用介绍");

        // A missing extra reads as 0, which also hides the layout.
        enterType = getIntent().getIntExtra("isEnterthe", 0);

        webView.loadUrl("https://mp.weixin.qq.com/s/exampleArticleId");


        if (enterType == 1) {
            reLayout.setVisibility(View.VISIBLE);
        } else {
            reLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Only the start button is wired to this method, so the switch has a single case and any other
     * id does nothing.
     */
    @OnClick(R.id.activity_program_introduce_btn)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_program_introduce_btn:

                // finish runs after the new screen starts, so Back from ProgramActivity skips this
                // page.
                ProgramActivity.start(this);

                finish();

                break;


        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
