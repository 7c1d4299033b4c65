/*
 * Searches brand pictures by name, loads results 12 at a time into a two-column grid, and posts
 * the chosen logo URL on the EventBus as event 1004 before closing. Taps are checked against
 * LoginManager's VIP flag first. A non-VIP user gets a confirm dialog, which leads to the
 * sync-photo dialog when logged in or to the login dialog otherwise. For VIP users, pageState
 * works as on the list screen: 0 returns the BrandLogoHelper URL and 1 opens a two-logo choice
 * dialog. The search button, load-more and clearing all share pageNum. Search and clearing reset
 * it to 1, a non-empty page increments it, and an empty page turns load-more off.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.login.SyncPhotoDialog;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandPictureSearchAdapter;
import com.android.project.ui.main.watermark.util.BrandLogoHelper;
import com.android.project.util.DialogUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.LogoDialogUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌图片 搜索
 */

public class BrandPictureSearchActivity extends BaseActivity {

    private BrandPictureSearchAdapter adapter;

    /**
     * 1-based page for the next search request; page 1 replaces the grid and resets the no-result
     * view.
     */
    private int pageNum = 1;
    /**
     * Any value other than 0 or 1 makes a VIP tap do nothing.
     */
    private int pageState;// 0：直接返回所选品牌，1：先弹框选择logo

