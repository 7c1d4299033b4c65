/*
 * A bottom strip with one footer layout per template tag, each holding its own logo view.
 * setHeaderType looks up the stored template record for the tag and sets all logos visible or
 * invisible together. It then hides every footer and shows only the one whose tag matches.
 * getBitmap captures the strip as a bitmap and hides it afterwards. The view fields are assigned
 * in initViewsAndEvents and are dereferenced without null checks, so that lookup must have run
 * before setHeaderType.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.BitmapUtil;

public class PTBottomView extends BaseDialogView {

    private RelativeLayout rootView;

    /**
     * Each footer container is paired with the logo view inside it; the tag string noted beside
     * each pair is the literal that setHeaderType matches against.
     */
    private RelativeLayout redHead;//Red_head
    private View redHeadLogo;

    private RelativeLayout securityStaffHead;//Security_staff
    private View securityStaffLogo;


    private RelativeLayout briefingHead;//Briefing
    private View briefingLogo;

    private RelativeLayout cleaningHead;//Cleaning
    private View cleaningLogo;

    private RelativeLayout currencyHead1;//Currency01
    private View currencyLogo1;

    private RelativeLayout currencyHead2;//Currency02
    private View currencyLogo2;

    private RelativeLayout diseaseHead;//Disease
    private View diseaseLogo;

    private RelativeLayout cartoonHead;//Cartoon
    private View cartoonLogo;

    private RelativeLayout hygieneHead;//Hygiene
    private View hygieneLogo;

    private RelativeLayout supervisorHead;//Supervisor
    private View supervisorLogo;

    private RelativeLayout constructionHead;//Construction
    private View constructionLogo;

    public PTBottomView(Context context) {
        super(context);
    }

    public PTBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_ptbottomview;
    }

    @Override
    protected void initViewsAndEvents() {
        // Containers and logos are looked up as pairs, and the ids are used exactly as spelled in
        // the layout resource, with differing prefixes between containers and logos.
        rootView = findViewById(R.id.view_ptbottomview_rel);
        redHead = findViewById(R.id.view_ptbootomview_bottom_redHeadRel);//Red_head
        redHeadLogo = findViewById(R.id.view_ptbootomview_redHeadView);
        securityStaffHead = findViewById(R.id.view_ptbootomview_bottom_securityStaffHeadRel);//Security_staff
        securityStaffLogo = findViewById(R.id.view_bottom_securityStaffHeadView);


        briefingHead = findViewById(R.id.view_ptbootomview_bottom_briefingHeadRel);//Briefing
        briefingLogo = findViewById(R.id.view_bottom_briefingHeadView);

        cleaningHead = findViewById(R.id.view_ptbootomview_bottom_cleaningHeadRel);//Cleaning
        cleaningLogo = findViewById(R.id.view_bottom_cleaningHeadView);


        currencyHead1 = findViewById(R.id.view_ptbootomview_bottom_currencyHead1Rel);//Currency01
        currencyLogo1 = findViewById(R.id.view_bottom_currencyHead1View);

        currencyHead2 = findViewById(R.id.view_ptbootomview_bottom_currencyHead2Rel);//Currency02
        currencyLogo2 = findViewById(R.id.view_bottom_currencyHeadView2);

        diseaseHead = findViewById(R.id.view_ptbootomview_bottom_diseaseHeadRel);//Disease
        diseaseLogo = findViewById(R.id.view_bottom_diseaseHeadView);


        cartoonHead = findViewById(R.id.view_ptbootomview_bottom_cartoonHeadRel);//Cartoon
        cartoonLogo = findViewById(R.id.view_bottom_cartoonHeadView);

        hygieneHead = findViewById(R.id.view_ptbootomview_bottom_hygieneHeadRel);//Hygiene
        hygieneLogo = findViewById(R.id.view_bottom_hygieneHeadView);


        supervisorHead = findViewById(R.id.view_ptbootomview_bottom_supervisorHeadRel);//Supervisor
        supervisorLogo = findViewById(R.id.view_bottom_supervisorHeadView);

        constructionHead = findViewById(R.id.view_ptbootomview_bottom_constructionHeadRel);//Construction
        constructionLogo = findViewById(R.id.view_bottom_constructionHeadView);

    }

    /**
     * Logos are switched between VISIBLE and INVISIBLE rather than GONE, so each logo's space
     * stays reserved inside its footer. If no record exists for the tag, the logos keep whatever
     * visibility they had before. Example: tag "Cleaning" with isDaKaLogo true makes every logo
     * visible, hides all footers, then reveals only cleaningHead.
     */
    public void setHeaderType(String ptTag) {
        //首先判断是否需要LOGO
        PTModelBean ptModelBean = DBPTDataUtil.findAlbumData(ptTag);
        if (ptModelBean != null) {
            if (ptModelBean.isDaKaLogo) {
                redHeadLogo.setVisibility(View.VISIBLE);
                securityStaffLogo.setVisibility(View.VISIBLE);
                briefingLogo.setVisibility(View.VISIBLE);
                cleaningLogo.setVisibility(View.VISIBLE);
                currencyLogo1.setVisibility(View.VISIBLE);
                currencyLogo2.setVisibility(View.VISIBLE);
                diseaseLogo.setVisibility(View.VISIBLE);
                cartoonLogo.setVisibility(View.VISIBLE);
                hygieneLogo.setVisibility(View.VISIBLE);
                supervisorLogo.setVisibility(View.VISIBLE);
                constructionLogo.setVisibility(View.VISIBLE);
            } else {
                redHeadLogo.setVisibility(View.INVISIBLE);
                securityStaffLogo.setVisibility(View.INVISIBLE);
                briefingLogo.setVisibility(View.INVISIBLE);
                cleaningLogo.setVisibility(View.INVISIBLE);
                currencyLogo1.setVisibility(View.INVISIBLE);
                currencyLogo2.setVisibility(View.INVISIBLE);
                diseaseLogo.setVisibility(View.INVISIBLE);
                cartoonLogo.setVisibility(View.INVISIBLE);
                hygieneLogo.setVisibility(View.INVISIBLE);
                supervisorLogo.setVisibility(View.INVISIBLE);
                constructionLogo.setVisibility(View.INVISIBLE);
            }
        }

        // Hiding every footer first ensures that changing the tag never leaves the previous footer
        // showing.
        redHead.setVisibility(View.GONE);
        securityStaffHead.setVisibility(View.GONE);
        briefingHead.setVisibility(View.GONE);
        cleaningHead.setVisibility(View.GONE);
        currencyHead1.setVisibility(View.GONE);
        currencyHead2.setVisibility(View.GONE);
        diseaseHead.setVisibility(View.GONE);
        cartoonHead.setVisibility(View.GONE);
        hygieneHead.setVisibility(View.GONE);
        supervisorHead.setVisibility(View.GONE);
        constructionHead.setVisibility(View.GONE);

        // Comparison is case-sensitive and calls equals on the literal, so a null or unknown tag
        // falls through all branches and leaves every footer hidden.
        if ("Red_head".equals(ptTag)) {
            redHead.setVisibility(View.VISIBLE);
        } else if ("Security_staff".equals(ptTag)) {
            securityStaffHead.setVisibility(View.VISIBLE);
        } else if ("Briefing".equals(ptTag)) {
            briefingHead.setVisibility(View.VISIBLE);
        } else if ("Cleaning".equals(ptTag)) {
            cleaningHead.setVisibility(View.VISIBLE);
        } else if ("Currency01".equals(ptTag)) {
            currencyHead1.setVisibility(View.VISIBLE);
        } else if ("Currency02".equals(ptTag)) {
            currencyHead2.setVisibility(View.VISIBLE);
        } else if ("Disease".equals(ptTag)) {
            diseaseHead.setVisibility(View.VISIBLE);
        } else if ("Cartoon".equals(ptTag)) {
            cartoonHead.setVisibility(View.VISIBLE);
        } else if ("Hygiene".equals(ptTag)) {
            hygieneHead.setVisibility(View.VISIBLE);
        } else if ("Supervisor".equals(ptTag)) {
            supervisorHead.setVisibility(View.VISIBLE);
        } else if ("Construction".equals(ptTag)) {
            constructionHead.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The bitmap is taken before hiding, so it captures the visible state. After the call the view
     * stays GONE until a caller shows it again.
     */
    public Bitmap getBitmap() {
        Bitmap bit = BitmapUtil.getViewBitmap(this);
        setVisibility(View.GONE);
        return bit;
    }

}
