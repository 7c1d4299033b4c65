/*
 * Shows the paged image groups of one team label and keeps them in step with the image viewer it
 * opens. initViewsAndEvents reads the label id and name from the intent, sets up the list and the
 * load-more footer, then calls loadPage, whose callback fills or extends the adapter and advances
 * pageNum. Results from child screens come back through onActivityResult: request 100 carries a
 * changed image list for one row into updateImages, 101 closes this screen, and 9000 restarts
 * paging. The empty view's take-picture button either jumps to the main screen directly or first
 * posts a sync request for this label through syncLabel.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.constant.CONSTANT;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.LabelImageBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.manage.adapter.LabelImageAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.PermissionUtils;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SonLabelActivity extends BaseActivity {


    private String labelName;
    /**
     * Holds the loaded rows; updateImages and updateEmptyView read and edit its items list
     * directly, so a row index passed back from the viewer must still match it.
     */
    private LabelImageAdapter adapter;
    /**
     * Next page to request. It starts at 1 and only moves forward after a non-empty page. Refresh
     * is disabled; only a successful request 9000 result resets it to 1.
     */
    private int pageNum = 1;
    private String labelId;

    @BindView(R.id.activity_sonlabel_swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.activity_sonlabel_recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_sonlabel_empty)
    View empty;

    @BindView(R.id.list_empty_invate_Linear)
    LinearLayout invateLinear;

    @BindView(R.id.list_empty_takePictureText)
    TextView takePictureText;

    @BindView(R.id.list_empty_invate_takePicturebtn)
    Button takePicturebtn;

    @BindView(R.id.list_empty_invate_btn)
    Button invatebtn;

    @BindView(R.id.fragment_picturesoft_sonlabel)
    RelativeLayout tipsRel;

    @BindView(R.id.activity_sonlabel_progressRel)
    RelativeLayout progressRel;

    /**
     * Passes the label id and name as the "labelId" and "name" extras that initViewsAndEvents
     * reads back, and starts with request code 101.
     */
    public static void start(Activity activity, String labelId, String labelName){
        Intent intent = new Intent(activity,SonLabelActivity.class);
        intent.putExtra("labelId",labelId);
        intent.putExtra("name",labelName);
        activity.startActivityForResult(intent,101);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sonlabel;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        labelId = getIntent().getStringExtra("labelId");
        labelName = getIntent().getStringExtra("name");
        // Titles longer than 10 characters are cut to their first 10, so a 14-character name shows
        // only its first 10 characters.
        if(labelName.length() > 10){
            mHeadView.setTitleText(labelName.substring(0,10));
        }else{
            mHeadView.setTitleText(labelName);
        }
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LabelImageAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.labelId = labelId;

        // Pull-to-refresh is switched off, so onRefresh stays empty; only the load-more gesture at
        // the bottom triggers another loadPage.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage();
            }
        });

        progressRel.setVisibility(View.VISIBLE);
        loadPage();
        updateTipsVisibility();
    }

    /**
     * Shows the tips panel only when the current team's isPublic and userRole are both 0; any
     * other combination hides it.
     */
    private void updateTipsVisibility() {
        TeamBean.Content currTeam = TeamHolder.getInstance().currentTeam;
        if(currTeam.isPublic == 0 && currTeam.userRole == 0){
            showTips(true);
        }else{
            showTips(false);
        }
    }

    public void showTips(boolean show) {
        if(show){
            tipsRel.setVisibility(View.VISIBLE);
        }else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for page pageNum at two items per page. Page 1 replaces the rows and later pages
     * append; a non-empty page advances pageNum, an empty one turns load-more off. E.g. pages 1
     * and 2 with two groups each and an empty page 3 leave four rows, pageNum 3 and no footer.
     */
    public void loadPage(){
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId",TeamHolder.getInstance().currentTeam.id);
        params.put("labelId",labelId);
        params.put("pageNum","" + pageNum);
        params.put("pageSize","2");
        HttpClient.get(ApiUrls.LABEL_IMAGE_LIST,params,LabelImageBean.class,new ResponseCallback(){

            @Override
            public void onSuccess(Object result, int id, String desc) {
                // The footer and overlay are stopped before the body is checked, so they clear
                // even when the server reports failure or the result is null.
                swipeRefresh.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                progressDismiss();
                if(result != null){
                    LabelImageBean body = (LabelImageBean) result;
                    if(isRequestSuccess(body.success)){
                        Log.e("TAM","onComplete: pageNum == " + pageNum);
                        if(pageNum == 1){
                            adapter.setItems(body.content);
                        }else{
                            adapter.addItems(body.content);
                        }
                        if(body.content != null && body.content.size() > 0){
                            pageNum += 1;
                        }else{
                            swipeRefresh.setEnableLoadMore(false);
                        }
                        updateEmptyView();
                    }else{
                        // pageNum is left unchanged here, so the next load-more asks for the same
                        // page again.
                        ToastUtils.showToast( body.message);
                    }
                }
            }

            @Override
            public void onFailure(int id, String desc) {
                progressRel.setVisibility(View.GONE);
                swipeRefresh.finishLoadMore();
                progressDismiss();
                ToastUtils.showToast(desc);
            }
        });
    }


    /**
     * A non-empty list replaces the images of row position; an empty or null list removes the row.
     * position must still index a row of adapter.items, and updateEmptyView then shows the empty
     * view if that was the last row.
     */
    public void updateImages(int position,ArrayList<CameraTeamImage> imagePathsList){
        if(imagePathsList != null && imagePathsList.size() != 0){
            adapter.items.get(position).images.list = imagePathsList;
        }else{
            adapter.items.remove(position);
        }
        adapter.notifyItemsChanged();
        updateEmptyView();
    }

    /**
     * With no rows, shows the empty view in its take-picture state and hides the invite row and
     * button; with rows it only hides the empty view and leaves the inner views as they were.
     */
    private void updateEmptyView() {
        if(adapter.items.size() == 0){
            empty.setVisibility(View.VISIBLE);
            invateLinear.setVisibility(View.GONE);
            takePicturebtn.setVisibility(View.VISIBLE);
            takePictureText.setVisibility(View.VISIBLE);
            invatebtn.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * If TeamRefresher already reports this label as current, the sync request is skipped and
     * goToMain runs at once.
     */
    @OnClick({R.id.list_empty_invate_takePicturebtn})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.list_empty_invate_takePicturebtn){
            if(TeamRefresher.getInstance().isCurrentLabel(labelId)){
                goToMain();
                return;
            }
            syncLabel();
        }
    }

    /**
     * Adds labelId only when it is non-empty, with isSync from CONSTANT.getYesOrNo(1). On success
     * TeamRefresher.refresh is called before goToMain; a server or network failure only shows a
     * toast, and both paths dismiss the dialog opened here.
     */
    public void syncLabel(){

        progressDialogShow();
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId", content.id);
        if(!TextUtils.isEmpty(labelId)){
            params.put("labelId",labelId);
        }
        params.put("isSync", CONSTANT.getYesOrNo( 1));
        HttpClient.post(ApiUrls.SYNC_LABEL,params,BaseBean.class,new ResponseCallback(){

            @Override
            public void onSuccess(Object result, int id, String desc) {
                progressDismiss();
                if(result != null){
                    BaseBean body = (BaseBean) result;
                    if(isRequestSuccess(body.success)){
                        TeamRefresher.getInstance().refresh();
                        goToMain();
                    }else{
                        ToastUtils.showToast(body.message);
                    }
                }
            }

            @Override
            public void onFailure(int id, String desc) {
                ToastUtils.showToast(desc);
                progressDismiss();
            }
        });
    }

    /**
     * Opens the main screen only when PermissionUtils reports the permissions granted; on denial
     * nothing happens and this screen stays open.
     */
    private void goToMain() {
        PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    MainActivity.jump(SonLabelActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled; TeamBigImgActivity sets RESULT_OK only when its image count
        // changed, so a viewer closed without deleting does nothing here.
        if(resultCode == RESULT_OK){
            if(requestCode == 100){
                // These are the extras TeamBigImgActivity.finishWithResult puts back: the row
                // index it was opened for and the images left in that row.
                int dataPosition = data.getIntExtra("dataPosition",0);
                ArrayList<CameraTeamImage> list = (ArrayList<CameraTeamImage>) data.getSerializableExtra("data");
                updateImages(dataPosition,list);
            }else if(requestCode == 101){
                // A child started with request code 101 that returns RESULT_OK closes this screen
                // too.
                finish();
            }else if(requestCode == 9000){
                // This reloads from page 1 so newly added images appear in the list.
                pageNum = 1;
                // Load-more is switched back on because an earlier empty page may have turned it
                // off.
                swipeRefresh.setEnableLoadMore(true);
                loadPage();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Empty body, so EventCenter events change nothing on this screen.
     */
    @Override
    protected void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
