/*
 * Links RLGTag5View's four view fields to the rlg_tag5 ids and clears them. ButterKnife's
 * required-view helpers throw if an id is absent or a view has the wrong type. unbind may be
 * called once, and a second call throws.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTag5View_ViewBinding implements Unbinder {
    private RLGTag5View target;

    /**
     * The target serves as its own lookup root.
     */
    public RLGTag5View_ViewBinding(RLGTag5View target) {
        this( target, target );
    }

    public RLGTag5View_ViewBinding(RLGTag5View target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView( source, R.id.rlg_tag5_rootView, "field 'rootView'" );
        target.titleText = Utils.findRequiredViewAsType( source, R.id.rlg_tag5_titleText, "field 'titleText'", TextView.class );
        target.contentText = Utils.findRequiredViewAsType( source, R.id.rlg_tag5_contentText, "field 'contentText'", TextView.class );
        target.securityText = Utils.findRequiredViewAsType( source, R.id.rlg_tag5_securityText, "field 'securityText'", TextView.class );
    }

    @Override
    public void unbind() {
        RLGTag5View target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.rootView = null;
        target.titleText = null;
        target.contentText = null;
        target.securityText = null;
    }
}
