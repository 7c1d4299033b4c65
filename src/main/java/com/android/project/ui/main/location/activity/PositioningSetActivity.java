/*
 * Lets the user choose which address labels are in effect. On start it remembers
 * LocationUtil.addressSet, downloads a label list as AdressSetBean, marks each group open when any
 * of its strings occurs in the current addressSet, and gives the groups to PositioningSetAdapter.
 * Leaving by the close icon or the back key runs saveAndExit. That writes the bean back through
 * LocationUtil.setAddressset, posts the new set to the server only when it is non-empty and
 * differs from the remembered value, and returns RESULT_OK.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import com.android.project.application.BaseApplication;
import com.android.project.util.NetworkUtils;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.AdressSetBean;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.adapter.PositioningSetAdapter;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.util.AvatarUtil;
import com.android.project.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

public class PositioningSetActivity extends BaseActivity {
    @BindView(R.id.view_title2_rightText)
    TextView rightTitleTxt;

    @BindView(R.id.view_title2_title)
    TextView titleTxt;

    @BindView(R.id.activity_positioning_set_recycler)
    RecyclerView recyclerView;


    /**
     * Started for a result: the caller's requestCode comes back with RESULT_OK on each exit
     * through saveAndExit.
     */
    public static void start(final Activity activity, final int requestCode) {
        activity.startActivityForResult(new Intent(activity, PositioningSetActivity.class), requestCode);
    }

    private PositioningSetAdapter adapter;
    /**
     * Stays null until the download succeeds, but saveAndExit passes it to
     * LocationUtil.setAddressset either way.
     */
    private AdressSetBean addressBean;
    /**
     * Snapshot of LocationUtil.addressSet taken at setup. saveAndExit compares against it to skip
     * the upload when the set is unchanged.
     */
    private String originalAddressSet;

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_positioning_set;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        originalAddressSet = LocationUtil.addressSet;
        titleTxt.setText("定位设置");
        rightTitleTxt.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositioningSetAdapter(this);
        recyclerView.setAdapter(adapter);
        loadAddressLabels();
    }

    private void loadAddressLabels() {
        // Without a connection no request is made, so the list stays empty and addressBean stays
        // null.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            return;
        }
        final String url = "https://cdn.example/cameraconfig/addresslabel.json";
        HttpClient.get(
                url,
                null,

                AdressSetBean.class,
                new ResponseCallback() {

                    @Override
                    public void onSuccess(Object data, int statusCode, String message) {
                        if (data != null) {

                            addressBean = (AdressSetBean) data;
                            // When no set is stored, each group keeps the isOpen value it had
                            // after the download.
                            if (LocationUtil.addressSet != null) {
                                for (AdressSetBean.Content content : addressBean.content) {
                                    List<String> strs = content.content;
                                    // Reset first, so a group is open only if one of its strings
                                    // matches. String.contains is a substring test: a group
                                    // holding ["B", "C"] opens when addressSet contains the text
                                    // "B" anywhere.
                                    content.isOpen = false;
                                    for (String str : strs) {
                                        if (LocationUtil.addressSet.contains(str)) {

                                            content.isOpen = true;
                                        }
                                    }
                                }
                            }

                            adapter.setContents(addressBean.content);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Failures are only logged, and the list stays as it was.
                        Log.e("version", "onInternError: errorMessage == " + code + ", " + message);
                    }


                });
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }


    @OnClick({R.id.view_title2_closeImg})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                saveAndExit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the screen closes through saveAndExit; the default handling
        // would skip the save and setResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessage(Message msg) {
    }


    private void saveAndExit() {
        // Runs even when the download never finished, so addressBean may be null here.
        LocationUtil.setAddressset(addressBean, false);
        // Uploads only when a set exists and differs from the snapshot; if addressSet still equals
        // originalAddressSet after the write, nothing is sent.
        if (!TextUtils.isEmpty(LocationUtil.addressSet) && !LocationUtil.addressSet.equals(originalAddressSet)) {
            uploadAddressSet();
        }
        // RESULT_OK is returned whether or not an upload was started.
        setResult(RESULT_OK);
        finish();
    }

    private void uploadAddressSet() {
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            return;
        }
        final String url = ApiUrls.ADDRESS_SET_UPLOAD;
        HashMap<String, String> params = new HashMap<String, String>();
        // userId is sent only for a logged-in user, while deviceId and label are always sent.
        if (LoginManager.getInstance().isLogin()) {
            params.put("userId", LoginManager.getInstance().user.id);
        }
        params.put("deviceId", PhoneUtil.getDeviceIMEI());
        params.put("label", LocationUtil.addressSet);

        HttpClient.post(
                url,
                params,
                BaseBean.class,
                new ResponseCallback() {

                    // The response and any error are both ignored.
                    @Override
                    public void onSuccess(Object data, int statusCode, String message) {
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                });

    }
}
