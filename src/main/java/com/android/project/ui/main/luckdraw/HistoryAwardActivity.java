/*
 * Shows the list of past prize-draw winners on a full-screen page. Opening the activity binds a
 * vertical RecyclerView to a HistoryAwardAdapter and immediately requests the history endpoint
 * while a progress dialog is visible. A successful response fills the adapter, a rejected one
 * shows the server message as a toast, and a network failure only closes the dialog and leaves the
 * list empty.
 */
package com.android.project.ui.main.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.luckdraw.HistoryAwardBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.HistoryAwardAdapter;
import com.android.project.util.ToastUtils;

public class HistoryAwardActivity extends BaseActivity {
    @BindView(R.id.activity_historyaward_recyclerView)
    RecyclerView recyclerView;

    private HistoryAwardAdapter historyAdapter;

    /**
     * Starts from any Context, so a caller outside an activity would need its own task flags on
     * the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, HistoryAwardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        // Switches the window to full screen as a side effect, before the base class inflates the
        // returned layout.
        fullScreen();
        return R.layout.activity_historyaward;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("往期中奖名单");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        historyAdapter = new HistoryAwardAdapter(this);
        recyclerView.setAdapter(historyAdapter);

        loadHistory();
    }

    /**
     * Makes one GET with no parameters; the dialog shown here is closed by every callback path,
     * whether or not data arrived.
     */
    private void loadHistory(){
        progressDialogShow();
        HttpClient.get(ApiUrls.HISTORY_AWARD_URL, null, HistoryAwardBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int statusCode, String rawData) {
                progressDismiss();
                if (data != null) {
                    HistoryAwardBean bean = (HistoryAwardBean) data;
                    // A non-null body can still be a rejection; only when the success flag passes
                    // does the content replace the adapter's rows.
                    if (isRequestSuccess(bean.success)){
                        historyAdapter.setContents(bean.content);
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                // Nothing is retried or shown on failure, so the list keeps whatever rows it had
                // (none on first load).
                progressDismiss();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Returning false means the activity never subscribes, so the empty subBusComming above is not
     * reached through the bus.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
