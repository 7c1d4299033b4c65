/*
 * Runs a photo-collage screen. The user picks photos, chooses a theme, spacing and output size
 * from a bottom strip, and merges everything into one saved image. PingTuBottomAdapter holds the
 * current choice (selectPTBean, state, spanCount, sizeType), and the activity reads it each time
 * it rebuilds the content list. BitmapMergeManager holds the spacing type, which is shared by the
 * spacing buttons, the content adapter and the merge. Three fragments sit in overlay frames and
 * are shown or hidden by frame visibility, which the back key unwinds one layer at a time.
 * Confirming snapshots the header and footer views, starts the merge and shows the saved result in
 * the preview view.
 */
package com.android.project.ui.pingtu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.pingtu.adapter.PingTuBottomAdapter;
import com.android.project.ui.pingtu.adapter.PingTuContentAdapter;
import com.android.project.ui.pingtu.util.BitmapMergeManager;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.ui.pingtu.view.PTAddPictureView;
import com.android.project.ui.pingtu.view.PTBottomView;
import com.android.project.ui.pingtu.view.PTPreviewView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PingTuActivity extends BaseActivity {

    @BindView(R.id.activity_pingtu_rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.activity_pingtu_pictureFrame)
    public FrameLayout pictureFrame;
    @BindView(R.id.activity_pingtu_pictureBigFrame)
    public FrameLayout pictureBigFrame;
    @BindView(R.id.activity_pingtu_editFrame)
    FrameLayout editFrame;
    @BindView(R.id.activity_pingtu_spaceLinear)
    LinearLayout spaceLinear;
    @BindView(R.id.activity_pingtu_space0Img)
    ImageView space0Img;
    @BindView(R.id.activity_pingtu_space1Img)
    ImageView space1Img;
    @BindView(R.id.activity_pingtu_bottomRecycle)
    RecyclerView bottomRecycle;
    @BindView(R.id.activity_pingtu_contentRecycle)
    RecyclerView contentRecycle;
    @BindView(R.id.activity_pingtu_ptPreview)
    PTPreviewView ptPreviewView;

    @BindView(R.id.activity_pingtu_typesettingImg)
    ImageView typesettingImg;
    @BindView(R.id.activity_pingtu_typesettingText)
    TextView typesettingText;
    @BindView(R.id.activity_pingtu_themeText)
    TextView themeText;
    @BindView(R.id.activity_pingtu_themeImg)
    ImageView themeImg;
    @BindView(R.id.activity_pingtu_sizeText)
    TextView sizeText;
    @BindView(R.id.activity_pingtu_sizeImg)
    ImageView sizeImg;
    @BindView(R.id.view_title_whitetext_titleRel)
    RelativeLayout titleRel;
    @BindView(R.id.activity_pingtu_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_pingtu_emptyView)
    View emptyView;
    @BindView(R.id.view_editselect_addPictureView)
    PTAddPictureView ptAddPictureView;
    @BindView(R.id.activity_pingtu_PTBottomView)
    PTBottomView ptBottomView;
    @BindView(R.id.img)
    public ImageView imageView;

    public PTPictureBigFragment ptPictureBigFragment;
    private PingTuBottomAdapter pingTuBottomAdapter;
    private PingTuContentAdapter pingTuContentAdapter;
    public PTPictureFragment ptPictureFragment;
    public PTEditFragment ptEditFragment;
    /**
     * Created lazily on the first showLogin call and reused afterwards; onResume dismisses it
     * whenever it exists.
     */
    private LoginFragment loginFragment;
    /**
     * Owns the spacing type (set to 0 or 1 by the spacing buttons), which is read by the content
     * adapter and used when merging.
     */
    private BitmapMergeManager bitmapMergeManager;

    /**
     * The "ptTag" extra is added only for a non-empty tag, so null or "" starts the screen without
     * it and initViewsAndEvents leaves the saved theme selection as it was.
     */
    public static void jump(Context context, String ptTag) {
        Intent intent = new Intent(context, PingTuActivity.class);
        if (!TextUtils.isEmpty(ptTag))
            intent.putExtra("ptTag", ptTag);
        context.startActivity(intent);
    }

    public static void jump(Context context) {
        jump(context, null);
    }

    /**
     * Matched in onActivityResult; the result carrying the edit fragment's logo path comes back
     * under this code.
     */
    public final static int REQUEST_SELECTPICTURE_PAGE = 1000;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pingtu;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindowBlack();
        MobclickAgent.onEvent(this, "camera_page", "PingTuActivity");
        String ptTag = getIntent().getStringExtra("ptTag");
        // The passed tag is saved as the selected theme before the bottom adapter is created a few
        // lines below.
        if (ptTag != null)
            PingTuBottomAdapter.saveSelectThemePTTag(ptTag);
        PTDataUtil.initData();
        titleRel.setBackgroundColor(0xff000000);
        bitmapMergeManager = new BitmapMergeManager();

        // Each fragment is kept in a field as well as placed in its frame; from then on the
        // frames' visibility, not fragment transactions, decides what is on screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_pictureFrame, ptPictureFragment = new PTPictureFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_pictureBigFrame, ptPictureBigFragment = new PTPictureBigFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_editFrame, ptEditFragment = new PTEditFragment()).commit();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bottomRecycle.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pingTuBottomAdapter = new PingTuBottomAdapter(this);
        bottomRecycle.setAdapter(pingTuBottomAdapter);
        pingTuBottomAdapter.setClickListener(new PingTuBottomAdapter.ClickListener() {
            @Override
            public void clickItem(int position, boolean isEdit) {
                if (isEdit)
                    showEditFrame();
                else {
                    initContentRecycle();
                }
            }
        });

        ptAddPictureView.setClickViewListener(new PTAddPictureView.ClickViewListener() {
            @Override
            public void click() {
                addPicture();
            }
        });

        // Must run before initBottomImg, because initBottomImg with state 1 calls initSpaceImg,
        // which uses pingTuContentAdapter created here.
        initContentRecycle();
        initBottomImg(pingTuBottomAdapter.state);
        // After one second, scrolls the theme strip to the selected theme; the null check covers
        // the case where unbind has already nulled the view fields.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bottomRecycle != null)
                    bottomRecycle.smoothScrollToPosition(pingTuBottomAdapter.selectThemePosition);
            }
        }, 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A login dialog opened through showLogin is closed each time the activity returns to the
        // foreground.
        if (loginFragment != null)
            loginFragment.dismiss();
    }

    /**
     * Rebuilds the content list for the current theme, column count and size, which are handed to
     * a new adapter's constructor. Photos already added are copied out of the old adapter first
     * and set on the new one, so changing theme or size keeps the user's selection.
     */
    private void initContentRecycle() {
        PTBean ptBean = pingTuBottomAdapter.selectPTBean;
        rootRel.setBackgroundColor(ptBean.backColor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycle.setLayoutManager(linearLayoutManager);

        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        // On the first call there is no old adapter yet, so the list starts empty.
        if (pingTuContentAdapter != null)
            pictureBeans.addAll(pingTuContentAdapter.mData);
        pingTuContentAdapter = new PingTuContentAdapter(this, ptBean.ptTag, pingTuBottomAdapter.spanCount, pingTuBottomAdapter.sizeType);
        contentRecycle.setAdapter(pingTuContentAdapter);
        pingTuContentAdapter.setData(pictureBeans);
        // Carries the spacing choice over to the new adapter so the rebuilt list shows the spacing
        // already selected.
        pingTuContentAdapter.setSpaceType(bitmapMergeManager.getSpaceType());
        // Keeps the add-picture view visible only while the list holds no photos.
        pingTuContentAdapter.setClickListener(new PingTuContentAdapter.ClickListener() {
            @Override
            public void clickItem(int position, int lessCount) {
                if (pingTuContentAdapter.mData != null && pingTuContentAdapter.mData.size() != 0)
                    ptAddPictureView.setVisibility(View.GONE);
                else
                    ptAddPictureView.setVisibility(View.VISIBLE);
            }
        });
        ptBottomView.setHeaderType(ptBean.ptTag);
        ptAddPictureView.setSize(ptBean.emptyColor, pingTuBottomAdapter.spanCount, pingTuBottomAdapter.sizeType);

        // The new adapter can change the list height, so the add-picture area is measured again.
        notifyContentRecycle();
    }

    private void notifyContentRecycle() {
        // After layout, place the add-picture view below the content list and let it fill the remaining height
        contentRecycle.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on its first call makes the sizing run once per
                        // notifyContentRecycle call instead of on every later layout pass.
                        contentRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ptAddPictureView.getLayoutParams();
                        layoutParams.setMargins(0, contentRecycle.getHeight(), 0, 0);
                        // emptyView gives the total height available. For example, emptyView 1200
                        // px and a 400 px list give a 400 px top margin and an 800 px tall
                        // add-picture view.
                        layoutParams.height = emptyView.getHeight() - contentRecycle.getHeight();
                        ptAddPictureView.setLayoutParams(layoutParams);
                    }
                });
    }

    /**
     * state picks the tab: 0 theme, 1 typesetting, 2 size, matching the indexes of the two arrays
     * below; state 1 also shows the spacing row. For example, state 2 turns sizeText blue and
     * shows sizeImg, while the other two turn white with their images INVISIBLE, so they still
     * keep their space.
     */
    private void initBottomImg(int state) {
        if (state == 1) {
            spaceLinear.setVisibility(View.VISIBLE);
            initSpaceImg();
        } else spaceLinear.setVisibility(View.GONE);
        TextView[] textViews = new TextView[]{themeText, typesettingText, sizeText};
        ImageView[] imageViews = new ImageView[]{themeImg, typesettingImg, sizeImg};
        for (int i = 0; i < 3; i++) {
            if (i == state) {
                textViews[i].setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
                imageViews[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(BaseApplication.getColorByResId(R.color.white));
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * spaceType 0 gives space0Img its _n drawable and space1Img its _p drawable, and any other
     * value gives the reverse. The type is then passed to the content adapter so the on-screen
     * list matches what the merge uses. pingTuContentAdapter must already exist.
     */
    private void initSpaceImg() {
        if (bitmapMergeManager.getSpaceType() == 0) {
            space0Img.setImageResource(R.drawable.pt_hasspace_select_n);
            space1Img.setImageResource(R.drawable.pt_nospace_select_p);
        } else {
            space0Img.setImageResource(R.drawable.pt_hasspace_select_p);
            space1Img.setImageResource(R.drawable.pt_nospace_select_n);
        }
        pingTuContentAdapter.setSpaceType(bitmapMergeManager.getSpaceType());
    }

    /**
     * Appends the photos to those already in the list instead of replacing them, then updates the
     * add-picture view to match.
     */
    public void showSelectPicture(ArrayList<PictureBean> list) {
        contentRecycle.setVisibility(View.VISIBLE);
        pingTuContentAdapter.addData(list);
        if (pingTuContentAdapter.mData != null && pingTuContentAdapter.mData.size() != 0)
            ptAddPictureView.setVisibility(View.GONE);
        else
            ptAddPictureView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.activity_pingtu_addRel, R.id.view_title_whitetext_closeImg, R.id.view_title_whitetext_confirm,
            R.id.activity_pingtu_themeRel, R.id.activity_pingtu_sizeRel, R.id.activity_pingtu_space0Img,
            R.id.activity_pingtu_space1Img, R.id.activity_pingtu_typesettingRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_title_whitetext_closeImg:
                finish();
                break;
            case R.id.view_title_whitetext_confirm:
                // With no photos there is nothing to merge, so only a toast is shown.
                if (pingTuContentAdapter.mData == null || pingTuContentAdapter.mData.size() == 0)
                    ToastUtils.showToast("请添加照片");
                else {
                    progressRel.setVisibility(View.VISIBLE);
                    Bitmap headerViewBitmap = null;
                    Bitmap bottomBitmap = null;
                    // Header and footer bitmaps are captured only when the selected theme has a
                    // tag; otherwise both stay null for the merge.
                    if (!TextUtils.isEmpty(pingTuBottomAdapter.selectPTBean.ptTag)) {
                        headerViewBitmap = BitmapUtil.getViewBitmap(pingTuContentAdapter.headerView);
                        bottomBitmap = BitmapUtil.getViewBitmap(ptBottomView);
                    }
                    try {
                        // The catch covers only exceptions thrown while starting the merge. The
                        // result arrives through getPicturePath, which writes EXIF data and then
                        // hides the progress layer and opens the preview via runOnUiThread, so the
                        // view changes run on the UI thread whichever thread delivers the path.
                        bitmapMergeManager.mergePicture(headerViewBitmap, bottomBitmap, pingTuContentAdapter.mData, pingTuBottomAdapter.selectPTBean, pingTuBottomAdapter.sizeType, pingTuBottomAdapter.spanCount, new BitmapMergeManager.MergePictureListener() {
                            @Override
                            public void getPicturePath(String saveImagePath) {
                                ExifUtil.writePictureExifInfo(saveImagePath, "pingtu");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressRel.setVisibility(View.GONE);
                                        ptPreviewView.show(saveImagePath);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressRel.setVisibility(View.GONE);
                        ToastUtils.showToast("拼图失败");
                    }
                    // Logged once the merge has been started or has failed, not when it finishes.
                    MobclickAgent.onEvent(this, "pingtu_click");
                }
                break;
            case R.id.activity_pingtu_addRel:
                addPicture();
                break;
            case R.id.activity_pingtu_themeRel:
                pingTuBottomAdapter.setState(0);
                initBottomImg(0);
                break;
            case R.id.activity_pingtu_typesettingRel:
                pingTuBottomAdapter.setState(1);
                initBottomImg(1);
                break;
            case R.id.activity_pingtu_sizeRel:
                pingTuBottomAdapter.setState(2);
                initContentRecycle();//选择尺寸后需要重置界面
                initBottomImg(2);
                break;
            // The space0Img button sets spacing type 1 and the space1Img button sets type 0;
            // initSpaceImg then redraws both buttons and updates the list.
            case R.id.activity_pingtu_space0Img:
                bitmapMergeManager.setSpaceType(1);
                initSpaceImg();
                break;
            case R.id.activity_pingtu_space1Img:
                bitmapMergeManager.setSpaceType(0);
                initSpaceImg();
                break;
        }
    }

    /**
     * Shows the photo picker; the back key hides its frame again.
     */
    private void addPicture() {
        ptPictureFragment.show();
        pictureFrame.setVisibility(View.VISIBLE);
    }

    public void showEditFrame() {
        ptEditFragment.show(pingTuBottomAdapter.selectPTBean.ptTag, 0);
        editFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the list, shows the add-picture view and rebuilds the list with the current theme,
     * columns and size.
     */
    public void clear() {
        ptAddPictureView.setVisibility(View.VISIBLE);
        pingTuContentAdapter.setData(null);
        initContentRecycle();
    }

    /**
     * Called after editing: refreshes the footer for the theme's tag, re-renders the list and
     * measures the add-picture area again, since the list height may have changed.
     */
    public void closeEditPage() {
        PTBean ptBean = pingTuBottomAdapter.selectPTBean;
        ptBottomView.setHeaderType(ptBean.ptTag);
        editFrame.setVisibility(View.GONE);
        pingTuContentAdapter.notifyDataSetChanged();
        notifyContentRecycle();
    }

    /**
     * Resets the picker's album-name arrow; ptPictureFragment must already have its views created.
     */
    public void clickPTPicture() {
        ptPictureFragment.albumNameImg.setImageResource(R.drawable.icon_arrow_lower);
    }

    public void showLogin() {
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        // isAdded keeps the same dialog instance from being shown twice.
        if (!loginFragment.isAdded()) {
            loginFragment.show(getSupportFragmentManager(), "PingTuActivity");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_SELECTPICTURE_PAGE is handled; its "outPutPath"
        // extra becomes the edit fragment's logo.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECTPICTURE_PAGE) {
            String url = data.getStringExtra("outPutPath");
            ptEditFragment.setLogoUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the topmost overlay in turn: the enlarged picture, then the picker, then the
        // editor through its closePage. Each of these consumes the key; with none open, the key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pictureBigFrame.getVisibility() == View.VISIBLE) {
                pictureBigFrame.setVisibility(View.GONE);
                return true;
            }
            if (pictureFrame.getVisibility() == View.VISIBLE) {
                pictureFrame.setVisibility(View.GONE);
                return true;
            }
            if (editFrame.getVisibility() == View.VISIBLE) {
                ptEditFragment.closePage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The base class hooks for the event bus and the message handler are answered with no
     * behavior: no bus binding and empty handlers.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
