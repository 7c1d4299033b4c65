/*
 * Connects PTPictureFragment to its layout: the constructor looks up six views by id and stores
 * them in the fragment's fields, then wires three clickable views to its onClick, and unbind
 * reverses each of these steps. unbind may run only once per binding, because a second call finds
 * target null and throws.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTPictureFragment_ViewBinding implements Unbinder {
    private PTPictureFragment target;

    /**
     * Kept so that unbind can detach the listeners set on them.
     */
    private View cancelImgView;
    private View albumNameLinearView;
    private View confirmView;

    public PTPictureFragment_ViewBinding(final PTPictureFragment target,View view){
        this.target = target;

        // Each lookup fails at once if the id is absent from view or, for the typed lookups, if
        // the view has another class; the quoted text names the field or method in that error.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_ptpicture_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(view, R.id.fragment_ptpicture_empty, "field 'emptyView'");
        target.view_space_line = Utils.findRequiredView(view, R.id.fragment_ptpicture_space_line, "field 'view_space_line'");
        target.albumNameText = Utils.findRequiredViewAsType(view, R.id.fragment_ptpicture_albumNameText, "field 'albumNameText'", TextView.class);
        target.albumNameImg = Utils.findRequiredViewAsType(view, R.id.fragment_ptpicture_albumNameImg, "field 'albumNameImg'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.fragment_ptpicture_progressBar, "field 'progressBar'", ProgressBar.class);

        cancelImgView = Utils.findRequiredView(view,R.id.fragment_ptpicture_cancelImg,"method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not run onClick twice; all three views share the fragment's onClick, which
        // switches on the view id.
        cancelImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        albumNameLinearView = Utils.findRequiredView(view,R.id.fragment_ptpicture_albumNameLinear,"method 'onClick'");
        albumNameLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        confirmView = Utils.findRequiredView(view,R.id.fragment_ptpicture_confirm,"method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PTPictureFragment fragment = target;
        if (fragment == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the check above.
        target = null;

        fragment.recyclerView = null;
        fragment.emptyView = null;
        fragment.view_space_line = null;
        fragment.albumNameText = null;
        fragment.albumNameImg = null;
        fragment.progressBar = null;

        // Removing the listeners drops their references to target, so these views no longer call
        // into the fragment.
        cancelImgView.setOnClickListener(null);
        cancelImgView = null;
        albumNameLinearView.setOnClickListener(null);
        albumNameLinearView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
