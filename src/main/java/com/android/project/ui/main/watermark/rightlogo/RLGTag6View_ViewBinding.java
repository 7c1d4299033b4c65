/*
 * Links RLGTag6View's root view and CircleTextView fields to the rlg_tag6 ids and sets them back
 * to null on unbind. The title lookup throws if that view is not a CircleTextView. A second unbind
 * throws IllegalStateException.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.CircleTextView;

public class RLGTag6View_ViewBinding implements Unbinder {
    private RLGTag6View target;

    /**
     * Looks up the ids in the target's own hierarchy.
     */
    public RLGTag6View_ViewBinding(RLGTag6View target) {
        this( target, target );
    }

    public RLGTag6View_ViewBinding(RLGTag6View target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView( source, R.id.rlg_tag6_rootView, "field 'rootView'" );
        target.titleText = Utils.findRequiredViewAsType( source, R.id.rlg_tag6_titleText, "field 'titleText'", CircleTextView.class );
    }

    @Override
    public void unbind() {
        RLGTag6View target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.rootView = null;
        target.titleText = null;
    }
}
