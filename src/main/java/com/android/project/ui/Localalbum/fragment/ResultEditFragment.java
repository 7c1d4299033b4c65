/*
 * Result page shown after an edit. show() stores the file path and a video flag, and its click
 * handler uses them: cancel asks LocalEditActivity to leave the result page, share sends the file
 * out, and preview opens PreviewActivity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.util.IntentUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.io.File;

public class ResultEditFragment extends BaseFragment {
    private String filePath;
    private boolean isVideo;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_resultedit;
    }

    /**
     * Only stores the values, which the share button reads later; before any call, filePath is
     * null.
     */
    public void show(String filePath,boolean isVideo) {
        this.filePath = filePath;
        this.isVideo = isVideo;
    }

    /**
     * The listener wiring for these three ids is done by ResultEditFragment_ViewBinding.
     */
    @OnClick({R.id.fragment_resultedit_cancelImg,R.id.fragment_resultedit_shareWXBtn,
            R.id.fragment_resultedit_previewBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_resultedit_cancelImg:
                ((LocalEditActivity) getActivity()).showRsultPage(null, false);
                break;
            case R.id.fragment_resultedit_shareWXBtn:
                // Pictures go through WeiXinUtil; videos go through IntentUtils.shareVideo, with a
                // fixed package name as the target app.
                if(!isVideo){
                    WeiXinUtil.getInstance().sendPicture(filePath, false);
                } else {
                    IntentUtils.shareVideo(getContext(), new File(filePath), "打卡水印相机", "com.tencent.mm");
                }
                break;
            case R.id.fragment_resultedit_previewBtn:
                PreviewActivity.jump(getActivity());
                break;
            default:
                break;
        }
    }
}
