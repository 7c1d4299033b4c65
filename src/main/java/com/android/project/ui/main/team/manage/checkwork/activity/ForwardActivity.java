/*
 * Lists the current team's forwarding robot bindings and opens ForwardSetActivity to add or remove
 * one. initViewsAndEvents attaches a ForwardAdapter and loads the list from FORWARD_LIST. An item
 * click passes that item and the add view passes null, both with request code 100, and a RESULT_OK
 * return reloads the list. submitRobot posts an open or close request and reloads on success. Each
 * request shows the progress dialog, and every completion path dismisses it; a successful submit
 * leaves it to the chained reload.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.manage.checkwork.adapter.ForwardAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 闪电转发绑定群操作界面
 */
public class ForwardActivity extends BaseActivity {

    @BindView(R.id.activity_forward_addView)
    View addView;
    @BindView(R.id.activity_forward_recycleView)
    RecyclerView recycleView;


    /**
     * Its items list is filled by loadForwardList and read by the item click and the visibility
     * checks.
     */
    private ForwardAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForwardActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("闪电转发");
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new ForwardAdapter(this);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ForwardAdapter.ForwardItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the item at the clicked position, so ForwardSetActivity opens in edit
                // mode with that binding.
                ForwardSetActivity.start(ForwardActivity.this, adapter.items.get(position), 100);
            }
        });

        loadForwardList();
    }


    @OnClick({R.id.activity_forward_addView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_forward_addView:
                // A null content puts ForwardSetActivity in add mode.
                ForwardSetActivity.start(this, null, 100);
                break;
        }
    }


    /**
     * 加载机器人列表
     */
    private void loadForwardList() {
        progressDialogShow();
        HashMap<String, String> map = new HashMap<>();
        // TeamHolder's currentTeam must be set before this screen opens; its id scopes the list.
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.get(ApiUrls.FORWARD_LIST, map, ForwardBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int messageId, String errorMessage) {
                progressDismiss();
                ForwardBean forwardBean = (ForwardBean) data;
                if (isRequestSuccess(forwardBean.success)) {
                    adapter.setItems(forwardBean.content);
                    // The list is hidden when empty, and the add entry is hidden once there are
                    // five or more bindings. Example: 4 items show both list and add entry; 5
                    // items show the list only.
                    if (adapter.items.size() > 0) {
                        recycleView.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.GONE);
                    }

                    if (adapter.items.size() >= 5) {
                        addView.setVisibility(View.GONE);
                    } else {
                        addView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a server-side failure the adapter is left untouched and only the message
                    // is shown.
                    ToastUtils.showToast(forwardBean.message);
                }
            }

            @Override
            public void onFailure(int status, String throwable) {
                ToastUtils.showToast(throwable);
                progressDismiss();
            }
        });
    }


    /**
     * 按类型提交机器人请求，成功后刷新列表
     */
    public void submitRobot(int type, String teamId, String robotId) {
        progressDialogShow();
        String url = ApiUrls.FORWARD_CLOSE;
        if (type == 1) {
            url = ApiUrls.FORWARD_OPEN;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("robotId", robotId);
        HttpClient.post(url, map, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int messageId, String errorMessage) {
                BaseBean baseBean = (BaseBean) data;
                if (isRequestSuccess(baseBean.success)) {
                    loadForwardList();
                } else {
                    progressDismiss();
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onFailure(int status, String throwable) {
                ToastUtils.showToast(throwable);
                progressDismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 100 matches the request code used by both launches; a cancelled return reloads nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadForwardList();
        }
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
