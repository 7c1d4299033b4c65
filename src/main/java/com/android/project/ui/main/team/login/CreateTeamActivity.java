/*
 * Collects a project name, an industry and a join-approval setting, then posts them to create a
 * team. The industry and the approval setting are chosen on two other screens, started for results
 * with request codes 100 and 101. onActivityResult() stores the returned values and
 * refreshLabels() shows them. After a successful create, the shared TeamRefresher is refreshed
 * with its listener cleared, and the screen closes.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.manage.ManageJoinTeamSetActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class CreateTeamActivity extends BaseActivity {
    @BindView(R.id.activity_createteam_teamNameEdit)
    EditText teamNameEdit;
    @BindView(R.id.activity_createteam_industryText)
    TextView industryText;
    @BindView(R.id.activity_createteam_teamNameText)
    TextView teamNameText;
    @BindView(R.id.activity_createteam_joinTeamSetText)
    TextView joinTeamSetText;
    /**
     * Null until the industry screen returns a value; creation is refused while it is empty.
     */
    private String industry;
    /**
     * 0 is shown as "anyone may join"; any other value is shown as "needs admin review". The raw
     * value is passed to CONSTANT.getYesOrNo when the team is created.
     */
    private int examineType;

    /**
     * Started without extras; everything this screen needs is collected on the screen itself.
     */
    public static void start(Activity activity) {
         activity.startActivity(new Intent(activity, CreateTeamActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_createteam;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("创建工程");
        teamNameText.setText("工程名称");
        teamNameEdit.setHint("输入企业/单位/工程名称");
        // setFilters replaces any filters already set on the field, so this 14-character limit is
        // the only one it has.
        teamNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        refreshLabels();
        teamNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 14-character LengthFilter is installed up front, so typed or pasted text is
                // capped, and again here when the text reaches 14. setFilters replaces any filters
                // the field already had.
                if (s.toString().length() == 14) {
                    // At exactly 14 characters the keyboard closes and a toast explains the limit;
                    // a shorter or longer change does not trigger it.
                    hideKeyboard(teamNameEdit);
                    Toast.makeText(CreateTeamActivity.this, "输入字数不能超过14个字",
                            Toast.LENGTH_SHORT).show();
                    teamNameEdit
                            .setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 关闭键盘事件
    public void hideKeyboard(EditText v) {
        // Hides the soft keyboard only when the input method reports itself active; the window
        // token of the given field picks the window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }
    }

    /**
     * Called after setup and after each result, so the labels always reflect the current industry
     * and examineType.
     */
    private void refreshLabels() {
        if (TextUtils.isEmpty(industry)) {
            industryText.setText("选择行业");
        } else {
            industryText.setText(industry);
        }
        if (examineType == 0) {
            joinTeamSetText.setText("允许任何人加入工程");
        } else {
            joinTeamSetText.setText("需要管理员审核");
        }
    }

    @OnClick({R.id.activity_createteam_industryRel, R.id.activity_createteam_joinTeamSetRel, R.id.activity_createteam_createTeamBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_createteam_industryRel://行业
                // The result comes back in onActivityResult() under request code 100.
                IndustryActivity.start(this, 100);
                break;
            case R.id.activity_createteam_joinTeamSetRel://允许加入
                // Passes the current examineType so the setting screen can open on it; the result
                // returns under 101.
                ManageJoinTeamSetActivity.start(this, 0, examineType, 101);
                break;
            case R.id.activity_createteam_createTeamBtn://确定创建
                // The name is not trimmed, so only a truly empty field is rejected here.
                String teamName = teamNameEdit.getText().toString();
                if (TextUtils.isEmpty(teamName)) {
                    ToastUtils.showToast("工程名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(industry)) {
                    ToastUtils.showToast("行业不能为空");
                    return;
                }
                createTeam(teamName);

                break;
        }
    }

    /**
     * 创建工程
     */
    private void createTeam(String teamName) {
        // The dialog stays up until either callback dismisses it.
        progressDialogShow();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("teamName", teamName);
        paramsMap.put("industry", industry);
        paramsMap.put("isExamine", CONSTANT.getYesOrNo(examineType));
        HttpClient.post(ApiUrls.CREATE_TEAM, paramsMap, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String msg) {
                progressDismiss();
                // A null body only dismisses the dialog; no message is shown in that case.
                if (data != null) {
                    if (isRequestSuccess(((BaseBean) data).success)) {
                        // The sync listener is cleared before refresh(), so this refresh is not
                        // reported to a listener left from an earlier screen.
                        TeamRefresher.getInstance().setSyncListener((TeamRefresher.TeamSyncListener) null);
                        TeamRefresher.getInstance().refresh();
                        finish();
                    } else {
                        ToastUtils.showToast(((BaseBean) data).message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                progressDismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK, such as a cancel, leave both values unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                industry = data.getStringExtra("industry");
                refreshLabels();
            } else if (requestCode == 101) {
                // When the extra is missing, the current examineType is used as the default, so
                // the setting stays as it was.
                examineType= data.getIntExtra("isExamine", examineType);
                refreshLabels();
            }
        }
        // Called for every result, so the superclass also sees request codes this screen does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not register on the event bus, so subBusComming receives nothing.
        return false;
    }
}
