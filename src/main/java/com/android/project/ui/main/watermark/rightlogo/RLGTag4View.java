/*
 * Builds the "RLG_Tag4" right-side logo with the same steps as the Tag3 view, using the "RLG_Tag4"
 * key and the rlg_tag4 layout. A title, content, bottom line and optional security line are scaled
 * by the theme's overall and security factors, offset by its margins and faded by its alpha.
 * RLGTag4View_ViewBinding assigns the five view fields. setData uses every one of them, so it
 * works only after that binding.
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

public class RLGTag4View extends BaseRLGView {

    @BindView( R.id.rlg_tag4_rootView )
    View rootView;
    @BindView( R.id.rlg_tag4_titleText )
    TextView titleText;
    @BindView( R.id.rlg_tag4_contentText )
    TextView contentText;
    @BindView( R.id.rlg_tag4_bottomText )
    TextView bottomText;
    @BindView( R.id.rlg_tag4_securityText )
    TextView securityText;

    public RLGTag4View(Context context) {
        super( context );
    }

    public RLGTag4View(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * Empty, because all values are read again inside setData.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Applies the settings in this order: sizes, security margins, root alpha and margins,
     * security margins again, then the texts and the security visibility. Every value is replaced
     * on each call.
     */
    @Override
    public void setData() {
        float sizeAll = RightLogoThemeUtil.getSizeAll( "RLG_Tag4" );
        float sizeSecurity = RightLogoThemeUtil.getSizeSecurity( "RLG_Tag4" );
        setTextSize( titleText, titleSize, sizeAll );
        // The content line takes titleSize as its base, not a separate size.
        setTextSize( contentText, titleSize, sizeAll );
        setTextSize( bottomText, bottomSize, sizeAll );
        // For example, securitySize 12 with a factor of 0.5 passes 6 as the base, and sizeAll is
        // handed on as well.
        setTextSize( securityText, securitySize * sizeSecurity, sizeAll );

        LinearLayout.LayoutParams securityParams = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityParams.rightMargin = RightLogoThemeUtil.getPositonSecurityLR( "RLG_Tag4" );
        securityParams.bottomMargin = RightLogoThemeUtil.getPositonSecurityUD( "RLG_Tag4" );
        securityText.setLayoutParams( securityParams );

        float alphaAll = RightLogoThemeUtil.getAlphaAll( "RLG_Tag4" );
        rootView.setAlpha( alphaAll );
        // The root's parent must be a FrameLayout and the security line's parent a LinearLayout,
        // or these casts throw.
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootParams.rightMargin = RightLogoThemeUtil.getPositonAllLR( "RLG_Tag4" );
        rootParams.bottomMargin = RightLogoThemeUtil.getPositonAllUD( "RLG_Tag4" );
        rootView.setLayoutParams( rootParams );

        // This object is the same one edited in the first margin block, so topMargin and
        // bottomMargin both end up equal to the up-down position.
        LinearLayout.LayoutParams securityParams2 = (LinearLayout.LayoutParams) securityText.getLayoutParams();
        securityParams2.rightMargin = RightLogoThemeUtil.getPositonSecurityLR( "RLG_Tag4" );
        securityParams2.topMargin = RightLogoThemeUtil.getPositonSecurityUD( "RLG_Tag4" );
        securityText.setLayoutParams( securityParams2 );

        titleText.setText( RightLogoUtil.getRLGTitle( "RLG_Tag4" ) );
        contentText.setText( RightLogoUtil.getRLGContent( "RLG_Tag4" ) );
        bottomText.setText( RightLogoUtil.getRLGBottom( "RLG_Tag4" ) );

        String security = RightLogoUtil.getRLGSecurity( "RLG_Tag4" );
        boolean isAuto = RightLogoUtil.isAutoSecurity( "RLG_Tag4" );

        // With auto off and no stored text, the line is GONE. Otherwise it is shown in the font
        // named by "type_security_rlg".
        if (isAuto || !TextUtils.isEmpty( security )) {
            securityText.setVisibility( VISIBLE );
            FontUtil.setTypeface( securityText, FontUtil.getRLGFontName( "RLG_Tag4", "type_security_rlg" ) );
            // A non-empty fwMaContent replaces the stored text only in auto mode. If fwMaContent
            // is empty, the stored text stays.
            if (!TextUtils.isEmpty( fwMaContent ) && isAuto) security = fwMaContent;
            securityText.setText( security );
        } else {
            securityText.setVisibility( GONE );
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.rlg_tag4;
    }
}
