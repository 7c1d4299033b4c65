/*
 * Member search screen that filters the team's member list on the device as the user types.
 * initViewsAndEvents sets up the header, list and empty view, installs the text watcher, opens the
 * keyboard after 500 ms and asks MemberManager for the members, kept in members once its listener
 * fires. Each text change and each search-button press runs filterMembers, which hands the matches
 * to MemberAdapter; until members arrives, every search gives an empty list. The back key and the
 * header's return button both hide the keyboard and finish.
 */
package com.android.project.ui.main.team.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索成员
 */
public class SearchMemberActivity extends BaseActivity {

    @BindView(R.id.activity_search_searchEdit) EditText searchEdit;
    @BindView(R.id.activity_search_searchDeleteImg) ImageView deleteImg;
    @BindView(R.id.activity_search_recycle) RecyclerView recyclerView;
    @BindView(R.id.activity_search_progressRel) RelativeLayout progressRel;
    @BindView(R.id.activity_search_emptyView) View emptyView;
    @BindView(R.id.empty_layout_text) TextView emptyText;

    private MemberAdapter adapter;
    /**
     * Null until MemberManager calls onLoaded; filterMembers treats null the same as an empty
     * list.
     */
    private List<MemberBean.Member> members;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchMemberActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        mHeadView.setTitle("搜索成员");

        searchEdit.setHint("输入成员名");

        // recycleview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MemberAdapter(this);
        recyclerView.setAdapter(adapter);

        emptyText.setText("未找到任何成员");
        emptyView.setVisibility(View.GONE);

        // search
        addSearchWatcher();

        // open keyboard
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdit);
            }
        }, 500);

        adapter.setOnChangeListener(new MemberAdapter.OnChangeListener() {
        });

        MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                SearchMemberActivity.this.members = members;
            }
        });
    }

    @OnClick(value = {R.id.activity_search_searchBtn, R.id.activity_search_searchDeleteImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_searchBtn:
                // An empty field shows a toast instead of searching. The watcher has already
                // filtered on each keystroke, so the button mainly hides the keyboard and reports
                // a search with no results.
                String keyWords = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.showToast("搜索内容不能为空");
                } else {
                    SoftKeyboardUtil.hideSoftInput(this);
                    filterMembers(keyWords);
                    if (adapter.members.size() == 0) {
                        ToastUtils.showToast("未找到相关成员");
                    }
                }
                break;
            case R.id.activity_search_searchDeleteImg:
                searchEdit.setText("");
                break;
        }
    }

    private void addSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            long lastChangeTime;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastChangeTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while there is text; emptying the field with the
                // delete icon runs this same path, which hides the icon and clears the list.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }

                filterMembers(s.toString());
            }

        });
    }

    /**
     * Matching is a case-sensitive substring test on nickname: for "an", "Dan" and "Hana" match
     * but "Anna" does not. Empty text, a null members list or an empty one all set the adapter to
     * null rather than to an empty list.
     */
    private void filterMembers(String likeName) {
        if (TextUtils.isEmpty(likeName) || members == null || members.size() == 0) {
            adapter.setMembers((List<MemberBean.Member>) null);
            return;
        }

        List<MemberBean.Member> filterMembers = new ArrayList<>();
        for (MemberBean.Member item : members) {
            if (item.nickname.contains(likeName)) {
                filterMembers.add(item);
            }
        }

        adapter.setMembers(filterMembers);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, so it goes through closeSearch and the keyboard is hidden
        // before finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeSearch();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void closeSearch() {
        SoftKeyboardUtil.hideSoftInput(this);
        finish();
    }

    @Override
    protected void subBusComming(com.android.project.pro.eventbus.EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
