/*
 * Runs the account-cancellation screen, which allows cancellation only when the teamSize passed to
 * jump is 0 and the user has ticked the agreement image. initView repaints the agreement icon and
 * the button background from isSelect and teamSize after every toggle. Pressing the button when
 * both conditions hold opens two confirmation dialogs in turn. Confirming both sends the cancel
 * request. On success the screen logs out the local user, posts an EventCenter with code 1002 on
 * EventBus and finishes. A text link opens a web page with the cancellation notes.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends BaseActivity {

    @BindView(R.id.activity_logoff_selectTwoImg)
    ImageView selectTwoImg;
    @BindView(R.id.activity_logoff_aggressImg)
    ImageView aggressImg;
    @BindView(R.id.activity_logoff_logoffBtn)
    Button logoffBtn;

    private boolean isSelect;
    private int teamSize;

    /**
     * Passes teamSize as the "teamSize" extra, which initViewsAndEvents reads back.
     */
    public static void jump(Context context, int teamSize) {
        Intent intent = new Intent(context, LogOffActivity.class);
        intent.putExtra("teamSize", teamSize);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_logoff;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("注销账号");

        // The icon shows the ok state only for teamSize 0. It is display only, and onClick checks
        // the value again.
        teamSize = getIntent().getIntExtra("teamSize", teamSize);
        if (teamSize == 0) {
            selectTwoImg.setImageResource(R.drawable.icon_ok);
        } else {
            selectTwoImg.setImageResource(R.drawable.icon_no);
        }
        // Every visit starts with the agreement unticked.
        isSelect = false;
        initView();
    }

    @Override
    protected void subBusComming(EventCenter message) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * The button looks enabled only when the box is ticked and teamSize is 0. With teamSize 2 and
     * the box ticked, it keeps the no-click background. The button stays clickable either way, and
     * the check in onClick is what blocks the action.
     */
    private void initView() {
        if (isSelect) {
            aggressImg.setImageResource(R.drawable.icon_ok);
            if (teamSize == 0) {
                logoffBtn.setBackgroundResource(R.drawable.back_btn);
            } else {
                logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            }
        } else {
            logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            aggressImg.setImageResource(R.drawable.icon_circle_shape_gray1);
        }
    }

    @OnClick({R.id.activity_logoff_aggressImg, R.id.activity_logoff_logoffBtn, R.id.activity_logoff_knowText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_logoff_aggressImg:
                isSelect = !isSelect;
                initView();
                break;
            case R.id.activity_logoff_knowText:
                //注销须知
                WebViewActivity.jump(LogOffActivity.this, "https://mp.weixin.qq.com/s/uWYKb0wQ2qpq0TLCOo3Z_g", "打卡相机注销须知");
                break;
            case R.id.activity_logoff_logoffBtn:
                // Uses the same condition as the enabled look in initView. In any other state the
                // press does nothing and shows no message.
                if (teamSize == 0 && isSelect) {
                    dialogSave();
                }
                break;
        }
    }

    /**
     * A negative answer ends the flow. Only a positive answer moves on to the second dialog.
     */
    private void dialogSave() {
        DialogUtil.showSaveDilaog(LogOffActivity.this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isOk) {
                if (isOk) {
                    dialogLogOff();
                }
            }
        });
    }

    private void dialogLogOff() {
        DialogUtil.showLogOffDilaog(LogOffActivity.this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isOk) {
                if (isOk) {
                    //注销账号请求
                    requestLogoff();
                }
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in both response callbacks, so it closes on
     * success, on a server failure and on an internal error.
     */
    private void requestLogoff() {
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.cancel, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int requestCode, String message) {
                progressDismiss();
                // A null bean means no parsed response, so the listener's message is shown
                // instead. A non-null bean with a failed flag shows the server's message.
                if (bean != null) {
                    BaseBean upBean = (BaseBean) bean;
                    if (isRequestSuccess(upBean.success)) {
                        ToastUtils.showToast("已经注销成功");
                        // 修改UI的数据
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<>(1002));
                        finish();
                    } else {
                        ToastUtils.showToast(upBean.message);
                    }
                } else {
                    ToastUtils.showToast("" + message);
                }
            }

            @Override
            public void onInternError(int requestCode, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }
}
