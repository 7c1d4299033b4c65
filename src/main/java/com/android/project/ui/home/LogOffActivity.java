/*
 * Walks a signed-in user through closing their account. The album count passed in through jump and
 * the agreement tick in isSelect drive initView, which sets the status icons and the button
 * background. Pressing the button while the box is ticked fetches the album list. Only an empty
 * list opens the save dialog, then the log-off dialog, and confirming both posts the cancel
 * request. On success the local user is logged out, event code 1002 is broadcast and the screen
 * closes.
 */
package com.android.project.ui.home;

import android.app.Activity;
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
import com.android.project.pro.bean.album.CloudAlbumBean;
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

    /**
     * Albums the account still has; 0 is the only value that lets the log-off go ahead. It is set
     * from the intent, then overwritten by each successful list reply.
     */
    private int albumSize;
    /**
     * Whether the agreement icon is ticked; it starts false each time the screen is built and
     * flips on every tap.
     */
    private boolean isSelect;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void subBusComming(EventCenter msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public static void jump(Activity activity, int albumSize) {
        Intent intent = new Intent(activity, LogOffActivity.class);
        intent.putExtra("albumSize", albumSize);
        activity.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // With no extra, the field's current value is kept, which is 0 on a new instance.
        albumSize = getIntent().getIntExtra("albumSize", albumSize);

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("注销账号");
        isSelect = false;
        initView();
    }

    /**
     * Maps the two flags to visuals only. Example: albumSize 0 with isSelect true gives the ok
     * icon and back_btn. albumSize 2 with isSelect true gives the no icon and back_btn_noclick.
     * isSelect false always gives back_btn_noclick and the gray circle.
     */
    private void initView() {
        if (albumSize == 0) {
            selectTwoImg.setImageResource(R.drawable.icon_ok);
        } else {
            selectTwoImg.setImageResource(R.drawable.icon_no);
        }
        

        if (isSelect) {
            aggressImg.setImageResource(R.drawable.icon_ok);

            if (albumSize == 0) {
                logoffBtn.setBackgroundResource(R.drawable.back_btn);
            } else {
                logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            }
        } else {
            logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            aggressImg.setImageResource(R.drawable.icon_circle_shape_gray1);
        }
    }

    @OnClick({R.id.activity_logoff_aggressImg, R.id.activity_logoff_knowText, R.id.activity_logoff_logoffBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_logoff_aggressImg:
                // Toggle and redraw together so the icon and button always match the flag.
                isSelect = !isSelect;
                initView();
                break;
            case R.id.activity_logoff_knowText:
                WebViewActivity.jump(this, "https://notice.example/logoff", "打卡水印相机注销须知");
                break;
            // The background only changes the look. This click needs the agreement ticked, then
            // checks the album list before the confirm dialog opens.
            case R.id.activity_logoff_logoffBtn:
                if (isSelect) {
                    requesAlbumList();
                }
                break;
        }
    }

    /**
     * Re-reads the album count, so the decision uses the server's current count rather than the
     * value passed in at launch.
     */
    private void requesAlbumList() {
        progressDialogShow();
        NetRequest.getFormRequest(BaseAPI.albumList, null, CloudAlbumBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int whichRequest, String resp_message) {
                progressDismiss();
                if (result != null) {
                    CloudAlbumBean tagListBean = (CloudAlbumBean) result;
                    if (isRequestSuccess(tagListBean.success)) {
                        // A successful reply with no content list leaves albumSize and the screen
                        // unchanged and opens no dialog.
                        if (tagListBean.content != null) {
                            albumSize = tagListBean.content.size();
                            if (albumSize == 0) {
                                dialogSave();
                            } else {
                                ToastUtils.showToast("本账号还有未删除的相册，请删除所有相册");
                                // Redraw so the status icon reflects the non-zero count just
                                // received.
                                initView();
                            }

                        }
                    } else {
                        ToastUtils.showToast(tagListBean.message);
                    }
                }

            }

            @Override
            public void onInternError(int whichRequest, String message) {
                ToastUtils.showToast(message);
                progressDismiss();
            }
        });

    }

    /**
     * First of two confirmations; cancelling either one ends the flow with nothing sent.
     */
    private void dialogSave() {
        DialogUtil.showSaveDilaog(this, new DialogUtil.ClickListener() {


            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    dialogLogOff();

                }
            }
        });
    }

    private void dialogLogOff() {
        DialogUtil.showLogOffDilaog(this, new DialogUtil.ClickListener() {


            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    requestLogoff();
                }
            }
        });
    }

    private void requestLogoff() {
        progressDialogShow();
        // Posts to the cancel endpoint with no form fields.
        NetRequest.postFormRequest(BaseAPI.cancel, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int whichRequest, String resp_message) {
                progressDismiss();
                if (result != null) {
                    BaseBean userBean = (BaseBean) result;
                    if (isRequestSuccess(userBean.success)) {
                        ToastUtils.showToast("已经注销成功");
                        // Local user state is cleared before 1002 is broadcast, so subscribers
                        // that react to it already see the user as logged out.
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<>(1002));
                        finish();
                    } else {
                        ToastUtils.showToast(userBean.message);
                    }
                } else {
                    ToastUtils.showToast("" + resp_message);
                }

            }

            @Override
            public void onInternError(int whichRequest, String error_msg) {
                progressDismiss();

                ToastUtils.showToast(error_msg);
            }
        });
    }
}
