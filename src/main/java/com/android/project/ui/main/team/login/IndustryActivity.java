/*
 * Lets the user pick an industry and hands the chosen string back to the launching activity as a
 * result. The "industry" extra carries it, with RESULT_OK. The screen has two parts: a
 * three-column grid of common industries and an expandable list of first-level groups holding
 * second-level entries. One GET request fills both adapters. A tap on a grid cell or a list child
 * goes through returnIndustry, which sets the result and closes the screen.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.IndustryBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.adapter.IndustryAllAdapter;
import com.android.project.ui.main.team.login.adapter.IndustryCommonAdapter;
import com.android.project.ui.main.view.NestedExpandableListView;
import com.android.project.util.ScreenUtils;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;

public class IndustryActivity extends BaseActivity {
    @BindView(R.id.activity_industry_commonRecycle)
    RecyclerView recyclerView;

    @BindView(R.id.activity_industry_allListview)
    NestedExpandableListView allListview;
    @BindView(R.id.activity_industry_nestedScrollView)
    NestedScrollView nestedScrollView;

    private IndustryCommonAdapter commonAdapter;
    private IndustryAllAdapter allAdapter;

    /**
     * Launches for a result, so the caller gets the pick in onActivityResult under the requestCode
     * it passes here.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IndustryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();

        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitleText("行业类型");

        // Three columns, so the common industries fill rows of three in the order the adapter
        // holds them.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        commonAdapter = new IndustryCommonAdapter(this);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setViewClickListener(new IndustryCommonAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // The grid adapter reports a position, and the string is read back from its own
                // mData. The position must therefore index the list last given to setData.
                returnIndustry(commonAdapter.mData.get(position));
            }
        });

        allAdapter = new IndustryAllAdapter(this);
        allListview.setAdapter(allAdapter);
        allAdapter.setViewClickListener(new IndustryAllAdapter.ClickListener() {
            @Override
            public void clickItem(String industry) {
                returnIndustry(industry);
            }
        });
        // The group click is handled by hand, so expanding can also scroll the opened group into
        // view.
        allListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // The second argument asks for the expansion to be animated.
                    parent.expandGroup(groupPosition, true);
                    // 点击分组展开的时候，将当前组显示到最前面，便于查看内容
                    parent.setSelectedGroup(groupPosition);
                    if (groupPosition == allAdapter.getGroupCount() - 1) {
                        // 展开最后一组时滚动到底部
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 100000 is just a y value larger than the content.
                                // NestedScrollView clamps the target to its scroll range, so this
                                // lands at the bottom.
                                nestedScrollView.smoothScrollTo(ScreenUtils.getScreenWidth(), 100000);
                            }
                        }, 50);
                    }
                }
                // Returning true consumes the click, so ExpandableListView does not toggle the
                // group a second time and undo the change above.
                return true;
            }
        });

        loadIndustryData();
    }

    /**
     * Fills both lists from one response. If data is null, nothing is shown and no toast appears.
     */
    private void loadIndustryData() {
        HttpClient.get(ApiUrls.INDUSTRY_LIST, null, IndustryBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                if (data != null) {
                    IndustryBean bean = (IndustryBean) data;
                    if (isRequestSuccess(bean.success)) {
                        commonAdapter.setData(bean.content.common);
                        // These two lists are built in parallel: index i of firstList is a group
                        // title, and index i of secondList holds that group's children. The
                        // all-industries adapter relies on this pairing. For example, two groups
                        // with 3 and 5 children give firstList of size 2 and secondList of sizes
                        // [3, 5].
                        ArrayList<String> firstList = new ArrayList<>();
                        ArrayList<ArrayList<String>> secondList = new ArrayList<>();
                        for (IndustryBean.Industry industry : bean.content.industry) {
                            firstList.add(industry.first);
                            ArrayList<String> seconds = new ArrayList<>();
                            for (String second : industry.second) {
                                seconds.add(second);
                            }
                            secondList.add(seconds);
                        }
                        allAdapter.setData(firstList, secondList);
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Both adapters end here. finish() right after setResult delivers the result to the caller
     * from start().
     */
    private void returnIndustry(String industry) {
        Intent intent = new Intent();
        intent.putExtra("industry", industry);
        setResult(Activity.RESULT_OK, intent);
        finish();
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
