/*
 * Shows the user's cloud albums in a two-column grid under a membership banner. On setup and on
 * every show call, it fetches the album list when ConUtil allows the okhttp path and the user is
 * logged in. It then loads the list into the adapter and records its size in the host
 * ActionActivity; otherwise it clears the grid. show also switches the banner between the
 * membership expiry date and the upsell text with EditWMTimeUtil's edit-count text. Tapping the
 * banner sends logged-out users to login and others to VipActivity1.
 */
package com.android.project.ui.home;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.album.CloudAlbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.home.adapter.CloudAlbumAdapter;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.util.ConUtil;
import com.android.project.util.TimeUtil;

public class CloudAlbumFragment extends BaseFragment {

    @BindView(R.id.view_viptop_titleText)
    TextView titleText;
    @BindView(R.id.view_viptop_bottomText)
    TextView bottomText;
    @BindView(R.id.fragment_cloudalbum_vipRel)
    View vipRel;
    @BindView(R.id.fragment_cloudalbum_recyclerView)
    RecyclerView recyclerView;

    private CloudAlbumAdapter cloudAlbumAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cloudalbum;
    }

    @Override
    protected void initViewsAndEvents() {
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        cloudAlbumAdapter = new CloudAlbumAdapter(getContext());
        recyclerView.setAdapter(cloudAlbumAdapter);
        requesUserInfo();
    }

    /**
     * Returns early until the views are bound. Otherwise it refreshes the banner text and then
     * reloads the album list.
     */
    public void show() {
        if (vipRel == null) {
            return;
        }
        if (UserInfo.getInstance().isVip()) {
            vipRel.setVisibility(View.GONE);
            titleText.setText("已开通会员");
            bottomText.setText("到期时间：" + TimeUtil.getCountdownDate(UserInfo.getInstance().userBean.validityTime));
        } else {
            vipRel.setVisibility(View.VISIBLE);
            titleText.setText("开通会员无广告，编辑次数无限");
            bottomText.setText(EditWMTimeUtil.getEditWMTimeStr());
        }
        requesUserInfo();
    }

    private void requesUserInfo() {
        // The request needs bound views, the okhttp switch and a logged-in user; any other case
        // clears the grid.
        if (recyclerView != null && ConUtil.isUseOkhttp() && UserInfo.getInstance().isLogin()) {
            NetRequest.getFormRequest(BaseAPI.albumList, null, CloudAlbumBean.class, new OnResponseListener() {
                @Override
                public void onComplete(Object response, int errorNum, String errorMsg) {
                    if (response != null) {
                        CloudAlbumBean cloudAlbumBean = (CloudAlbumBean) response;
                        if (isRequestSuccess(cloudAlbumBean.success)) {
                            // The host is cast to ActionActivity, so a different host throws. The
                            // size is stored only while the fragment is attached.
                            ActionActivity activity = (ActionActivity) getActivity();
                            cloudAlbumAdapter.setData(cloudAlbumBean.content);
                            if (activity != null) {
                                activity.albumSize = cloudAlbumAdapter.data.size();
                            }
                        }
                    }
                }

                // Network errors are ignored, and the current grid is kept.
                @Override
                public void onInternError(int errorNum, String errorMsg) {

                }
            });
        } else {
            // Clears the grid when the user is logged out or the request path is off.
            cloudAlbumAdapter.setData(null);
        }
    }

    @OnClick(R.id.view_viptop_rootRel)
    public void OnClick(View view) {
        ActionActivity activity = (ActionActivity) getActivity();
        if (view.getId() == R.id.view_viptop_rootRel) {
            // Logged-out users go to login first; logged-in users open VipActivity1 whether or not
            // they are members.
            if (!UserInfo.getInstance().isLogin()) {
                activity.showLogin();
            } else {
                VipActivity1.jump(activity);
            }
        }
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
}
