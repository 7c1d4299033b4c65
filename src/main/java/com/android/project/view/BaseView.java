/*
 * Base for composite views. Every constructor inflates the layout resource named by the subclass
 * into this FrameLayout, binds its ButterKnife fields, then hands over to the subclass's setup
 * hook.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

//  添加  子布局的  基类
public  abstract  class BaseView extends FrameLayout {
    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the superclass constructor, so both abstract methods are called before the
     * subclass's own field initializers and constructor body run.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(),this);
        ButterKnife.bind(this);
        initViewsAndEvents();
    }

    // 设置xml
   protected abstract int getContentViewLayoutID();

    // 数据
    protected abstract void initViewsAndEvents();



}
