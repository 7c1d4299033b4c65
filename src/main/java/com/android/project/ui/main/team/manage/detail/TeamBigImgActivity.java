/*
 * Shows a list of team images full screen in a ViewPager, starting at the page the caller chose,
 * with an "n/total" title and share, save and delete actions for the page on screen. Share and
 * save download the image through Glide on a background executor, copy it to a temporary PNG, then
 * share or store it on the UI thread. Delete confirms with a dialog, asks the server to delete the
 * image and then removes it locally. Leaving through the close button or Back goes through
 * finishWithResult, which sends the remaining list and the caller's row index back only if the
 * count changed.
 */
package com.android.project.ui.main.team.manage.detail;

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
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.ImagePagerAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.IntentUtils;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class TeamBigImgActivity extends BaseActivity {

    @BindView(R.id.activity_teambigimg_titleRel)
    View titleRel;
    @BindView(R.id.activity_teambigimg_viewpage)
    ViewPager viewPager;
    @BindView(R.id.activity_teambigimg_bottomRel)
    View bottomRel;
    @BindView(R.id.activity_teambigimg_title)
    TextView titleText;
    @BindView(R.id.activity_teambigimg_progressRel)
    RelativeLayout progressRel;


    private ImagePagerAdapter adapter;
    /**
     * Row index in the caller's list, passed back unchanged so the caller knows which row to
     * update.
     */
    private int dataPosition;
    /**
     * Index of the page on screen; onPageSelected keeps it current, and share, save and delete all
     * act on this index.
     */
    private int currentPosition;
    /**
     * List size at launch; finishWithResult compares the current size against it to detect
     * deletions.
     */
    private int totalCount;

    /**
     * Request code 100 matches the branch in SonLabelActivity.onActivityResult that applies the
     * returned list.
     */
    public static void start(Activity activity, ArrayList<CameraTeamImage> imageList, int dataPosition, int position) {
        Intent intent = new Intent(activity, TeamBigImgActivity.class);
        intent.putExtra("data",imageList);
        intent.putExtra("dataPosition",dataPosition);
        intent.putExtra("currentPosition",position);
        activity.startActivityForResult(intent,100);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_teambigimg;
    }

    @Override
    protected void initViewsAndEvents() {
        ArrayList<CameraTeamImage> list = (ArrayList<CameraTeamImage>) getIntent().getSerializableExtra("data");
        // Missing extras fall back to the fields' initial value 0.
        dataPosition = getIntent().getIntExtra("dataPosition",dataPosition);
        currentPosition = getIntent().getIntExtra("currentPosition",currentPosition);
        totalCount = list.size();
        Log.e("ceshi","initViewsAndEvents: " +list.size());
        adapter = new ImagePagerAdapter(this, list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                titleText.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The starting page's title is set directly, e.g. currentPosition 2 in a list of 5 shows
        // "3/5".
        titleText.setText((currentPosition + 1) + "/" + list.size());
        viewPager.setCurrentItem(currentPosition);
    }


    /**
     * Shows or hides the title and bottom bars together, deciding by bottomRel's state alone;
     * returns early when bottomRel is not bound.
     */
    public void toggleBars() {
        if(bottomRel == null){
            return;
        }
        if(bottomRel.getVisibility() == View.VISIBLE){
            bottomRel.setVisibility(View.GONE);
            titleRel.setVisibility(View.GONE);
        }else{
            bottomRel.setVisibility(View.VISIBLE);
            titleRel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.activity_teambigimg_closeImg,R.id.activity_teambigimg_bottom_shareLinear,R.id.activity_teambigimg_bottom_dowmoladLinear,R.id.activity_teambigimg_bottom_deleteLinear})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.activity_teambigimg_closeImg){
            finishWithResult();
        }else if(id == R.id.activity_teambigimg_bottom_shareLinear){
            shareOrSave(true);
        }else if(id == R.id.activity_teambigimg_bottom_dowmoladLinear){
            shareOrSave(false);
        }else if(id == R.id.activity_teambigimg_bottom_deleteLinear){
            // deleteImage runs only when the dialog reports true, so cancelling leaves the image
            // in place.
            DialogUtil.showDeleteDialog(this, new DialogUtil.ConfirmCallback() {
                @Override
                public void onConfirm(boolean result) {
                    if(result){
                        deleteImage();
                    }
                }
            });
        }
    }

    /**
     * Runs on the shared executor because downloadToLocal blocks. An empty path means the download
     * failed, so the overlay is hidden and nothing is shared or saved. Otherwise the file is
     * copied to a temp file named after the current time in milliseconds with a .png suffix, and
     * only the share or save step goes back to the UI thread.
     */
    private void shareOrSave(boolean share) {
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CameraTeamImage image = adapter.items.get(currentPosition);
                String downloadFile = downloadToLocal(image.url);
                if(downloadFile.isEmpty()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressRel.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                final String sharePath = FileUtil.getTempPath() + "/" + System.currentTimeMillis() + ".png";
                FileUtil.fileChannelCopy(downloadFile,sharePath);
                Log.e("ceshi","onClick: sharePath == " +sharePath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(share){
                            shareToWeChat(sharePath);
                        }else{
                            saveToAlbum(sharePath);
                        }
                        progressRel.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Shares the copied file through IntentUtils.sharePicture with a fixed title and target
     * package.
     */
    private void shareToWeChat(String sharePath) {
        IntentUtils.sharePicture(TeamBigImgActivity.this,new File(sharePath),"工程水印相机","com.tencent.mm");

    }

    /**
     * Names the album file after the last path segment of the image URL, e.g. a/b/x.jpg gives
     * x.jpg; a URL with no slash is used whole. An existing file of that name is not overwritten,
     * but the album is still notified and the toast still shown.
     */
    private void saveToAlbum(String localPath) {
        CameraTeamImage image = adapter.items.get(currentPosition);
        String prefixName = image.url.substring(image.url.lastIndexOf("/") +1);

        String fullName = prefixName;

        String saveFile = CameraFileUtil.getSaveRootPath() + "/" + fullName;
        Log.e("ceshi","click: downloadLinear == " +image.url + ", " + fullName + ", " + saveFile + ", " +FileUtil.isFileExists(saveFile));
        if(!FileUtil.isFileExists(saveFile)){
            FileUtil.fileChannelCopy(localPath,saveFile);
        }
        CameraFileUtil.notifyAlbum(this,0L,0,0,saveFile);
        ToastUtils.showToast("已经保存到相册中");
    }

    /**
     * Integer.MIN_VALUE for both sizes is Glide's original-size value. future.get() blocks until
     * the download finishes, so this is called only from the executor in shareOrSave; any failure
     * is logged and the empty string is returned.
     */
    private String downloadToLocal(String imageUrl) {
        FutureTarget<File> future = Glide
                .with(this)
                .load(imageUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

        String path = "";
        try {
            path = future.get().getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Removes the image locally only after the server reports success, keeping currentPosition. If
     * it was the last image the screen closes with its result; otherwise the title is redrawn,
     * e.g. with 3 images deleting index 2 shows "2/2" and deleting index 0 shows "1/2". A failure
     * leaves the list as it was.
     */
    private void deleteImage() {
        String imageId = adapter.items.get(currentPosition).id;
        HashMap<String,String> params = new HashMap<>();
        params.put("imageId",imageId);
        HttpClient.post(ApiUrls.DELETE_IMAGE,params, BaseBean.class,new ResponseCallback(){
            @Override
            public void onSuccess(Object result, int id, String desc) {
                if(result != null){
                    BaseBean body = (BaseBean) result;
                    if(isRequestSuccess(body.success)){
                        adapter.items.remove(currentPosition);
                        if(adapter.items.size() == 0){
                            finishWithResult();
                        }else{
                            adapter.notifyItemsChanged();
                            if(currentPosition < adapter.items.size()){
                                titleText.setText((currentPosition + 1) + "/" + adapter.items.size());
                            }else{
                                titleText.setText((adapter.items.size()) + "/" + adapter.items.size());
                            }
                        }
                    }else{
                        ToastUtils.showToast(body.message);
                    }
                }
            }

            @Override
            public void onFailure(int id, String desc) {
                ToastUtils.showToast(desc);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishWithResult so deletions reach the caller; returning true
        // keeps the default handling from finishing a second time.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finishWithResult();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Sets RESULT_OK with dataPosition and the remaining items only when the count changed, e.g.
     * opened with 4 and one deleted sends 3; with no change no result is set, so the caller gets
     * RESULT_CANCELED.
     */
    private void finishWithResult(){
        if(adapter.items.size() != totalCount){
            Intent intent  =new Intent();
            intent.putExtra("dataPosition",dataPosition);
            intent.putExtra("data", adapter.items);
            setResult(RESULT_OK,intent);
        }
        finish();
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
