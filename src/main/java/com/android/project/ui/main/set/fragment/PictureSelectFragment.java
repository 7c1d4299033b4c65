/*
 * Lets the user pick a picture from device storage in a three-column grid, with a popup for
 * switching folders. Loading runs as two background passes: a quick scan of a fixed set of folders
 * fills the "All pictures" entry right away, while ReadPhotoRunable scans everything and, on
 * success, replaces that list and creates the folder popup. The fullScanDone flag, guarded by the
 * fragment's monitor, keeps a late quick scan from overwriting the full result. Results reach the
 * views only through mHandler and show, and tapping a picture hands its path to
 * SelectPictureListener.
 */
package com.android.project.ui.main.set.fragment;

import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.android.project.ui.main.set.adapter.PictureSelectAdapter;
import com.android.project.util.file.CameraFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureSelectFragment extends BaseFragment implements PictureSelectAdapter.ClickListener,PopWindowAlbum.AlbunClickListener {
    @BindView(R.id.fragment_pictureselect_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_pictureselect_space_line)
    View view_space_line;
    @BindView(R.id.fragment_pictureselect_albumNameText)
    TextView albumNameText;
    /**
     * show reads this folder's name for the label, and postFolderResult compares against it to
     * drop loads for folders no longer selected.
     */
    private FloderBean currentFloder;       //当前图片存放文件夹
    @BindView(R.id.fragment_pictureselect_progressRel)
    RelativeLayout progressRel;
    /**
     * The "All pictures" entry is first, followed by the folders from the full scan once that scan
     * succeeds.
     */
    private List<FloderBean> mImageFloders;     //所有图片文件夹列表
    /**
     * Pictures for the "All pictures" entry: first the quick-scan list, then the full-scan list;
     * null until one of them finishes.
     */
    private ArrayList<PictureBean> mAllPictures;
    private boolean fullScanDone;       // guarded by this; set once the full scan has a result
    private PictureSelectAdapter selectPictureAdapter;
    /**
     * Created only when the full scan reports at least one folder and one picture, so until then
     * tapping the album name does nothing.
     */
    private PopWindowAlbum popWindowAlbumManager;
    private ClickListener clickListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pictureselect;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initAlbumAndPhoto();
    }


    //初始化图片列表
    private void initView() {
        selectPictureAdapter = new PictureSelectAdapter(getContext());
        selectPictureAdapter.setClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(selectPictureAdapter);
    }

    //加载所有图片和文件夹
    public void initAlbumAndPhoto() {
        // Without mounted external storage, nothing is scanned and the progress view stays as it
        // was.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        progressRel.setVisibility(View.VISIBLE);
        mImageFloders = new ArrayList<>();
        //全部图片
        FloderBean allPictureBean = new FloderBean();
        allPictureBean.name = BaseApplication.getStringByResId(R.string.All_pictures);
        // A marker, not a real path: onAlbumClick checks for it and shows mAllPictures instead of
        // reading a directory.
        allPictureBean.dir = "ALL_PICTURES";
        mImageFloders.add(allPictureBean);
        // Sets currentFloder to this entry before either scan starts, so the first result shown is
        // labelled with its name.
        searchFirstShowPictures(allPictureBean);
        //加载图片
        new Thread(new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
            @Override
            public void onReadComplete(ArrayList<FloderBean> floders, ArrayList<PictureBean> pictures) {
                // An empty or failed result leaves the quick-scan list and count in place;
                // onReadError does nothing either, so the quick scan's show is what hides the
                // progress view.
                if (floders == null || floders.isEmpty()||floders.size()==0||pictures==null||pictures.size()==0) {
                    return;
                }
                mImageFloders.addAll(floders);
                // Because the quick scan checks fullScanDone under this same lock, the two passes
                // are ordered. If the quick scan gets the lock first, it posts its list before
                // this block runs, and the updateUI below posts later, so the full list is shown
                // last on mHandler's queue.
                synchronized (PictureSelectFragment.this) {
                    fullScanDone = true;
                    if (currentFloder!=null) {
                        currentFloder.count = pictures.size();
                    }
                    mAllPictures = pictures;
                }
                // Built once, from the shared mImageFloders list, which already holds the new
                // folders.
                if (popWindowAlbumManager ==null) {
                    popWindowAlbumManager = new PopWindowAlbum(getContext(),mImageFloders,0);
                    popWindowAlbumManager.setAlbunClickListener(PictureSelectFragment.this);
                }
                updateUI(pictures);
            }
            @Override
            public void onReadError() {
            }
        })).start();
    }
    @OnClick({R.id.fragment_pictureselect_cancelImg, R.id.fragment_pictureselect_albumNameLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_pictureselect_cancelImg:
                if (clickListener!=null) {
                    clickListener.clickView(v.getId());
                }
                break;
            case R.id.fragment_pictureselect_albumNameLinear:
                if (popWindowAlbumManager != null && mImageFloders!=null) {
                    popWindowAlbumManager.show(view_space_line);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the path from the adapter's own copy of the list, so the position matches what the
     * grid displays.
     */
    @Override
    public void clickItem(int position) {
        if (selectPictureListener!=null) {
            selectPictureListener.selectPicture(selectPictureAdapter.getData().get(position).albumPath);
        }
    }

    //初始化第一页图片
    private void searchFirstShowPictures(final FloderBean allPictureBean) {
        currentFloder = allPictureBean;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<PictureBean> currentPhotosData = new ArrayList<>();
                    // Each folder is sorted newest first on its own and appended in this order, so
                    // the combined list is grouped by folder rather than sorted by date overall.
                    // Folders that don't exist add nothing.
                    addShowPicteres(currentPhotosData, new File(CameraFileUtil.getSystemCameraPath()));
                    addShowPicteres(currentPhotosData, new File("/storage/emulated/0/Pictures/WeiXin"));
                    addShowPicteres(currentPhotosData, new File("/storage/emulated/0/Pictures/QQ"));
                    addShowPicteres(currentPhotosData, new File("/storage/emulated/0/Download"));
                    addShowPicteres(currentPhotosData, new File("/storage/emulated/0/Pictures/Browser"));
                    addShowPicteres(currentPhotosData, new File("/storage/emulated/0/Pictures/Screenshots"));
                    synchronized (PictureSelectFragment.this) {
                        // A finished full scan keeps its own list and count.
                        if (fullScanDone) {
                            return;
                        }
                        // The count and cover image are set here only while the full scan hasn't
                        // finished. For example, 40 quick-scan files give a count of 40, with the
                        // first file of the first non-empty folder (that folder's newest) as the
                        // cover.
                        allPictureBean.count = currentPhotosData.size();
                        if (currentPhotosData.size() > 0) {
                            allPictureBean.firstImagePath = currentPhotosData.get(0).albumPath;
                        }
                        mAllPictures = currentPhotosData;
                        updateUI(currentPhotosData);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lists the files accepted by ReadPhotoRunable's picture filter. A null list, a missing
     * folder, a folder whose listFiles returns null and an empty folder all leave
     * currentPhotosData unchanged.
     */
    private void addShowPicteres(ArrayList<PictureBean> currentPhotosData,File file){
        if (currentPhotosData==null||file==null||!file.exists()){
            return;
        }
        File[] photos = file.listFiles(ReadPhotoRunable.getFileterPicture());
        if (photos == null||photos.length==0) {
            return;
        }
        //排序按照时间
        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        for (int i = 0; i < photos.length; i++) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.albumPath = photos[i].getPath();
            pictureBean.lastModified = photos[i].lastModified();
            pictureBeans.add(pictureBean);
        }
        // Compares in reverse, so the larger lastModified comes first: times 300, 100 and 200 sort
        // to 300, 200, 100. Equal times return 0 and keep their listing order, since
        // Collections.sort is stable.
        Collections.sort(pictureBeans, new Comparator<PictureBean>() {
            @Override
            public int compare(final PictureBean object1, final PictureBean object2) {
                if (object1.lastModified < object2.lastModified) {
                    return 1;
                }
                else if (object1.lastModified > object2.lastModified) {
                    return -1;
                }
                return 0;
            }
        });
        currentPhotosData.addAll(pictureBeans);
    }
    @Override
    public void onAlbumClick(final FloderBean imageFloder) {
        // progressRel is null once the views are unbound, so a click after that is ignored.
        if (imageFloder==null||progressRel==null){
            return;
        }
        currentFloder = imageFloder;
        if (imageFloder.dir.equals("ALL_PICTURES")) {
            show(mAllPictures);
            return;
        }
        progressRel.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File photosParent = new File(imageFloder.dir);
                // A folder that no longer exists still posts an empty list, so the progress view
                // is hidden and the label reads zero.
                if (!photosParent.exists()){
                    postFolderResult(imageFloder, new ArrayList<PictureBean>());
                    return;
                }
                ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                File[] photos = photosParent.listFiles(ReadPhotoRunable.getFileterPicture());
                if (photos != null && photos.length > 0) {
                    for (int i = 0; i < photos.length; i++) {
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.albumPath = photos[i].getPath();
                        pictureBean.lastModified = photos[i].lastModified();
                        pictureBeans.add(pictureBean);
                    }
                    Collections.sort(pictureBeans, new Comparator<PictureBean>() {
                        @Override
                        public int compare(final PictureBean object1, final PictureBean object2) {
                            if (object1.lastModified < object2.lastModified) {
                                return 1;
                            } else if (object1.lastModified > object2.lastModified) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                }
                postFolderResult(imageFloder, pictureBeans);
            }
        }).start();
    }
    /**
     * Drops results for folders the user has left. If the user picks A and then B before A loads,
     * A's list arrives with currentFloder already set to B and is discarded. The comparison is by
     * reference, not by path.
     */
    private void postFolderResult(final FloderBean floder, final ArrayList<PictureBean> data) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the folder still selected is shown.
                    if (currentFloder == floder) {
                        show(data);
                    }
                }
            });
        }
    }
    /**
     * Hands the list to show through mHandler, so the views are updated on that handler's thread;
     * when mHandler is null, the list is dropped.
     */
    private void updateUI(final ArrayList<PictureBean> currentPhotosData) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(currentPhotosData);
                }
            });
        }
    }
    /**
     * Hides the progress view and labels the album with its name plus a count, so a folder with 12
     * pictures reads "Name(12)"; null or empty input gives an empty grid and "(0)". With no
     * current folder, the label uses the Picture string. The albumNameText check skips all updates
     * once the views are unbound.
     */
    public void show(ArrayList<PictureBean> currentPhotosData) {
        if (albumNameText==null){
            return;
        }
        String albumName;
        if (currentFloder!=null){
            albumName = currentFloder.name;
        }else {
            albumName = BaseApplication.getStringByResId(R.string.Picture);
        }
        progressRel.setVisibility(View.GONE);
        if (currentPhotosData == null || currentPhotosData.size() == 0) {
            selectPictureAdapter.setData(new ArrayList<PictureBean>());
            albumNameText.setText(albumName + "(0)");
            return;
        }
        selectPictureAdapter.setData(currentPhotosData);
        albumNameText.setText(albumName + "(" + currentPhotosData.size() + ")");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
    /**
     * Reports a tap on the cancel button by its view id.
     */
    public interface ClickListener{
        void clickView(int viewId);
    }
    private SelectPictureListener selectPictureListener;

    public void setSelectPictureListener(SelectPictureListener selectPictureListener) {
        this.selectPictureListener = selectPictureListener;
    }

    /**
     * Receives the file path of the tapped picture.
     */
    public interface SelectPictureListener{
        void selectPicture(String picturePath);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
