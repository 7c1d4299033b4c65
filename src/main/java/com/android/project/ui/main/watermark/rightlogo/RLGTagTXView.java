/*
 * Renders the "RLG_TagTX" template: an icon, an optional title and an optional security-code line.
 * initViewsAndEvents caches the built-in white mark icons from RightLogoData. setData then applies
 * the template's size, alpha and margin settings, picks the icon from the stored selection, and
 * sets the title and security text from what RightLogoUtil holds for that key.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.bean.WMRLMarkIconBean;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.RightLogoData;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.GlidUtil;

public class RLGTagTXView extends BaseRLGView {


    @BindView(R.id.rlg_tagtx_rootView)
    View rootView;

    @BindView(R.id.rlg_tagtx_icon)
    ImageView icon;
    @BindView(R.id.rlg_tagtx_titleText)
    TextView titleText;
    @BindView(R.id.rlg_tagtx_securityText)
    TextView securityText;

    /**
     * Built-in icon resources, indexed by a selection's iconPosition; filled in initViewsAndEvents
     * and null until then.
     */
    private int[] iconDrawables;

    public RLGTagTXView(Context context) {
        super(context);
    }

    public RLGTagTXView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        iconDrawables = RightLogoData.getMarkWhiteIcons();

    }

    @Override
    public void setData() {

        //设置模板局部参数 默认、自定义
        float sizeAll = RightLogoThemeUtil.getSizeAll("RLG_TagTX");
        float sizeMark = RightLogoThemeUtil.getSizeMark("RLG_TagTX");
        float sizeSecurity = RightLogoThemeUtil.getSizeSecurity("RLG_TagTX");

        // The title starts from a fixed 12 rather than an inherited size. The icon gets 15 times
        // the mark scale on both sides, so sizeMark 2 passes 30 by 30.
        setTextSize(titleText, 12f, sizeAll);
        setTextSize(securityText, securitySize * sizeSecurity, sizeAll);
        setViewGroupViewSize(icon, 15f * sizeMark, 15f * sizeMark, sizeAll);

        //透明度
        float alphaAll = RightLogoThemeUtil.getAlphaAll("RLG_TagTX");
        float alphaMark = RightLogoThemeUtil.getAlphaMark("RLG_TagTX");
        float alphaSecurity = RightLogoThemeUtil.getAlphaSecurity("RLG_TagTX");
        // Child alphas are separate factors under the root alpha, so an icon at 0.5 under 0.8
        // overall shows at 0.4.
        rootView.setAlpha(alphaAll);
        icon.setAlpha(alphaMark);
        securityText.setAlpha(alphaSecurity);

        //位置参数（边距）
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // These casts throw unless rootView has a FrameLayout parent, the icon a RelativeLayout
        // parent and the security text a LinearLayout parent.
        layoutParams1.rightMargin = RightLogoThemeUtil.getPositonAllLR("RLG_TagTX");
        layoutParams1.bottomMargin = RightLogoThemeUtil.getPositonAllUD("RLG_TagTX");
        rootView.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        layoutParams2.rightMargin = RightLogoThemeUtil.getPositonMarkLR("RLG_TagTX");
        layoutParams2.topMargin = RightLogoThemeUtil.getPositonMarkUD("RLG_TagTX");
        icon.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        layoutParams3.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_TagTX");
        layoutParams3.topMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_TagTX");
        securityText.setLayoutParams(layoutParams3);

        //设置值
        WMRLMarkIconBean wmrlMarkIconBean = RightLogoData.getSelectWMRLMarkIconBean("RLG_TagTX");
        // With no stored selection, or no cached icons, the default R.drawable.icon is shown. A
        // selection with no path uses the built-in icon at iconPosition, which must be a valid
        // index; a selection with a path is loaded from it as a round icon.
        if (wmrlMarkIconBean != null && iconDrawables != null) {
            if (wmrlMarkIconBean.path == null) {
                icon.setImageResource(iconDrawables[wmrlMarkIconBean.iconPosition]);
            } else {
                GlidUtil.showRoundIcon(wmrlMarkIconBean.path, icon);
            }
        } else {
            icon.setImageResource(R.drawable.icon);
        }

        //判断标题
        String titleStr = RightLogoUtil.getRLGTitle("RLG_TagTX");
        // An empty or null title hides the title view.
        if (TextUtils.isEmpty(titleStr)) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            titleText.setText(titleStr);
        }

        //判断防伪码
        String secuStr = RightLogoUtil.getRLGSecurity("RLG_TagTX");
        boolean autoSecurity = RightLogoUtil.isAutoSecurity("RLG_TagTX");
        // The security line is hidden only when automatic mode is off and no manual code is
        // stored; otherwise it gets the type_security_rlg font and then its text.
        if (!autoSecurity && TextUtils.isEmpty(secuStr)) {
            securityText.setVisibility(GONE);
        } else {
            securityText.setVisibility(VISIBLE);
            //设置防伪码字体
            String secufontName = FontUtil.getRLGFontName("RLG_TagTX", "type_security_rlg");
            FontUtil.setTypeface(securityText, secufontName);

            // With auto on and fwMaContent "Q7", the line shows "Q7"; with auto off it shows the
            // manual code even when fwMaContent is set.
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
        // This layout must hold the four rlg_tagtx ids bound above.
        return R.layout.rlg_tagtx;
    }
}
