/*
 * Shows a three-column grid of device pictures and loads them in two passes, each on its own
 * worker thread: a quick listing of a few fixed folders and a full scan through ReadPhotoRunable.
 * Both passes hand their list to updateUI, which posts show() onto mHandler. show() sorts the list
 * newest first, fills the adapter and sets the activity's album title with a count. mScanLock and
 * mFullScanDone make the quick result drop out once the full scan has published. onAlbumClick
 * switches the current folder, and a grid click hands currentPhotosData to LocalEditActivity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.LocalPictureAdapter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.util.ReadPhotoRunable;
import com.android.project.ui.base.BaseFragment;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.view.recycler.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureFragment extends BaseFragment implements LocalPictureAdapter.ItemClickListener {
    /**
     * Holds whichever scan published last; show() sorts this same list in place.
     */
    private ArrayList<PictureBean> mAllPictures;//所有的并且按照时间降序的可显示的图片
    @BindView(R.id.fragment_localpicture_MyRecyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.fragment_localpicture_empty)
    View emptyView;
    @BindView(R.id.fragment_localpicture_progressBar)
    ProgressBar progressBar;
    private LocalPictureAdapter localPictureAdapter;
    /**
     * Folder whose name titles the grid. searchFirstShowPictures sets it to the synthetic
     * all-pictures entry, onAlbumClick replaces it, and the full scan writes its total into it.
     */
    private FloderBean currentFloder;
    /**
     * 找到的所有相册集合
     */
    private List<FloderBean> mImageFloders;
    /**
     * Set only when show() receives a non-empty list; grid click positions index into it.
     */
    private ArrayList<PictureBean> currentPhotosData;
    /**
     * Orders the quick scan's update against the full scan's, so the full result is never replaced.
     */
    private final Object mScanLock = new Object();
    /**
     * Reset to false at the start of each load and set to true, under mScanLock, once the full
     * scan has a non-empty result.
     */
    private volatile boolean mFullScanDone;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before loading starts, because the posted show() calls fill it.
        initView();
        initAlbumAndPhoto(true);
    }

    private void initView() {
        localPictureAdapter = new LocalPictureAdapter();
        localPictureAdapter.setOnItemClickListener(this);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(localPictureAdapter);
        recyclerView.setIsRefreshAble(false);
        recyclerView.setHasLoadMore(false);
    }


    /**
     * 相册加载
     */
    public void initAlbumAndPhoto(boolean isFirst) {
        // Without mounted external storage, only the empty view is shown and neither scan starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showEmptyView();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // The album list is rebuilt on every call, with the synthetic entry first; onAlbumClick
        // recognises it by the marker dir "ALL_PICTURES".
        mImageFloders = new ArrayList<>();
        FloderBean allPromoteBean = new FloderBean();
        allPromoteBean.name = "全部图片";
        allPromoteBean.dir = "ALL_PICTURES";
        mImageFloders.add(allPromoteBean);

        // Both this quick scan and the full scan below run on their own threads. Their UI changes
        // are posted to mHandler.
        mFullScanDone = false;
        // The flag is reset before the quick scan starts, so a true value left from an earlier
        // load cannot make the new quick scan discard its result.
        searchFirstShowPictures(allPromoteBean);

        //扫描相册
        new Thread(new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
            @Override
            public void onReadComplete(ArrayList<FloderBean> floderBeans, ArrayList<PictureBean> pictureBeans) {
                // An empty result publishes nothing, so the quick scan's list stays on screen.
                if (floderBeans == null || floderBeans.isEmpty() || floderBeans.size() == 0
                        || pictureBeans == null || pictureBeans.size() == 0) {
                    return;
                }
                synchronized (mScanLock) {
                    mFullScanDone = true;
                    // Scanned folders are appended after the synthetic entry, which keeps it at
                    // index 0.
                    mImageFloders.addAll(floderBeans);

                    // The total goes to whatever folder is current: the synthetic entry, unless
                    // onAlbumClick has already changed it.
                    if (currentFloder != null) {
                        currentFloder.count = pictureBeans.size();
                    }

                    mAllPictures = pictureBeans;

                    if (mHandler != null) {
                        // The album popup is built on the handler's thread, because this callback
                        // runs on the scan thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
                                if (activity != null) {
                                    activity.initPopWindowAlbum(mImageFloders);
                                }
                            }
                        });
                    }

                    //更新照片列表
                    updateUI(pictureBeans);
                }
            }

            @Override
            public void onReadError() {
                // On failure the empty view appears and the progress bar is hidden on the
                // handler's thread.
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyView();
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        })).start();
    }

    /**
     * 首次加载常用目录中的图片(相机、微信、QQ、下载、浏览器、截图)
     */
    private void searchFirstShowPictures(FloderBean allPictureBean) {
        // Set before the thread starts, so every later show() titles with this folder's name.
        currentFloder = allPictureBean;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<PictureBean> pathList = new ArrayList<>();
                    // Each folder's files are appended to one list; their order does not matter,
                    // since show() sorts by time.
                    addShowPicteres(pathList, new File(CameraFileUtil.getSystemCameraPath()));
                    addShowPicteres(pathList, new File("/storage/emulated/0/Pictures/WeiXin"));
                    addShowPicteres(pathList, new File("/storage/emulated/0/Pictures/QQ"));
                    addShowPicteres(pathList, new File("/storage/emulated/0/Download"));
                    addShowPicteres(pathList, new File("/storage/emulated/0/Pictures/Browser"));
                    addShowPicteres(pathList, new File("/storage/emulated/0/Pictures/Screenshots"));
                    synchronized (mScanLock) {
                        // The full scan already published, so this partial list is dropped rather
                        // than replacing it.
                        if (mFullScanDone) {
                            return;
                        }
                        allPictureBean.count = pathList.size();
                        if (pathList.size() > 0) {
                            // Taken before show() sorts the list, so this is the first file listed
                            // from the first non-empty folder, not necessarily the newest one.
                            allPictureBean.firstImagePath = pathList.get(0).albumPath;
                        }
                        mAllPictures = pathList;

                        //更新照片列表
                        updateUI(pathList);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在UI 线程中进行更新
     */
    private void updateUI(final ArrayList<PictureBean> pictures) {
        // With no handler the update is dropped, and the progress bar stays as it was.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(pictures);
                }
            });
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_localpicture;
    }

    public void show(final ArrayList<PictureBean> currentPhotos) {
        // A null emptyView means the views are already unbound, so nothing is touched.
        if (emptyView == null) {
            return;
        }
        String albumName;
        if (currentFloder != null) {
            albumName = currentFloder.name;
        } else {
            albumName = BaseApplication.getStringByResId(R.string.picture);
        }

        // On an empty list the title changes to "(0)", the grid is cleared and the progress bar
        // is hidden.
        if (currentPhotos == null || currentPhotos.size() == 0) {
            progressBar.setVisibility(View.GONE);
            localPictureAdapter.clear();
            localPictureAdapter.notifyDataSetChanged();
            // The empty view shows only when the activity's popWindowAlbum is non-null.
            LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
            activity.setAlbumNameText(albumName + "(0)");
            if (activity.popWindowAlbum != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        //按修改时间降序排序
        Collections.sort(currentPhotos, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean o1, PictureBean o2) {
                if (o1.lastModified < o2.lastModified) {
                    return 1;
                } else if (o1.lastModified > o2.lastModified) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // Kept so that onClick passes the exact list the grid shows.
        currentPhotosData = currentPhotos;

        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        localPictureAdapter.clear();
        localPictureAdapter.addAll(currentPhotos);
        localPictureAdapter.notifyDataSetChanged();

        ((LocalAlbumActivity) getActivity()).setAlbumNameText(albumName + "(" + currentPhotos.size() + ")");
    }

    /**
     * 将目录下的图片加入列表
     */
    private void addShowPicteres(ArrayList<PictureBean> pictureBeans, File dir) {
        // A missing folder adds nothing.
        if (pictureBeans == null || dir == null || !dir.exists()) {
            return;
        }

        // listFiles returns null when the path is not a directory or cannot be read, so both null
        // and empty add nothing.
        File[] files = dir.listFiles(ReadPhotoRunable.getFileterPicture());
        if (files == null || files.length == 0) {
            return;
        }
        ArrayList<PictureBean> tmp = new ArrayList<>();
        for (int j = 0; j < files.length; j++) {
            PictureBean mPicInfo = new PictureBean();
            mPicInfo.albumPath = files[j].getPath();
            mPicInfo.lastModified = files[j].lastModified();
            tmp.add(mPicInfo);
        }
        pictureBeans.addAll(tmp);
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

    public void onAlbumClick(final FloderBean imageFloder) {

        // A null progressBar means the views are unbound.
        if (imageFloder == null || progressBar == null) {
            return;
        }
        currentFloder = imageFloder;

        //全部图片
        if (imageFloder.dir.equals("ALL_PICTURES")) {
            show(mAllPictures);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        //某个相册
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(imageFloder.dir);
                if (!file.exists()) {
                    // Posts an empty list, so show() clears the grid and hides the progress bar.
                    updateUI(new ArrayList<PictureBean>());
                    return;
                }
                ArrayList<PictureBean> pathList = new ArrayList<>();
                // Only the folder's own matching files are listed; subfolders are not searched.
                File[] infos = file.listFiles(ReadPhotoRunable.getFileterPicture());
                if (infos != null && infos.length > 0) {
                    for (int j = 0; j < infos.length; j++) {
                        PictureBean mPicInfo = new PictureBean();
                        mPicInfo.albumPath = infos[j].getPath();
                        mPicInfo.lastModified = infos[j].lastModified();
                        pathList.add(mPicInfo);
                    }
                }

                //更新图片列表
                updateUI(pathList);
            }
        }).start();
    }


    @Override
    public void onClick(View view, int position) {
        if (currentPhotosData == null) {
            return;
        }
        // The list is passed through a static field before the jump, and position indexes into it.
        LocalEditActivity.list = currentPhotosData;
        LocalEditActivity.jump(getActivity(), position, false);
    }
}
