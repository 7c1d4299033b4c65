/*
 * Binds the task fragment's views. Each of the three task buttons is looked up once and serves
 * both as a fragment field and as a click source. The two text views and the add-team view are
 * bound as fields only, and the close image is wired for clicks only, so all four clickable views
 * reach OnClick. unbind clears the fields and listeners once and throws if called again.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.AddTeamDialogView;

public class DaKaWangTaskFragment_ViewBinding implements Unbinder {

    private DaKaWangTaskFragment target;
    /**
     * References kept so unbind can detach the listeners. unbind nulls the fragment's button
     * fields first, so these copies are what it uses afterwards.
     */
    private View invitationView, joinView, scoreView, closeImgView;

    @UiThread
    public DaKaWangTaskFragment_ViewBinding(final DaKaWangTaskFragment target, View source) {
        this.target = target;

        // A single lookup serves both the field and the listener. The description names both, so a
        // missing id reports each use.
        invitationView = Utils.findRequiredView(source, R.id.fragment_dakawangtask_invitationTxt, "field 'invitationTxt' and method 'OnClick'");
        // castView throws, naming the field, if the view found for this id is not a Button.
        target.invitationTxt = Utils.castView(invitationView, R.id.fragment_dakawangtask_invitationTxt, "field 'invitationTxt'", Button.class);
        // Debounced the same way as the other listeners: a click arriving before the main thread
        // re-enables the listener is dropped, so it cannot trigger OnClick, and with it
        // submitTask, a second time.
        invitationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        joinView = Utils.findRequiredView(source, R.id.fragment_dakawangtask_joinTxt, "field 'joinTxt' and method 'OnClick'");
        target.joinTxt = Utils.castView(joinView, R.id.fragment_dakawangtask_joinTxt, "field 'joinTxt'", Button.class);
        joinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        scoreView = Utils.findRequiredView(source, R.id.fragment_dakawangtask_scoreTxt, "field 'scoreTxt' and method 'OnClick'");
        target.scoreTxt = Utils.castView(scoreView, R.id.fragment_dakawangtask_scoreTxt, "field 'scoreTxt'", Button.class);
        scoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        target.content1Txt = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_content1Txt, "field 'content1Txt'", TextView.class);
        target.content2Txt = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_content2Txt, "field 'content2Txt'", TextView.class);
        target.addTeamDialogView = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_addTeamDialogView, "field 'addTeamDialogView'", AddTeamDialogView.class);

        // The close image has no fragment field and is looked up only to attach its listener.
        closeImgView = Utils.findRequiredView(source, R.id.fragment_dakawangtask_closeImg, "method 'OnClick'");
        closeImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets target be nulled at once, marking the binding as spent before any
        // field is cleared.
        DaKaWangTaskFragment checkingTargets = target;
        if (checkingTargets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        checkingTargets.invitationTxt = null;
        checkingTargets.joinTxt = null;
        checkingTargets.scoreTxt = null;
        checkingTargets.content1Txt = null;
        checkingTargets.content2Txt = null;
        checkingTargets.addTeamDialogView = null;

        // Listeners are detached because each one captures target. Dropping only the view
        // reference would leave the fragment reachable from the view.
        invitationView.setOnClickListener(null);
        invitationView = null;

        joinView.setOnClickListener(null);
        joinView = null;

        scoreView.setOnClickListener(null);
        scoreView = null;

        closeImgView.setOnClickListener(null);
        closeImgView = null;
    }
}
