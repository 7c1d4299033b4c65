/*
 * Screen for writing an announcement and posting it for the current team. initViewsAndEvents turns
 * the second right-hand title text into the publish button and makes the close image finish with
 * no result. It also attaches a text watcher that keeps a remaining-characters counter. Non-empty
 * text is posted by publish. On success, the activity returns RESULT_OK to the caller that opened
 * it through start.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 编辑公告
 */
public class AnnouncementCompileActivity extends BaseActivity {
    @BindView(R.id.view_title2_rightText)
    TextView txtRight;
    @BindView(R.id.view_title2_rightText2)
    TextView txtRight2;
    @BindView(R.id.view_title2_title)
    TextView txtTitle;
    @BindView(R.id.announcement_compile_edTxt)
    EditText editText;
    @BindView(R.id.view_title2_closeImg)
    ImageView imgClose;
    @BindView(R.id.announcement_compile_contentNum)
    TextView txtNum;
    /**
     * Only the counter text uses this value.
     */
    private final int maxLength = 500;

    /**
     * Started for a result, so the caller's onActivityResult sees RESULT_OK after a successful
     * publish, or a cancelled result when the screen is closed.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AnnouncementCompileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_announcement_compile;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        txtTitle.setText("编辑公告");
        // The first right-hand text is hidden, and the second becomes the publish action.
        txtRight.setVisibility(View.GONE);
        txtRight2.setVisibility(View.VISIBLE);
        txtRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Only a completely empty field is rejected. Whitespace-only text is still sent.
                if (content.length() <= 0) {
                    Toast.makeText(AnnouncementCompileActivity.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    publish(content);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as cancelled.
                finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {

                // Recomputed after every edit. For example, 120 characters give 380/500, and the
                // left number goes below zero past 500.
                txtNum.setText((maxLength - s.length()) + "/" + maxLength);
            }
        });

    }

    @Override
    public void handleMessage(Message message) {

    }

    /**
     * Posts the text together with the current team id. On a failed check, the server message is
     * shown and the screen stays open with the text intact.
     */
    public void publish(String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("content", content);

        HttpClient.post(ApiUrls.TEAM_ANNOUNCEMENT, params, TeamAnnouncementBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int code, String message) {
                // A null reply object is ignored, so the screen stays open.
                if (o != null) {
                    TeamAnnouncementBean bean = (TeamAnnouncementBean) o;
                    if (isRequestSuccess(bean.success)) {
                        Toast.makeText(AnnouncementCompileActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        // Set before finish so the caller receives it.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }


}
