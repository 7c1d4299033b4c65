/*
 * Lists the current team's albums (labels) in a vertical list and lets the user add or delete
 * them. Setup loads the list once. Tapping the add row opens AddNickActivity with a FileInfoBean
 * that carries only the team id. confirmDelete asks for confirmation and then calls deleteSort,
 * which posts the delete, reloads the list and broadcasts event 2000. On receiving event code 2000
 * the list is reloaded with refreshTeam false, which also triggers TeamRefresher.
 */
package com.android.project.ui.main.team.manage.detail;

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
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.adapter.EditSortAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EditSortActivity extends BaseActivity {
    
    @BindView(R.id.activity_editsort_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_editsort_btn)
    TextView btn;
    @BindView(R.id.activity_editsort_titleText)
    TextView titleText;
    private EditSortAdapter adapter;
    
    
    /**
     * Passes no extras, because every request here takes the team from TeamHolder.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EditSortActivity.class));
    }
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editsort;
    }
    
    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("编辑相册");
        btn.setText("+  新建相册");
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EditSortAdapter(this);
        recyclerView.setAdapter(adapter);
        
        // Passes true, so the first load fills the list without calling TeamRefresher.
        loadSortList(true);
    }
    
    @OnClick({R.id.activity_editsort_titleRel, R.id.activity_editsort_addLinear})
    public void onClick(View v) {
        if (v.getId() == R.id.activity_editsort_addLinear) {
            // A fresh bean with only teamId set is handed to AddNickActivity, and no other field
            // is filled here.
            FileInfoBean infoBean = new FileInfoBean();
            infoBean.teamId = TeamHolder.getInstance().currentTeam.id;
            AddNickActivity.jump(this, infoBean);
        }
    }
    
    @Override
    protected void subBusComming(EventCenter eventCenter) {
        // 2000 is the same code deleteSort posts. Reloading with false also refreshes the team
        // data.
        if (eventCenter.eventCode == 2000) {
            loadSortList(false);
        }
    }
    
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    
    /**
     * Despite the parameter name, TeamRefresher.refresh runs only when refreshTeam is false, that
     * is, on every reload after the first.
     */
    public void loadSortList(boolean refreshTeam) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.get(ApiUrls.LABEL_LIST, params, PicturesSortBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int errorCode, String msg) {
                if (response != null) {
                    PicturesSortBean sortBean = (PicturesSortBean) response;
                    if (isRequestSuccess(sortBean.success)) {
                        // content goes to the adapter as received, with no null or empty check
                        // here.
                        adapter.setItems(sortBean.content);
                        if (!refreshTeam){
                            TeamRefresher.getInstance().refresh();
                        }
                    } else {
                        
                        ToastUtils.showToast(sortBean.message);
                    }
                }
            }
        
            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showToast(message);
                
            }
        });
    }
    
    /**
     * Only a positive answer in the dialog leads to deleteSort. Cancelling sends no request and
     * changes nothing.
     */
    public void confirmDelete(String labelId) {
        DialogUtil.showConfirm(this, "确定要删除此文件夹？", "数据也将删除，其他成员拍照将无法同步。", new DialogUtil.ConfirmCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    deleteSort(labelId);
                }
            }
        });
    }
    
    private void deleteSort(String labelId) {
        // The progress dialog opened here is dismissed in both callbacks. On success it is
        // dismissed before the null check, so a null response does not leave it showing.
        progressDialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("labelId", labelId);
        
        HttpClient.post(ApiUrls.DELETE_LABEL, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                progressDismiss();
                if (response != null) {
                    BaseBean bean = (BaseBean) response;
                    if (isRequestSuccess(bean.success)) {
                        // After a successful delete the list is reloaded with false, which
                        // refreshes TeamRefresher, and event 2000 is posted for any other
                        // subscriber.
                        loadSortList(false);
                        EventBus.getDefault().post(new EventCenter(2000));
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }
            
            @Override
            public void onFailure(int code, String msg) {
                // A failed request shows the message and leaves the list as it was.
                ToastUtils.showToast(msg);
                progressDismiss();
            }
        });
    }

    @Override
    public void handleMessage(Message message) {}
}
