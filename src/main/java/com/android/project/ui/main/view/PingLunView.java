/*
 * Comment action sheet that reports which of two actions was tapped to one listener and hides
 * itself after any tap. isGoneDeleteText shows the sheet and decides whether delete is offered;
 * onClick sends 0 for reply and 1 for delete.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.view.BaseView;

/**
 *
 * 评论选择对话框
 *
 */
public class PingLunView extends BaseView implements View.OnClickListener {

    private TextView huifuText;
    private TextView deleteText;

    public PingLunView(Context context) {
        super(context);
    }

    public PingLunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_pinglundialog;
    }

    @Override
    protected void initViewsAndEvents() {
        // The empty backdrop and cancel text get listeners only so their taps reach onClick and
        // close the sheet; no reference to them is kept.
        findViewById(R.id.view_pinglundialog_empty).setOnClickListener(this);
        huifuText = findViewById(R.id.view_pinglundialog_huifuText);
        huifuText.setOnClickListener(this);
        deleteText = findViewById(R.id.view_pinglundialog_deleteText);
        deleteText.setOnClickListener(this);
        findViewById(R.id.view_pinglundialog_cancelText).setOnClickListener(this);
    }

    /**
     * 显示对话框
     *
     * @param gone 显示删除按钮 true | 隐藏删除按钮 false
     */
    public void isGoneDeleteText(boolean gone) {
        // True shows the delete option and false hides it with GONE, so the remaining rows close
        // up.
        this.setVisibility(View.VISIBLE);
        if (!gone) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_pinglundialog_huifuText:
                if (clickListenr != null) {
                    clickListenr.clickBtn(0);
                }
                break;
            case R.id.view_pinglundialog_deleteText:
                if (clickListenr != null) {
                    clickListenr.clickBtn(1);
                }
                break;
        }
        // Runs after the listener call for every registered view, so the sheet closes even when no
        // listener is set.
        this.setVisibility(GONE);
    }

    public interface ClickListenr {
        void clickBtn(int type);
    }

    /**
     * Only one listener is held; a later set replaces it, and with null, taps only dismiss.
     */
    private ClickListenr clickListenr;

    public void setClickListenr(ClickListenr clickListenr) {
        this.clickListenr = clickListenr;
    }

}
