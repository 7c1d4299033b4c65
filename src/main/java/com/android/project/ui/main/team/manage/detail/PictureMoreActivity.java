/*
 * Shows the pictures of one label for one date in a three-column grid, fetched 30 at a time from
 * the label image page endpoint. Setup reads labelId and date from the intent, turns the date into
 * the title, and loads page 1 under a progress overlay. Further pages arrive only through pull-up
 * load-more, because pull-to-refresh is disabled. pageNum advances after each non-empty page, and
 * load-more is switched off at the first empty or missing page. Tapping a picture opens
 * TeamBigImgActivity with the adapter's list and the tapped index.
 */
package com.android.project.ui.main.team.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.LabelImagePageBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.PictureAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PictureMoreActivity extends BaseActivity {
    @BindView(R.id.activity_picturemore_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_picturemore_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_picturemore_swipeRefresh)
    SmartRefreshLayout swipeRefresh;


    private PictureAdapter adapter;
    /**
     * Page 1 replaces the adapter's data and later pages are appended, so pageNum must start at 1.
     */
    private int pageNum = 1;
    private String labelId;
    private String date;

    /**
     * The date is expected as dash-separated numbers, because initViewsAndEvents splits it on "-".
     */
    public static void start(Context context, String labelId, String date) {
        Intent intent = new Intent(context, PictureMoreActivity.class);
        intent.putExtra("labelId", labelId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picturemore;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);

        labelId = getIntent().getStringExtra("labelId");
        date = getIntent().getStringExtra("date");
        // An empty or missing date leaves the title unset. Otherwise the date needs at least three
        // numeric parts, or the split or parse throws. Parsing each part as an int drops leading
        // zeros, so a month part "03" shows as 3.
        if (!TextUtils.isEmpty(date)) {
            String[] times = date.split("-");
            int year = Integer.parseInt(times[0]);
            int month = Integer.parseInt(times[1]);
            int dayOfMonth = Integer.parseInt(times[2]);
            mHeadView.setTitle(year + "-" + month + "-" + dayOfMonth);
        }

        adapter = new PictureAdapter(this,1);
        recyclerView.setAdapter(adapter);
        // Three columns, and pages of 30 fill ten full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter's dataList is cast to a raw ArrayList, so it must be an ArrayList at
        // runtime. The tapped index is passed unchanged.
        adapter.setOnItemClickListener(new PictureAdapter.PictureItemClickListener() {
            @Override
            public void onItemClick(int index) {
                //跳转看大图
                TeamBigImgActivity.start(PictureMoreActivity.this, (ArrayList) adapter.dataList, 0, index);
            }
        });


        // Refresh is disabled, so the empty onRefresh is never reached and only onLoadMore fetches
        // pages.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPictures();
            }
        });
        // The overlay covers only the first load. Later pages rely on the load-more footer, and
        // both are cleared in each callback.
        progressRel.setVisibility(View.VISIBLE);
        loadPictures();
    }

    public void loadPictures() {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("labelId", labelId);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "30");
        // A missing date extra is put into the map as null.
        params.put("date", date);
        HttpClient.get(ApiUrls.LABEL_IMAGE_PAGE, params, LabelImagePageBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int errorCode, String msg) {
                // The footer and overlay are cleared before the response is checked, so they end
                // on every success-callback path, including a null response.
                swipeRefresh.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                progressDismiss();
                
                if (response != null) {
                    LabelImagePageBean bean = (LabelImagePageBean) response;
                    if (isRequestSuccess(bean.success)) {
                        if (bean.content != null) {
                            // pageNum still 1 means the first page, which replaces the data. Any
                            // higher number appends.
                            if (pageNum == 1) {
                                adapter.setData(bean.content.list);
                            } else {
                                adapter.addData(bean.content.list);
                            }
                        }
                        // Example: page 2 returns 30 items and pageNum becomes 3. Page 3 returns 0
                        // items, so load-more is turned off and pageNum stays 3. A short but
                        // non-empty page such as 12 items still advances the page, so the end is
                        // found only by one more request.
                        if (bean.content != null && bean.content.list.size() > 0) {
                            pageNum++;
                        } else {
                            swipeRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        // An error reported by the server leaves pageNum unchanged, so the next
                        // load-more asks for the same page again.
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A transport failure also keeps pageNum, and load-more stays enabled for a retry.
                progressRel.setVisibility(View.GONE);
                swipeRefresh.finishLoadMore();
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
