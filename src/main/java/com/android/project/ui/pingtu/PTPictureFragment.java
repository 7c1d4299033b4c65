/*
 * Shows a three-column grid of local images for picking pictures, and fills it in two phases. A
 * quick background scan of a few fixed folders shows results right away, while a ReadPhotoRunable
 * thread looks for all images and album folders, then replaces that list and builds the album
 * popup. Both threads hand their results to updateUI, which posts show(pictures) through mHandler
 * so that views change only there. The fullScanDone flag, guarded by synchronizing on the
 * fragment, stops a late quick scan from overwriting the full one. Picking an album rescans that
 * folder, and confirming passes the selected pictures, in the order they were picked, to
 * PingTuActivity.
 */
package com.android.project.ui.pingtu;

import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.util.PopWindowAlbum;
import com.android.project.ui.Localalbum.util.ReadPhotoRunable;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.pingtu.adapter.PTPictureAdapter;
import com.android.project.util.file.CameraFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PTPictureFragment extends BaseFragment implements PTPictureAdapter.ClickListener, PopWindowAlbum.AlbunClickListener {

    /**
     * These six views are assigned and later set back to null by PTPictureFragment_ViewBinding,
     * which is why show checks emptyView and the error callback checks progressBar before using
     * them.
     */
    @BindView(R.id.fragment_ptpicture_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_ptpicture_empty)
    View emptyView;
    @BindView(R.id.fragment_ptpicture_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_ptpicture_space_line)
    View view_space_line;
    @BindView(R.id.fragment_ptpicture_albumNameText)
    TextView albumNameText;
    @BindView(R.id.fragment_ptpicture_albumNameImg)
    ImageView albumNameImg;
    private PTPictureAdapter ptPictureAdapter;

    /**
     * Latest list of all pictures, set first by the quick scan and then by the full scan; show
     * sorts it in place, and the all-pictures album entry reuses it without rescanning.
     */
    private ArrayList<PictureBean> mAllPictures;
    /**
     * Album whose name labels the header; it is set to the all-pictures entry on init and to the
     * clicked album in onAlbumClick.
     */
    private FloderBean currentFloder;
    private PopWindowAlbum popWindowAlbum;
    /**
     * Album entries for the popup; each rebuild starts with the all-pictures entry whose dir is
     * "ALL_PICTURES", and the full scan's folders are appended after it.
     */
    private List<FloderBean> mImageFloders;
    /**
     * List the grid currently shows, and the source that getSelectPicture reads on confirm.
     */
    private ArrayList<PictureBean> currentPhotosData;
    /**
     * True once the full scan has published; it is only read or written inside blocks synchronized
     * on this fragment, so the quick scan can tell that it lost the race.
     */
    private boolean fullScanDone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ptpicture;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initAlbumAndPhoto(true);
    }

    private void initView() {
        ptPictureAdapter = new PTPictureAdapter(getContext());
        ptPictureAdapter.setClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ptPictureAdapter);
    }

    public void notifyPicture(){
        ptPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Reapplies the grid data; when nothing is shown yet, or the current album was empty, it falls
     * back to mAllPictures, which is still null before any scan has published.
     */
    public void show(){
        if (currentPhotosData == null || currentPhotosData.size() == 0){
            currentPhotosData = mAllPictures;
        }
        ptPictureAdapter.setData(currentPhotosData);
    }

    /**
     * Collects the picked items from the shown list and sorts them by selectTime ascending, so
     * they come back in picking order: items with selectTime 50 and 20 return the 20 one first.
     */
    private ArrayList<PictureBean> getSelectPicture(){
        ArrayList<PictureBean> selectPictures = new ArrayList<>();
        if (this.currentPhotosData != null){
            for (PictureBean pictureBean : currentPhotosData){
                if (pictureBean.isSelect){
                    selectPictures.add(pictureBean);
                }
            }
        }
        Collections.sort(selectPictures, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean o1, PictureBean o2) {
                return (int) (o1.selectTime - o2.selectTime);
            }
        });
        return selectPictures;
    }

    public void initAlbumAndPhoto(boolean isSelectAll) {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage it only shows the empty view, and the earlier lists
        // stay as they were.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showEmptyView();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Reset before the quick scan starts, so that a repeat call does not see the previous
        // run's true flag and drop its fresh quick result.
        synchronized (this) {
            fullScanDone = false;
        }
        mImageFloders = new ArrayList<>();
        // Stands for every picture; onAlbumClick recognises it by this dir string instead of
        // scanning a folder.
        FloderBean bean1 = new FloderBean();
        bean1.name = "全部图片";
        bean1.dir = "ALL_PICTURES";
        mImageFloders.add(bean1);

        searchFirstShowPictures(bean1);

        // 执行读取本地图片线程，查找所有图片
        Thread thread = new Thread(new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
            @Override
            public void onReadComplete(ArrayList<FloderBean> floder_folder, ArrayList<PictureBean> photos) {
                // Null or empty results are ignored, leaving the quick scan's list on screen and
                // fullScanDone false.
                if (floder_folder != null && !floder_folder.isEmpty() && floder_folder.size() != 0 && photos != null
                        && photos.size() != 0) {
                    mImageFloders.addAll(floder_folder);
                    // Setting the flag and publishing mAllPictures in one locked block means the
                    // quick thread either finishes first or sees the flag and returns.
                    synchronized (PTPictureFragment.this) {
                        fullScanDone = true;
                        if (currentFloder != null) {
                            // Gives the current album, normally the all-pictures entry set in
                            // searchFirstShowPictures, the full image total.
                            currentFloder.count = photos.size();
                        }
                        mAllPictures = photos;
                        // The popup is built only after the folder list is complete; until then
                        // the album header click does nothing, because popWindowAlbum is null.
                        initPopWindowAlbum();
                        updateUI(photos);
                    }
                }
            }

            @Override
            public void onReadError() {
                // The empty view and progress bar change through mHandler, the same route updateUI
                // uses for results.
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
        }));
        thread.start();
    }

    /**
     * Quick first pass that lists the images sitting directly inside a fixed set of common
     * folders, with no recursion, so the grid fills before the slower full scan ends.
     */
    private void searchFirstShowPictures(final FloderBean allPictureBean){
        currentFloder = allPictureBean;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<PictureBean> allPictureBeans = new ArrayList<>();
                    // 获取系统相机文件夹图片
                    addShowPicteres(allPictureBeans, new File(CameraFileUtil.getSystemCameraPath()));
                    addShowPicteres(allPictureBeans, new File("/storage/emulated/0/Pictures/WeiXin"));
                    addShowPicteres(allPictureBeans, new File("/storage/emulated/0/Pictures/QQ"));
                    addShowPicteres(allPictureBeans, new File("/storage/emulated/0/Download"));
                    addShowPicteres(allPictureBeans, new File("/storage/emulated/0/Pictures/Browser"));
                    addShowPicteres(allPictureBeans, new File("/storage/emulated/0/Pictures/Screenshots"));
                    synchronized (PTPictureFragment.this) {
                        // The full scan has already published, so this smaller list is dropped
                        // instead of replacing the complete one.
                        if (fullScanDone) {
                            return;
                        }
                        allPictureBean.count = allPictureBeans.size();
                        if (allPictureBeans.size()> 0){
                            // Takes the first file found, which comes from the camera folder when
                            // it has images, because folders are added in the order above and
                            // sorting only happens later in show.
                            allPictureBean.firstImagePath = allPictureBeans.get(0).albumPath;
                        }
                        mAllPictures = allPictureBeans;
                        updateUI(allPictureBeans);
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posting keeps view updates on mHandler's thread; when mHandler is null the result is
     * dropped.
     */
    private void updateUI(final ArrayList<PictureBean> pictures){
        if (mHandler != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(pictures);
                }
            });
        }
    }

    /**
     * Null or empty input shows the empty view, "name(0)" in the header and an empty grid;
     * otherwise it sorts the given list in place, newest first, and labels the header with its
     * count.
     */
    public void show(ArrayList<PictureBean> pictures) {
        // emptyView is null once the views are unbound, so a post that arrives after that does
        // nothing.
        if (emptyView == null) {
            return;
        }
        // Falls back to the picture string resource when no album is set.
        String albumName = currentFloder != null ? currentFloder.name : BaseApplication.getStringByResId(R.string.picture);
        if (pictures == null || pictures.size() == 0) {
            albumNameText.setText(albumName + "(0)");
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ArrayList<PictureBean> emptyPictures = new ArrayList<PictureBean>();
            this.currentPhotosData = emptyPictures;
            ptPictureAdapter.setData(emptyPictures);
            return;
        }
        // Descending lastModified: times 100, 300 and 200 sort to 300, 200, 100.
        Collections.sort(pictures, new Comparator<PictureBean>() {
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
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        this.currentPhotosData = pictures;
        ptPictureAdapter.setData(pictures);
        albumNameText.setText(albumName + "(" + pictures.size() + ")");
    }

    /**
     * Appends the images that match ReadPhotoRunable's picture filter and sit directly in
     * imageFolder; a missing folder, or a listing that is empty or null, adds nothing.
     */
    private void addShowPicteres(ArrayList<PictureBean> allPictureBean, File imageFolder){
        if (allPictureBean == null || imageFolder == null) return;
        if (!imageFolder.exists()) return;

        File[] mImages = imageFolder.listFiles(ReadPhotoRunable.getFileterPicture());
        if (mImages == null || mImages.length == 0) return;

        ArrayList<PictureBean> photosTemp = new ArrayList<PictureBean>();
        for (int j = 0; j < mImages.length; j++) {
            PictureBean pic = new PictureBean();
            String path = mImages[j].getPath();
            pic.albumPath = path;
            pic.lastModified = mImages[j].lastModified();
            photosTemp.add(pic);
        }
        allPictureBean.addAll(photosTemp);
    }

    /**
     * Built once and reused, so later calls keep the first popup and its listener.
     */
    private void initPopWindowAlbum(){
        if (popWindowAlbum == null){
            popWindowAlbum = new PopWindowAlbum(getContext(), mImageFloders);
            popWindowAlbum.setAlbunClickListener(this);
        }
    }

    @OnClick({R.id.fragment_ptpicture_cancelImg, R.id.fragment_ptpicture_albumNameLinear,R.id.fragment_ptpicture_confirm})
    public void onClick(View view){
        switch (view.getId()){
            // The arrow turns to point up while the popup is shown; the popup exists only after a
            // full scan has succeeded.
            case R.id.fragment_ptpicture_albumNameLinear:
                if (popWindowAlbum != null && mImageFloders != null){
                    albumNameImg.setImageResource(R.drawable.icon_arrow_upper);
                    popWindowAlbum.show(view_space_line);
                }
                break;
            case R.id.fragment_ptpicture_cancelImg:
                ((PingTuActivity)getActivity()).pictureFrame.setVisibility(View.GONE);
                break;
            case R.id.fragment_ptpicture_confirm:
                getSelectPicture();
                ((PingTuActivity)getActivity()).showSelectPicture(getSelectPicture());
                ((PingTuActivity)getActivity()).pictureFrame.setVisibility(View.GONE);
                break;
        }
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

    @Override
    public void clickItem(int position) {
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onAlbumClick(final FloderBean imageFloder) {
        // A null progressBar means the views are unbound, so clicks at that point are ignored.
        if (imageFloder != null && progressBar != null){
            currentFloder = imageFloder;
            // The all-pictures entry reuses the cached list without reading the disk; a null cache
            // shows the empty state.
            if (imageFloder.dir.equals("ALL_PICTURES")){
                show(mAllPictures);
                return;
            }
            // Any other album is rescanned on its own thread, without recursion; a missing folder
            // yields an empty list, which show renders as "name(0)".
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File imageFolder = new File(imageFloder.dir);
                    if (!imageFolder.exists()) {
                        updateUI(new ArrayList<PictureBean>());
                        return;
                    }
                    ArrayList<PictureBean> photosTemp = new ArrayList<PictureBean>();
                    File[] mImages = imageFolder.listFiles(ReadPhotoRunable.getFileterPicture());
                    if (mImages != null && mImages.length > 0) {
                        for (int j = 0; j < mImages.length; j++) {
                            PictureBean pic = new PictureBean();
                            String path = mImages[j].getPath();
                            pic.albumPath = path;
                            pic.lastModified = mImages[j].lastModified();
                            photosTemp.add(pic);
                        }
                    }
                    updateUI(photosTemp);
                }
            }).start();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
