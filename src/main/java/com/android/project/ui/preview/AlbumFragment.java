/*
 * A fragment with one text view that shows a WorksBean's drawableID. setData writes to textView
 * directly, so it may only be called once the fragment's views are bound. getInstance returns an
 * empty fragment, and the lifecycle hooks do nothing.
 */
package com.android.project.ui.preview;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.WorksBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;

public class AlbumFragment extends BaseFragment {

    @BindView(R.id.fragment_album_text)
    TextView textView;

    private WorksBean mWorksBean;

    public static AlbumFragment getInstance (){
        return new AlbumFragment();
    }

    public void setData(WorksBean bean){
        this.mWorksBean = bean;
        // Appending an empty string passes text, not an int that setText(int) would read as a
        // resource id.
        textView.setText(bean.drawableID+"");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_album;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
