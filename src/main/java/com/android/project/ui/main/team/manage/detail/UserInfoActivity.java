/*
 * Shows a paged list of one team member's image records and, when the list is empty, offers a
 * take-picture button. start passes the member's id and name as extras. initViewsAndEvents reads
 * them, sets up the list and fires the first loadUsers, and each load-more fires another.
 * loadUsers and its callback share pageNum: page 1 replaces the adapter data, later pages append,
 * and an empty page turns load-more off. Results from other screens come back through
 * onActivityResult, which either patches one row or reloads from page 1.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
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
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.UserInfoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.adapter.UserInfoAdapter;
import com.android.project.ui.main.team.manage.session.PageCacheHolder;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.PermissionUtils;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.activity_userinfo_recycleView)RecyclerView recyclerView;
    @BindView(R.id.activity_userinfo_empty)View empty;
    @BindView(R.id.list_empty_invate_Linear) LinearLayout invateLinear;
    @BindView(R.id.list_empty_takePictureText) TextView takePictureText;
    @BindView(R.id.list_empty_invate_takePicturebtn) Button takePicturebtn;
    @BindView(R.id.list_empty_invate_btn)Button invatebtn;
    @BindView(R.id.activity_userinfo_swipeRefresh)
    SmartRefreshLayout swipeRefresh;    //刷新控件
    @BindView((R.id.activity_userinfo_progressRel)) RelativeLayout progressRel;

    private PageCacheHolder manageModel;
    private UserInfoAdapter adapter;
    private String userName,userId;
    /**
     * Next page to request from the server. It starts at 1, goes up only after a reply that holds
     * at least one image, and is set back to 1 only by the 9000 result.
     */
    private int pageNum=1;

    /**
     * Opens this screen with request code 101. The extra keys "userId" and "name" must match what
     * initViewsAndEvents reads back.
     */
    public static void start(Activity activity, String userId,String name){
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent, 101);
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        manageModel=new PageCacheHolder();
        userName=getIntent().getStringExtra("name");
        userId=getIntent().getStringExtra("userId");
        mHeadView.setTitle(userName);
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new UserInfoAdapter(this, userName);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so the list grows only through load-more and starts over only
        // from onActivityResult.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadUsers();
            }
        });
        loadUsers();
    }

    /**
     * Requests page pageNum of the member's records for the current team, 10 per page. The
     * progress overlay is shown here and hidden in both callbacks. Both callbacks also call
     * finishLoadMore so the load-more footer stops.
     */
    public void loadUsers(){
        HashMap<String,String> args = new HashMap<>();
        args.put("teamId", TeamHolder.getInstance().currentTeam.id);
        args.put("pageNum", pageNum+"");
        args.put("pageSize", "10");
        String url=ApiUrls.userInfoUrl;
        // the logged-in user's own records come from a separate endpoint without a userId
        if (LoginManager.getInstance().user.id.equals(userId)){
            url=ApiUrls.selfInfoUrl;
        }else{
            args.put("userId", userId);
        }
        progressRel.setVisibility(View.VISIBLE);
        HttpClient.request(url, args, UserInfoBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String msg) {
                swipeRefresh.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                if (result!=null){
                    UserInfoBean userInfoBean=((UserInfoBean)result);
                    if (isRequestSuccess(userInfoBean.success)){
                        // Each Content carries its own images, and they are flattened into one
                        // list. A page of 3 entries with 4 images each yields 12 rows and moves
                        // pageNum from 1 to 2.
                        List<CameraTeamImageInfo> cameraTeamImageInfos=new ArrayList<>();
                        // A successful reply with null content changes nothing: pageNum, the list
                        // and the empty view stay as they were.
                        if (userInfoBean.content!=null){
                            for (UserInfoBean.Content content:userInfoBean.content){
                                cameraTeamImageInfos.addAll(content.images);
                            }
                            if (pageNum==1){
                                adapter.setData(cameraTeamImageInfos);
                            }else{
                                adapter.addData(cameraTeamImageInfos);
                            }
                            // A page counts as empty by image count, not entry count, so a page
                            // whose entries have no images also ends paging.
                            if (cameraTeamImageInfos.size()>0){
                                pageNum++;
                            }else{
                                swipeRefresh.setEnableLoadMore(false);
                            }
                            updateEmptyView();
                        }
                    }else{
                        ToastUtils.showToast(userInfoBean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // pageNum is left unchanged on failure, so the next load-more asks for the same
                // page again.
                swipeRefresh.finishLoadMore();
                ToastUtils.showToast(errorMessage);
                progressRel.setVisibility(View.GONE);
            }
        });
    }


    @OnClick(R.id.list_empty_invate_takePicturebtn)
    public void onClick(View v){
        // MainActivity.jump is called only when every requested permission is granted; a denial
        // leaves the user on this screen.
        if (v.getId() == R.id.list_empty_invate_takePicturebtn)
            PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        MainActivity.jump(UserInfoActivity.this);
                    }
                }
            });
    }

    /**
     * Applies an edited image list to the row at dataPosition: a null or empty list drops the row,
     * otherwise the row's images are replaced in place. The position indexes adapter.items
     * directly, so it must still be valid for the current list. updateEmptyView then shows the
     * empty state if the last row was removed.
     */
    public void updateImageInfo(int dataPosition,ArrayList<CameraTeamImage> cameraTeamImages){
        if (cameraTeamImages==null||cameraTeamImages.size()==0){
            adapter.items.remove(dataPosition);
        }else{
            adapter.items.get(dataPosition).cameraTeamImageInfos=cameraTeamImages;
        }
        adapter.refresh();
        updateEmptyView();
    }

    /**
     * The empty state shows only the take-picture prompt and button; the invite row and invite
     * button in the same layout stay hidden here.
     */
    private void updateEmptyView(){
        if (adapter.items.size()==0){
            empty.setVisibility(View.VISIBLE);
            invateLinear.setVisibility(View.GONE);
            takePicturebtn.setVisibility(View.VISIBLE);
            takePictureText.setVisibility(View.VISIBLE);
            invatebtn.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK replies with request code 100 or 9000 are acted on; every result is still
        // passed to the superclass afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 100:
                    // Falls back to row 0 when the extra is missing.
                    int dataPosition=data.getIntExtra("dataPosition",0);
                    updateImageInfo(dataPosition,(ArrayList<CameraTeamImage>)data.getSerializableExtra("data"));
                    break;
                case 9000:
                    // Reloads from page 1, so the reply replaces the list and load-more is
                    // switched back on.
                    pageNum=1;
                    swipeRefresh.setEnableLoadMore(true);
                    loadUsers();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
