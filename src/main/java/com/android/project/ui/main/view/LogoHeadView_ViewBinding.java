/*
 * Butter Knife binding for LogoHeadView. The constructor looks up the switch image, the logo image
 * and the root by id, assigns the two image fields, and sends clicks on the switch and the root
 * through DebouncingOnClickListener to LogoHeadView.onClick. unbind clears the fields and the
 * listeners and may be called only once.
 */
package com.android.project.ui.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class LogoHeadView_ViewBinding implements Unbinder {
    private LogoHeadView target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners.
     */
    private View view7f090952;

    private View view7f090951;

    public LogoHeadView_ViewBinding(LogoHeadView target) {
        this(target, target);
    }

    public LogoHeadView_ViewBinding(final LogoHeadView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and the message
        // names the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.view_logohead_selectImg, "field 'selectImg' and method 'onClick'");
        target.selectImg = Utils.castView(view, R.id.view_logohead_selectImg, "field 'selectImg'", ImageView.class);
        view7f090952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.view_logohead_logoImg, "field 'logoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_logohead_rootRel, "method 'onClick'");
        view7f090951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoHeadView target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectImg = null;
        target.logoImg = null;

        view7f090952.setOnClickListener(null);
        view7f090952 = null;
        view7f090951.setOnClickListener(null);
        view7f090951 = null;
    }
}
