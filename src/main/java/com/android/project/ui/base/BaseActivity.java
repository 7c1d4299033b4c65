package com.android.project.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.watermark.util.BlackUser;
import com.android.project.util.TextViewUtil;
import com.android.project.view.HeaderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Template of every screen: the subclass names its layout, its views are bound with ButterKnife,
 * it joins the EventBus when it asks to, and then sets itself up in initViewsAndEvents().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The title bar of the layout (id header_view), null when the layout has none. */
    protected HeaderView mHeadView;

    /** Main-thread handler whose messages go to handleMessage(Message). */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    /** The modal progress dialog of this screen (progressDialogShow / progressDismiss). */
    protected Dialog progressDialog;

    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    protected abstract void subBusComming(EventCenter eventCenter);

    public abstract void handleMessage(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked first: some subclasses set window flags (fullScreen) from in here.
        setContentView(getContentViewLayoutID());
        mHeadView = findViewById(R.id.header_view);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(new ProgressBar(this));
        progressDialog.setCancelable(false);
        mUnbinder = ButterKnife.bind(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    /** Hands every posted EventCenter to subBusComming of a registered screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        subBusComming(eventCenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        progressDismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    /** White status bar with dark icons above the title bar. */
    protected void initCommonWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Status bar in this colour resource, with dark icons. */
    protected void initCommonWindow(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes, getTheme()));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Content drawn under a transparent status bar; dark icons when darkIcons is true. */
    protected void initCommonWindowEmpty(boolean darkIcons) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Black status bar with light icons. */
    protected void initCommonWindowBlack() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /** Hides the status bar. */
    protected void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Shows the one modal progress dialog of this screen. */
    public void progressDialogShow() {
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Closes the progress dialog if it is showing. */
    public void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The server's "success" field of a good answer is a short code. */
    public boolean isRequestSuccess(String success) {
        return BlackUser.isRequestSuccess(success);
    }

    /** Team or user badge: the image at url, or else the first letters of name on two lines. */
    public void setLogo(String url, String name, View badge, TextView line1, TextView line2, ImageView imageView) {
        TextViewUtil.setLogo(url, name, badge, line1, line2, imageView);
    }
}
