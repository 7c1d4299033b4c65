/*
 * Avatar view showing the logged-in user's picture with a text fallback, or a default picture when
 * nobody is logged in. The type attribute picks one of two text overlay groups, and init, which
 * can run again when login state changes, passes that group, the image and the user's portrait and
 * nickname to TextViewUtil.setLogo.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.TextViewUtil;

/**
 * 用来显示头像
 * 先显示图片，
 * 失败 显示文字
 */
public class UserHeadIconView extends BaseDialogView {
    /**
     * These fields are assigned by UserHeadIconView_ViewBinding using the same ids.
     */
    @BindView(R.id.view_userheadicon_icon)
    ImageView icon;
    @BindView(R.id.view_userheadicon_iconTextRel)
    View iconTextRel;
    @BindView(R.id.view_userheadicon_iconTextTop)
    TextView iconTextTop;
    @BindView(R.id.view_userheadicon_iconTextBottom)
    TextView iconTextBottom;
    @BindView(R.id.view_userheadicon_iconTextRel1)
    View iconTextRel1;
    @BindView(R.id.view_userheadicon_iconTextTop1)
    TextView iconTextTop1;
    @BindView(R.id.view_userheadicon_iconTextBottom1)
    TextView iconTextBottom1;


    /**
     * 0 selects the first overlay group, any other value the second; stays 0 when built without
     * attributes.
     */
    private int type;

    public UserHeadIconView(Context context) {
        super(context);
    }

    public UserHeadIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserHeadIconView);
        // Index 0 of the UserHeadIconView styleable; absent, the default 0 is kept.
        type = typedArray.getInt(0, type);
        typedArray.recycle();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_userheadicon;
    }

    @Override
    protected void initViewsAndEvents() {
        UserInfo.getInstance().isLogin();
        init();
    }

    public void init() {
        // Reset first so the image shows in both the logged-in and logged-out branches.
        icon.setVisibility(VISIBLE);
        if (UserInfo.getInstance().isLogin()) {
            UserBean userBean = UserInfo.getInstance().userBean;
            if (type == 0) {
                iconTextRel.setVisibility(VISIBLE);
                // INVISIBLE keeps the unused group's space in layout, unlike GONE in the
                // logged-out branch.
                iconTextRel1.setVisibility(INVISIBLE);
                TextViewUtil.setLogo(userBean.portrait, userBean.nickname, iconTextRel, iconTextTop, iconTextBottom, icon);
            } else {
                iconTextRel.setVisibility(INVISIBLE);
                iconTextRel1.setVisibility(VISIBLE);
                TextViewUtil.setLogo(userBean.portrait, userBean.nickname, iconTextRel1, iconTextTop1, iconTextBottom1, icon);
            }
        } else {
            iconTextRel.setVisibility(View.GONE);
            iconTextRel1.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.personal_pic02);
        }
    }
}
