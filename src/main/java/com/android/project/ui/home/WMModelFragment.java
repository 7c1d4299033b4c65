/*
 * Shows watermark templates in a two-column grid built by ActionWMAdapter. A tap stores that
 * template's tag under KEY_WATERMARK_TAG and then asks the host activity to run its
 * camera-permission step. The host must be an ActionActivity, because of the cast in the click
 * handler. The event-bus and message hooks are left empty.
 */
package com.android.project.ui.home;

import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.home.adapter.ActionWMAdapter;
import com.android.project.util.SharedPreferencesUtil;

/**
 * Tab of watermark templates: a tap makes that template the camera's watermark
 * (MainActivity reads KEY_WATERMARK_TAG) and opens the camera through the host's permission step.
 */
public class WMModelFragment extends BaseFragment {

    private ActionWMAdapter actionWMAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmmodel;
    }

    @Override
    protected void initViewsAndEvents() {
        // This uses getView(), so it can only run once the fragment's view has been created.
        RecyclerView recyclerView = getView().findViewById(R.id.fragment_wmmodel_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        actionWMAdapter = new ActionWMAdapter(getContext(), new ActionWMAdapter.ClickItemListener() {
            @Override
            public void clickItem(int index) {
                // index goes straight into waterMarkTags, so the adapter's items must follow that
                // array's order. The tag is written before the permission step, so the choice is
                // already stored when the camera opens.
                SharedPreferencesUtil.getInstance().setValue("KEY_WATERMARK_TAG", actionWMAdapter.waterMarkTags[index]);
                ((ActionActivity) getActivity()).showCameraPermission();
            }
        });
        recyclerView.setAdapter(actionWMAdapter);
    }

    public void show() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
