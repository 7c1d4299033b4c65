/*
 * Lists applications for a team page by page and lets the user agree to or refuse each one.
 * loadApplications GETs pages of twelve for either the current team or an intent-supplied team. It
 * replaces the list on page 1 and appends on later pages; pull-up load-more calls it again for the
 * next page. A tap in the adapter calls auditApplication, which posts the decision and reloads
 * from page 1 on success. pageNum and the load-more switch are the shared state between these
 * steps.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.AuditNoticeAdapter;
import com.android.project.ui.main.team.manage.checkwork.response.ApplyListResponse;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class AuditNoticeActivity extends BaseActivity {

    @BindView(R.id.activity_audit_notice_recycler)
    RecyclerView recyclerView;
    private AuditNoticeAdapter adapter;
    @BindView(R.id.activity_audit_notice_noTxt)
    TextView noTxt;
    @BindView(R.id.activity_audit_notice_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_audit_notice_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request. It advances only when a page comes back non-empty, and resets to 1
     * after each successful audit.
     */
    private int pageNum = 1;
    /**
     * Read only when sourceType is non-zero.
     */
    private String teamId;
    public int sourceType = 0;  // 0 使用当前团队，否则使用传入的 teamId

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audit_notice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Puts no teamId extra, so the list has a team to query only when isFrom is 0.
     */
    public static void startForResult(Activity activity, int requestCode, int isFrom){
        Intent intent = new Intent(activity, AuditNoticeActivity.class);
        intent.putExtra("isFrom", isFrom);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Pair this with a non-zero isFrom so the given teamId is the one queried.
     */
    public static void start(Activity activity, String teamId, int isFrom) {
        Intent intent = new Intent(activity, AuditNoticeActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("isFrom",isFrom);
        activity.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        teamId = getIntent().getStringExtra("teamId");
        // Falls back to the field's initial 0 when the extra is absent.
        sourceType=getIntent().getIntExtra("isFrom", sourceType);
        initCommonWindow();
        mHeadView.setTitle("审核通知");
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuditNoticeAdapter(this);
        recyclerView.setAdapter(adapter);

        loadApplications();

        // Pull-down refresh is switched off. The list is rebuilt only after an audit, and
        // onRefresh does nothing.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadApplications();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        adapter.setOnClickListener(new AuditNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, String text) {

                if ("no".equals(text)) {
                    auditApplication("refuse", type);
                } else {
                    auditApplication("agree", type);
                }
            }
        });

    }

    /**
     * position indexes adapter.items, so it must be valid for the list as currently loaded.
     */
    public void auditApplication(String result, int position) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("result", result);
        params.put("applyId", adapter.items.get(position).applyId);
        HttpClient.post(ApiUrls.AUDIT_APPLY, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int code, String message) {
                progressRel.setVisibility(View.GONE);
                BaseBean bean = (BaseBean) o;
                if (isRequestSuccess(bean.success)) {
                    // load-more is re-enabled because an earlier empty page may have switched it
                    // off.
                    pageNum = 1;
                    smartRefreshLayout.setEnableLoadMore(true);
                    loadApplications();
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(message);
            }
        });
    }

    private void loadApplications() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        // For example, sourceType 0 sends the current team's id, and 1 sends the teamId extra.
        if (sourceType==0){
            params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        }else {
            params.put("teamId", teamId);
        }
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "12");
        HttpClient.get(ApiUrls.APPLY_LIST, params, ApplyListResponse.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int code, String message) {
                // Stops the load-more footer for every reply, including the first page and failed
                // checks.
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                ApplyListResponse bean = (ApplyListResponse) o;
                if (isRequestSuccess(bean.success)) {
                    // Page 1 replaces the adapter's items and decides whether the empty notice
                    // shows. Later pages append without touching the notice.
                    if (pageNum == 1) {
                        if (bean.data.list.size() <= 0) {
                            noTxt.setVisibility(View.VISIBLE);
                        } else {
                            noTxt.setVisibility(View.GONE);
                        }
                        adapter.setItems(bean.data.list);
                    } else {
                        adapter.addItems(bean.data.list);
                    }
                    // An empty page ends paging: load-more is turned off and pageNum stays. For
                    // example, after pages 1 and 2 return items, pageNum is 3, and an empty page 3
                    // leaves it at 3.
                    if (bean.data.list != null && bean.data.list.size() > 0) {
                        pageNum++;
                    } else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }

                } else {
                    ToastUtils.showToast(bean.message);
                    // A failed check closes the screen after showing the server message.
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
                progressRel.setVisibility(View.GONE);
                // A network failure shows the empty notice even if earlier pages are still listed.
                noTxt.setVisibility(View.VISIBLE);
            }
        });
    }

}
