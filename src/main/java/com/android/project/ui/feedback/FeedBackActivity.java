/*
 * Hooks the submit button to submit(), which refuses blank text and then posts the form to
 * BaseAPI.feedback while the progress dialog blocks input. Both response callbacks close the
 * dialog, and only a successful answer ends the screen.
 */
package com.android.project.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * Feedback form: the text and an optional contact go to the server (with the user's token when
 * logged in); the page closes once it has them.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText contentEdit;
    private EditText contactEdit;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        // mHeadView comes from BaseActivity, so the layout needs a header_view or this line fails.
        mHeadView.setLeftButton(R.drawable.back_btn);
        mHeadView.setTitle("意见反馈");
        contentEdit = findViewById(R.id.activity_feedback_contentEdit);
        contactEdit = findViewById(R.id.activity_feedback_contactEdit);
        findViewById(R.id.activity_feedback_submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The text is trimmed, so text made only of spaces counts as empty and is refused before
        // any request is sent.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写反馈内容");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        // The contact is optional and is sent as an empty string when left blank.
        params.put("contact", contactEdit.getText().toString().trim());
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.feedback, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                progressDismiss();
                // A null answer and a refusal both keep the page open: a null answer shows the
                // generic failure text, and a refusal shows the server's message.
                BaseBean bean = (BaseBean) o;
                if (bean != null && isRequestSuccess(bean.success)) {
                    ToastUtils.showToast("感谢您的反馈");
                    finish();
                } else {
                    ToastUtils.showToast(bean == null ? "提交失败" : bean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // A transport error closes the dialog and leaves the form filled in, so the user
                // can tap submit again.
                progressDismiss();
                ToastUtils.showToast("提交失败，请检查网络");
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

    @Override
    public void handleMessage(Message msg) {
    }
}
