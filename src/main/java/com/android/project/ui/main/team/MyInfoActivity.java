/*
 * Shows the logged-in user's nickname and phone number from the UserInfo singleton. Taps on the
 * rows lead to the crop screen (gallery source), the nickname editor or the phone-change flow. The
 * fields are refilled on every onResume, so changes made on those screens show on return. Signing
 * out calls the signout endpoint; on success it clears UserInfo, posts EventCenter code 1002 and
 * closes the screen.
 */
package com.android.project.ui.main.team;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.ChangePhoneActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity {


    /**
     * Plain start without a request code, so this screen returns no result.
     */
    public static void jump(Context context){
        Intent intent = new Intent(context, MyInfoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.activity_myinfo_nameText)
    TextView nameText;
    @BindView(R.id.activity_myinfo_weixinText)
    TextView weixinText;
    @BindView(R.id.activity_myinfo_telImg)
    ImageView telImg;
    @BindView(R.id.activity_myinfo_telText)
    TextView telText;

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("个人信息");
    }

    /**
     * Expects UserInfo to hold a non-null userBean; the nickname and the phone number are filled in.
     */
    private void initData(){
        UserBean userBean = UserInfo.getInstance().userBean;
        nameText.setText(userBean.nickname);
        telText.setText(userBean.mobile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling here instead of in initViewsAndEvents picks up changes saved by
        // AddNickActivity, ChangePhoneActivity or CropActivity when the user comes back.
        initData();
    }

    @OnClick({R.id.activity_myinfo_iconRel, R.id.activity_myinfo_nameRel, R.id.activity_myinfo_weixinRel, R.id.activity_myinfo_telRel,
        R.id.activity_myinfo_signOutBtn})
    public void onClick(View view){
        // Read again on each tap; only the nickname row uses it, to pass the current nickname to
        // the editor.
        UserBean userBean = UserInfo.getInstance().userBean;
        switch (view.getId()){
            case R.id.activity_myinfo_iconRel:
                CropBean cropBean = new CropBean();
                // A pictureType of 0 makes CropActivity open the gallery. teamId is not set here,
                // so the portrait response is treated as the login user's.
                cropBean.pictureType = 0;
                CropActivity.jump(this, cropBean);
                break;
            case R.id.activity_myinfo_nameRel:
                AddNickActivity.jump(this, userBean.nickname, 1);
                break;
            case R.id.activity_myinfo_weixinRel:
                break;
            case R.id.activity_myinfo_telRel:
                ChangePhoneActivity.start(this, 0);
                break;
            case R.id.activity_myinfo_signOutBtn:
                requestSignout();
                break;
        }
    }

    /**
     * <p>退出登录</p>
     * */
    private void requestSignout(){
        // Sends no form params. Local logout happens only after the server reports success; a
        // false flag shows the server message and the user stays logged in. On a null result, msg
        // is shown, and the empty-string prefix makes the argument a String even when msg is null.
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.signout, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int code, String msg) {
                progressDismiss();
                if(result != null){
                    final BaseBean loginBean = (BaseBean) result;
                    if(isRequestSuccess(loginBean.success)){
                        ToastUtils.showToast("已经退出登录");
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<Object>(1002));
                        finish();
                    }else{
                        ToastUtils.showToast(loginBean.message);
                    }
                }else{
                    ToastUtils.showToast("" + msg);
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myinfo;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter l) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
