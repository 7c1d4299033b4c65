/*
 * A full-screen pager over album items with close, delete, text-edit and share actions. initView
 * picks the mode. If it was started with an "aLbumBeans" extra, it pages that list from the tapped
 * position and hides the delete action. Otherwise it loads all items from DBALbumUtil. initView
 * rebuilds the adapter and page listener on every onResume and when a watermark save reports back.
 * currentPosition, kept up to date by the page listener, picks the item that delete, share and
 * text edit act on. Close and back return the current list as the result.
 */
package com.android.project.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.ViewPagerAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.IntentUtils;
import com.android.project.util.ShareUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.activity_preview_viewpage)
    ViewPager viewPager;

    @BindView(R.id.activity_preview_topRel)
    View topRel;
    @BindView(R.id.activity_preview_bottomRel)
    View bottomRel;


    @BindView(R.id.activity_preview_empty)
    View emptyView;
    @BindView(R.id.activity_preview_textContainer)
    FrameLayout textContainer;
    @BindView(R.id.activity_preview_bottom_textLinear)
    LinearLayout textLinear;
    @BindView(R.id.activity_preview_bottom_deleteLinear)
    LinearLayout deleteLinear;

    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextEditFragment textEditFragment;

    private int mCurrentTab;

    private boolean isDeleteEdit;//删除页面是否是编辑模式
    private boolean isDeletePage;//是否是删除浏览页
    private int currentPosition;//从删除数据页打开浏览页，当前点击的position

    /**
     * Either the intent's list or the database list. Delete removes items from it in place, and
     * finishActivity sends it back.
     */
    private ArrayList<ALbumBean> aLbumBeans;

    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, PreviewActivity.class));

    }

    /**
     * The extra keys "aLbumBeans", "position" and "isEdit" are read back in initView; requestCode
     * lets the caller match the result.
     */
    public static void jump(Activity activity, ArrayList<ALbumBean> aLbumBeans, int position, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("aLbumBeans", aLbumBeans);
        intent.putExtra("position", position);
        intent.putExtra("isEdit", isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_preview;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindowBlack();
        textEditFragment = new TextEditFragment();
        // Added once; showTextEdit later makes the container visible and gives the fragment the
        // current item's path.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_preview_textContainer, textEditFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // Runs after initView, so its visibility settings win. On a delete page bottomRel ends up
        // visible, with only deleteLinear hidden.
        updateView();
        // Set here and cleared in onPause, so save callbacks only reload the pager while this
        // screen is in front. runOnUiThread moves the reload onto the UI thread whatever thread
        // callBack comes from.
        WaterMarkPictureUtil.getInstance().setSavePictureListener(new WaterMarkPictureUtil.SavePictureListener() {
            @Override
            public void callBack() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        WaterMarkPictureUtil.getInstance().setSavePictureListener(null);
    }

    public void initView() {
        MobclickAgent.onEvent(this, "camera_page", "PreviewActivity");
        // The intent is re-read on every call, so the mode depends only on whether this extra is
        // present.
        aLbumBeans = (ArrayList<ALbumBean>) getIntent().getSerializableExtra("aLbumBeans");
        if (aLbumBeans != null) {
            currentPosition = getIntent().getIntExtra("position", 0);
            isDeleteEdit = getIntent().getBooleanExtra("isEdit", false);
            isDeletePage = true;
        } else {
            isDeletePage = false;
            aLbumBeans = (ArrayList<ALbumBean>) DBALbumUtil.getAlbumData();
        }
        viewPagerAdapter = new ViewPagerAdapter(this, aLbumBeans, isDeleteEdit);
        viewPager.setAdapter(viewPagerAdapter);
        // The old listener is removed first so that repeated initView calls do not stack listeners
        // that each fire onPageSelected.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                initBottom();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // In database mode currentPosition keeps its last value across reloads; goneTextEdit sets
        // it to 0 before reloading.
        viewPager.setCurrentItem(currentPosition);

        initTitleView();
        initBottom();
    }

    private void initTitleView() {
        if (!isDeletePage) {
            if (aLbumBeans != null) {
                aLbumBeans.size();
            }
        } else {
            bottomRel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_preview_closeImg, R.id.activity_preview_emptyReturn, R.id.activity_preview_bottom_textLinear, R.id.activity_preview_bottom_deleteLinear, R.id.activity_preview_moreText, R.id.activity_preview_bottom_weixinShareLinear, R.id.activity_preview_bottom_otherShareLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_preview_emptyReturn:
            case R.id.activity_preview_closeImg:

                // Both the close icon and the empty-state return button finish with the list as
                // the result.
                finishActivity();
                break;
            case R.id.activity_preview_moreText:

                // This screen stays underneath AlbumActivity and rebuilds from the database in
                // onResume when it comes back.
                AlbumActivity.jump(PreviewActivity.this);
                updateView();
                break;
            case R.id.activity_preview_bottom_textLinear:
                showTextEdit();

                break;
            case R.id.activity_preview_bottom_deleteLinear:
                DialogUtil.showDeleteItemDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isCancel) {
                        // Deletes only when the dialog callback receives true.
                        if (isCancel) {
                            deleteData();
                        }
                    }
                });
                break;
            case R.id.activity_preview_bottom_weixinShareLinear:
                if (!isVideoFile()) {
                    // Pictures go through WeiXinUtil.sendPicture. Videos (type 1) go through a
                    // share intent aimed at the package named in the last argument.
                    WeiXinUtil.getInstance().sendPicture(aLbumBeans.get(currentPosition).albumPath, false);
                    uploadSharePicture("weixin");
                } else {
                    IntentUtils.shareVideo(this, new File(aLbumBeans.get(currentPosition).albumPath), "打卡相机", "com.tencent.mm");
                }
                MobclickAgent.onEvent(this, "share_click", "share_weixin");
                break;
            case R.id.activity_preview_bottom_otherShareLinear:
                // Shares the current path whatever its type; only pictures go on to
                // uploadSharePicture.
                ShareUtil.shareMultipleFile(this, aLbumBeans.get(currentPosition).albumPath);
                if (!isVideoFile()) {
                    uploadSharePicture("other");
                }
                MobclickAgent.onEvent(this, "share_click", "share_qita");
                break;
        }
    }
    private void showTextEdit() {
        textContainer.setVisibility(View.VISIBLE);
        textEditFragment.setImagePath(aLbumBeans.get(currentPosition).albumPath);
    }

    /**
     * Hides the editor and reloads from the first item so the pager reflects any newly saved
     * picture.
     */
    public void goneTextEdit() {
        textContainer.setVisibility(View.GONE);
        currentPosition = 0;
        initView();
    }
    /**
     * future.get blocks until Glide has the file. Returns null if the wait is interrupted or the
     * load fails.
     */
    private String getImgCachePath(String url) {
        FutureTarget<File> future = Glide.with(this.getBaseContext())
                .load(url)
                .downloadOnly(100, 100);
        try {
            File file = future.get();
            return file.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initBottom() {
    }

    /**
     * Removes the item at currentPosition from the database, disk, media store and list, then
     * refreshes the pager. updateView switches to the empty state when the last item is gone.
     * Example: with 3 items, deleting index 1 leaves 2.
     */
    private void deleteData() {

        if (aLbumBeans == null || aLbumBeans.size() == 0) {
            return;
        }
        MobclickAgent.onEvent(this, "preview_click", "preview_deleteItem");
        DBALbumUtil.deleteItem((aLbumBeans.get(currentPosition)));
        FileUtil.deleteFile(aLbumBeans.get(currentPosition).albumPath);
        FileUtil.updateMediaStore(aLbumBeans.get(currentPosition).albumPath);
        aLbumBeans.remove(currentPosition);
        viewPagerAdapter.notifyDataSetChanged();
        updateView();

        initTitleView();
    }

    private void updateView() {
        if (aLbumBeans != null && aLbumBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            bottomRel.setVisibility(View.VISIBLE);
            topRel.setVisibility(View.VISIBLE);

            if (!isDeletePage) {
                deleteLinear.setVisibility(View.VISIBLE);
            } else {
                deleteLinear.setVisibility(View.GONE);
            }

        } else {
            // When no items are left, the stored "key_lastimg" value is cleared along with showing
            // the empty view.
            SharedPreferencesUtil.getInstance().setValue("key_lastimg", "");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            bottomRel.setVisibility(View.GONE);
        }
    }

    private void showToast() {
        ToastUtils.showLongToast(getResources().getString(R.string.share_tips));
    }

    private void uploadSharePicture(String shareType) {


    }

    private boolean isVideoFile() {
        // An empty list or an out-of-range position counts as not a video; type 1 marks a video.
        if (aLbumBeans == null || aLbumBeans.isEmpty() || currentPosition >= aLbumBeans.size()) {
            return false;
        }
        return aLbumBeans.get(currentPosition).type == 1;
    }

    private void finishActivity() {
        Intent intent = new Intent();
        // Uses the same key and request flow that AlbumActivity.onActivityResult reads.
        intent.putExtra("aLbumBeans", aLbumBeans);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishActivity();
                // Returns true so the default back handling does not finish the screen without
                // setting the result.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
