/*
 * Shows a two-column grid of brand pictures, loaded from the brand picture list endpoint 12 at a
 * time, and sends the chosen logo URL to any EventBus subscriber as event 1004 before closing. The
 * pageState extra passed to start decides what a tap does. With 0 it returns the URL from
 * BrandLogoHelper at once; with 1 it first opens a dialog to pick between the item's two logo
 * URLs. pageNum holds the paging position: it advances only after a non-empty page, and an empty
 * page turns load-more off. The search button opens the search screen with the same pageState, and
 * any 1004 event received here also closes this screen.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.teamwm.BrandPreviewBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.AddTeamChoiceDialog;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandPictureAdapter;
import com.android.project.ui.main.watermark.util.BrandLogoHelper;
import com.android.project.util.LogoDialogUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌图片列表
 */
public class BrandPictureActivity extends BaseActivity {

    /**
     * Item clicks read the tapped item from this adapter's items list by position.
     */
    private BrandPictureAdapter adapter;
    /**
     * 1-based number of the next page to request; page 1 replaces the grid and later pages append
     * to it.
     */
    private int pageNum = 1;
    /**
     * Any value other than 0 or 1 makes item taps do nothing.
     */
    private int pageState;// 0：直接返回所选品牌，1：先弹框选择logo

    private AddTeamChoiceDialog loginDialog;

    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;
    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.activity_brand_picture_recycler)
    RecyclerView recycler;
    @BindView(R.id.fragment_brand_picture_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_brand_picture_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /***
     *
     * @param activity 启动用的上下文
     * @param state 0：直接返回所选品牌，1：先弹框选择logo
     */
    public static void start(Context activity, int state) {
        Intent intent = new Intent(activity, BrandPictureActivity.class);
        // The key must match the one read back in initViewsAndEvents.
        intent.putExtra("pageState", state);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brand_picture;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // If the extra is missing, the field's current value (0) is kept, so taps return the brand
        // directly.
        pageState = getIntent().getIntExtra("pageState", pageState);
        rightTxt.setText("免费定制");
        titleTxt.setText("品牌图片");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(manager);
        adapter = new BrandPictureAdapter(this);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BrandPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Declared final so the logo dialog callback below can still use the tapped item
                // after this method returns.
                final BrandPreviewItemBean item = adapter.items.get(position);
                if (pageState == 0) {
                    returnBrandPreview(item);
                } else if (pageState == 1) {
                    // Choice 0 returns logoUrl and choice 1 returns logoUrlSecond; any other index
                    // is ignored and the screen stays open.
                    LogoDialogUtil.showLogoChoiceDialog(BrandPictureActivity.this, item.logoUrl, item.logoUrlSecond, new LogoDialogUtil.OnLogoSelectListener() {
                        @Override
                        public void onLogoSelected(int logoPosition) {
                            if (logoPosition == 0) {
                                returnLogoUrl(item.logoUrl);
                            } else if (logoPosition == 1) {
                                returnLogoUrl(item.logoUrlSecond);
                            }
                        }
                    });
                }
            }
        });
        // The first request goes out with pageNum 1, so its results replace whatever the adapter
        // holds.
        loadBrandPictures();
        // Pull-down refresh is off, so onRefresh below never needs to do anything; only the bottom
        // load-more is active.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever pageNum holds, which the previous successful non-empty page
                // has already advanced.
                loadBrandPictures();
            }
        });
    }

    @OnClick({R.id.activity_brand_picture_btn, R.id.view_title2_closeImg, R.id.view_title2_rightText})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:
                // The right title text, labelled as free customisation, opens the brand setup
                // screen.
                BrandSetActivity.jump(this);
                break;
            case R.id.activity_brand_picture_btn:
                // Passes pageState on so the search screen returns logos in the same way as this
                // one.
                BrandPictureSearchActivity.start(this, pageState);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only refreshes a dialog that has already been created.
        if (loginDialog != null) {
            loginDialog.refreshState();
        }
    }

    /**
     * Shows the progress overlay and requests page pageNum with pageSize 12. Example: the first
     * call with pageNum 1 gets 12 items, replaces the grid and sets pageNum to 2. The next
     * load-more asks for page 2 and appends it. If page 3 comes back empty, load-more is turned
     * off and pageNum stays 3.
     */
    private void loadBrandPictures() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "12");
        HttpClient.request(ApiUrls.BRAND_PICTURE_LIST, params, BrandPreviewBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int httpCode, String desc) {
                // The load-more footer is finished on both success and failure; otherwise it would
                // keep spinning.
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                BrandPreviewBean bean = (BrandPreviewBean) data;
                if (pageNum == 1) {
                    adapter.replaceItems(bean.content.list);
                } else {
                    adapter.appendItems(bean.content.list);
                }
                // A null or empty list is taken as the end of the data.
                if (bean.content.list != null && bean.content.list.size() > 0) {
                    pageNum++;
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFailure(int state, String message) {
                // pageNum is left unchanged here, so the next load-more asks for the same page
                // again.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showToast(message);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void subBusComming(EventCenter event) {
        switch (event.eventCode) {
            // 1004 is the same code this screen and the search screen post when a logo is chosen.
            case 1004:
                // 搜索页选定品牌后，本页面也一并关闭
                finish();
                break;
        }
    }

    /**
     * 发送所选品牌对应的logo地址并关闭页面
     */
    public void returnBrandPreview(final BrandPreviewItemBean item) {
        // BrandLogoHelper decides which URL of the item is sent.
        String logoUrl = BrandLogoHelper.getLogoUrl(item);
        // The event carries only the URL string; subscribers tell it apart by code 1004.
        EventBus.getDefault().post(new EventCenter<String>(1004, logoUrl));
        finish();
    }

    // 发送所选的单个logo地址并关闭页面
    public void returnLogoUrl(String url) {
        EventBus.getDefault().post(new EventCenter<String>(1004, url));
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
