/*
 * Picks a week or month period and shows its date range. A tab toggle switches between week (0)
 * and month (1) and saves the choice to shared preferences. The arrows move a shared offset back
 * from the current period. Each change recomputes startTime and endTime through DateUtil2, updates
 * the label and passes both strings to the DateChangeListener.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.DateUtil2;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

public class WeekMonthView extends BaseDialogView implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_weekmonth;
    }

    /*周*/
    private TextView weekText;
    /*月*/
    private TextView monthText;
    /*时间*/
    private TextView timeText;
    /*选择周或月、0周1月*/
    private int weekMonthType;
    /*相对当前周或月的偏移*/
    private int weekOffset = 0;
    /**
     * Last computed range boundaries, as returned by DateUtil2 and passed to the listener.
     */
    private String startTime;
    private String endTime;
    /*日期改变监听*/
    private DateChangeListener dateListener;

    public WeekMonthView(@NonNull Context context) {
        super(context);
    }

    public WeekMonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        weekText = findViewById(R.id.view_weekmonth_weekText);
        monthText = findViewById(R.id.view_weekmonth_monthText);
        timeText = findViewById(R.id.view_weekmonth_timeText);
        findViewById(R.id.view_weekmonth_weekmonthLinear).setOnClickListener(this);
        findViewById(R.id.view_weekmonth_timeRightArrow).setOnClickListener(this);
        findViewById(R.id.view_weekmonth_timeLeftArrow).setOnClickListener(this);
    }

    /**
     * Falls back to the current type, 0 at first, when nothing is saved. It ends by recomputing
     * the range and firing the listener, so set the listener first to receive the first range.
     */
    public void restoreSelection() {
        weekMonthType = SharedPreferencesUtil.getInstance().getIntValue("key_select_weekmonth", weekMonthType);
        updateTabStyle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_weekmonth_weekmonthLinear:
                // The offset is kept when switching, so an offset of -1 means last week before the
                // toggle and last month after it.
                if (weekMonthType == 0) {
                    weekMonthType = 1;
                } else {
                    weekMonthType = 0;
                }
                SharedPreferencesUtil.getInstance().setIntValue("key_select_weekmonth", weekMonthType);
                updateTabStyle();
                break;
            case R.id.view_weekmonth_timeRightArrow://下一周或者月
                // Offset 0 is the current period and only the left arrow lowers it, so it never
                // goes above 0. From -2 a right tap gives -1; at 0 a toast is shown and nothing
                // changes.
                if (weekOffset == 0) {
                    ToastUtils.showToast("不能查看未来考勤");
                    return;
                }
                weekOffset += 1;
                getStartEndTime();
                Log.e("ceshi", "initData: view_weekmonth_timeRightArrow == " + weekMonthType);
                break;
            case R.id.view_weekmonth_timeLeftArrow://上一周或者月
                weekOffset -= 1;
                getStartEndTime();
                Log.e("ceshi", "initData: view_weekmonth_timeLeftArrow == " + weekMonthType);
                break;
        }
    }

    private void getStartEndTime() {
        if (weekMonthType==0){
            //周，两个时间，起始时间和终止时间
            startTime = DateUtil2.getWeekStart(weekOffset);
            endTime = DateUtil2.getWeekEnd(weekOffset);
            // Expects hyphen-separated year-month-day strings: a week shows as month.day -
            // month.day and a month as year.month.
            String[] t = startTime.split("-");
            String[] t2 = endTime.split("-");
            String time = t[1] + "." + t[2] + " - " + t2[1] + "." + t2[2];
            timeText.setText(time);
        }else{
            //月，一个时间
            startTime = DateUtil2.getMonthStart(weekOffset);
            endTime = DateUtil2.getMonthEnd(weekOffset);
            String[] t = startTime.split("-");
            String time = t[0] + "." + t[1];
            timeText.setText(time);
        }
        if (dateListener!=null){
            dateListener.onDateChanged(startTime,endTime);
        }
        Log.e("ceshi", "getStartEndTime: " + "startTime == "+startTime+", "+endTime);
    }

    /**
     * Returns the shown label, not startTime or endTime.
     */
    public String getDate(){
        return timeText.getText().toString();
    }

    /*更新选项卡样式*/
    private void updateTabStyle() {
        Log.e("ceshi", "initData: weekMonthType == " + weekMonthType);
        if (weekMonthType == 0) {
            weekText.setTextColor(0xff0D9CEE);//蓝色
            weekText.setBackgroundResource(R.drawable.frame_white1);
            monthText.setTextColor(0xffffffff);//白色
            monthText.setBackgroundResource(R.drawable.back_empty);
        } else {
            weekText.setTextColor(0xffffffff);//白色
            weekText.setBackgroundResource(R.drawable.back_empty);
            monthText.setTextColor(0xff0D9CEE);//蓝色
            monthText.setBackgroundResource(R.drawable.frame_white1);
        }
        // Every tab change recomputes the range, so the listener fires on each toggle as well as
        // on each arrow tap.
        getStartEndTime();
    }

    /*设置日期改变监听*/
    public void setDateListener(DateChangeListener listener) {
        this.dateListener = listener;
    }

    /*日期改变监听*/
    public interface DateChangeListener {
        void onDateChanged(String start, String end);
    }
}
