/*
 * Edits the security (anti-counterfeit) code of the right logo and the font it is drawn in, for
 * the logo named by RightLogoUtil.getRLGTag(). initViewsAndEvents builds a horizontal font list,
 * and show() copies the stored state from RightLogoUtil and FontUtil into the views. Each edit
 * (font pick, auto toggle, typed code) is written through those utilities, then show() refreshes
 * this screen and notifyRightLogo() asks the parent RightLogoThemeFragment to reload with
 * setRLGData(). show() keeps no state of its own, so the parent may call it again at any time.
 */
package com.android.project.ui.main.watermark.theme;

import android.app.ProgressDialog;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.view.ThemeFontBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.watermark.theme.adapter.FontAdapter;
import com.android.project.ui.main.watermark.theme.util.PushRecordUtil;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.file.FileUtil;

/**
 * 防伪编辑
 */

public class WMRLThemeSecurityFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmrlthemesecurity;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @BindView(R.id.fragment_wmrlthemesecurity_showSecurityImg)
    ImageView showSecurityImg;
    @BindView(R.id.fragment_wmrlthemesecurity_contentRel)
    RelativeLayout contentRel;
    @BindView(R.id.fragment_wmrlthemesecurity_emptyText)
    TextView emptyText;
    @BindView(R.id.fragment_wmrlthemesecurity_autoImg)
    ImageView autoImg;
    @BindView(R.id.fragment_wmrlthemesecurity_customSecurityText)
    TextView customSecurityText;

    @BindView(R.id.fragment_wmrlthemesecurity_fontRecycler)
    RecyclerView fontRecycler;
    /**
     * Null until initViewsAndEvents creates it, which is why show() checks it before updating the
     * selection.
     */
    private FontAdapter fontAdapter;

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        fontRecycler.setLayoutManager(linearLayoutManager);
        // The stored font bean holds the font list and a type; the type plus the current logo tag
        // is the key for the selected font name.
        ThemeFontBean securityRLGFontBean = PushRecordUtil.getSecurityRLGFontBean();
        String rlgFontName = FontUtil.getRLGFontName(RightLogoUtil.getRLGTag(), securityRLGFontBean.type);
        fontAdapter = new FontAdapter(mContext, 0, rlgFontName, securityRLGFontBean.fonts, new FontAdapter.ClickFontListener() {
            @Override
            public void clickFont(int p, ThemeFontBean.Font font) {
                // A system font or one already on disk is stored as the selection at once; any
                // other font is first fetched by downloadFont, and this branch does not store it.
                if (FontUtil.isSystemFont(font.fontName) || FontUtil.isFontExists(font.fontName)){
                    FontUtil.setRLGFontName(RightLogoUtil.getRLGTag(), securityRLGFontBean.type, font.fontName);
                    notifyRightLogo();
                }else {
                    downloadFont(font);
                }
            }
        });
        fontRecycler.setAdapter(fontAdapter);
        show();
    }

    @OnClick({R.id.fragment_wmrlthemesecurity_autoImg, R.id.fragment_wmrlthemesecurity_customSecurityText})

    public void onClick(View view) {
        String tag = RightLogoUtil.getRLGTag();
        // The auto flag is read once, before the switch, so the dialog branch below sees the state
        // at the moment of the click.
        boolean isAuto = RightLogoUtil.isAutoSecurity(tag);
        switch (view.getId()) {
            case R.id.fragment_wmrlthemesecurity_autoImg:
                RightLogoUtil.setAutoSecurity(tag, !isAuto);
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemesecurity_customSecurityText:
                // While auto generation is on, the code field only shows a hint, so taps on it
                // open no dialog.
                if (isAuto) return;
                DialogUtil.showChatEditDialog(getContext(), customSecurityText.getText().toString(), "请输入防伪码",
                        false, new DialogUtil.ClickContentListener() {
                            @Override
                            public void onClick(boolean isSure, String str) {
                                if (isSure) {
                                    // The code is saved under the tag captured at click time, even
                                    // if the dialog closes later.
                                    RightLogoUtil.setRLGSecurity(tag, str);
                                    show();
                                    notifyRightLogo();
                                }
                            }
                        });
                break;
        }
    }

    public void show() {
        // Guards calls made while the fragment is not attached, when its views are not usable.
        if (!isAdded()) return;
        String logoTag = RightLogoUtil.getRLGTag();
        // If security editing is hidden for this logo, the whole editor is swapped for the empty
        // text.
        if (RightLogoUtil.isGoneEditSecurity(logoTag)) {
            contentRel.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            contentRel.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            if (RightLogoUtil.isAutoSecurity(logoTag)) {
                autoImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                customSecurityText.setHint("您已经设置自动随机生成防伪码");
                // The text is cleared so only the auto hint shows; the stored custom code is left
                // untouched.
                customSecurityText.setText("");
            } else {
                autoImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                customSecurityText.setHint("请输入防伪码");
                String security = RightLogoUtil.getRLGSecurity(logoTag);
                customSecurityText.setText(security);
            }
        }
        // Skips the font selection when show() runs before initViewsAndEvents has built the
        // adapter.
        if (fontAdapter != null){
            ThemeFontBean securityRLGFontBean = PushRecordUtil.getSecurityRLGFontBean();
            String rlgFontName = FontUtil.getRLGFontName(RightLogoUtil.getRLGTag(), securityRLGFontBean.type);
            fontAdapter.setSelectFontName(rlgFontName);
        }
    }

    /**
     * Made anew by initSoUpdate for each download and shared with the download callbacks, which
     * update and dismiss it.
     */
    ProgressDialog SoDownLoadDialog;
    private void downloadFont(ThemeFontBean.Font font) {
        // Each download goes to one fixed temp name in the font folder, deleted first so a
        // leftover file from an earlier attempt is not renamed as the new font.
        String tempFile = CONSTANT.font + "/" + "tempName";
        FileUtil.cleanfile(tempFile);
        initSoUpdate();
        NetRequest.downloadFile(font.dowmloadUrl, CONSTANT.font, "tempName", new DownloadPregressListener() {

            @Override
            public void onProgress(long curBytes, long totalBytes, float progress, long networkSpeed) {
                // The fraction is shown as a whole percent, truncated: 0.375 shows "37%".
                SoDownLoadDialog.setMessage("字体包下载中...  " + (int)(progress * 100) + "%");
            }

            @Override
            public void onAfter() {

                Log.e("ceshi", "onAfter: FileUtil.isFileExists(tempFont) = " + FileUtil.isFileExists(tempFile) + ", " + FileUtil.isFileExists(FontUtil.getFontPath(font.fontName)));
                // The temp file is renamed to the font's final path, and then the temp path is
                // cleared in case the rename left it in place.
                FileUtil.renameFile(tempFile, FontUtil.getFontPath(font.fontName));
                FileUtil.cleanfile(tempFile);
                Log.e("ceshi", "onAfter: FileUtil.isFileExists(tempFont) 1111 = " + FileUtil.isFileExists(tempFile) + ", " + FileUtil.isFileExists(FontUtil.getFontPath(font.fontName)));

                Log.e("ceshi", "downloadFont: font.fontName = " + font.fontName);

                // The dismiss is posted through mHandler rather than called straight from the
                // download callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SoDownLoadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onBefore() {
            }
        });
    }


    public void initSoUpdate() {
        // Not cancelable, so the dialog stays up until onAfter dismisses it.
        SoDownLoadDialog = new ProgressDialog(getContext());
        SoDownLoadDialog.setIndeterminate(false);
        SoDownLoadDialog.setCancelable(false);
        SoDownLoadDialog.setMessage(getText(R.string.apk_progress_download));
        SoDownLoadDialog.show();
    }

    private void notifyRightLogo() {
        // The parent is cast to RightLogoThemeFragment; with no parent fragment nothing is
        // notified.
        RightLogoThemeFragment fragment = (RightLogoThemeFragment) getParentFragment();
        if (fragment == null) return;
        fragment.setRLGData();
    }


    @Override
    public void handleMessage(Message msg) {

    }

}
