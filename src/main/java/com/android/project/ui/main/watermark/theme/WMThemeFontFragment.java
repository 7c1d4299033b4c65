/*
 * Lists the fonts for the current watermark tag in a vertical RecyclerView and applies or
 * downloads the font the user taps. A tapped font that is a system font or already on disk is
 * stored for PunchRecord, keyed by the adapter's type for that row, and the parent
 * WMThemeGroupFragment's preview is redrawn. Any other font is downloaded under a fixed temporary
 * name in CONSTANT.font, moved to its final font path, and shown in a blocking progress dialog. As
 * on the color page, the tag can arrive before the views exist and is replayed in
 * initViewsAndEvents.
 */
package com.android.project.ui.main.watermark.theme;

import android.app.ProgressDialog;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.view.ThemeFontBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.theme.adapter.FontAdapter;
import com.android.project.ui.main.watermark.theme.adapter.ThemeFontAdapter;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.util.file.FileUtil;

public class WMThemeFontFragment extends BaseFragment {

    @BindView(R.id.fragment_wmthemefont_recycler)
    RecyclerView recycler;

    /**
     * Created fresh by initSoUpdate for each download and dismissed through mHandler once the
     * download ends.
     */
    ProgressDialog SoDownLoadDialog;

    private ThemeFontAdapter themeFontAdapter;
    private String mWaterMarkTag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmthemefont;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager layoutManage = new LinearLayoutManager(getContext());
        layoutManage.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManage);
        themeFontAdapter = new ThemeFontAdapter(getContext(), new FontAdapter.ClickFontListener() {
            @Override
            public void clickFont(int position, ThemeFontBean.Font font) {
                // A font that is already present applies at once. The choice is saved only for
                // PunchRecord, while other tags only redraw the preview.
                if(FontUtil.isSystemFont(font.fontName) || FontUtil.isFontExists(font.fontName)){
                    if("PunchRecord".equals(mWaterMarkTag)){
                        FontUtil.setFontName(mWaterMarkTag,themeFontAdapter.getType(position),font.fontName);
                    }
                    WMThemeGroupFragment parentFragment = (WMThemeGroupFragment)getParentFragment();
                    if(parentFragment.currentWaterMarkView != null){
                        parentFragment.currentWaterMarkView.setTheme();
                        parentFragment.currentWaterMarkView.setData();
                    }
                }else{
                    // This path only places the file on disk; the font is not applied, so a later
                    // tap finds it present.
                    downloadFont(font);
                }
            }
        });
        recycler.setAdapter(themeFontAdapter);
        // Replays a tag that was set before the adapter existed.
        show(mWaterMarkTag);
    }

    @Override
    protected void subBusComming(EventCenter event) {}

    @Override
    public void handleMessage(Message msg) {}

    public void setWaterMarkTag(String waterMarkTag){
        this.mWaterMarkTag = waterMarkTag;
    }

    public void show(String waterMarkTag){
        this.mWaterMarkTag = waterMarkTag;

        // themeFontAdapter is built in initViewsAndEvents, so it is touched only once the fragment
        // is added.
        if(!isAdded()){
            return;
        }

        this.themeFontAdapter.setData(waterMarkTag);
    }

    private void downloadFont(ThemeFontBean.Font font){

        // Every download reuses the same temporary name, so an older temporary file is removed
        // before starting.
        String tempFont = CONSTANT.font + "/" + ("tempName");

        Log.e("ceshi","downloadFont: tempFont = " + tempFont);
        Log.e("ceshi","downloadFont: FileUtil.isFileExists(tempFont) = "  + FileUtil.isFileExists(tempFont));
        FileUtil.cleanfile(tempFont);

        Log.e("ceshi","downloadFont: FileUtil.isFileExists(tempFont) 1111 = "  + FileUtil.isFileExists(tempFont));

        // The dialog is shown before the request starts, so onProgress always has a dialog to
        // update.
        initSoUpdate();

        NetRequest.downloadFile(font.dowmloadUrl, CONSTANT.font, "tempName", new DownloadPregressListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onProgress(long sofar, long total, float progress, long speed) {
                // progress is a fraction. For example, 0.375 becomes (int)37.5, which shows 37%.
                SoDownLoadDialog.setMessage("字体包下载中...  " + (int)(progress*100) + "%");
            }

            @Override
            public void onAfter() {

                Log.e("ceshi","onAfter: FileUtil.isFileExists(tempFont) = " + FileUtil.isFileExists(tempFont) + ", " + FileUtil.isFileExists(FontUtil.getFontPath(font.fontName)));

                // Moves the downloaded temporary file to the font's final path taken from
                // FontUtil.getFontPath.
                FileUtil.renameFile(tempFont,FontUtil.getFontPath(font.fontName));

                // Removes any temporary file still left, so the next download starts from nothing.
                FileUtil.cleanfile(tempFont);

                Log.e("ceshi","onAfter: FileUtil.isFileExists(tempFont) 1111 = "  + FileUtil.isFileExists(tempFont) + ", " + FileUtil.isFileExists(FontUtil.getFontPath(font.fontName)));

                Log.e("ceshi","downloadFont: font.fontName = "  + font.fontName);

                // The dialog is dismissed through mHandler rather than directly inside the
                // download callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SoDownLoadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it stays up until onAfter dismisses it.
     */
    public void initSoUpdate() {
        SoDownLoadDialog = new ProgressDialog(getContext());
        SoDownLoadDialog.setIndeterminate(false);
        SoDownLoadDialog.setCancelable(false);// 是否可以按回退键取消
        SoDownLoadDialog.setMessage(getText(R.string.apk_progress_download)); // 打印提示的.
        SoDownLoadDialog.show();// 如果忘了这句话，结果你就发现你没显示出来
    }
}
