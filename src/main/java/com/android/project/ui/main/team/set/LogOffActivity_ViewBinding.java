/*
 * Fills LogOffActivity's selectTwoImg, aggressImg and logoffBtn fields from the layout. Clicks on
 * the agreement image, the log-off button and the notes text are routed to the activity's onClick
 * through debouncing listeners. Each clickable view is kept in a field so that unbind can remove
 * its listener and clear the activity's fields.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class LogOffActivity_ViewBinding implements Unbinder {
    private LogOffActivity target;
    private View aggressImgView;
    private View logoffBtnView;
    private View knowTextView;

    /**
     * Searches under the window's decor view, so it must run after the activity has set its
     * content view.
     */
    public LogOffActivity_ViewBinding(LogOffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the view is missing or is not an ImageView. This view only gets a field and no
        // click handler.
        target.selectTwoImg = Utils.findRequiredViewAsType(source, R.id.activity_logoff_selectTwoImg, "field 'selectTwoImg'", ImageView.class);
        // The description string goes into the exception message if the view is missing, or if
        // castView finds the wrong type.
        view = Utils.findRequiredView(source, R.id.activity_logoff_aggressImg, "field 'aggressImg' and method 'onClick'");
        target.aggressImg = Utils.castView(view, R.id.activity_logoff_aggressImg, "field 'aggressImg'", ImageView.class);
        this.aggressImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_logoff_logoffBtn, "field 'logoffBtn' and method 'onClick'");
        target.logoffBtn = Utils.castView(view, R.id.activity_logoff_logoffBtn, "field 'logoffBtn'", Button.class);
        this.logoffBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The notes text gets only a listener. The activity has no field for it.
        view = Utils.findRequiredView(source, R.id.activity_logoff_knowText, "method 'onClick'");
        this.knowTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Works once. After clearing, the activity's three view fields are null, and a second call
     * throws because target is null.
     */
    public void unbind() {
        LogOffActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.selectTwoImg = null;
            target.aggressImg = null;
            target.logoffBtn = null;
            this.aggressImgView.setOnClickListener((View.OnClickListener)null);
            this.aggressImgView = null;
            this.logoffBtnView.setOnClickListener((View.OnClickListener)null);
            this.logoffBtnView = null;
            this.knowTextView.setOnClickListener((View.OnClickListener)null);
            this.knowTextView = null;
        }
    }
}
