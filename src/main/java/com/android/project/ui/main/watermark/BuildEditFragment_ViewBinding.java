/*
 * Connects the views of an inflated layout to fields of a BuildEditFragment and sends clicks on
 * six of those views to the fragment's single onClick method. The constructor looks up every view
 * by id in the source view and stores the clickable ones in its own fields. unbind later uses
 * those stored references to detach the listeners and clear the fragment's view fields. Calls must
 * come in order: construct once, then unbind at most once, since a second unbind throws.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.BuildContentView;

public class BuildEditFragment_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear this fragment's fields; once it is set to null, the bindings count
     * as cleared.
     */
    private BuildEditFragment target;
    /**
     * This field and the five below keep the clickable views only so that unbind can remove their
     * listeners; the fragment never reads them.
     */
    private View xianchangpaizhaoSwitchBtn;
    private View closeImg;
    private View confirm;
    private View rlgRel;
    private View titleSelectContentRel;
    private View titleSelectThemeRel;

    public BuildEditFragment_ViewBinding(BuildEditFragment target, View source) {
        this.target = target;

        // findRequiredView throws if no view with this id exists under source, and the quoted text
        // names the missing field in that error.
        target.topLine = Utils.findRequiredView(source, R.id.fragment_build_edit_topLine, "field 'topLine'");
        target.topSecondLine = Utils.findRequiredView(source, R.id.fragment_build_edit_topSecondLine, "field 'topSecondLine'");
        // findRequiredViewAsType also checks the view against the given class, so a layout change
        // to another widget type fails here instead of at first use.
        target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
        target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
        target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
        target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
        target.themeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_themeFrame, "field 'themeFrame'", FrameLayout.class);

        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildingEditRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'title'", TextView.class);
        target.xianchangpaizhao = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_xianchangpaizhao, "field 'xianchangpaizhao'", RelativeLayout.class);
        // This view is both a field and a click source, so it is looked up once untyped, cast for
        // the field, and kept uncast for the listener; the description names both uses for the
        // error message.
        View xianchangpaizhaoImgView = Utils.findRequiredView(source, R.id.fragment_build_edit_xianchangpaizhao_switchBtn, "field 'xianchangpaizhaoImg' and method 'onClick'");
        target.xianchangpaizhaoImg = Utils.castView(xianchangpaizhaoImgView, R.id.fragment_build_edit_xianchangpaizhao_switchBtn, "field 'xianchangpaizhaoImg'", ImageView.class);
        xianchangpaizhaoSwitchBtn = xianchangpaizhaoImgView;
        // DebouncingOnClickListener calls doClick instead of onClick and drops a repeat click that
        // arrives before the first one has been handled. Every listener here forwards to the same
        // target.onClick, which must tell the views apart from the view passed in.
        xianchangpaizhaoImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
        // No fragment field exists for this view, so only its listener is bound, and the lookup
        // description mentions the method alone.
        View closeImgView = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
        closeImg = closeImgView;
        closeImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View confirmView = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
        confirm = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rlgRelView = Utils.findRequiredView(source, R.id.fragment_build_rlgRel, "method 'onClick'");
        rlgRel = rlgRelView;
        rlgRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View titleSelectContentRelView = Utils.findRequiredView(source, R.id.fragment_build_edit_titleSelectContentRel, "method 'onClick'");
        titleSelectContentRel = titleSelectContentRelView;
        titleSelectContentRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View titleSelectThemeRelView = Utils.findRequiredView(source, R.id.fragment_build_edit_titleSelectThemeRel, "method 'onClick'");
        titleSelectThemeRel = titleSelectThemeRelView;
        titleSelectThemeRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work, so a
        // second call finds null and throws IllegalStateException.
        BuildEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the view tree be collected while the fragment object itself
        // lives on.
        target.topLine = null;
        target.topSecondLine = null;
        target.titleSelectContentText = null;
        target.titleSelectContentImage = null;
        target.titleSelectThemeText = null;
        target.titleSelectThemeImg = null;
        target.themeFrame = null;

        target.contentScrollView = null;
        target.myRecyclerView = null;
        target.title = null;
        target.xianchangpaizhao = null;
        target.xianchangpaizhaoImg = null;
        target.buildContentView = null;

        // The anonymous listeners capture target, so removing them breaks the views' reference
        // back to the fragment.
        xianchangpaizhaoSwitchBtn.setOnClickListener(null);
        xianchangpaizhaoSwitchBtn = null;
        closeImg.setOnClickListener(null);
        closeImg = null;
        confirm.setOnClickListener(null);
        confirm = null;
        rlgRel.setOnClickListener(null);
        rlgRel = null;
        titleSelectContentRel.setOnClickListener(null);
        titleSelectContentRel = null;
        titleSelectThemeRel.setOnClickListener(null);
        titleSelectThemeRel = null;
    }
}
