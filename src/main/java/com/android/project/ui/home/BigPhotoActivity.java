/*
 * Shows a swipeable full-screen pager over the photo list placed in the static data field before
 * launch, with a 1-based page counter and bottom actions to share, save or delete the current
 * photo. Share and save run on a background executor: they fetch the original image through
 * Glide's download cache, copy it to a timestamped temp png, and finish on the UI thread. Delete
 * posts the photo id to the server and removes the photo from the adapter list when the reply
 * reports success. On close or back, if the list size changed, the adapter list is written back to
 * data and RESULT_OK is set.
 */
package com.android.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.PhotoItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.home.adapter.BigPhotoAdapter;
import com.android.project.util.DialogUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.IntentUtils;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BigPhotoActivity extends BaseActivity {

    @BindView(R.id.activity_teambigimg_viewpage)
    ViewPager viewPager;
    @BindView(R.id.activity_teambigimg_titleRel)
    View titleRel;
    @BindView(R.id.activity_teambigimg_bottomRel)
    View bottomRel;
    @BindView(R.id.activity_teambigimg_title)
    TextView titleText;
    @BindView(R.id.activity_teambigimg_progressRel)
    RelativeLayout progressRel;

    /**
     * Index of the page on screen. The page listener keeps it in sync, and share, save and delete
     * act on it.
     */
    private int position;

    private BigPhotoAdapter imgAdapter;
    /**
     * Static input and output. It must hold an ArrayList before launch, and on close it takes the
     * adapter's list if the photo count changed.
     */
    public static List<PhotoItemBean> data;

    /**
     * Photo count at open, compared on close to detect deletions.
     */
    private int originSize;

    /**
     * resultCode is passed as the request code of startActivityForResult.
     */
    public static void jump(Activity activiy, int position, int resultCode) {
        Intent intent = new Intent(activiy, BigPhotoActivity.class);
        intent.putExtra("position", position);
        activiy.startActivityForResult(intent, resultCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_teambigimg;
    }

    @Override
    protected void initViewsAndEvents() {
        // Falls back to the field's current value, 0 on a fresh instance, when no position extra
        // was given.
        position = getIntent().getIntExtra("position", position);
        originSize = data.size();
        Log.e("ceshi", "initViewsAndEvents: " + data.size());
        // The cast throws ClassCastException unless data is an ArrayList.
        imgAdapter = new BigPhotoAdapter(this, (ArrayList<PhotoItemBean>) data);
        viewPager.setAdapter(imgAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                BigPhotoActivity.this.position = position;
                // 1-based counter: for example, page index 2 of 5 photos reads 3/5.
                titleText.setText((position + 1) + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title is set here because moving to the item that is already current, as with
        // position 0, fires no onPageSelected.
        titleText.setText((position + 1) + "/" + data.size());
        viewPager.setCurrentItem(position);
    }

    /**
     * Shows or hides the title and bottom bars together, and returns early if the views are not
     * bound.
     */
    public void isShowBottomView() {
        if (bottomRel == null) {
            return;
        }
        if (bottomRel.getVisibility() == View.VISIBLE) {
            bottomRel.setVisibility(View.GONE);
            titleRel.setVisibility(View.GONE);
        } else {
            bottomRel.setVisibility(View.VISIBLE);
            titleRel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.activity_teambigimg_closeImg, R.id.activity_teambigimg_bottom_shareLinear, R.id.activity_teambigimg_bottom_dowmoladLinear, R.id.activity_teambigimg_bottom_deleteLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_teambigimg_closeImg:
                activityFinish();
                break;
            case R.id.activity_teambigimg_bottom_shareLinear:
                downloadImg(true);
                break;
            case R.id.activity_teambigimg_bottom_dowmoladLinear:
                downloadImg(false);
                break;
            case R.id.activity_teambigimg_bottom_deleteLinear:
                // Deletion runs only after the user confirms in the dialog.
                DialogUtil.showDeleteItemDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isConfirm) {
                        if (isConfirm)
                            requestDeletImg();
                    }
                });
                break;
        }
    }

    /**
     * isShare chooses between share and save after the copy. position is read when the worker
     * runs, so a swipe in between acts on the page shown by then.
     */
    private void downloadImg(boolean isShare) {
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                PhotoItemBean photoItemBean = imgAdapter.data.get(position);
                String savePath = getImgPath(photoItemBean.url);
                // An empty path means Glide failed to fetch the image, so the user gets a failure
                // toast instead.
                if (savePath.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("下载失败");
                            progressRel.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                // Each run copies to a new temp png named by the current millisecond, so repeated
                // taps write separate files.
                final String finalSharePath = FileUtil.getTempPath() + "/" + System.currentTimeMillis() + ".png";
                FileUtil.fileChannelCopy(savePath, finalSharePath);
                Log.e("ceshi", "onClick: sharePath == " + finalSharePath);

                // share and download start intents and show toasts, so they are posted back to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShare) {
                            share(finalSharePath);
                        } else {
                            download(finalSharePath);
                        }
                        progressRel.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void share(String path) {
        // Shares the temp copy with a fixed title and a fixed target app package.
        IntentUtils.sharePicture(this, new File(path), "工作蜂", "com.tencent.mm");
    }

    private void download(String path) {
        PhotoItemBean photoItemBean = imgAdapter.data.get(position);
        // The file name is the url text after the last slash, so a url ending in /b.jpg gives
        // b.jpg. A file with that name already in the save folder is kept and not overwritten.
        String name = photoItemBean.url.substring(photoItemBean.url.lastIndexOf("/") + 1);
        String saveFile = CameraFileUtil.getSaveRootPath() + "/" + name;
        Log.e("ceshi", "click: downloadLinear == " + photoItemBean.url + ", " + name + ", " + saveFile + ", " + FileUtil.isFileExists(saveFile));
        if (!FileUtil.isFileExists(saveFile))
            FileUtil.fileChannelCopy(path, saveFile);

        // The album is notified of saveFile even when the copy was skipped.
        CameraFileUtil.notifyAlbum(this, 0, 0, 0, saveFile);
        ToastUtils.showToast("已经保存到相册中");
    }

    /**
     * Blocks until Glide has the full-size file in its cache, so it must run off the main thread.
     * It returns the cached file's path, or an empty string if the fetch fails or is interrupted.
     */
    private String getImgPath(String url) {
        FutureTarget<File> future = Glide.with(this)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File cacheFile = future.get();
            return cacheFile.getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void requestDeletImg() {
        // The server id of the current photo identifies it for deletion; the local list changes
        // only after the reply reports success.
        String id = imgAdapter.data.get(position).id;
        HashMap<String, String> prams = new HashMap<>();
        prams.put("imageId", id);
        NetRequest.postFormRequest(BaseAPI.photoDelete, prams, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int errorNum, String errorMsg) {
                if (response != null) {
                    BaseBean baseBean = (BaseBean) response;
                    if (isRequestSuccess(baseBean.success)) {
                        imgAdapter.data.remove(position);
                        // Deleting the last remaining photo closes the screen, and activityFinish
                        // then sets RESULT_OK because the size changed.
                        if (imgAdapter.data.size() == 0) {
                            activityFinish();
                        } else {
                            imgAdapter.notifyDataSetChanged();
                            // If the removed photo was the last page, the pager falls back to the
                            // new last item. For example, deleting page 5 of 5 shows 4/4.
                            if (position < imgAdapter.data.size()) {
                                titleText.setText((position + 1) + "/" + imgAdapter.data.size());
                            } else {
                                titleText.setText(imgAdapter.data.size() + "/" + imgAdapter.data.size());
                            }
                        }
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorNum, String errorMsg) {
                // Transport errors only show the message, and the list is left unchanged.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also goes through activityFinish so a changed list is returned to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void activityFinish() {
        // Only the list size is compared, so a change is detected when photos were removed.
        if (imgAdapter.data.size() != originSize) {
            data = imgAdapter.data;
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }
}
