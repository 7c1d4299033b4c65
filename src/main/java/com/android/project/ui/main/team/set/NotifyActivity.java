/*
 * Notification centre screen. On opening it fetches the first page of notices with a GET request
 * and shows them through NotifyAdapter. It shows the empty-state view when the adapter ends up
 * with no items. Tapping a notice opens AuditNoticeActivity with that notice's teamId. The
 * progress overlay covers the request and is hidden in both the success and failure callbacks.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.NotifyBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.NotifyAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.progressRel)
    RelativeLayout progressRel;
    /**
     * Shown only after a successful response that leaves the adapter with no notices.
     */
    @BindView(R.id.activity_notify_emptyText)
    View emptyText;
    @BindView(R.id.activity_notify_recycleView)
    RecyclerView recycleView;

    private NotifyAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotifyActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("通知中心");
        adapter = new NotifyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        loadNotices();
        adapter.setOnItemClickListener(new NotifyAdapter.NotifyItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Indexes adapter.newsList at tap time, so the tapped position matches what the
                // adapter last received from setNews.
                AuditNoticeActivity.start(NotifyActivity.this, adapter.newsList.get(pos).teamId, 1);
            }
        });
    }

    private void loadNotices() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // Only one page is requested: pageNum 1 with pageSize 100. Notices beyond the hundredth
        // are never fetched.
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        HttpClient.get(ApiUrls.NOTICE_LIST, params, NotifyBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                progressRel.setVisibility(View.GONE);
                if (response != null) {
                    NotifyBean notifyBean = (NotifyBean) response;
                    if (isRequestSuccess(notifyBean.success)) {
                        adapter.setNews(notifyBean.content.list);
                        // Checks the adapter's list after setNews rather than the raw response, so
                        // the empty view follows what the adapter actually holds.
                        if (adapter.newsList.size() == 0) emptyText.setVisibility(View.VISIBLE);
                        else emptyText.setVisibility(View.GONE);
                    } else {
                        // The server rejected the request. The toast shows the callback's msg, and
                        // both the list and the empty view stay as they were.
                        ToastUtils.showToast(msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the list is left untouched, and the overlay is hidden so the screen
                // is usable again.
                ToastUtils.showToast(msg);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus subscription, so handleMessage and subBusComming are empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
