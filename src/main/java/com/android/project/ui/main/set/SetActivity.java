/*
 * Camera settings screen: on every resume it reads each stored option from CameraSetUtil into a
 * boolean field and paints its switch icon. Each click flips the field, writes it back through
 * CameraSetUtil and repaints through initData. Some toggles first pass isUpdateEdit, which lets
 * only logged-in VIP users through and otherwise opens the login dialog or the VIP page. The
 * right-logo row is gated by isVipPageShow, which may offer a reward video instead, and it opens
 * an editor fragment hosted in rightLogoContainer. Leaving through the header or the back key goes
 * through finishActivity, which posts an event when that editor was closed.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.RightLogoFragment;
import com.android.project.ui.main.watermark.dialog.SetHomeUrlView;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.ui.workspath.WorkPathActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.SoftKeyBoardListener;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {
    @BindView(R.id.activity_set_cameraLineSwitch)
    ImageView cameraLineSwitch;
    @BindView(R.id.activity_set_saveOriginPictureSwitch)
    ImageView originImgSwitch;
    @BindView(R.id.activity_set_mirrorImagSwitch)
    ImageView mirrorImgSwitch;
    @BindView(R.id.activity_set_takeCameraAudioSwitch)
    ImageView takeCameraAudioSwitch;
    @BindView(R.id.activity_set_customFileNameSwitch)
    ImageView customFileNameSwitch;
    @BindView(R.id.activity_set_waterMarkMoveSwitch)
    ImageView waterMarkMoveSwitch;
    @BindView(R.id.activity_set_definitionText)
    TextView definitionText;
    @BindView(R.id.activity_set_setHomeUrlView)
    SetHomeUrlView setHomeUrlView;
    @BindView(R.id.activity_set_setHomeUrlRel)
    RelativeLayout setHomeUrlRel;
    @BindView(R.id.activity_set_setHomeUrlText)
    TextView setHomeUrlText;
    @BindView(R.id.activity_set_savePathRel)
    RelativeLayout savePathRel;
    @BindView(R.id.activity_set_rightLogoContainer)
    FrameLayout rightLogoContainer;

    /**
     * Returns false to the base class's event bus hook; finishActivity posts through
     * EventBus.getDefault() and does not depend on this value.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    public void handleMessage(Message msg) {

    }

    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("相机设置");
        // The fragment is created and stored in rightLogoFragment in the same statement; the
        // keyboard callbacks, showRightLogoEdit and the back-key save all dereference that field,
        // so it must be set before any of them run.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_set_rightLogoContainer, rightLogoFragment = new RightLogoFragment()).commit();


        // On devices where PhoneUtil reports Android 11, the save-path row is hidden, so its click
        // case can only be reached on other versions.
        if (PhoneUtil.isAndroid11()) {
            savePathRel.setVisibility(View.GONE);
        } else {
            savePathRel.setVisibility(View.VISIBLE);
        }

        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through finishActivity rather than finish() so that the header button and
                // the back key both post the logo event when it is due.
                finishActivity();
            }
        });

        // Forwards only the shown or hidden state to the logo editor; the height argument is
        // dropped.
        SoftKeyBoardListener.setListener(SetActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rightLogoFragment.showSoftKeyBoard(true);
            }

            @Override
            public void keyBoardHide(int height) {
                rightLogoFragment.showSoftKeyBoard(false);
            }
        });


    }

    protected void subBusComming(EventCenter mEventCenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the screen in step with changes made on other pages,
        // such as the quality chosen in CameraDefinitionActivity.
        initData();
        // A login dialog opened by showLogin is dismissed whenever the activity returns to the
        // foreground.
        if (loginFragment != null) {
            loginFragment.dismiss();
        }
    }

    /**
     * Rebuilds every switch from CameraSetUtil rather than from the click handlers' fields, so
     * after a toggle the icon shows what was actually stored; the _p drawable marks on and the _n
     * drawable marks off.
     */
    private void initData() {
        originIsChecked = CameraSetUtil.isSaveOriginpicture();
        if (originIsChecked) {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        mirrorIsChecked = CameraSetUtil.isMirroPicture();
        if (mirrorIsChecked) {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        takeCameraAudioIsChecked = CameraSetUtil.isTakeCameraAudio();
        if (takeCameraAudioIsChecked) {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        customFileNameIsChecked = CameraSetUtil.isCustomFileName();
        if (customFileNameIsChecked) {
            customFileNameSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            customFileNameSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        waterMarkIsChecked = CameraSetUtil.isWaterMarkMove();
        if (waterMarkIsChecked) {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        isCameraLineShow = CameraSetUtil.isCameraLineShow();
        if (isCameraLineShow) {
            cameraLineSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            cameraLineSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // getDefinitionGQType must return 0, 1 or 2, because it indexes this three-entry array
        // directly; any other value throws ArrayIndexOutOfBoundsException.
        String[] definitions = new String[]{"标清", "高清", "超清"};
        definitionText.setText(definitions[CameraSetUtil.getDefinitionGQType()]);

        // The home URL row is set to GONE on every refresh, including the refresh triggered by its
        // own click handler.
        setHomeUrlRel.setVisibility(View.GONE);
    }

    /**
     * Gate for the paid toggles, returning true only for a logged-in VIP. A logged-out user gets
     * the login dialog and a logged-in non-VIP is sent to the VIP page. In both of those cases it
     * returns false, so the caller leaves the setting unchanged.
     */
    private boolean isUpdateEdit() {
        if (UserInfo.getInstance().isLogin()) {
            if (UserInfo.getInstance().isVip()) {

            } else {
                VipActivity1.jump(this);
                return false;
            }
        } else {
            showLogin();
            return false;
        }
        return true;
    }

    /**
     * Returns true when it has taken over the click and the caller must stop, and false when the
     * logo editor may open at once. The free passes are isFirstOneData, being a VIP, or
     * EditWMTimeUtil.isOneDayOneTimeDone, and that last pass also records the use via
     * setEditWMTime. Otherwise a logged-in user is offered a choice and a logged-out user sees
     * login, and both of those paths return true.
     */
    public boolean isVipPageShow() {
        if (TimeUtil.isFirstOneData()) {
        } else {
            boolean bool = UserInfo.getInstance().isVip();
            if (bool) {
            } else {
                if (EditWMTimeUtil.isOneDayOneTimeDone()) {
                    EditWMTimeUtil.setEditWMTime();

                } else {
                    if (UserInfo.getInstance().isLogin()) {
                        DialogUtil.showShowVideoDialog(SetActivity.this, new DialogUtil.ClickListener() {
                            @Override
                            public void onClick(boolean confirmd) {
                                // Confirming opens the VIP page. Declining loads a reward video,
                                // and only a completed reward records the edit time, calls
                                // editFiveShowTime and opens the editor. The editor opens from
                                // inside that callback because this method has already returned
                                // true.
                                if (confirmd) {
                                    VipActivity1.jump(SetActivity.this);
                                } else {
                                    AdvertRewardVideoUtil advertRewardVideoUtil = new AdvertRewardVideoUtil(SetActivity.this);
                                    advertRewardVideoUtil.loadAd(SetActivity.this, "YOUR_REWARD_AD_CODE_ID", new AdvertRewardVideoUtil.CallBackListener() {
                                        @Override
                                        public void callBack(boolean isJiangli) {
                                            if (isJiangli) {
                                                EditWMTimeUtil.setEditWMTime();
                                                EditWMTimeUtil.editFiveShowTime();
                                                showRightLogoEdit(true);
                                            } else {
                                                ToastUtils.showLongToast("未认真看完广告，无法获取奖励");
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        showLogin();
                    }

                    return true;
                }
            }
        }

        return false;
    }

    @OnClick({R.id.activity_set_saveOriginPictureSwitch, R.id.activity_set_rlgRel, R.id.activity_set_mirrorImagSwitch, R.id.activity_set_definitionRel, R.id.activity_set_takeCameraAudioSwitch, R.id.activity_set_setHomeUrlRel, R.id.activity_set_customFileNameSwitch, R.id.activity_set_savePathRel, R.id.activity_set_waterMarkMoveSwitch, R.id.activity_set_cameraLineSwitch, R.id.activity_set_feedbackRel})
    public void onClick(View v) {
        // Dispatches on the view id wired by the bindings. Mirror and shutter sound toggle for
        // anyone, while original picture, custom file name and camera line require isUpdateEdit. A
        // failed gate returns before the analytics event is logged.
        switch (v.getId()) {
            case R.id.activity_set_saveOriginPictureSwitch:
                if (!isUpdateEdit()) {
                    return;
                }
                originIsChecked = !originIsChecked;
                saveOriginPicture();
                MobclickAgent.onEvent(this, "setView_click", "set_saveOriginPicture");
                break;
            case R.id.activity_set_mirrorImagSwitch:
                mirrorIsChecked = !mirrorIsChecked;
                CameraSetUtil.updateMirroPicture(mirrorIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_zipai_mirror");
                break;
            case R.id.activity_set_takeCameraAudioSwitch:
                takeCameraAudioIsChecked = !takeCameraAudioIsChecked;
                CameraSetUtil.updateTakeCameraAudio(takeCameraAudioIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_takeCameraAudio");
                break;
            case R.id.activity_set_customFileNameSwitch:
                if (!isUpdateEdit()) {
                    return;
                }
                customFileNameIsChecked = !customFileNameIsChecked;
                CameraSetUtil.updateCustomFileName(customFileNameIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_worksFileName");
                break;
            case R.id.activity_set_waterMarkMoveSwitch:
                // The short-circuit lets anyone switch watermark move off, and only switching it
                // on calls isUpdateEdit. Example: with the stored value true, a non-VIP tap turns
                // it false, and a second tap hits the gate and returns.
                if (waterMarkIsChecked || isUpdateEdit()) {
                    waterMarkIsChecked = !waterMarkIsChecked;
                    CameraSetUtil.updateWatermarkMove(waterMarkIsChecked);
                    initData();
                } else {
                    return;
                }
                MobclickAgent.onEvent(this, "setView_click", "set_watermarkmove");
                break;
            case R.id.activity_set_cameraLineSwitch:
                if (!isUpdateEdit()) {
                    return;
                }
                // Unlike the other toggles, this case logs no analytics event.
                isCameraLineShow = !isCameraLineShow;
                CameraSetUtil.updateCameraLine(isCameraLineShow);
                initData();
                break;
            case R.id.activity_set_setHomeUrlRel:
                setHomeUrlView.showView(new SetHomeUrlView.ClickListener() {
                    @Override
                    public void setContent(String text) {
                        initData();
                    }
                });
                break;
            case R.id.activity_set_savePathRel:
                // The work path page opens, and its event is logged, only after write-storage
                // permission is granted; a denial does nothing.
                PermissionUtil.checkWriteStoragePermission(SetActivity.this, new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean isSucceed, int requestCode) {
                        if (isSucceed) {
                            WorkPathActivity.jump(SetActivity.this);
                            MobclickAgent.onEvent(SetActivity.this, "setView_click", "set_workspath");
                        }
                    }
                });
                break;
            case R.id.activity_set_rlgRel:
                // When this returns false the editor opens immediately; when it returns true, only
                // the reward callback can open it later.
                if (isVipPageShow()) {
                    return;
                }
                showRightLogoEdit(true);
                break;
            case R.id.activity_set_definitionRel:
                CameraDefinitionActivity.jump(this);
                break;
            case R.id.activity_set_feedbackRel://意见反馈
                FeedBackActivity.jump(SetActivity.this);
                break;
            default:
                break;
        }
    }

    // 各开关的当前状态
    private boolean originIsChecked;
    private boolean mirrorIsChecked;
    private boolean takeCameraAudioIsChecked;
    private boolean customFileNameIsChecked;
    private boolean waterMarkIsChecked;
    private boolean isCameraLineShow;

    /**
     * Created lazily by showLogin and reused afterwards, so repeated prompts share one dialog
     * instance; onResume dismisses it.
     */
    private LoginFragment loginFragment;
    /**
     * Set only by showRightLogoEdit(false) and never reset; finishActivity reads it to decide
     * whether to post the event.
     */
    private boolean isSetRLG;
    /**
     * Assigned in initViewsAndEvents and null before that.
     */
    public RightLogoFragment rightLogoFragment;


    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    private void saveOriginPicture() {
        CameraSetUtil.updateSaveOriginpicture(originIsChecked);
        initData();
    }

    /**
     * The isAdded check keeps a second tap from showing the same fragment twice. Any exception
     * raised while creating or showing it is caught and ignored, so the tap simply has no effect.
     */
    public void showLogin() {
        try {
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();

            }
            if (!loginFragment.isAdded()) {
                loginFragment.show(getSupportFragmentManager(), "SetActivity");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Passing true shows the container and calls show(1) on the editor. Passing false hides the
     * container and sets isSetRLG, so a later exit posts the update event.
     */
    public void showRightLogoEdit(boolean isAdd) {
        if (isAdd) {
            rightLogoContainer.setVisibility(View.VISIBLE);
            rightLogoFragment.show(1);
        } else {
            rightLogoContainer.setVisibility(View.GONE);
            isSetRLG = true;
        }
    }

    private void finishActivity() {
        // Event 1003 is posted only if the logo editor was closed during this visit; otherwise the
        // activity just finishes.
        if (isSetRLG) {
            EventBus.getDefault().post(new EventCenter(1003));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the logo editor is visible, back opens a save prompt and the key is consumed, so
        // the activity stays open. Confirming calls saveData and declining leaves the editor as it
        // is. In every other case back finishes through finishActivity before the key is handed to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rightLogoContainer.getVisibility() == View.VISIBLE) {
                DialogUtil.showRLGSSaveDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean confirmd) {
                        if (confirmd) {
                            rightLogoFragment.saveData();
                        }
                    }
                });
                return true;
            } else {
                finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
