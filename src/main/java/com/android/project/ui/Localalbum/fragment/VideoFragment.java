/*
 * Lists the device's videos in a three-column grid for the local album. On a background thread it
 * reads MediaStore video rows, keeps only files that still exist, and sorts them newest first. It
 * then posts the count to LocalAlbumActivity and the list to the adapter, or shows the empty view
 * when nothing was found. Tapping an item hands the whole list and the position to
 * LocalEditActivity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.LocalPictureAdapter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.util.file.FileUtil;
import com.android.project.view.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoFragment extends BaseFragment implements LocalPictureAdapter.ItemClickListener {


    @BindView(R.id.fragment_localpicture_MyRecyclerView)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.fragment_localpicture_empty)
    View emptyView;

    private LocalPictureAdapter localPictureAdapter;
    private ArrayList<PictureBean> currentVideoData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_localpicture;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * The view and adapter are set up first, so the posted upDateData always finds a ready
     * adapter; the slow query runs on its own thread.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                initVideoDatas();
            }
        }).start();
    }

    private void initView() {
        localPictureAdapter = new LocalPictureAdapter();
        localPictureAdapter.setOnItemClickListener(this);
        // Refreshing and load-more are turned off, since the list is built once from one query.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        myRecyclerView.setAdapter(localPictureAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasLoadMore(false);
    }

    /**
     * On a null or empty list, only the empty view is shown; the adapter's existing items are not
     * cleared. Otherwise its contents are replaced with the current list.
     */
    private void upDateData() {
        if (currentVideoData == null || currentVideoData.isEmpty()) {
            showEmptyView();
            return;
        }
        goneEmptyView();
        localPictureAdapter.clear();
        localPictureAdapter.addAll(currentVideoData);
        localPictureAdapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void goneEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the worker thread. Views are touched only through runnables posted to mHandler.
     */
    private void initVideoDatas() {
        Context context = getContext();
        // getContext is null once the fragment is detached, and then nothing is loaded or posted.
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The list is assigned before the query, so if the query throws, the rows gathered so far
        // are still kept and shown.
        currentVideoData = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.TITLE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Rows whose file no longer exists on disk are skipped, so the count excludes
                // them.
                if (!FileUtil.isFileExists(path)) {
                    continue;
                }
                long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                PictureBean pictureBean = new PictureBean();
                pictureBean.type = 1;
                pictureBean.albumPath = path;
                pictureBean.lastModified = lastModified;
                currentVideoData.add(pictureBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The count is posted only when the host is LocalAlbumActivity, and the activity is
        // checked again when the runnable runs.
        if (getActivity() instanceof LocalAlbumActivity && currentVideoData != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
                    if (activity != null && currentVideoData != null) {
                        activity.setVideoText(currentVideoData.size());
                    }
                }
            });
        }

        // Newest first: a lastModified of 200 sorts before 100. Collections.sort is stable, so
        // ties keep the title order from the query.
        Collections.sort(currentVideoData, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean o1, PictureBean o2) {
                if (o1.lastModified < o2.lastModified) {
                    return 1;
                } else if (o1.lastModified > o2.lastModified) {
                    return -1;
                }
                return 0;
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                upDateData();
            }
        });
    }


    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void subBusComming(EventCenter eventBus) {

    }

    @Override
    public void onClick(View view, int position) {
        if (currentVideoData == null) {
            return;
        }
        // The static field receives this same list instance, so the clicked position indexes the
        // same order the adapter shows.
        LocalEditActivity.list = currentVideoData;
        LocalEditActivity.jump(getActivity(), position, true);
    }
}
