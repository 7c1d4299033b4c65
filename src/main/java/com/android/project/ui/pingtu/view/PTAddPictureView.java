/*
 * Shows an empty image area plus two alternative groups of extra picture slots, one for a 3:4
 * arrangement and one for 9:16. setSize picks which group is visible and reveals zero, one or two
 * extra slots from a picture count. A tap on the add-picture area is forwarded to the single
 * registered listener. The injected view fields are filled by the matching binding class, so
 * setSize relies on that binding having run first.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.view.BaseView;

public class PTAddPictureView extends BaseView {

    @BindView(R.id.view_ptaddpictureview_emptyImg)
    ImageView emptyImg;

    @BindView(R.id.view_ptaddpictureview_addPictureItem34Linear)
    View addPictureItem34Linear;//3:4布局外层视图
    @BindView(R.id.view_ptaddpictureview_addPicture34Item1)
    View addPicture34Item1;//3:4布局第二个按钮
    @BindView(R.id.view_ptaddpictureview_addPicture34Item2)
    View addPicture34Item2;//3:4布局第三个按钮

    @BindView(R.id.view_ptaddpictureview_addPictureItem916Linear)
    View addPictureItem916Linear;//9:16布局外层视图
    @BindView(R.id.view_ptaddpictureview_addPicture916Item1)
    View addPicture916Item1;//9:16布局第二个按钮
    @BindView(R.id.view_ptaddpictureview_addPicture916Item2)
    View addPicture916Item2;//9:16布局第三个按钮


    public PTAddPictureView(Context context) {
        super(context);
    }

    public PTAddPictureView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.view_ptaddpictureview;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Resets both extra slots of the chosen group to GONE before revealing any, so a later call
     * with a smaller count hides slots left visible by an earlier one. Example: type 0 with
     * pictureSize 3 shows the 3:4 group with both extra slots, 2 shows only the first, and 1 or
     * less shows none. A type other than 0 or 1 changes only the background color and leaves both
     * groups as they were.
     */
    public void setSize(int addBackgroundColor, int pictureSize, int type) {

        emptyImg.setBackgroundColor(addBackgroundColor);
        if (type == 0) {//0 表示3:4布局
            addPicture34Item1.setVisibility(View.GONE);
            addPicture34Item2.setVisibility(View.GONE);
            addPictureItem34Linear.setVisibility(View.VISIBLE);
            addPictureItem916Linear.setVisibility(View.GONE);
            if (pictureSize >= 2) {
                addPicture34Item1.setVisibility(View.VISIBLE);
                if (pictureSize == 3) {
                    addPicture34Item2.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 1) {//1 表示9:16布局
            addPicture916Item1.setVisibility(View.GONE);
            addPicture916Item2.setVisibility(View.GONE);
            addPictureItem34Linear.setVisibility(View.GONE);
            addPictureItem916Linear.setVisibility(View.VISIBLE);
            if (pictureSize >= 2) {
                addPicture916Item1.setVisibility(View.VISIBLE);
                if (pictureSize == 3) {
                    addPicture916Item2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.view_ptaddpictureview_addPictureLinear})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_ptaddpictureview_addPictureLinear://添加图片
                // With no listener registered the tap is ignored.
                if (clickViewListener != null)
                    clickViewListener.click();
                break;
            default:
                break;
        }
    }

    /**
     * Holds one listener; each setter call replaces the previous one.
     */
    private ClickViewListener clickViewListener;

    public void setClickViewListener(ClickViewListener clickViewListener) {

        this.clickViewListener = clickViewListener;
    }

    public interface ClickViewListener {

        void click();
    }
}
