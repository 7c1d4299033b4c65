/*
 * Shows the current team's public QR-code screen. It reads the team from TeamHolder and draws the
 * logo and name into two layouts: the on-screen card and a separate share card. The QR image from
 * appletsUrl is shown only when isPublicApplets is nonzero. The switch toggles that flag on the
 * server through updatePublicApplets, whose callback writes the new flag and URL back into the
 * shared team and redraws through refreshTeamInfo. Other buttons close the screen, open the
 * introduction, share a bitmap of the share card through WeiXinUtil, or save a bitmap of the
 * content layout to the gallery.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import com.android.project.util.TextViewUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.AppletsBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

public class ProgramActivity extends BaseActivity {


    @BindView(R.id.view_title2_closeImg)
    ImageView imgClose;     //关闭标识
    @BindView(R.id.view_title2_title)
    TextView txtTitle;         //标题

    @BindView(R.id.view_title2_rightText)
    TextView txtRightTitle;     //右标题

    /**
     * Its drawable shows the on or off state, and refreshTeamInfo picks it from isPublicApplets.
     */
    @BindView(R.id.program_activity_switchImg)
    ImageView switchImg;     //开关

    @BindView(R.id.program_activity_QRcode_module)
    ConstraintLayout QRcodeModule;     //二维码模块

    @BindView(R.id.activity_program_icon)
    ImageView icon;

    @BindView(R.id.activity_program_iconTextRel)
    RoundRectLayout iconTextRel;

    @BindView(R.id.activity_program_iconTextTop)
    TextView iconTextTop;

    @BindView(R.id.activity_program_iconTextBottom)
    TextView iconTextBottom;

    @BindView(R.id.program_activity_teamName)
    TextView teamName;     //团队名字


    @BindView(R.id.program_activity_QRcode)
    ImageView imgQRcode;     //二维码图片


    @BindView(R.id.program_activity_contentLinear)
    View contentLinear;     //保存到图库的布局


    // 微信分享布局
    @BindView(R.id.activity_invitationfriend_wxshareLinear)
    LinearLayout wxshareLinear;

    @BindView(R.id.activity_invitationfriend_iconRel)
    RoundRectLayout iconRel;

    // 微信分享布局的名字
    @BindView(R.id.activity_invitationfriend_iconTextTop)
    TextView iconTextTopFriend;

    // 微信分享布局 微信分享布局的后面的部分字
    @BindView(R.id.activity_invitationfriend_iconTextBottom)
    TextView iconTextBottomFriend;

    // 微信分享 微信分享布局的后面的部分图标
    @BindView(R.id.activity_invitationfriend_iconImg)
    ImageView iconImg;

    // 微信分享 团的名字
    @BindView(R.id.activity_invitationfriend_teamName)
    TextView teamNameText;

    //微信分享布局 团的后面部分字
    @BindView(R.id.activity_invitationfriend_teamNum)
    TextView teamNumText;

    /**
     * Starts without extras, because all data comes from TeamHolder's current team, which must
     * already be set.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProgramActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_program;
    }

    /**
     * Returning false means this screen subscribes to no events, which is why subBusComming below
     * stays empty.
     */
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

        txtTitle.setText("取信于客");
        txtRightTitle.setText("使用介绍");

        // The share card is filled only here, once. A later toggle redraws the on-screen card
        // through refreshTeamInfo but leaves these views as they are.
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        iconRel.setBackColor(content.logoColour);

        setLogo(content.logoUrl, content.name, iconRel, iconTextTopFriend, iconTextBottomFriend, iconImg);
        teamNameText.setText(content.name);

        refreshTeamInfo();
    }

    /**
     * Redraws the on-screen card from the shared team object, and runs at start and after each
     * successful toggle. isPublicApplets 0 hides the QR module and shows the off switch. Any other
     * value, for example 1, shows the module and the on switch.
     */
    private void refreshTeamInfo() {
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;

        if (content.isPublicApplets == 0) {

            QRcodeModule.setVisibility(View.GONE);
            switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);

        } else {

            QRcodeModule.setVisibility(View.VISIBLE);
            switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);

        }

        iconTextRel.setBackColor(content.logoColour);

        TextViewUtil.setLogo(content.logoUrl, content.name, iconTextRel, iconTextTop,
                iconTextBottom, icon);

        // Runs in both branches, so the hidden module still receives the current appletsUrl.
        GlidUtil.showIcon(content.appletsUrl, imgQRcode);


        teamName.setText(content.name);
    }


    @OnClick({R.id.view_title2_closeImg, R.id.view_title2_rightText, R.id.program_activity_switchImg,
            R.id.program_activity_btnFen,
            R.id.program_activity_btnSave})
    public void onClick(View v) {
        // Shared by the share and save cases, each of which captures a different layout.
        Bitmap bitmap;
        switch (v.getId()) {


            case R.id.view_title2_closeImg:

                finish();

                break;

            case R.id.view_title2_rightText:

                // Passing type 2 keeps the introduction screen's create-button layout hidden.
                ProgramIntroduceActivity.start(this, 2);

                break;

            case R.id.program_activity_switchImg:

                // A userRole of 0 returns here, before any request is sent, so the switch and flag
                // stay unchanged.
                if (TeamHolder.getInstance().currentTeam.userRole == 0) {
                    ToastUtils.showToast("只有管理员才能操作");
                    return;
                }

                updatePublicApplets();

                break;


            case R.id.program_activity_btnFen:  //分享
                // The share layout is captured as currently drawn, so it must already be laid out
                // with the team data.
                bitmap = BitmapUtil.getViewBitmap(wxshareLinear);
                WeiXinUtil.getInstance().sendBitmap(bitmap, false);

                break;

            case R.id.program_activity_btnSave:  //保存
                bitmap = BitmapUtil.getViewBitmap(contentLinear);

                // A null capture skips saving silently, with no file and no toast.
                if (null != bitmap) {

                    String path = "";
                    // When PhoneUtil.isAndroid11() is true, the image goes through
                    // saveImageToGallery under a random PNG name. Otherwise it is written into the
                    // system camera folder.
                    if (PhoneUtil.isAndroid11()) {
                        path = FileUtil.saveImageToGallery(bitmap, CameraFileUtil.getRandomPngName(null));
                    } else {
                        path = FileUtil.saveBitmap(bitmap, CameraFileUtil.getSystemCameraPath(null));
                    }
                    // Reports the new file with the bitmap's pixel width and height so the album
                    // picks it up.
                    CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0L,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            path);

                    ToastUtils.showToast("二维码已经保存到图库");
                    Log.e("ceshi", "onClick: qrPath == " +  path);
                }
                break;
        }
    }


    /**
     * 修改取信于客appletsurl 可用
     */
    public void updatePublicApplets() {
        // Builds the toggle request. The opposite of the current flag is sent, and it is applied
        // locally only after the server reports success.
        HashMap<String, String> map = new HashMap<>();
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        map.put("teamId", content.id);

        // Example: isPublicApplets 0 gives isPublic 1, and any nonzero value gives 0.
        int isPublic = content.isPublicApplets == 0 ? 1 : 0;
        // CONSTANT.getYesOrNo turns the 0 or 1 into the string value placed in the request map.
        map.put("isPublic", CONSTANT.getYesOrNo(isPublic));

        HttpClient.request(ApiUrls.UPDATE_PUBLIC_APPLETS, map,
                AppletsBean.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj, int ret, String message) {
                        // A null response does nothing, so the switch keeps its old look and no
                        // message appears.
                        if (null != obj) {
                            AppletsBean bean = (AppletsBean) obj;
                            if (isRequestSuccess(bean.success)) {
                                // content refers to the TeamHolder team read when the request
                                // began, so this write changes the shared current team.
                                content.isPublicApplets = isPublic;
                                // An empty or null content leaves the previous appletsUrl in
                                // place.
                                if (!TextUtils.isEmpty(bean.content)) {
                                    content.appletsUrl = bean.content;
                                }
                                refreshTeamInfo();
                            } else {
                                ToastUtils.showToast(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // On failure only the message is shown, and the local flag and switch stay
                        // as they were.
                        ToastUtils.showToast(errMsg);
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
