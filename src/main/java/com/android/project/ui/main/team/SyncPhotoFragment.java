/*
 * Lists album-sync entries in a vertical RecyclerView and lets an album's sync setting be changed.
 * requestTeamList fetches the album-sync info and hands its content to SyncPhotoAdapter.
 * requestSetSync posts a new setting for one album and, on success, reloads the whole list so the
 * adapter shows what the server stored. Both requests show progressRel while in flight and hide it
 * when their callback runs.
 */
package com.android.project.ui.main.team;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.AlbumSyncBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.adapter.SyncPhotoAdapter;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class SyncPhotoFragment extends BaseFragment {
    @BindView(R.id.fragment_syncphoto_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.fragment_syncphoto_recycle)
    RecyclerView recycle;
    private SyncPhotoAdapter syncPhotoAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_syncphoto;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        // The adapter is created before the first request, so the response callback always has an
        // adapter to fill.
        syncPhotoAdapter = new SyncPhotoAdapter(this);
        recycle.setAdapter(syncPhotoAdapter);
        requestTeamList();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.fragment_syncphoto_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fragment_syncphoto_close:

                break;
        }
    }

    /**
     * <p>相册同步列表</p>
     */
    public void requestTeamList(){
        // A logged-out user gets no request and no spinner, and the list stays empty.
        if(!UserInfo.getInstance().isLogin()){
            return;
        }
        progressRel.setVisibility(View.VISIBLE);
        String url = BaseAPI.albumSyncInfo;

        NetRequest.getFormRequest(url, null, AlbumSyncBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int code, String msg) {
                progressRel.setVisibility(View.GONE);
                if(result != null){
                    AlbumSyncBean baseBean = (AlbumSyncBean) result;
                    if(isRequestSuccess(baseBean.success)){
                        // Replaces the adapter's data with the response content. A false success
                        // flag instead shows the server message and keeps the old list.
                        syncPhotoAdapter.setData(baseBean.content);
                        syncPhotoAdapter.getSyncSize();
                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * <p>是否同步修改</p>
     *
     *
     * */
    public void requestSetSync(String albumId, int isSync){
        // albumId is sent as given, and isSync is turned into its form value by
        // CONSTANT.getYesOrNo. On success, requestTeamList runs and shows the spinner again. On a
        // false flag only the server message is shown and nothing is reloaded.
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        String url = BaseAPI.albumSetSync;
        params.put("albumId", albumId);
        params.put("isSync", CONSTANT.getYesOrNo(isSync));
        NetRequest.postFormRequest(url, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int code, String msg) {
                progressRel.setVisibility(View.GONE);
                if(result != null){
                    BaseBean baseBean = (BaseBean) result;
                    if(isRequestSuccess(baseBean.success)){
                        requestTeamList();
                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
