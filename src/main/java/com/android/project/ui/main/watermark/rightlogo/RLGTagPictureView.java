/*
 * Renders the "RLG_TagPicture" template: a picture plus an optional security-code line. setData
 * reads the template's size, alpha and margin settings for that key and applies them to the
 * picture and text bound from R.layout.rlg_tagpicture. It then loads the picture from the stored
 * path and decides whether to show security text and what it says. initViewsAndEvents does no
 * setup here, so setData depends only on the bound views and the inherited fields.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.GlidUtil;

public class RLGTagPictureView extends BaseRLGView {

    @BindView(R.id.rlg_tagpicture_rootView)
    View rootView;
    @BindView(R.id.rlg_tagpicture_image)
    ImageView image;
    @BindView(R.id.rlg_tagpicture_securityText)
    TextView securityText;

    public RLGTagPictureView(Context context) {
        super(context);
    }

    public RLGTagPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void setData() {

        //设置模板局部参数 默认、自定义
        float sizeAll = RightLogoThemeUtil.getSizeAll("RLG_TagPicture");
        float sizeMark = RightLogoThemeUtil.getSizeMark("RLG_TagPicture");
        float sizeSecurity = RightLogoThemeUtil.getSizeSecurity("RLG_TagPicture");

        // The security text starts from the inherited securitySize times the security scale, and
        // then gets the template scale; for example, securitySize 10 with sizeSecurity 1.5 passes
        // 15.
        setTextSize(securityText, securitySize * sizeSecurity, sizeAll);

        // The width argument for the picture is 55 times the mark scale, so sizeMark 1.2 gives 66;
        // the height is passed as -1f.
        setViewGroupViewSize(image, 55f * sizeMark, -1f, sizeAll);

        //透明度
        float alphaAll = RightLogoThemeUtil.getAlphaAll("RLG_TagPicture");
        float alphaMark = RightLogoThemeUtil.getAlphaMark("RLG_TagPicture");
        float alphaSecurity = RightLogoThemeUtil.getAlphaSecurity("RLG_TagPicture");
        rootView.setAlpha(alphaAll);
        // Each child alpha is its own factor; the overall one applies through rootView, e.g. 0.5 × 0.8 = 0.4.
        image.setAlpha(alphaMark);
        securityText.setAlpha(alphaSecurity);

        //位置参数（边距）
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // These casts succeed only if rootView is inside a FrameLayout and both the picture and
        // the security text are inside a RelativeLayout.
        layoutParams1.rightMargin = RightLogoThemeUtil.getPositonAllLR("RLG_TagPicture");
        layoutParams1.bottomMargin = RightLogoThemeUtil.getPositonAllUD("RLG_TagPicture");
        rootView.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams2.rightMargin = RightLogoThemeUtil.getPositonMarkLR("RLG_TagPicture");
        layoutParams2.bottomMargin = RightLogoThemeUtil.getPositonMarkUD("RLG_TagPicture");
        image.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) securityText.getLayoutParams();
        layoutParams3.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_TagPicture");
        layoutParams3.topMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_TagPicture");
        securityText.setLayoutParams(layoutParams3);

        //设置值
        // 图标地址
        GlidUtil.showEmptyIcon(RightLogoUtil.getRLGPicturePath(), image);

        //判断防伪码
        String secuStr = RightLogoUtil.getRLGSecurity("RLG_TagPicture");
        boolean autoSecurity = RightLogoUtil.isAutoSecurity("RLG_TagPicture");
        // The text is hidden only when automatic mode is off and no manual code exists; otherwise
        // its font is set from the type_security_rlg choice before its text is set.
        if (!autoSecurity && TextUtils.isEmpty(secuStr)) {
            securityText.setVisibility(GONE);
        } else {
            securityText.setVisibility(VISIBLE);
            //设置防伪码字体
            String secufontName = FontUtil.getRLGFontName("RLG_TagPicture", "type_security_rlg");
            FontUtil.setTypeface(securityText, secufontName);

            // fwMaContent is used only if it is non-empty and automatic mode is on. With auto on
            // and an empty fwMaContent it falls back to the manual code, which may itself be
            // empty, leaving a visible but blank line.
            String security = "";
            //以开通并且选择自动防伪码
            if (!TextUtils.isEmpty(fwMaContent) && autoSecurity) {
                security = fwMaContent;
            } else {
                security = secuStr;
            }

            securityText.setText(security);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must hold all three rlg_tagpicture ids bound above.
        return R.layout.rlg_tagpicture;
    }

}
