/*
 * Fills a corner logo layout with title, content, bottom and security text lines, all configured
 * under the key "RLG_Tag1". setData reads text sizes, alpha and margins from RightLogoThemeUtil
 * and the strings from RightLogoUtil. It shows the security line only in auto mode or when stored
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

public class RLGTag1View extends BaseRLGView {

    @BindView(R.id.rlg_tag1_rootView)
    View rootView;
    @BindView(R.id.rlg_tag1_titleText)
    TextView titleText;
    @BindView(R.id.rlg_tag1_contentText)
    TextView contentText;
    @BindView(R.id.rlg_tag1_bottomText)
    TextView bottomText;
    @BindView(R.id.rlg_tag1_securityText)
    TextView securityText;

    public RLGTag1View(Context context) {
        super(context);
    }

    public RLGTag1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public void setData() {
        // allS is an overall scale passed with each base size. The security line is also
        // multiplied by securityS, and the content line uses the same base size as the title.
        float allS = RightLogoThemeUtil.getSizeAll("RLG_Tag1");
        float securityS = RightLogoThemeUtil.getSizeSecurity("RLG_Tag1");
        setTextSize(titleText, titleSize, allS);
        setTextSize(contentText, titleSize, allS);
        setTextSize(bottomText, bottomSize, allS);
        setTextSize(securityText, securitySize * securityS, allS);
        float alphaA = RightLogoThemeUtil.getAlphaAll("RLG_Tag1");
        rootView.setAlpha(alphaA);

        // The casts assume rootView sits in a FrameLayout and securityText in a LinearLayout; any
        // other parent throws ClassCastException. The root margins offset the block from the right
        // and bottom edges.
        FrameLayout.LayoutParams rootViewMargin = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootViewMargin.rightMargin = RightLogoThemeUtil.getPositonAllLR("RLG_Tag1");
        rootViewMargin.bottomMargin = RightLogoThemeUtil.getPositonAllUD("RLG_Tag1");
        rootView.setLayoutParams(rootViewMargin);
        LinearLayout.LayoutParams securityTextMargin = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityTextMargin.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_Tag1");
        securityTextMargin.topMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_Tag1");
        securityText.setLayoutParams(securityTextMargin);

        titleText.setText(RightLogoUtil.getRLGTitle("RLG_Tag1"));
        contentText.setText(RightLogoUtil.getRLGContent("RLG_Tag1"));
        bottomText.setText(RightLogoUtil.getRLGBottom("RLG_Tag1"));

        String security = RightLogoUtil.getRLGSecurity("RLG_Tag1");
        boolean isAuto = RightLogoUtil.isAutoSecurity("RLG_Tag1");
        // The line is shown in auto mode or when manual text exists. In auto mode a non-empty
        // fwMaContent replaces the stored text; in auto mode with empty fwMaContent the stored
        // text, possibly empty, is shown as it is.
        if (isAuto || !TextUtils.isEmpty(security)) {
            securityText.setVisibility(View.VISIBLE);
            FontUtil.setTypeface(securityText, FontUtil.getRLGFontName("RLG_Tag1", "type_security_rlg"));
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
        return R.layout.rlg_tag1;
    }


}
