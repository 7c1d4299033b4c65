/*
 * Shows the account's albums in a vertical list and lets the user delete an album or start
 * creating a new one. initViewsAndEvents attaches an EditSortAdapter and calls requestLables, and
 * each successful reply replaces the adapter's data. showDeleteDialog asks the user to confirm
 * before requestDeleteLables posts the delete. A successful delete reloads the list and broadcasts
 * event code 1004. The activity also listens for 1004 on the event bus and reloads whenever that
 * code arrives.
 */
package com.android.project.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.album.CloudAlbumBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.home.adapter.EditSortAdapter;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EditSortActivity extends BaseActivity {

    @BindView(R.id.activity_editsort_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_editsort_titleText)
    TextView titleText;
    @BindView(R.id.activity_editsort_btn)
    TextView btn;

    /**
     * Created once in initViewsAndEvents; each list reply replaces its data through setData, so it
     * must exist before requestLables first runs.
     */
    private EditSortAdapter editSortAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editsort;
    }

    @Override
    protected void subBusComming(EventCenter msg) {
        // Only event code 1004 matters here and triggers a fresh list fetch; other codes are
        // ignored.
        if (msg.eventCode == 1004){
            requestLables();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // True makes the base class register this activity on the event bus; without it
        // subBusComming never receives 1004.
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }


    public static void jump(Context context) {
        Intent intent = new Intent(context, EditSortActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("编辑相册");


        btn.setText("+  新建相册");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        editSortAdapter = new EditSortAdapter(this);
        recyclerView.setAdapter(editSortAdapter);

        // The first fetch runs only after the adapter is attached, so the reply has somewhere to
        // go.
        requestLables();
    }

    @OnClick({R.id.activity_editsort_addLinear, R.id.activity_editsort_titleRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_editsort_addLinear:
                // An empty FileInfoBean is passed, so the next screen starts with no existing file
                // details.
                AddNickActivity.jump(this, new FileInfoBean());
                break;
        }
    }

    /**
     * Sends a GET to the album list endpoint with no parameters and parses the body as
     * CloudAlbumBean. A null result does nothing, a failed success flag shows the server message,
     * and a transport error shows its text; only a successful reply touches the adapter.
     */
    public void requestLables() {
        NetRequest.getFormRequest(BaseAPI.albumList, null, CloudAlbumBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int whichRequest, String resp_message) {
                if (result != null) {
                    CloudAlbumBean tagListBean = (CloudAlbumBean) result;
                    if (isRequestSuccess(tagListBean.success)) {
                        editSortAdapter.setData(tagListBean.content);
                    } else {
                        ToastUtils.showToast(tagListBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int whichRequest, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Public so holders of the activity can request a delete; nothing is sent unless the user
     * confirms, and cancelling leaves the list as it is.
     */
    public void showDeleteDialog(String albumId) {
        DialogUtil.showDeleteDilaog(this, "确定要删除此文件夹？", "数据也将删除，其他成员拍照将无法同步。", new DialogUtil.ClickListener() {

            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    requestDeleteLables(albumId);

                }
            }

        });
    }

    private void requestDeleteLables(String albumId) {
        progressDialogShow();
        HashMap<String, String> formMap = new HashMap<>();
        formMap.put("albumId", albumId);
        NetRequest.postFormRequest(BaseAPI.albumDelete, formMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int whichRequest, String resp_message) {
                // Dismissed before the result is inspected, so the progress dialog closes on every
                // completed reply, including a null one.
                progressDismiss();
                if (result != null) {
                    BaseBean baseBean = (BaseBean) result;
                    if (isRequestSuccess(baseBean.success)) {
                        // Reload here and use 1004 to tell other subscribers that the set of
                        // albums changed.
                        requestLables();
                        EventBus.getDefault().post(new EventCenter<>(1004));
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int whichRequest, String message) {
                ToastUtils.showToast(message);
                progressDismiss();
            }
        });
    }

}
