/*
 * Asks whether location should be automatic or manual. The answer is saved as a long under
 * KEY_LOCATION_NETWORKTYPE: 0 for automatic, 1 for manual. The dialog then hides, tells the
 * listener, and shows a long toast explaining the chosen mode. The callback carries no value, so
 * the listener has to read the saved preference to learn the choice.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

/**
 * 类描述：定位类型选择弹框
 */
public class LocationTypeView extends BaseDialogView implements View.OnClickListener {

    /**
     * Public so other code can read the saved mode; the value is 0 or 1.
     */
    public static final String KEY_LOCATION_NETWORKTYPE = "key_location_networktype";
    private ClickListener listener;

    public LocationTypeView(Context context) {
        super(context);
    }

    public LocationTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_location_type;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_location_emptyView).setOnClickListener(this);
        findViewById(R.id.view_location_autoLocation).setOnClickListener(this);
        findViewById(R.id.view_location_manualLocation).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_location_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_location_autoLocation:
                // The toast comes after notifyLocationType, so it appears even when no listener is
                // set.
                notifyLocationType(0);
                ToastUtils.showLongToast(BaseApplication.getStringByResId(R.string.location_type_auto_tips));
                break;
            case R.id.view_location_manualLocation:
                notifyLocationType(1);
                ToastUtils.showLongToast(BaseApplication.getStringByResId(R.string.location_type_manual_tips));
                break;

        }
    }


    /**
     * The preference is written before the listener runs, so a listener that reads it sees the new
     * mode.
     */
    private void notifyLocationType(int type) {
        SharedPreferencesUtil.getInstance().setLongValue(KEY_LOCATION_NETWORKTYPE, type);
        setVisibility(GONE);
        if (listener != null) {
            listener.setLocationType();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setLocationType();
    }
}
