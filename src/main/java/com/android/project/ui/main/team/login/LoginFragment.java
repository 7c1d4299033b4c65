/*
 * Login dialog shown full screen, with a transparent background and no dimming, offering WeChat
 * login behind a consent checkbox. isCancelselect starts true (not agreed); each tap on the
 * checkbox image flips it and initCheckoutImg redraws the image. The login button shows a toast
 * while the box is unticked and otherwise starts WeChat authorization. Two tappable spans in the
 * agreement text open the agreement or privacy URL in WebViewActivity. On dismiss, the host
 * activity is told as well if it implements OnDismissListener.
 */
package com.android.project.ui.main.team.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ScreenUtils;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

/**
 * 登录弹窗
 */

public class LoginFragment extends DialogFragment {


    /**
     * The arguments bundle is empty; nothing reads it.
     */
    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requesting the feature here happens before any content is set on the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated, because DialogFragment sets the
        // dialog's content view there, and requesting a feature after content is set throws.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Window settings made after super apply to the dialog as it is shown.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R
                .color.transparent));
        // Width fills the parent; the height is taken from ScreenUtils.getHeight.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils
                .getHeight());
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dimAmount of 0 leaves the screen behind the dialog undimmed.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    /**
     * Assigned in onCreateView; initCheckoutImg needs it, so it can only run after that.
     */
    private ImageView checkoutImg;
    //是否取消同意隐私政策和规范
    private boolean isCancelselect=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login, container, false);
        TextView mTxtAgree = view.findViewById(R.id.team_view_privacyText);
        checkoutImg=view.findViewById(R.id.fragment_login_checkBoxImg);
        checkoutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelselect=!isCancelselect;
                initCheckoutImg();
            }
        });
        // Any exception from building the links is caught and ignored, so the dialog still opens.
        try {
            TextViewUtil.callService(getContext(), "已阅读并同意《隐私政策》和《用户协议》", "用户协议", "隐私政策", mTxtAgree, new TextViewUtil.CallBackListener() {
                @Override
                public void callBack(int type) {
                    // Type 0 opens the user agreement; any other value opens the privacy policy.
                    if (type == 0) {
                        WebViewActivity.jump(getContext(), BaseAPI.getUserAgreementUrl(), "用户协议");
                    } else {
                        WebViewActivity.jump(getContext(), BaseAPI.getPrivacyPolicyUrl(), "隐私政策");
                    }
                }
            });
        } catch (Exception e) {
        }

        //关闭
        view.findViewById(R.id.team_view_nologin_closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //登录
        view.findViewById(R.id.fragment_login_wxBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While true the user has not agreed, so login is blocked.
                if (isCancelselect){
                    ToastUtils.showToast("请阅读并同意《隐私政策》和《用户协议》");
                }else{
                    wxLogin();
                }
            }
        });
        // Draws the unchecked image at first, since isCancelselect starts true.
        initCheckoutImg();
        return view;
    }


    private void initCheckoutImg() {
        // The ticked image shows only once the user has agreed.
        if (!isCancelselect){
            checkoutImg.setImageResource(R.drawable.icon_select_square);
        }else{
            checkoutImg.setImageResource(R.drawable.icon_unchecked);
        }
    }


    //微信登录
    private void wxLogin() {
        // The dialog stays open; this call only starts the authorization.
        WeiXinUtil.getInstance().scopeWeiXin(getContext());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // instanceof is false for a null activity, so a detached fragment skips the callback.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }


}
