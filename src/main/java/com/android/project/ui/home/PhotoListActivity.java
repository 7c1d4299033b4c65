/*
 * Reads the album id and name from the launching intent, sets up a three-column grid and fetches
 * page 1 at once. Each load-more gesture asks for the next page and appends it, and load-more is
 * switched off when a page comes back empty. pageNum is the cursor shared by the gesture, the
 * request and the error path. The grid is replaced from BigPhotoActivity's static list when that
 * screen answers.
 */
package com.android.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.album.AlbumPhotoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.home.adapter.PhotoListAdapter;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * The photos of one cloud album in a grid, 30 a page; a photo opens BigPhotoActivity. Photos
 * deleted there leave the grid, and the caller gets RESULT_OK to reload its albums.
 */
public class PhotoListActivity extends BaseActivity {

    private SmartRefreshLayout swipeRefresh;

    private PhotoListAdapter photoListAdapter;
    private String albumId;
    /**
     * Pages are numbered from 1.
     */
    private int pageNum = 1;

    /**
     * The caller chooses requestCode and receives this screen's result under it.
     */
    public static void jump(Activity activity, String albumId, String albumName, int requestCode) {
        Intent intent = new Intent(activity, PhotoListActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumName", albumName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photolist;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        albumId = getIntent().getStringExtra("albumId");
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle(getIntent().getStringExtra("albumName"));

        swipeRefresh = findViewById(R.id.activity_photolist_swipeRefresh);
        RecyclerView recyclerView = findViewById(R.id.activity_photolist_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoListAdapter = new PhotoListAdapter(this);
        photoListAdapter.labelId = albumId;
        recyclerView.setAdapter(photoListAdapter);
        requestData();

        // Pull-to-refresh is off, so onRefresh stays empty and only load-more fetches pages.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and the error path moves it back.
                pageNum++;
                requestData();
            }
        });
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("albumId", albumId);
        params.put("pageNum", "" + pageNum);
        // pageSize 30 with pageNum 3 asks for the third block of 30 photos.
        params.put("pageSize", "30");
        NetRequest.getFormRequest(BaseAPI.albumPhotos, params, AlbumPhotoBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int tag, String api) {
                // Both callbacks end the load-more spinner, whatever the result.
                swipeRefresh.finishLoadMore();
                if (object != null) {
                    AlbumPhotoBean bean = (AlbumPhotoBean) object;
                    if (isRequestSuccess(bean.success)) {
                        // Only an empty page stops paging, and a short page keeps load-more on:
                        // with 65 photos, pages 1 to 3 bring 30, 30 and 5, then page 4 comes back
                        // empty and switches it off.
                        if (bean.content != null && bean.content.size() > 0) {
                            photoListAdapter.addData(bean.content);
                        } else {
                            swipeRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorNo, String strMsg) {
                swipeRefresh.finishLoadMore();
                // After page 3 fails, pageNum drops back to 2 so the next load-more asks for page
                // 3 again; page 1 is never rolled below 1.
                if (pageNum > 1)
                    pageNum--;
                ToastUtils.showToast(strMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results are ignored here; the adapter's data is swapped whole,
        // and pageNum keeps its value.
        if (resultCode == RESULT_OK && requestCode == 100) {
            photoListAdapter.setData(BigPhotoActivity.data);
            setResult(RESULT_OK);
        }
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
