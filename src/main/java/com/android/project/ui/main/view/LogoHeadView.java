/*
 * Shows, for one watermark tag, whether its logo header is switched on and a preview of its logo,
 * and opens the logo picker. setWMTag must run before any click, because it stores the tag and
 * loads the switch state and logo path from WMLogoHeadUtil. onClick writes the flipped state back
 * and calls setWMTag again to redraw. Tapping the row, or tapping the switch when no logo exists,
 * goes through intoSelectLogoPage, which first asks for storage permission if it is missing.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.set.PictureUtilActivity;
import com.android.project.ui.main.watermark.util.WMLogoHeadUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.PermissionManagement;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.BaseView;

public class LogoHeadView extends BaseView {

    @BindView(R.id.view_logohead_selectImg)
    ImageView selectImg;
    @BindView(R.id.view_logohead_logoImg)
    ImageView logoImg;

    private ViewClickListener viewClickListener;

    /**
     * Both flags cache what the last setWMTag call read, and onClick decides from them.
     */
    private boolean isSelect, isHasLogo;
    private String mWaterMarkTag;

    public LogoHeadView(Context context) {
        super(context);
    }

    public LogoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_logohead;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Both images are redrawn on every call, so the view always matches the stored state for the
     * tag it was last given.
     */
    public void setWMTag(String WMTag) {
        mWaterMarkTag = WMTag;

        isSelect = WMLogoHeadUtil.isLogoHeadSelecct(WMTag);
        if (isSelect) {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        String logoPath = WMLogoHeadUtil.getLogoHeaderLogoPath(WMTag);
        Log.e("ceshi", "setWMTag: logoPath == " + logoPath);
        // A null or empty path counts as no logo: the image is cleared, the placeholder background
        // is shown, and isHasLogo is set to false.
        if (!TextUtils.isEmpty(logoPath)) {
            GlidUtil.showYuanJiaoImg(logoPath, logoImg);
            logoImg.setBackgroundResource(R.drawable.empty);
            isHasLogo = true;
        } else {
            logoImg.setImageResource(R.drawable.empty);
            logoImg.setBackgroundResource(R.drawable.logo_pic);
            isHasLogo = false;
        }
    }

    @OnClick({R.id.view_logohead_rootRel, R.id.view_logohead_selectImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_logohead_rootRel:
                intoSelectLogoPage();
                break;
            case R.id.view_logohead_selectImg:
                // With no logo, the switch opens the picker instead of toggling, so the header
                // cannot be switched on while it has no logo.
                if (!isHasLogo) {
                    intoSelectLogoPage();
                    return;
                }
                // The stored value is flipped first and then reloaded through setWMTag, so
                // isSelect and the switch image reflect what was saved; the listener is notified
                // only after that refresh.
                WMLogoHeadUtil.setLogoHeadSelecct(mWaterMarkTag, !isSelect);
                setWMTag(mWaterMarkTag);
                if (viewClickListener != null)
                    viewClickListener.clickView();
                break;
        }
    }


    /**
     * Both branches cast the context, to FragmentActivity and to Activity, so the view must be
     * hosted directly in such an activity or the cast throws. When permission is denied, a long
     * toast is shown and the app's settings page is opened instead of the picker.
     */
    private void intoSelectLogoPage() {
        if (PermissionUtil.isNoWriteStoragePermission(getContext())) {
            PermissionUtil.checkWriteStoragePermission(((FragmentActivity) getContext()), new PermissionUtil.CallLisenter() {
                @Override
                public void onCall(boolean isAuthorized, int genseeRequestValue) {
                    if (isAuthorized) {
                        PictureUtilActivity.jump(getContext(), 4, mWaterMarkTag);
                    } else {
                        ToastUtils.showLongToast("获取权限失败！请到设置权限页面打开需要的权限");
                        PermissionManagement.goToSetting(((Activity) getContext()));
                    }
                }
            });
        } else {
            PictureUtilActivity.jump(getContext(), 4, mWaterMarkTag);
        }
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void clickView();
    }

}
