/*
 * Edits one forwarding robot binding and returns RESULT_OK to the caller when the change succeeds.
 * The screen is started for result with a ForwardBean.Content, or with null to add a new binding.
 * initViewsAndEvents reads that extra and picks the mode: null shows empty fields and only the
 * save button, while non-null fills name and webhook and shows only delete. Save checks the
 * trimmed fields and posts FORWARD_ADD; delete posts FORWARD_DELETE with the content's ids. On
 * failure a toast is shown and the screen stays open.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 闪电转发添加/删除界面
 */
public class ForwardSetActivity extends BaseActivity {

    @BindView(R.id.activity_forwardSet_addNameEdit)
    EditText addNameEdit;
    @BindView(R.id.activity_forwardSet_addWebhookEdit)
    EditText addWebhookEdit;
    @BindView(R.id.activity_forwardSet_deleteBtn)
    Button deleteBtn;
    @BindView(R.id.activity_forwardSet_saveBtn)
    Button saveBtn;


    /**
     * Null in add mode; in edit mode it holds the binding shown and supplies the ids for deletion.
     */
    private ForwardBean.Content content;


    /**
     * content travels as a Serializable extra under "forwardBean", so getSerializableExtra returns
     * null in add mode; the caller picks the request code.
     */
    public static void start(Activity activity, ForwardBean.Content content, int requestCode) {
        Intent intent = new Intent(activity, ForwardSetActivity.class);
        intent.putExtra("forwardBean", content);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forwardset;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("转发绑定设置");
        mHeadView.setLeftButton(R.drawable.icon_return_white);


        content = (ForwardBean.Content) getIntent().getSerializableExtra("forwardBean");
        // The two buttons are mutually exclusive, so save is reachable only in add mode and delete
        // only in edit mode.
        if (content == null) {
            deleteBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);

            addNameEdit.setText("");
            addWebhookEdit.setText("");
        } else {
            saveBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);

            addNameEdit.setText(content.name);
            addWebhookEdit.setText(content.webhook);
        }

    }


    @OnClick({R.id.activity_forwardSet_saveBtn, R.id.activity_forwardSet_getDDAddressRel, R.id.activity_forwardSet_deleteBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_forwardSet_saveBtn://保存绑定信息
                // Fields are trimmed, so whitespace-only input is rejected; the name is checked
                // first, so only the first empty field is reported.
                String name = addNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("工作群名称不能为空");
                    return;
                }
                String addresss = addWebhookEdit.getText().toString().trim();
                if (TextUtils.isEmpty(addresss)) {
                    ToastUtils.showToast("Webhook地址不能为空");
                    return;
                }

                saveRobot(name, addresss);
                break;
            case R.id.activity_forwardSet_getDDAddressRel://获取地址帮助界面
                // Opens the in-app web view on a help page about getting the binding address.
                WebViewActivity.jump(this, "https://help.example/forward-binding", "获取钉钉绑定地址");
                break;
            case R.id.activity_forwardSet_deleteBtn://取消绑定
                deleteRobot();
                break;

        }
    }


    /**
     * 绑定机器人
     */
    private void saveRobot(String name, String address) {
        progressDialogShow();
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        map.put("webhook", address);
        map.put("name", name);
        map.put("type", "dingding");
        HttpClient.post(ApiUrls.FORWARD_ADD, map, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int messageId, String errorMessage) {
                progressDismiss();
                BaseBean baseBean = (BaseBean) data;
                if (isRequestSuccess(baseBean.success)) {
                    // RESULT_OK makes ForwardActivity reload its list; on failure the screen stays
                    // open for another try.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onFailure(int status, String throwable) {
                ToastUtils.showToast(throwable);
                progressDismiss();
            }
        });
    }


    /**
     * 删除机器人
     */
    private void deleteRobot() {
        progressDialogShow();
        HashMap<String, String> map = new HashMap<>();
        // Uses the content's own teamId and id, so content must be non-null; the delete button is
        // shown only in edit mode.
        map.put("teamId", content.teamId);
        map.put("robotId", content.id);
        HttpClient.post(ApiUrls.FORWARD_DELETE, map, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int messageId, String errorMessage) {
                progressDismiss();
                BaseBean baseBean = (BaseBean) data;
                if (isRequestSuccess(baseBean.success)) {
                    // Same result contract as saveRobot: RESULT_OK and finish on success, a toast
                    // with the screen kept open otherwise.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onFailure(int status, String throwable) {
                ToastUtils.showToast(throwable);
                progressDismiss();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event-bus subscription, so subBusComming is left empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
