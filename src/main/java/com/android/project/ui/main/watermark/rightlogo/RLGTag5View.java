/*
 * Builds the "RLG_Tag5" right-side logo, which has only a title, a content line and an optional
 * security line, with no bottom line. It follows the Tag3 and Tag4 pattern, but also gives the
 * security line its own alpha on top of the root alpha. All settings are read under the "RLG_Tag5"
 * key. RLGTag5View_ViewBinding supplies the four view fields, which setData uses, so it must run
 * after binding.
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

public class RLGTag5View extends BaseRLGView {

    @BindView( R.id.rlg_tag5_rootView )
    View rootView;
    @BindView( R.id.rlg_tag5_titleText )
    TextView titleText;
    @BindView( R.id.rlg_tag5_contentText )
    TextView contentText;
    @BindView( R.id.rlg_tag5_securityText )
    TextView securityText;

    public RLGTag5View(Context context) {
        super( context );
    }

    public RLGTag5View(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * Empty, because setData needs no cached values.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Replaces sizes, margins, both alpha levels and all texts on every call, so repeated calls
     * leave no stale state.
     */
    @Override
    public void setData() {
        float sizeAll = RightLogoThemeUtil.getSizeAll( "RLG_Tag5" );
        float sizeSecurity = RightLogoThemeUtil.getSizeSecurity( "RLG_Tag5" );
        setTextSize( titleText, titleSize, sizeAll );
        // The content line uses titleSize as its base, like the title.
        setTextSize( contentText, titleSize, sizeAll );
        // The security base is multiplied by its own factor first. For example, 10 times 1.2 gives
        // 12 before sizeAll is applied.
        setTextSize( securityText, securitySize * sizeSecurity, sizeAll );

        // Needs a LinearLayout parent for the security line, and the root needs a FrameLayout
        // parent, or the casts throw.
        LinearLayout.LayoutParams securityParams = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityParams.rightMargin = RightLogoThemeUtil.getPositonSecurityLR( "RLG_Tag5" );
        securityParams.bottomMargin = RightLogoThemeUtil.getPositonSecurityUD( "RLG_Tag5" );
        securityText.setLayoutParams( securityParams );

        // The overall alpha goes on the root, so it also fades every child. The security alpha set
        // next is applied separately to that single line.
        float alphaAll = RightLogoThemeUtil.getAlphaAll( "RLG_Tag5" );
        rootView.setAlpha( alphaAll );
        float alphaSecurity = RightLogoThemeUtil.getAlphaSecurity( "RLG_Tag5" );
        // The overall alpha applies through rootView, so 0.8 overall and 0.5 security show 0.4.
        securityText.setAlpha( alphaSecurity );

        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootParams.rightMargin = RightLogoThemeUtil.getPositonAllLR( "RLG_Tag5" );
        rootParams.bottomMargin = RightLogoThemeUtil.getPositonAllUD( "RLG_Tag5" );
        rootView.setLayoutParams( rootParams );

        // This is the same params object as before, so the security line ends up with equal top
        // and bottom margins taken from the up-down value.
        LinearLayout.LayoutParams securityParams2 = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityParams2.rightMargin = RightLogoThemeUtil.getPositonSecurityLR( "RLG_Tag5" );
        securityParams2.topMargin = RightLogoThemeUtil.getPositonSecurityUD( "RLG_Tag5" );
        securityText.setLayoutParams( securityParams2 );

        titleText.setText( RightLogoUtil.getRLGTitle( "RLG_Tag5" ) );
        contentText.setText( RightLogoUtil.getRLGContent( "RLG_Tag5" ) );

        String security = RightLogoUtil.getRLGSecurity( "RLG_Tag5" );
        boolean isAuto = RightLogoUtil.isAutoSecurity( "RLG_Tag5" );

        // Shown when auto mode is on or stored text exists. It is GONE only when both are missing.
        if (isAuto || !TextUtils.isEmpty( security )) {
            securityText.setVisibility( VISIBLE );
            FontUtil.setTypeface( securityText, FontUtil.getRLGFontName( "RLG_Tag5", "type_security_rlg" ) );
            // In auto mode fwMaContent replaces the stored text only if it is non-empty. Otherwise
            // the stored text, possibly empty, is shown.
            if (!TextUtils.isEmpty( fwMaContent ) && isAuto) security = fwMaContent;
            securityText.setText( security );
        } else {
            securityText.setVisibility( GONE );
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.rlg_tag5;
    }
}
