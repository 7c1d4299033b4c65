/*
 * A two-button bar that acts on whichever host activity it sits in. The switch button restores the
 * original photo when the host is a LocalEditActivity. The share button shares the photo if
 * LoginManager reports a logged-in user, and otherwise sends the host to its login flow. With a
 * host other than MainActivity or LocalEditActivity, both taps do nothing.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.LoginManager;

public class WMShareView extends BaseDialogView implements View.OnClickListener{

    private LinearLayout switchLayout, shareLayout;
    private View lineView;
    private ShareListener listener;

    public WMShareView(@NonNull Context context) {
        super(context);
    }

    public WMShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        switchLayout = findViewById(R.id.view_wmshare_switchLinear);
        shareLayout = findViewById(R.id.view_wmshare_shareLinear);
        // lineView is looked up but given no behaviour here.
        lineView = findViewById(R.id.view_wmshare_line);
        switchLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_wmshare_switchLinear:
                // getContext() is checked with instanceof before each cast, so a context of any
                // other type falls through without a ClassCastException.
                if(getContext() instanceof MainActivity){
                    MainActivity activity = (MainActivity)getContext();
                }else if(getContext() instanceof LocalEditActivity){
                    LocalEditActivity activity = (LocalEditActivity)getContext();
                    // 切换为原图
                    activity.switchPhoto(true);
                }
                break;
            case R.id.view_wmshare_shareLinear:
                // Login state is checked on every tap, so signing in while the bar is shown takes
                // effect on the next tap.
                if(LoginManager.getInstance().isLogin()){
                    if(getContext() instanceof MainActivity){
                        MainActivity activity = (MainActivity)getContext();
                        // Both hosts receive the same false flag.
                        activity.sharePhoto(false);
                    }else if(getContext() instanceof LocalEditActivity){
                        LocalEditActivity activity = (LocalEditActivity)getContext();
                        activity.sharePhoto(false);
                    }
                }else {
                    if(getContext() instanceof MainActivity){
                        MainActivity activity = (MainActivity)getContext();
                        activity.toLogin();
                    }else if(getContext() instanceof LocalEditActivity){
                        LocalEditActivity activity = (LocalEditActivity)getContext();
                        activity.toLogin();
                    }
                }
                break;
        }
    }


    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener{

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_wmshare;
    }

}
