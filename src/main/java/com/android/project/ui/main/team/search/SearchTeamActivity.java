/*
 * Lets the user look up a team by its code and ask to join it. initViewsAndEvents sets up the
 * list, the delete-icon watcher and a delayed keyboard popup, and the search button passes the
 * typed code to searchTeam, which stores the found team in the adapter's teamInfo. That teamInfo
 * is the shared state: whether it is null decides if the add button shows, both after a search and
 * again in onResume, and addTeam reads its id for the join request. A successful join hides the
 * button and shows a result panel whose two buttons, like the key handler and the title-bar arrow,
 * leave through exitPage.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.SearchTeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.search.adapter.TeamSearchAdapter;
import com.android.project.util.DialogUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 搜索工程
 *
 */
public class SearchTeamActivity extends BaseActivity {

    @BindView(R.id.activity_search_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.activity_search_searchEdit)
    EditText searchEdit;
    @BindView(R.id.activity_search_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_search_searchDeleteImg)
    ImageView deleteImg;
    @BindView(R.id.activity_search_emptyView)
    View emptyView;
    @BindView(R.id.empty_layout_text)
    TextView emptyText;
    @BindView(R.id.activity_search_addTeamTipsLinear)
    LinearLayout addTeamTipsLinear;
    @BindView(R.id.activity_search_addTeamBtn)
    Button addTeamBtn;

    @BindView(R.id.activity_search_addTeamResultView)
    RelativeLayout addTeamResultView;
    @BindView(R.id.activity_invitation_auditLinear)
    View auditLinear;
    @BindView(R.id.activity_invitation_HasJoinedLinear)
    View HasJoinedLinear;

    /**
     * Holds the searched team as teamInfo; created in initViewsAndEvents and read by onResume,
     * searchTeam and addTeam.
     */
    private TeamSearchAdapter adapter;

