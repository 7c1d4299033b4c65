package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.teamwm.TeamNewsAllBean;
import com.android.project.pro.bean.teamwm.TeamNewsUnreadBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.TeamNewsAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * Description:新消息module
 */
public class TeamNewsActivity extends BaseActivity {

    @BindView(R.id.view_title2_closeImg)
    ImageView imgClose;
    @BindView(R.id.view_title2_title)
    TextView txtTitle;
    @BindView(R.id.view_title2_rightText)
    TextView txtRightTitle;
    @BindView(R.id.activity_teamNews_recycler)
    RecyclerView recycler;
    @BindView(R.id.activity_teamNews_txtUnfold)
    TextView txtUnfold;
    @BindView(R.id.activity_teamNews_swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.activity_teamNews_empty)
    TextView empty;

    private TeamNewsAdapter adapter;

    private int pageNum = 1;
    private int newsType; //0表示未读消息(默认)，其他表示所有消息

    public static void start(Activity context, int newsType) {
        Intent intent = new Intent(context, TeamNewsActivity.class);
        intent.putExtra("type", newsType);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        newsType = getIntent().getIntExtra("type", newsType);

        swipeRefresh.setEnableRefresh(false);

        if (newsType == 0) {
            loadUnread();
        } else {
            loadAll();
        }

        //填充页面文字
        txtTitle.setText("消息");
        txtRightTitle.setText("清空");

        //设置recyclerview
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamNewsAdapter(this);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAll();
            }
        });
    }

    @OnClick({R.id.view_title2_rightText, R.id.view_title2_closeImg, R.id.activity_teamNews_txtUnfold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:
                //清除全部消息
                if (adapter.newsList.size() == 0) {
                    Toast.makeText(this, "无可清除消息", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtil.showClearNewsDialog(this, new DialogUtil.ConfirmCallback() {
                        @Override
                        public void onResult(boolean isConfirm) {
                            if (isConfirm) {
                                clearAllNews();
                            }
                        }
                    });
                }
                break;
            case R.id.activity_teamNews_txtUnfold:
                //加载所有消息
                loadAll();
                break;
        }
    }

    /**
     * 清空所有消息
     */
    public void clearAllNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.post(ApiUrls.clearTeamNews, params, TeamNewsAllBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                if (o != null) {
                    TeamNewsAllBean bean = (TeamNewsAllBean) o;
                    if (isRequestSuccess(bean.success)) {
                        Toast.makeText(TeamNewsActivity.this, "清除成功", Toast.LENGTH_SHORT).show();

                        if (txtUnfold.getVisibility() == View.VISIBLE) {
                            //刷新未读消息
                            loadUnread();
                        } else {
                            //刷新全部消息
                            pageNum = 1;
                            loadAll();
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 加载未读消息
     */
    public void loadUnread() {
        swipeRefresh.setEnableLoadMore(false);
        txtUnfold.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.get(ApiUrls.teamNewsUnread, params, TeamNewsUnreadBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                if (o != null) {
                    TeamNewsUnreadBean bean = (TeamNewsUnreadBean) o;
                    if (isRequestSuccess(bean.success)) {
                        adapter.setNews(bean.content);
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                    updateEmptyView();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                ToastUtils.showToast(msg);
                updateEmptyView();
            }
        });
    }

    /**
     * 加载全部消息
     */
    public void loadAll() {
        swipeRefresh.setEnableLoadMore(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "15");
        HttpClient.get(ApiUrls.teamNewsAll, params, TeamNewsAllBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                if (o != null) {
                    //隐藏未读消息
                    txtUnfold.setVisibility(View.GONE);

                    TeamNewsAllBean bean = (TeamNewsAllBean) o;
                    if (isRequestSuccess(bean.success)) {
                        if (bean.content != null) {
                            if (pageNum == 1) {
                                adapter.setNews(bean.content.list);
                            } else {
                                adapter.addNews(bean.content.list);
                            }

                            if (bean.content.list.size() > 0) {
                                pageNum++;
                            } else {
                                swipeRefresh.setEnableLoadMore(false);
                            }

                            updateEmptyView();
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                swipeRefresh.finishLoadMore();
                ToastUtils.showToast(msg);
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        if (adapter.newsList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamnews;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