    @BindView(R.id.activity_brand_picture_searchEdit)
    EditText editText;
    @BindView(R.id.activity_brand_picture_search_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_brand_picture_search_no)
    LinearLayout searchNoTxt;
    @BindView(R.id.activity_brand_picture_searchDeleteImg)
    ImageView deleteImg;
    @BindView(R.id.activity_brand_picture_search_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_brand_picture_search_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private AddTeamChoiceDialog loginDialog;
    private SyncPhotoDialog syncPhotoDialog;

    /***
     *
     * @param activity 启动用的上下文
     * @param state 0：直接返回所选品牌，1：先弹框选择logo
     */
    public static void start(Context activity, int state) {
        Intent intent = new Intent(activity, BrandPictureSearchActivity.class);
        intent.putExtra("pageState", state);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brand_picture_search;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitleText("搜索品牌");
        // Falls back to 0 when the extra is absent.
        pageState = getIntent().getIntExtra("pageState", pageState);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new BrandPictureSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BrandPictureSearchAdapter.BrandSearchClickListener() {
            @Override
            public void onItemClick(int position) {
                // The VIP check comes before the item lookup, so a non-VIP tap never posts an
                // event or closes the screen.
                if (!LoginManager.getInstance().isVip()) {
                    DialogUtil.showConfirmDialog(BrandPictureSearchActivity.this, new DialogUtil.ConfirmCallback() {
                        @Override
                        public void onResult(boolean btnType) {
                            // Only a true result goes on to a dialog; false leaves the user on the
                            // results.
                            if (btnType) {
                                if (LoginManager.getInstance().isLogin()) {
                                    showSyncPhotoDialog();
                                } else {
                                    showLoginDialog();
                                }
                            }
                        }
                    }, "获得《超级打卡王》才能使用品牌图片。");
                    return;
                }
                final BrandPreviewItemBean item = adapter.items.get(position);
                if (pageState == 0) {
                    returnBrandPreview(item);
                } else if (pageState == 1) {
                    SoftKeyboardUtil.hideSoftInput(BrandPictureSearchActivity.this);
                    // The keyboard was hidden on the line above. Index 0 returns logoUrl and index
                    // 1 returns logoUrlSecond; other indices are ignored.
                    LogoDialogUtil.showLogoChoiceDialog(BrandPictureSearchActivity.this, item.logoUrl, item.logoUrlSecond, new LogoDialogUtil.OnLogoSelectListener() {
                        @Override
                        public void onLogoSelected(int position) {
                            if (position == 0) {
                                returnLogoUrl(item.logoUrl);
                            } else if (position == 1) {
                                returnLogoUrl(item.logoUrlSecond);
                            }
                        }
                    });
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            long currentTime;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the delete icon. Empty text clears the grid and resets
                // pageNum to 1, but leaves the no-result view and the load-more state as they are.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                    // The cast selects the List overload of replaceItems.
                    adapter.replaceItems((List<BrandPreviewItemBean>) null);
                    adapter.refresh();
                    pageNum = 1;
                }
            }
        });
        // After 500 ms, makes the field focusable, moves the cursor to the end and opens the
        // keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setSelection(editText.getText().length());
                editText.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(editText);
            }
        }, 500);

        // Pull-down refresh is off; only load-more at the bottom fetches further pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String key = editText.getText().toString();
                // Load-more only searches when the field holds text, using the current text as the
                // key.
                if (!TextUtils.isEmpty(key)) {
                    searchBrandPictures(key);
                }
            }
        });
    }

    @OnClick({R.id.activity_brand_picture_searchDeleteImg, R.id.activity_brand_picture_search_no_Btn, R.id.activity_brand_picture_searchBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_brand_picture_searchBtn:
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Load-more is switched back on here because an earlier empty page may have
                    // turned it off, and pageNum is reset so the new results replace the old ones.
                    smartRefreshLayout.setEnableLoadMore(true);
                    pageNum = 1;
                    searchBrandPictures(content);
                } else {
                    ToastUtils.showToast("请输入内容！");
                }
                break;
            case R.id.activity_brand_picture_searchDeleteImg:
                // Clearing the text also fires afterTextChanged, which repeats the clearing below;
                // this branch also hides the no-result view.
                editText.setText("");
                searchNoTxt.setVisibility(View.GONE);
                adapter.replaceItems((List<BrandPreviewItemBean>) null);
                adapter.refresh();
                pageNum = 1;
                break;
            case R.id.activity_brand_picture_search_no_Btn:
                // The button on the no-result view opens the brand setup screen.
                BrandSetActivity.jump(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only refreshes a login dialog that has already been shown once.
        if (loginDialog != null) {
            loginDialog.refreshState();
        }
    }

    /**
     * Sends pageNum, pageSize 12 and the key as name. Example: searching a key on page 1 returns
     * 12 items, which replace the grid and set pageNum to 2. Load-more then asks for page 2; if it
     * comes back empty, nothing is added, load-more turns off and pageNum stays 2.
     */
    private void searchBrandPictures(String key) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "12");
        params.put("name", key);
        HttpClient.request(ApiUrls.BRAND_PICTURE_LIST, params, BrandPreviewBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int httpCode, String desc) {
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                BrandPreviewBean bean = (BrandPreviewBean) data;
                // If the response body reports failure, its message is shown and both the list and
                // pageNum are left unchanged.
                if (isRequestSuccess(bean.success)) {
                    if (pageNum == 1) {
                        // The no-result view depends only on the first page, so an empty later
                        // page never shows it.
                        if (bean.content.list == null || bean.content.list.size() <= 0) {
                            searchNoTxt.setVisibility(View.VISIBLE);
                        } else {
                            searchNoTxt.setVisibility(View.GONE);
                        }
                        adapter.replaceItems(bean.content.list);
                    } else {
                        adapter.appendItems(bean.content.list);
                    }
                    if (bean.content.list != null && bean.content.list.size() > 0) {
                        pageNum++;
                    } else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onFailure(int state, String message) {
                // A failed request shows the no-result view even if earlier pages are still in the
                // grid.
                ToastUtils.showToast(message);
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                searchNoTxt.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Registered on the bus but handles no events, so this screen closes only through its own
     * return methods.
     */
    @Override
    protected void subBusComming(EventCenter event) {

    }

    public void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = AddTeamChoiceDialog.newInstance();
        }
        // The dialog is shown with the fragment manager under a fixed tag.
        loginDialog.show(getSupportFragmentManager(), "BrandSetActivity");
    }

    public void showSyncPhotoDialog() {
        if (syncPhotoDialog == null) {
            syncPhotoDialog = SyncPhotoDialog.newInstance();
        }
        syncPhotoDialog.show(getSupportFragmentManager(), "SyncPhotoActivity");
    }

    /**
     * 收起键盘，发送所选品牌对应的logo地址并关闭页面
     */
    public void returnBrandPreview(final BrandPreviewItemBean item) {
        // The keyboard is hidden before the event is posted and the screen closes.
        SoftKeyboardUtil.hideSoftInput(this);
        String logoUrl = BrandLogoHelper.getLogoUrl(item);
        // The same event code 1004 also makes a subscribed BrandPictureActivity close itself.
        EventBus.getDefault().post(new EventCenter<String>(1004, logoUrl));
        finish();
    }

    // 发送所选的单个logo地址并关闭页面
    public void returnLogoUrl(String url) {
        EventBus.getDefault().post(new EventCenter<String>(1004, url));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
