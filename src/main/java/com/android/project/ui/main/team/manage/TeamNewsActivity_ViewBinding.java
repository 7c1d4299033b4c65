package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamNewsActivity_ViewBinding implements Unbinder {
    private TeamNewsActivity target;

    private View imgCloseView;
    private View txtRightTitleView;
    private View txtUnfoldView;

    @UiThread
    public TeamNewsActivity_ViewBinding(TeamNewsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'txtRightTitle'", TextView.class);
        this.txtRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_teamNews_txtUnfold, "field 'txtUnfold' and method 'onClick'");
        target.txtUnfold = Utils.castView(view, R.id.activity_teamNews_txtUnfold, "field 'txtUnfold'", TextView.class);
        this.txtUnfoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_empty, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.txtTitle = null;
        target.txtRightTitle = null;
        target.recycler = null;
        target.txtUnfold = null;
        target.swipeRefresh = null;
        target.empty = null;

        this.imgCloseView.setOnClickListener(null);
        this.imgCloseView = null;
        this.txtRightTitleView.setOnClickListener(null);
        this.txtRightTitleView = null;
        this.txtUnfoldView.setOnClickListener(null);
        this.txtUnfoldView = null;
    }
}
