/*
 * Lets the user pick one of three photo resolution levels, which CameraSetUtil stores as an index
 * from 0 to 2. On start, the saved index decides which of the three check images is visible.
 * Tapping a row saves that row's index and closes the screen right away, so the marks are never
 * redrawn while the screen is open.
 */
package com.android.project.ui.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.CameraSetUtil;

/**
 * 拍照分辨率
 */
public class CameraDefinitionActivity extends BaseActivity {

    /**
     * Starts the screen from any Context without extras, because the current choice is read from
     * CameraSetUtil rather than passed in.
     */
    public static void jump(Context context){
        context.startActivity(new Intent(context,CameraDefinitionActivity.class));
    }

    @BindView(R.id.activity_cameradefinition_SDSelectImg)
    ImageView SDSelectImg;
    @BindView(R.id.activity_cameradefinition_HDSelectImg)
    ImageView HDSelectImg;
    @BindView(R.id.activity_cameradefinition_FHDSelectImg)
    ImageView FHDSelectImg;

    /**
     * Check images in index order; positions 0, 1 and 2 must match the values that onClick saves
     * for each row.
     */
    private ImageView[] selectImgs;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cameradefinition;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("拍照分辨率");

        selectImgs = new ImageView[]{SDSelectImg,HDSelectImg,FHDSelectImg};

        initData();
    }

    private void initData(){
        int definitionGQType = CameraSetUtil.getDefinitionGQType();
        for (int i = 0; i < selectImgs.length; i++) {
            // Example: a saved type of 1 shows only HDSelectImg and hides the other two, while a
            // value outside 0..2 hides all three.
            if (definitionGQType!=i)selectImgs[i].setVisibility(View.INVISIBLE);
            else selectImgs[i].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Each row writes its own index, in the same order as selectImgs, and then finishes without
     * refreshing the check marks.
     */
    @OnClick({R.id.activity_cameradefinition_sdRel,R.id.activity_cameradefinition_hdRel,R.id.activity_cameradefinition_fhdRel})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.activity_cameradefinition_sdRel:
                CameraSetUtil.updateDefinitionGQ(0);
                this.finish();
                break;
            case R.id.activity_cameradefinition_hdRel:
                CameraSetUtil.updateDefinitionGQ(1);
                this.finish();
                break;
            case R.id.activity_cameradefinition_fhdRel:
                CameraSetUtil.updateDefinitionGQ(2);
                this.finish();
                break;
        }
    }
}
