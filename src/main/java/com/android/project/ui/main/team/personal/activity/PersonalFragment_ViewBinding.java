/*
 * Butter Knife binding for PersonalFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's package-visible fields. It also attaches a
 * debounced listener to each of the eight clickable ids, and every listener forwards to the
 * fragment's OnClick. Views that only receive a listener are kept in this class's own fields so
 * unbind can detach them later. unbind reverses the constructor: it drops the target, nulls every
 * view field in the fragment and removes each listener. A second call to unbind throws.
 */
package com.android.project.ui.main.team.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private PersonalFragment target;

    /**
     * These references exist only so unbind can remove the click listener from each clickable
     * view.
     */
    private View rightTxtView;
    private View closeImgView;
    private View contentRelView;
    private View cameraSetRelView;
    private View recommendedRelView;
    private View commentRelView;
    private View aboutRelView;
    private View dakawangRelView;

    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        // Reused for every view that gets both a field and a listener, so one lookup serves
        // castView and setOnClickListener.
        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type, so layout ids and field types must stay in step.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
        // Fetched as a plain View first and cast afterwards, because the same view also gets a
        // click listener; the description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'OnClick'");
        target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
        rightTxtView = view;
        // DebouncingOnClickListener ignores further clicks until its flag is reset on the next
        // main-thread cycle, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'closeImg' and method 'OnClick'");
        target.closeImg = Utils.castView(view, R.id.view_title2_closeImg, "field 'closeImg'", ImageView.class);
        closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.noLoginTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personal_noLoginTxt, "field 'noLoginTxt'", TextView.class);
        target.yesLoginRel = Utils.findRequiredViewAsType(source, R.id.fragment_personal_yesLoginRel, "field 'yesLoginRel'", RelativeLayout.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personal_nameTxt, "field 'nameTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personal_phoneTxt, "field 'phoneTxt'", TextView.class);
        target.dakaBtn = Utils.findRequiredViewAsType(source, R.id.fragment_personal_dakawangBtn, "field 'dakaBtn'", Button.class);
        target.dakaTime = Utils.findRequiredViewAsType(source, R.id.fragment_personal_dakawangTimeTxt, "field 'dakaTime'", TextView.class);
        target.userHeadIconView = Utils.findRequiredViewAsType(source, R.id.fragment_personal_headImg, "field 'userHeadIconView'", UserHeadIconView.class);
        target.versionRedCircle = Utils.findRequiredViewAsType(source, R.id.fragment_personal_versionRedCircle, "field 'versionRedCircle'", ImageView.class);
        // Rows that only need a click handler are looked up but not cast, and they have no
        // matching field in the fragment.
        view = Utils.findRequiredView(source, R.id.fragment_personal_contentRel, "method 'OnClick'");
        contentRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_personal_cameraSetRel, "method 'OnClick'");
        cameraSetRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_personal_recommendedRel, "method 'OnClick'");
        recommendedRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_personal_commentRel, "method 'OnClick'");
        commentRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_personal_aboutRel, "method 'OnClick'");
        aboutRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_personal_dakawangRel, "method 'OnClick'");
        dakawangRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        PersonalFragment target = this.target;
        // Guards against a second unbind on the same binding object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field so the fragment no longer references views from a destroyed
        // layout.
        target.titleTxt = null;
        target.rightTxt = null;
        target.closeImg = null;
        target.noLoginTxt = null;
        target.yesLoginRel = null;
        target.nameTxt = null;
        target.phoneTxt = null;
        target.dakaBtn = null;
        target.dakaTime = null;
        target.userHeadIconView = null;
        target.versionRedCircle = null;

        // Listeners are removed because each anonymous listener captures the fragment through
        // target.
        rightTxtView.setOnClickListener(null);
        rightTxtView = null;
        closeImgView.setOnClickListener(null);
        closeImgView = null;
        contentRelView.setOnClickListener(null);
        contentRelView = null;
        cameraSetRelView.setOnClickListener(null);
        cameraSetRelView = null;
        recommendedRelView.setOnClickListener(null);
        recommendedRelView = null;
        commentRelView.setOnClickListener(null);
        commentRelView = null;
        aboutRelView.setOnClickListener(null);
        aboutRelView = null;
        dakawangRelView.setOnClickListener(null);
        dakawangRelView = null;
    }
}
