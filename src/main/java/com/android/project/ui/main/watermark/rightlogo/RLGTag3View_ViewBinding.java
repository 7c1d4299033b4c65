/*
 * Connects RLGTag3View's five package-level view fields to the views with the matching rlg_tag3
 * ids, and clears them again. The constructor uses ButterKnife's required-view helpers, which
 * throw if an id is missing or a view has the wrong type. unbind sets every field to null and may
 * run only once per binding.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTag3View_ViewBinding implements Unbinder {
    private RLGTag3View target;

    /**
     * The view itself is the lookup root, so every id must be inside its own inflated hierarchy.
     */
    public RLGTag3View_ViewBinding(RLGTag3View target) {
        this( target, target );
    }

    public RLGTag3View_ViewBinding(RLGTag3View target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView( source, R.id.rlg_tag3_rootView, "field 'rootView'" );
        target.titleText = Utils.findRequiredViewAsType( source, R.id.rlg_tag3_titleText, "field 'titleText'", TextView.class );
        target.contentText = Utils.findRequiredViewAsType( source, R.id.rlg_tag3_contentText, "field 'contentText'", TextView.class );
        target.bottomText = Utils.findRequiredViewAsType( source, R.id.rlg_tag3_bottomText, "field 'bottomText'", TextView.class );
        target.securityText = Utils.findRequiredViewAsType( source, R.id.rlg_tag3_securityText, "field 'securityText'", TextView.class );
    }

    @Override
    public void unbind() {
        RLGTag3View target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.rootView = null;
        target.titleText = null;
        target.contentText = null;
        target.bottomText = null;
        target.securityText = null;
    }
}
