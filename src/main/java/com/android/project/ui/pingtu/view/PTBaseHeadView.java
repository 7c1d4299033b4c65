/*
 * Abstract base for header views. Construction inflates the subclass layout into this frame, binds
 * annotated fields with ButterKnife, then calls setData so subclasses can fill their bound views.
 * It also offers a shared date formatter and an edit-click listener slot for subclasses to invoke.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PTBaseHeadView extends FrameLayout {
    public String ptTag;//拼图头部标记

    public PTBaseHeadView(Context context) {
        super(context);
        init();
    }

    public PTBaseHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The order is required: the layout must exist before binding, and fields must be bound
        // before setData reads them. ptTag is still null here, because nothing can assign it
        // before the constructor finishes.
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        ButterKnife.bind(this);
        setData();
    }

    protected abstract int getContentViewLayoutID();

    public abstract void setData();

    /**
     * 将时间格式化为"yyyy年M月dd日"，为0时使用当前时间
     */
    public static String getTimeFormat(long time) {
        long ss;
        // Zero stands for the current time; the format pads the day to two digits but not the
        // month.
        if (time == 0) {
            ss = System.currentTimeMillis();
        } else {
            ss = time;
        }
        Date date = new Date(ss);
        String timeStr = "yyyy年M月dd日";
        SimpleDateFormat format = new SimpleDateFormat(timeStr);
        return format.format(date);
    }

    public interface ClickEditListener {
        void click();
    }

    public ClickEditListener clickEditListener;

    public void setClickEditListener(ClickEditListener clickEditListener) {
        this.clickEditListener = clickEditListener;
    }
}
