/*
 * Shows the list of saved places in a RecyclerView backed by CommonlyUsedLocationAdapter, which is
 * reloaded in onResume, including when the user comes back from SearchMapActivity. The title bar's
 * right text is hidden. The close icon finishes the screen, and the add button opens
 * SearchMapActivity. Message handling and event-bus subscription are empty, and event-bus binding
 * is switched off.
 */
package com.android.project.ui.main.location.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.adapter.CommonlyUsedLocationAdapter;

public class CommonlyUsedLocationActivity extends BaseActivity {

    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;

    @BindView(R.id.activity_commonly_location_recycler)
    RecyclerView recyclerView;

    private CommonlyUsedLocationAdapter adapter;

    /**
     * Uses a plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonlyUsedLocationActivity.class));
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        titleTxt.setText("常用地点");
        rightTxt.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // refresh dereferences adapter, so this assignment must have run before the first
        // onResume.
        adapter = new CommonlyUsedLocationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commonly_used_location;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.view_title2_closeImg, R.id.activity_commonly_location_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.activity_commonly_location_add:
                SearchMapActivity.start(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once at setup picks up changes made while another screen was
        // on top, such as after returning from SearchMapActivity.
        refresh();
    }

    private void refresh() {
        adapter.reload();
    }
}
