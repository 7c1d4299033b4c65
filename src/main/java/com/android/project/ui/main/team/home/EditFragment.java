/*
 * Offers the editing entry points: three horizontal preview rows, each a PingTuPreviewAdapter
 * built with its own index (0, 1, 2), plus buttons that open the local album for pictures or
 * video, the PingTu screen, QR scanning and feedback. rightRel is a side panel that the right
 * image toggles and that the other taps hide, the permission-gated ones only once permission is
 * granted. The picture, video and PingTu actions go through PermissionUtils.request and open their
 * screen only when the callback reports success. onResume re-initialises the user head icon each
 * time the fragment resumes.
 */
package com.android.project.ui.main.team.home;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.adapter.PingTuPreviewAdapter;
import com.android.project.util.PermissionUtils;

/**
 * 编辑
 */
public class EditFragment extends BaseFragment {
    @BindView(R.id.fragment_edit_rightRel)
    RelativeLayout rightRel;
    @BindView(R.id.fragment_edit_tongyong_recycler)
    RecyclerView tongyongRecycler;
    @BindView(R.id.fragment_edit_wuye_recycler)
    RecyclerView wuyeRecycler;
    @BindView(R.id.fragment_edit_gongcheng_recycler)
    RecyclerView gongchengRecycler;
    @BindView(R.id.fragment_edit_userHeadIcon)
    UserHeadIconView userHeadIconView;

    private PingTuPreviewAdapter tongyongAdapter;
    private PingTuPreviewAdapter wuyeAdapter;
    private PingTuPreviewAdapter gongchengAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each row needs its own LinearLayoutManager, because RecyclerView refuses a layout
        // manager already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tongyongRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        wuyeRecycler.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        gongchengRecycler.setLayoutManager(layoutManager3);
        // The second argument differs per row (0, 1, 2); what each index selects is decided inside
        // PingTuPreviewAdapter.
        tongyongAdapter = new PingTuPreviewAdapter(getActivity(), 0);
        wuyeAdapter = new PingTuPreviewAdapter(getActivity(), 1);
        gongchengAdapter = new PingTuPreviewAdapter(getActivity(), 2);
        tongyongRecycler.setAdapter(tongyongAdapter);
        wuyeRecycler.setAdapter(wuyeAdapter);
        gongchengRecycler.setAdapter(gongchengAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        userHeadIconView.init();
    }

    @OnClick({R.id.fragment_edit_onePictureBtn, R.id.fragment_edit_videoBtn, R.id.fragment_edit_pingtuBtn, R.id.fragment_edit_rightRel
            , R.id.fragment_edit_userHeadIcon, R.id.fragment_edit_scanImg, R.id.fragment_edit_rightImg, R.id.fragment_edit_feedbackBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_edit_onePictureBtn:
                // The album opens with 0 here and with 1 for the video button below. The panel is
                // hidden only inside the success branch, so a refused permission leaves it as it
                // was.
                PermissionUtils.request(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            LocalAlbumActivity.jump(getActivity(), 0);
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.fragment_edit_videoBtn:
                PermissionUtils.request(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            LocalAlbumActivity.jump(getActivity(), 1);
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.fragment_edit_pingtuBtn:
                PermissionUtils.request(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            PingTuActivity.jump(getContext());
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // Tapping the panel itself or the head icon just closes the panel.
            case R.id.fragment_edit_rightRel:
            case R.id.fragment_edit_userHeadIcon:
                rightRel.setVisibility(View.GONE);
                break;
            // The panel is hidden before ScanQRcodeActivity starts, without any permission
            // request.
            case R.id.fragment_edit_scanImg:
                rightRel.setVisibility(View.GONE);
                ScanQRcodeActivity.start(getContext());
                break;
            // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE on this
            // tap.
            case R.id.fragment_edit_rightImg:
                if (rightRel.getVisibility() == View.VISIBLE) {
                    rightRel.setVisibility(View.GONE);
                } else {
                    rightRel.setVisibility(View.VISIBLE);
                }
                break;
            // Feedback needs no permission request, so it opens at once and closes the panel.
            case R.id.fragment_edit_feedbackBtn:
                FeedBackActivity.jump(getActivity());
                rightRel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

}
