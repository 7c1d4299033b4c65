/*
 * Shows a paged invitation list that is fetched from BaseAPI.inviteoneList. Setup configures the
 * title bar, a vertical RecyclerView backed by VipInvitationAdapter, and requests page 1. Each
 * load-more gesture increments pageNum and requests the next page of 20, and the adapter appends
 * the returned rows. An empty page switches load-more off, and a network error rolls pageNum back
 * so the same page is requested again. pageNum is the state shared by the load-more listener and
 * requestData.
 */
package com.android.project.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.luckdraw.DKWInviteOneListBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.person.adapter.VipInvitationAdapter;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class VipInvitationActivity extends BaseActivity {

    private int type;

    @BindView(R.id.activity_vipinvitation_swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.activity_vipinvitation_recyclerView)
    RecyclerView recyclerView;

    private VipInvitationAdapter vipInvitationAdapter;

    /**
     * One-based index of the last page requested.
     */
    private int pageNum = 1;

    /**
     * Starts the screen with no extras.
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, VipInvitationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vipinvitation;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("邀请列表");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        vipInvitationAdapter = new VipInvitationAdapter(this, type);
        recyclerView.setAdapter(vipInvitationAdapter);

        requestData();

        // Pull-to-refresh is disabled, so the empty onRefresh below never runs and the list only
        // grows forward page by page.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request and undone in onInternError if the request fails,
                // so a failed page is retried on the next gesture.
                pageNum++;
                requestData();
            }
        });
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        // For example, after three load-more gestures this sends pageNum "4" with pageSize "20".
        params.put("pageNum", "" + pageNum);

        NetRequest.getFormRequest(BaseAPI.inviteoneList, params, DKWInviteOneListBean.class, new OnResponseListener() {

            @Override
            public void onComplete(Object object, int tag, String api) {
                // The load-more indicator is stopped first, so it stops even when the result is
                // null or reports failure.
                swipeRefresh.finishLoadMore();
                if (object != null) {
                    DKWInviteOneListBean dkwInviteOneResultBean = (DKWInviteOneListBean) object;
                    if (isRequestSuccess(dkwInviteOneResultBean.success)) {
                        // A null or empty list is taken as the end of the data, so load-more is
                        // turned off instead of requesting further pages.
                        if (dkwInviteOneResultBean.content.list != null && dkwInviteOneResultBean.content.list.size() > 0) {
                            vipInvitationAdapter.addData(dkwInviteOneResultBean.content.list);
                        } else {
                            swipeRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        ToastUtils.showToast(dkwInviteOneResultBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorNo, String strMsg) {
                swipeRefresh.finishLoadMore();
                // This keeps pageNum at 1 or above. For example, if load-more moved it from 2 to 3
                // and the request fails, it returns to 2, and the next gesture asks for page 3
                // again.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(strMsg);
            }
        });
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
}