    /**
     * Opens this screen with a plain Intent and no extras, since the screen needs no input to
     * start.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, SearchTeamActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the add button with the adapter each time the screen resumes, for example on
        // return from TeamNumActivity, so a team found earlier keeps its button.
        if(adapter.teamInfo!=null){
            addTeamBtn.setVisibility(View.VISIBLE);
        }else{
            addTeamBtn.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) { exitPage(); }
        });
        mHeadView.setTitle("");
        searchEdit.setHint("");

        // The tips row that opens TeamNumActivity is visible from the start, while the empty view
        // stays hidden.
        addTeamTipsLinear.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is kept in a field because later steps read and replace its teamInfo through
        // it.
        adapter=new TeamSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        emptyText.setText("未找到任何工程");
        emptyView.setVisibility(View.GONE);
        // The watcher only toggles the delete icon; a search starts from the button, never from
        // typing.
        addSearchTextWatcher();
        // Focus, the cursor and the soft keyboard are requested on a Handler 500 ms later rather
        // than at once, so the request runs after this setup method has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdit);
            }
        },500);

    }

    @OnClick({R.id.activity_search_searchDeleteImg, R.id.activity_search_searchBtn,
            R.id.activity_search_addTeamTipsLinear, R.id.activity_search_addTeamBtn,
            R.id.activity_invitation_auditBtn, R.id.activity_invitation_HasJoinedBtn})
    public void onClick(View v) {
        // The audit and has-joined buttons both close the screen, because the result panel offers
        // no further step.
        switch (v.getId()) {
            case R.id.activity_invitation_auditBtn:
            case R.id.activity_invitation_HasJoinedBtn:
                exitPage();
                break;
            case R.id.activity_search_searchDeleteImg:
                searchEdit.setText("");
                break;
            case R.id.activity_search_searchBtn:
                // An empty query shows a toast and stops before the keyboard is hidden or a
                // request is sent; text of spaces only is not empty to TextUtils.isEmpty and is
                // sent as is.
                String searchString=searchEdit.getText().toString();
                if(TextUtils.isEmpty(searchString)){
                    ToastUtils.showToast("搜索内容不能为空");
                    break;
                }
                SoftKeyboardUtil.hideSoftInput(this);
                searchTeam(searchString);
                break;
            case R.id.activity_search_addTeamTipsLinear:
                TeamNumActivity.start(this);
                break;
            // The add button is made visible only while adapter.teamInfo is non-null, and addTeam
            // reads its id.
            case R.id.activity_search_addTeamBtn:
                addTeam();
                break;
        }
    }

    /**
     * Sends teamCode as a GET parameter to SEARCH_TEAM and passes the parsed SearchTeamBean to the
     * callback below.
     */
    public void searchTeam(String teamCode){

        progressDialogShow();
        HashMap<String, String> params=new HashMap<>();
        params.put("teamCode",teamCode);
        HttpClient.get(ApiUrls.SEARCH_TEAM, params, SearchTeamBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int pageCount, String pagerStr) {
                if(response!=null){
                    progressDismiss();
                    SearchTeamBean bean= (SearchTeamBean) response;
                    // On a successful response the adapter gets the found team, which may be null;
                    // a null team hides the add button and shows a dialog with remainingTimes from
                    // the same response, and an unsuccessful response shows the search-failure
                    // dialog instead.
                    if(isRequestSuccess(bean.success)){
                        adapter.setTeamInfo(bean.content.CameraTeamInfo);
                        if(adapter.teamInfo!=null){
                            addTeamBtn.setVisibility(View.VISIBLE);
                        }else{
                            addTeamBtn.setVisibility(View.GONE);
                            DialogUtil.showRemainingTimesDialog(SearchTeamActivity.this,bean.content.remainingTimes);
                        }
                    }else{
                        DialogUtil.showSearchFailDialog(SearchTeamActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On a request failure the dialog is dismissed and the given message is shown as a
                // toast.
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Posts the searched team's id to JOIN_TEAM and switches the screen to the result panel when
     * the server accepts.
     */
    public void addTeam(){

        progressDialogShow();
        HashMap<String, String> params=new HashMap<>();
        params.put("teamId",adapter.teamInfo.id);
        HttpClient.post(ApiUrls.JOIN_TEAM, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int pageCount, String pagerStr) {
                progressDismiss();
                if(response!=null){
                    BaseBean bean= (BaseBean) response;
                    if(isRequestSuccess(bean.success)){
                        SoftKeyboardUtil.hideSoftInput(SearchTeamActivity.this);
                        // bean.success picks the panel: exactly "1" shows the has-joined panel,
                        // and any other value that isRequestSuccess accepts shows the audit panel.
                        boolean isAdmin="1".equals(bean.success)?true:false;
                        // Both panels are hidden and the add button removed first, so exactly one
                        // of the two panels is left visible.
                        addTeamResultView.setVisibility(View.VISIBLE);
                        HasJoinedLinear.setVisibility(View.GONE);
                        auditLinear.setVisibility(View.GONE);
                        addTeamBtn.setVisibility(View.GONE);
                        if(isAdmin){
                            HasJoinedLinear.setVisibility(View.VISIBLE);
                        }else{
                            auditLinear.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // A rejected join keeps the search screen as it is and shows the server
                        // message.
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    /**
     * The delete icon is shown for any non-empty text and hidden once the field is cleared,
     * including when the delete icon itself clears it.
     */
    private void addSearchTextWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            long lastChangeTime = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastChangeTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0)
                    deleteImg.setVisibility(View.VISIBLE);
                else deleteImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * No EventBus binding, so the event and message callbacks below are left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Key code 4 goes through exitPage and is reported as handled; every other key falls through
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 4:
                exitPage();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the soft keyboard, then finishes; shared by the title arrow, the key handler and both
     * result buttons.
     */
    private void exitPage(){
        SoftKeyboardUtil.hideSoftInput(this);
        finish();
    }

}
