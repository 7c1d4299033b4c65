/*
 * Shows three tasks, inviting a new user, creating or joining a project and giving a 5-star
 * rating, each with a button that is either grayed out as "已完成" or blue as a call to action. The
 * choice comes from the logged-in user's isSuperPunch flag and the public taskStatus field. This
 * class never assigns taskStatus, so it stays null until another class sets it and calls the
 * public refreshTaskState again. The click handler ignores clicks on tasks it sees as done.
 * Otherwise it opens the invitation screen, shows the add-team dialog view, or opens the app store
 * and reports the rating task to the server. The close image hides the host activity's task panel.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.application.BaseApplication;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.user.SuperStatusBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.view.AddTeamDialogView;
import com.android.project.util.VersionUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.ToastUtils;

/**
 * 打卡王：任务界面
 */
public class DaKaWangTaskFragment extends BaseFragment {

    /**
     * Bound by DaKaWangTaskFragment_ViewBinding, which also sends each button's clicks to OnClick.
     */
    @BindView(R.id.fragment_dakawangtask_invitationTxt)
    Button invitationTxt;
    @BindView(R.id.fragment_dakawangtask_joinTxt)
    Button joinTxt;
    @BindView(R.id.fragment_dakawangtask_scoreTxt)
    Button scoreTxt;
    @BindView(R.id.fragment_dakawangtask_content1Txt)
    TextView content1Txt;
    @BindView(R.id.fragment_dakawangtask_content2Txt)
    TextView content2Txt;
    @BindView(R.id.fragment_dakawangtask_addTeamDialogView)
    AddTeamDialogView addTeamDialogView;

    /**
     * Flags read as 1 for done. Null means no status is known: refreshTaskState then treats every
     * task as not done, and OnClick lets every click through.
     */
    public SuperStatusBean.Content taskStatus;   //任务完成状态

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dakawangtask;
    }

    @Override
    protected void initViewsAndEvents() {
        // This runs once the views are bound. With taskStatus still null and isSuperPunch not 1,
        // all three buttons come out blue, and the texts read (0/1) and (未加入).
        refreshTaskState();
    }

    public void refreshTaskState() {
        // The "done" texts are written first as defaults. Only the not-done branches below
        // overwrite them, so the two all-done branches need no text changes.
        content1Txt.setText("1.邀请1个新用户安装工程水印相机（1/1）");
        content2Txt.setText("2.创建或加入工程（已加入）");
        // isSuperPunch == 1 marks all three tasks done whatever taskStatus holds, even null.
        // LoginManager's user must be non-null here.
        if (LoginManager.getInstance().user.isSuperPunch == 1) {
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            invitationTxt.setText("已完成");
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            joinTxt.setText("已完成");
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            scoreTxt.setText("已完成");
        } else if (taskStatus != null && taskStatus.superTaskInvite == 1 && taskStatus.superTaskJoin == 1 && taskStatus.superTaskPraise == 1) {    //3个任务都完成
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            invitationTxt.setText("已完成");
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            joinTxt.setText("已完成");
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            scoreTxt.setText("已完成");
        } else {
            //邀请完成
            if (taskStatus != null && taskStatus.superTaskInvite == 1) {
                invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
                invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
                invitationTxt.setText("已完成");
            } else {
                // Both branches set the color, background and text explicitly, so calling
                // refreshTaskState again after taskStatus changes leaves no styling from the
                // previous call.
                invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
                invitationTxt.setBackgroundResource(R.drawable.frame_blue1);
                invitationTxt.setText("邀请同事");
                content1Txt.setText("1.邀请1个新用户安装工程水印相机（0/1）");
            }
            //加入完成
            if (taskStatus != null && taskStatus.superTaskJoin == 1) {
                joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
                joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
                joinTxt.setText("已完成");
            } else {
                joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
                joinTxt.setBackgroundResource(R.drawable.frame_blue1);
                joinTxt.setText("创建或加入工程");
                content2Txt.setText("2.创建或加入工程（未加入）");
            }
            //评分完成
            if (taskStatus != null && taskStatus.superTaskPraise == 1) {
                scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
                scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
                scoreTxt.setText("已完成");
            } else {
                scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
                scoreTxt.setBackgroundResource(R.drawable.frame_blue1);
                scoreTxt.setText("评5星好评");
            }
        }
    }

    @OnClick({R.id.fragment_dakawangtask_closeImg, R.id.fragment_dakawangtask_invitationTxt, R.id.fragment_dakawangtask_joinTxt, R.id.fragment_dakawangtask_scoreTxt})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_dakawangtask_closeImg:     //关闭
                // Hides the task panel inside the host activity, which this cast requires to be a
                // DakawangActivity.
                DakawangActivity activity = (DakawangActivity) getActivity();
                activity.taskContainer.setVisibility(View.GONE);
                break;
            case R.id.fragment_dakawangtask_invitationTxt:     //邀请同事
                // Here any non-zero flag blocks the click, while refreshTaskState grays a button
                // only for exactly 1.
                if (taskStatus != null && taskStatus.superTaskInvite != 0) {
                    return;
                }
                InvitationFriendActivity.start(getContext(), null);
                break;
            case R.id.fragment_dakawangtask_joinTxt:     //创建或加入工程
                if (taskStatus != null && taskStatus.superTaskJoin != 0) {
                    return;
                }
                // Shows the add-team view embedded in this layout instead of opening a new screen.
                addTeamDialogView.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_dakawangtask_scoreTxt:     //评分
                if (taskStatus != null && taskStatus.superTaskPraise != 0) {
                    return;
                }
                // The report is sent right after the store opens, without waiting for the user to
                // rate. The reply is not written into taskStatus, so the button keeps its styling
                // until refreshTaskState runs with new status.
                GoToScoreUtils.goToMarket(getContext(), VersionUtil.getPackageName(getContext()));
                submitTask();      //请求服务器完成任务
                break;
        }
    }

    //请求服务器完成任务
    private void submitTask() {
        // Posts to SUPER_TASK_PRAISE with no parameters and parses the reply as SuperStatusBean.
        // Only problems reach the user, as toasts.
        HttpClient.request(ApiUrls.SUPER_TASK_PRAISE, null,
                SuperStatusBean.class, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, int errCode, String errMsg) {
                        // A null reply is ignored. A reply whose success value isRequestSuccess
                        // rejects shows the server's message.
                        if (object != null) {
                            SuperStatusBean bean = (SuperStatusBean) object;
                            if (!DaKaWangTaskFragment.this.isRequestSuccess(bean.success)) {
                                ToastUtils.showToast(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Request or parsing failure: the callback's error text is shown as is.
                        ToastUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * Left empty, since nothing in this class sends handler messages.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * Returns false, which fits subBusComming above being left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

}
