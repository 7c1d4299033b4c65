/*
 * Shows the detail of one record, chosen by the merge id from the launching intent. On setup it
 * fetches the record from the detail endpoint with the current team id. A returned record is
 * wrapped in a one-element list and handed to a vertical RecyclerView adapter. When the server
 * reports success but returns no content, an empty panel is shown and a three-second countdown
 * closes the screen. Server-side errors and transport failures only show a toast, and the
 * event-bus and message hooks are left empty.
 */
package com.android.project.ui.main.team.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.DaKaDetailBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.DaKaCircleAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaKaDetailActivity extends BaseActivity {

    @BindView(R.id.activity_dakadetail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_dakadetail_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_dakadetail_emptyRel)
    RelativeLayout emptyRel;
    @BindView(R.id.activity_dakadetail_countDownTimeText)
    TextView countDownTimeText;
    private DaKaCircleAdapter adapter;

    private String mergeId;

    /**
     * The merge id is stored under the "mergeId" key, which initViewsAndEvents reads back. A null
     * id is not rejected and goes into the request unchanged.
     */
    public static void start3(Context context, String mergeId) {
        Intent intent = new Intent(context, DaKaDetailActivity.class);
        intent.putExtra("mergeId", mergeId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dakadetail;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mergeId = getIntent().getStringExtra("mergeId");
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DaKaCircleAdapter(this,1);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because the success path calls
        // adapter.setData.
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        // TeamHolder must already hold a current team here, otherwise reading id throws a
        // NullPointerException.
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("mergeId", mergeId);
        HttpClient.get(ApiUrls.DAKA_DETAIL, params, DaKaDetailBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                // A null response is dropped silently: no toast, no empty panel and no countdown,
                // so the screen stays as first laid out.
                if (response != null) {
                    DaKaDetailBean detailBean = (DaKaDetailBean) response;
                    if (isRequestSuccess(detailBean.success)) {
                        if (detailBean.content == null) {
                            //为空
                            emptyRel.setVisibility(View.VISIBLE);
                            // The countdown runs only in the empty-content case, and it ends by
                            // finishing the activity.
                            startCountDown();
                        } else {
                            //有数据
                            emptyRel.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // The endpoint yields a single CameraTeamImageInfo, so it is wrapped
                            // in a one-item list because the adapter takes a list.
                            List<CameraTeamImageInfo> list = new ArrayList<>();
                            list.add(detailBean.content);
                            adapter.setData(list);
                        }
                    } else {
                        ToastUtils.showToast(detailBean.message);
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    private void startCountDown() {
        //倒计时三秒，一次一秒
        CountDownTimer countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            //每秒调用一次
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick arrives with about 3000 ms left, and 3000/1000+1 gives 4, which
                // the clamp below cuts back to 3. Later ticks come slightly before whole seconds,
                // so 1990 ms gives 1+1 = 2, and the text reads 3, 2, 1.
                int secondsRemaining = (int) (millisUntilFinished / 1000) + 1;
                if (secondsRemaining > 3){
                    secondsRemaining = 3;
                }
                // The binding's unbind sets this field to null, and the timer can still tick after
                // that, so the check avoids a NullPointerException.
                if (countDownTimeText != null) {
                    countDownTimeText.setText(secondsRemaining + "s 后将自动返回上一页");
                }
            }

            //倒计时完成时候调用
            @Override
            public void onFinish() {

                // Runs about three seconds after start, whatever the user did meanwhile.
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false here, unlike EditSortActivity, which returns true and handles events in
        // subBusComming.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so key handling is the same as in BaseActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
