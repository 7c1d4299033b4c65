/*
 * Takes a name from an EditText and posts it to one of several endpoints, chosen by intent extras
 * read once in initViewsAndEvents. A FileInfoBean extra selects album create or update; without it
 * addNickType picks nickname or team rename. onClick checks the text (non-empty, at most 14
 * characters) and hands it to requestFileData or requestNickName. Their callbacks refresh cached
 * state, post EventBus events and finish the screen on success. The keyboard is raised after a 500
 * ms delay and hidden in onPause.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Name entry screen with three modes. With a nickInfoBean extra it names an album. Otherwise
 * addNickType 0 enters a name after WeChat login, 1 changes the current name and 2 renames the
 * current team.
 */
public class AddNickActivity extends BaseActivity {

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * originName is only shown when addNickType is 1, where it prefills the field.
     */
    public static void jump(Activity activity, String originName, int addNickType) {
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("originName", originName);
        intent.putExtra("addNickType", addNickType);
        activity.startActivity(intent);
    }

    /**
     * With no originName extra the field stays null and the edit starts empty.
     */
    public static void jump(Activity activity, int addNickType) {
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("addNickType", addNickType);
        activity.startActivity(intent);
    }


    /**
     * No addNickType extra is set, but the album branch is tested first, so the mode value is
     * never used on this path.
     */
    public static void jump(Activity activity, FileInfoBean infoBean) {
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("nickInfoBean", infoBean);
        activity.startActivity(intent);
    }

    @BindView(R.id.activity_addnick_nameEdit)
    EditText nameEdit;

    @BindView(R.id.view_weixinlogin_weixinBtn)
    View weixinBtn;

    @BindView(R.id.activity_addnick_tips)
    TextView tip;

    @BindView(R.id.activity_addnick_subtitleLinear)
    LinearLayout subtitleLinear;

    @BindView(R.id.activity_addnick_subtitleEdit)
    EditText subtitleEdit;

    private int addNickType;//0从微信过来,1修改名字,2修改工程名称

    //相册信息
    private FileInfoBean infoBean;

    //之前的名字
    private String originName;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Every received event is ignored.
     */
    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addnick;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        infoBean = (FileInfoBean) getIntent().getSerializableExtra("nickInfoBean");
        originName = getIntent().getStringExtra("originName");
        // The default is the field's own initial value, 0, so a missing extra behaves like the
        // post-login mode.
        addNickType = getIntent().getIntExtra("addNickType", addNickType);
        mHeadView.setLeftButton(R.drawable.icon_return);
        // All optional views are hidden first; each branch below then shows only what its mode
        // needs.
        tip.setVisibility(View.GONE);
        weixinBtn.setVisibility(View.GONE);
        subtitleLinear.setVisibility(View.GONE);
        if (infoBean != null) {//相册名称
            subtitleLinear.setVisibility(View.GONE);
            tip.setVisibility(View.VISIBLE);
            nameEdit.setHint("请输入标题，例：自由相册");
            // A non-empty labelId marks an existing album: the field is prefilled and the title
            // reads as a rename; otherwise a new album is being named.
            if (!TextUtils.isEmpty(infoBean.labelId)) {
                nameEdit.setText(infoBean.title);
                subtitleEdit.setText(infoBean.subtitle);
                mHeadView.setTitle("修改名称");
            } else {
                mHeadView.setTitle("相册名称");
            }
        } else {
            // Mode 2 has no branch here, so the team rename screen keeps the layout's default
            // title and hint and starts empty.
            if (addNickType == 0) {
                mHeadView.setTitle("填写名字");
                nameEdit.setHint("输入你的名字");
                weixinBtn.setVisibility(View.VISIBLE);
            } else if (addNickType == 1) {
                mHeadView.setTitle("修改名字");
                nameEdit.setHint("输入你的新名字");
                if (originName != null) {
                    nameEdit.setText(originName);
                }
            }
        }
        // After 500 ms the field is made focusable, the cursor goes to the end of any prefilled
        // text and the soft keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.setSelection(nameEdit.getText().length());
                nameEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(nameEdit);
            }
        }, 500);
    }

    @OnClick({R.id.activity_addnick_phoneLoginBtn, R.id.view_weixinlogin_weixinBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_addnick_phoneLoginBtn: {//确定按钮
                // Whitespace-only text passes the empty check; the length limit counts chars, so
                // 14 are accepted and 15 are rejected.
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("名称不能为空");
                    return;
                }
                if (name.length() > 14) {
                    Toast.makeText(this, "输入字数不能超过14个字", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The presence of the album bean, not addNickType, picks the request.
                if (infoBean != null) {//新增或修改相册
                    requestFileData(name);
                } else {
                    requestNickName(name);
                }
                break;
            }
            case R.id.view_weixinlogin_weixinBtn: {//微信数据
                WeiXinUtil.getInstance().scopeWeiXin(this);
            }
        }
    }

    /**
     * On success the cached user's portrait and nickname are refreshed. Event 1001 is posted only
     * in mode 0, then the screen closes. Mode 2 renames the current team instead and keeps the
     * nickname. On failure the message is shown and the screen stays
     * open. A null response only dismisses progress.
     */
    private void requestNickName(final String name) {
        // In mode 2, TeamHolder's currentTeam must be non-null, because its id is read here and
        // its name is written on success.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        if (addNickType == 2) {
            map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        }
        // Both endpoints are parsed as LoginBean, and only bean.success, bean.message and
        // bean.content are used.
        NetRequest.postFormRequest(addNickType == 2 ? ApiUrls.UPDATE_TEAM_NAME : BaseAPI.nickname, map, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int requestCode, String resultCode) {
                progressDismiss();
                if (object != null) {
                    LoginBean bean = (LoginBean) object;
                    if (isRequestSuccess(bean.success)) {
                        if (addNickType == 2) {
                            // Only the local team object is renamed; user data stays unchanged in
                            // this mode.
                            TeamHolder.getInstance().currentTeam.name = name;
                        } else {
                            // This runs in modes 0 and 1; updateLoginUser does nothing when no
                            // user is cached and needs bean.content to be non-null.
                            UserInfo.getInstance().updateLoginUser(bean.content);
                        }
                        if (addNickType == 0) {
                            EventBus.getDefault().post(new EventCenter(1001));
                        }
                        finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int requestCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Creates an album unless labelId is non-empty; in that case it updates that album, sent as
     * albumId. Only the name is posted. Success posts event 2000 for a team folder (1004 for an
     * album) and closes the screen.
     */
    private void requestFileData(final String name) {
        // teamId is sent only when present, and the same check later chooses the event code.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        if (infoBean.teamId != null) {
            map.put("teamId", infoBean.teamId);
        }
        String url = BaseAPI.albumCreate;
        if (!TextUtils.isEmpty(infoBean.labelId)) {
            url = BaseAPI.albumUpdate;
            map.put("albumId", infoBean.labelId);
        }
        NetRequest.postFormRequest(url, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int requestCode, String resultCode) {
                progressDismiss();
                if (object != null) {
                    BaseBean bean = (BaseBean) object;
                    if (isRequestSuccess(bean.success)) {
                        EventBus.getDefault().post(new EventCenter(infoBean.teamId != null ? 2000 : 1004));
                        finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int requestCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including on finish after
        // a successful request.
        SoftKeyboardUtil.hideSoftInput(this);
    }
}
