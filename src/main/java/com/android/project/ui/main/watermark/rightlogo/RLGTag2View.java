/*
 * Fills a two-line corner logo, a title and a security line, from settings stored under the key
 * "RLG_Tag2". setData scales the text, applies alpha and margins from RightLogoThemeUtil, and sets
 * the strings from RightLogoUtil. It shows the security line only in auto mode or when stored
 * security text exists.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;

public class RLGTag2View extends BaseRLGView {

    @BindView(R.id.rlg_tag2_rootView)
    View rootView;
    @BindView(R.id.rlg_tag2_titleText)
    TextView titleText;
    @BindView(R.id.rlg_tag2_securityText)
    TextView securityText;

    public RLGTag2View(Context context) {
        super(context);
    }

    public RLGTag2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public void setData() {
        float allS = RightLogoThemeUtil.getSizeAll("RLG_Tag2");
        float securityS = RightLogoThemeUtil.getSizeSecurity("RLG_Tag2");
        // The title uses titleSize times the overall scale, and the security line is also
        // multiplied by its own factor securityS.
        setTextSize(titleText, titleSize, allS);
        setTextSize(securityText, securitySize * securityS, allS);
        // Together with the second block below, securityText ends up with rightMargin from the LR
        // value and with both bottomMargin and topMargin from the UD value.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        layoutParams.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_Tag2");
        layoutParams.bottomMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_Tag2");
        securityText.setLayoutParams(layoutParams);

        float alphaA = RightLogoThemeUtil.getAlphaAll("RLG_Tag2");
        rootView.setAlpha(alphaA);

        // The cast assumes rootView's parent is a FrameLayout. The right and bottom margins shift
        // the whole block away from the corner.
        FrameLayout.LayoutParams rootViewMargin = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootViewMargin.rightMargin = RightLogoThemeUtil.getPositonAllLR("RLG_Tag2");
        rootViewMargin.bottomMargin = RightLogoThemeUtil.getPositonAllUD("RLG_Tag2");
        rootView.setLayoutParams(rootViewMargin);
        LinearLayout.LayoutParams securityTextMargin = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityTextMargin.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_Tag2");
        securityTextMargin.topMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_Tag2");
        securityText.setLayoutParams(securityTextMargin);

        titleText.setText(RightLogoUtil.getRLGTitle("RLG_Tag2"));

        String security = RightLogoUtil.getRLGSecurity("RLG_Tag2");
        boolean isAuto = RightLogoUtil.isAutoSecurity("RLG_Tag2");
        // In auto mode a non-empty fwMaContent replaces the stored security text; otherwise the
        // stored text is shown. With neither auto mode nor text, the line is removed from the
        // layout with GONE.
        if (isAuto || !TextUtils.isEmpty(security)) {
            securityText.setVisibility(View.VISIBLE);
            FontUtil.setTypeface(securityText, FontUtil.getRLGFontName("RLG_Tag2", "type_security_rlg"));
            if (!TextUtils.isEmpty(fwMaContent) && isAuto) {
                security = fwMaContent;
            }
            securityText.setText(security);
        } else {
            securityText.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.rlg_tag2;
    }

}
