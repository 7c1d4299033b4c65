/*
 * Renders the "RLG_Tag7" right-side watermark template: a title row, content and bottom text, and
 * a horizontal list of security-code items. initViewsAndEvents builds the list's layout manager
 * and adapter once. setData then reads every size, alpha, margin and text setting for the
 * "RLG_Tag7" key from RightLogoThemeUtil and RightLogoUtil and pushes them onto the views bound
 * from R.layout.rlg_tag7. setData uses that adapter, so initViewsAndEvents must have run first,
 * and the bound views must already be set.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.ui.main.watermark.adapter.WMSecurityAdapter;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.TypefaceUtil;
import com.android.project.view.AlignTextView;

public class RLGTag7View extends BaseRLGView {



    @BindView(R.id.rlg_tag7_rootView)
    View rootView;

    @BindView(R.id.rlg_tag7_titleRel)
    RelativeLayout titleRel;
    @BindView(R.id.rlg_tag7_titleText)
    AlignTextView titleText;
    @BindView(R.id.rlg_tag7_jrsyLinear)
    LinearLayout jrsyLinear;
    @BindView(R.id.rlg_tag7_contentText)
    TextView contentText;
    @BindView(R.id.rlg_tag7_bottomText)
    TextView bottomText;
    @BindView(R.id.rlg_tag7_securityRecyclerRel)
    RelativeLayout securityRecyclerRel;
    @BindView(R.id.rlg_tag7_securityRecycler)
    RecyclerView securityRecycler;

    /**
     * Created in initViewsAndEvents and fed the security text by setData; calling setData before
     * it exists would hit a null adapter.
     */
    private WMSecurityAdapter wmSecurityAdapter;

    public RLGTag7View(Context context) {
        super(context);
    }

    public RLGTag7View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        titleText.setTextStr();

        TypefaceUtil.setToday65W(contentText);
        TypefaceUtil.setToday65W(bottomText);

        // A horizontal LinearLayoutManager lays the security items out in one row, side by side.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        securityRecycler.setLayoutManager(linearLayoutManager);
        wmSecurityAdapter = new WMSecurityAdapter(getContext());
        securityRecycler.setAdapter(wmSecurityAdapter);

    }

    @Override
    public void setData() {

        //设置模板局部参数 默认、自定义
        float sizeAll = RightLogoThemeUtil.getSizeAll("RLG_Tag7");
        float sizeSecurity = RightLogoThemeUtil.getSizeSecurity("RLG_Tag7");

        // Each text gets the template-wide scale sizeAll; the title and content both start from
        // the inherited titleSize, while the bottom text starts from bottomSize.
        setTextSize(titleText, titleSize, sizeAll);
        setTextSize(contentText, titleSize, sizeAll);
        setTextSize(bottomText, bottomSize, sizeAll);
        // The cast requires the recycler's parent to be a RelativeLayout, or it throws
        // ClassCastException; the new margins take effect only once the params are set back on the
        // view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) securityRecycler.getLayoutParams();
        layoutParams.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_Tag7");
        layoutParams.bottomMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_Tag7");
        securityRecycler.setLayoutParams(layoutParams);

        //透明度
        float alphaAll = RightLogoThemeUtil.getAlphaAll("RLG_Tag7");
        float alphaSecurity = RightLogoThemeUtil.getAlphaSecurity("RLG_Tag7");
        rootView.setAlpha(alphaAll);
        // The overall alpha applies through rootView, e.g. 0.5 security × 0.8 overall shows 0.4.
        securityRecycler.setAlpha(alphaSecurity);

        //位置参数（边距）
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // rootView must sit in a FrameLayout for the cast above; the overall right and bottom
        // margins shift the whole block away from its parent's edges.
        layoutParams1.rightMargin = RightLogoThemeUtil.getPositonAllLR("RLG_Tag7");
        layoutParams1.bottomMargin = RightLogoThemeUtil.getPositonAllUD("RLG_Tag7");
        rootView.setLayoutParams(layoutParams1);

        // The recycler's wrapper gets the same right margin, and its top margin uses the same
        // vertical value that the recycler itself uses as its bottom margin.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) securityRecyclerRel.getLayoutParams();
        layoutParams2.rightMargin = RightLogoThemeUtil.getPositonSecurityLR("RLG_Tag7");
        layoutParams2.topMargin = RightLogoThemeUtil.getPositonSecurityUD("RLG_Tag7");
        securityRecyclerRel.setLayoutParams(layoutParams2);

        //设置值
        String titleStr = RightLogoUtil.getRLGTitle("RLG_Tag7");
        // An empty or null title hides the whole title row together with both of its children, so
        // no space is kept for it.
        if (TextUtils.isEmpty(titleStr)) {
            titleRel.setVisibility(GONE);
            titleText.setVisibility(GONE);
            jrsyLinear.setVisibility(GONE);
        } else {
            titleRel.setVisibility(VISIBLE);
            // One fixed sentinel title swaps the text for the jrsyLinear layout; any other
            // non-empty title is shown as text in titleText.
            if ("cdsjnc;asjkcsck;jcsl;ms;".equals(titleStr)) {
                jrsyLinear.setVisibility(VISIBLE);
                titleText.setVisibility(GONE);
            } else {
                titleText.setVisibility(VISIBLE);
                jrsyLinear.setVisibility(GONE);
                titleText.setText(titleStr);
            }
        }

        String contentStr = RightLogoUtil.getRLGContent("RLG_Tag7");
        // Null or empty content is shown as an empty string, and the bottom text below follows the
        // same rule.
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = "";
        }
        contentText.setText(contentStr);

        String bottomStr = RightLogoUtil.getRLGBottom("RLG_Tag7");
        if (TextUtils.isEmpty(bottomStr)) {
            bottomStr = "";
        }
        bottomText.setText(bottomStr);

        //设置防伪码
        boolean autoSecurity = RightLogoUtil.isAutoSecurity("RLG_Tag7");
        String secuStr = RightLogoUtil.getRLGSecurity("RLG_Tag7");
        // The list is hidden only when automatic mode is off and no manual code is stored. With
        // auto off and manual "AB" it shows "AB"; with auto on it stays visible even if the manual
        // code is empty.
        if (!autoSecurity && TextUtils.isEmpty(secuStr)) {
            securityRecycler.setVisibility(GONE);
        } else {
            securityRecycler.setVisibility(VISIBLE);
            // The inherited fwMaContent wins only when it is non-empty and automatic mode is on;
            // otherwise the manual code is used, so auto on with an empty fwMaContent and manual
            // "X" gives "X".
            String security = "";
            //以开通并且选择自动防伪码
            if (!TextUtils.isEmpty(fwMaContent) && autoSecurity) {
                security = fwMaContent;
            } else {
                security = secuStr;
            }
            // The adapter receives the chosen code with the fixed 1, the template key and both
            // size scales; a null or empty code is passed as an empty string.
            if (TextUtils.isEmpty(security)) {
                wmSecurityAdapter.setData("", 1, "RLG_Tag7", sizeAll, sizeSecurity);
            } else {
                wmSecurityAdapter.setData(security, 1, "RLG_Tag7", sizeAll, sizeSecurity);
            }
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every rlg_tag7 id bound above.
        return R.layout.rlg_tag7;
    }

}
