/*
 * Shows the current team's picture categories in a vertical list, with a floating button that
 * opens a menu of three actions. Setup wires the list, its item clicks and a scroll listener. It
 * then fetches the categories for the team held in TeamHolder and stores the button's starting Y
 * for its animations. The menu's open state lives in layoutVisible and changes only through
 * OnClick and hideBtnLayout; the parent pager also calls hideBtnLayout when the user switches
 * pages. Every menu action or list tap launches another screen and then closes the menu.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.helper.PictureScrollListener;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.manage.adapter.PictureSortAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.detail.EditSortActivity;
import com.android.project.ui.main.team.manage.detail.SonLabelActivity;
import com.android.project.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class PictureSortFragmet extends BaseFragment {

    @BindView(R.id.fragment_pictureSort_recycle)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_pictureSort_btn)
    FloatingActionButton btnJoin;
    @BindView(R.id.fragment_picturesoft_tipsRel)
    RelativeLayout tipsRel;
    @BindView(R.id.fragment_pictureSoft_BtnLayout)
    public LinearLayout btnLayout;

    /**
     * Tracks whether the action menu is open so one button can toggle it. It matches btnLayout
     * only while every visibility change goes through OnClick or hideBtnLayout.
     */
    private boolean layoutVisible = false;
    private PictureSortAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_picturesoft;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layout);

        adapter = new PictureSortAdapter(getContext());
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new PictureSortAdapter.PictureSortItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the sub-label screen with the tapped category's id and title, so position
                // must index adapter.sorts as last filled by loadPictures.
                SonLabelActivity.start(getActivity(),
                         adapter.sorts.get(position).id,
                        adapter.sorts.get(position).title);
                hideBtnLayout();
            }
        });
        // The scroll listener is handed this fragment itself rather than just the button.
        recyclerView.addOnScrollListener(new PictureScrollListener(this));
        // With true, a successful load only fills the adapter; the team refresher runs only for
        // calls that pass false.
        loadPictures(true);
        // Runs right after the request is started, before its asynchronous response can arrive.
        adapter.refresh();

        updateTipsVisibility();
        // Captured once at setup and used as the start or end value of both join button
        // animations.
        originalY = btnJoin.getY();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.fragment_pictureSort_btn, R.id.fragment_pictureSort_bte1,
            R.id.fragment_pictureSort_bte2, R.id.fragment_pictureSort_bte3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_pictureSort_btn://toggles the button menu
                // The first tap opens the menu; a second tap on the same button closes it through
                // hideBtnLayout, which also resets the flag.
                if (!layoutVisible) {
                    btnLayout.setVisibility(View.VISIBLE);
                    layoutVisible = true;
                } else {
                    hideBtnLayout();
                }
                break;
            case R.id.fragment_pictureSort_bte1:
                // Starts the add-name screen with a FileInfoBean that carries only the current
                // team's id, so TeamHolder.currentTeam must be set before this runs.
                FileInfoBean infoBean = new FileInfoBean();
                infoBean.teamId = TeamHolder.getInstance().currentTeam.id;
                AddNickActivity.jump(getActivity(), infoBean);
                hideBtnLayout();
                break;
            case R.id.fragment_pictureSort_bte2://拍照分类
                EditSortActivity.start(getActivity());
                hideBtnLayout();
                break;
            case R.id.fragment_pictureSort_bte3://拍照导出
                ExportActivity.start(getActivity());
                hideBtnLayout();
                break;
        }
    }

    /**
     * Public so the parent pager can close the menu on page changes; calling it while the menu is
     * closed changes nothing visible.
     */
    public void hideBtnLayout() {
        btnLayout.setVisibility(View.GONE);
        layoutVisible = false;
    }

    private void updateTipsVisibility() {
        // The team is read once at setup, so the hint does not follow later team changes unless
        // setTipsVisible is called again.
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        if (team.isPublic == 0 && team.userRole == 0) {//private team and no role in it
            setTipsVisible(true);
        } else {
            setTipsVisible(false);
        }
    }

    public void setTipsVisible(boolean visible) {
        if (visible) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the team id to the category list endpoint and, on success, replaces the adapter's
     * categories with the response content.
     */
    public void loadPictures(boolean showProgress) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.request(ApiUrls.PICTURE_SORT_LIST, parameters, PicturesSortBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String errorMsg) {
                // A null response is dropped with no message to the user.
                if (data != null) {
                    PicturesSortBean bean = (PicturesSortBean) data;
                    if (isRequestSuccess(bean.success)) {
                        adapter.setSorts(bean.content);
                        // For example, loadPictures(false) refreshes the team data after filling
                        // the list, while the initial loadPictures(true) does not.
                        if (!showProgress) {
                            TeamRefresher.getInstance().refresh();
                        }
                    } else {
                        // The server reported failure in the body, so its own message is shown and
                        // the list keeps its previous categories.
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Network or transport failures show the client's error text and leave the list
                // unchanged.
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    //the y of the join button when it is showing on screen
    private float originalY;

    /**
     * hide the join button with an animation
     */
    @SuppressLint("RestrictedApi")
    public void hideJoinButton(int dis) {
        // Animates translationY from originalY to 500 beyond the translation the button has at
        // call time, over 500 ms.
        ObjectAnimator joinButtonAnimator = ObjectAnimator.ofFloat(btnJoin, "translationY", originalY, btnJoin.getTranslationY() + 500);
        joinButtonAnimator.setDuration(500);
        joinButtonAnimator.start();
    }

    /**
     * show the join button with an animation
     */
    @SuppressLint("RestrictedApi")
    public void showJoinButton(int dis) {
        // Animates translationY from its current value back to originalY over 500 ms, the value
        // hideJoinButton starts from.
        ObjectAnimator joinButtonAnimator = ObjectAnimator.ofFloat(btnJoin, "translationY", btnJoin.getTranslationY(), originalY);
        joinButtonAnimator.setDuration(500);
        joinButtonAnimator.start();
    }
}
