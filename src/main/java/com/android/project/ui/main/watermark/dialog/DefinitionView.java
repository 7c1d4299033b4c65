/*
 * Panel for choosing the image definition. It reads and writes the stored setting through
 * CameraSetUtil and tells a listener which label now applies. showView records the listener, shows
 * the panel and marks the current choice. A tap on a row saves the new value, hides the panel and
 * reports the label from getDefinition.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.util.CameraSetUtil;

/**
 * Des: 清晰度 弹出框
 */


public class DefinitionView extends BaseDialogView implements View.OnClickListener {

    /**
     * Label for stored value 1; biaoqingStr is the label for every other value.
     */
    private static final String gaoqingStr = "高清";
    private static final String biaoqingStr = "标清";
    private ImageView biaoqingSelectImg;
    private ImageView gaoqingSelectImg;
    private ImageView chaoqingSelectImg;

    private ClickListener listener;

    public DefinitionView(Context context) {
        super(context);
    }

    public DefinitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_definition_emptyView).setOnClickListener(this);
        findViewById(R.id.view_definition_biaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_gaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_chaoqingRel).setOnClickListener(this);

        ((TextView) findViewById(R.id.view_definition_gaoqingText)).setText(gaoqingStr);
        ((TextView) findViewById(R.id.view_definition_biaoqingText)).setText(biaoqingStr);

        biaoqingSelectImg = findViewById(R.id.view_definition_biaoqingSelectImg);
        gaoqingSelectImg = findViewById(R.id.view_definition_gaoqingSelectImg);
    }

    /**
     * The listener passed here replaces any earlier one and receives the later choices.
     */
    public void showView(ClickListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);

        // Only values 0 and 1 change the check marks; any other stored value leaves them as they
        // were last shown.
        int definition = CameraSetUtil.getDefinitionGQType();
        if (definition == 0) {
            biaoqingSelectImg.setVisibility(VISIBLE);
            gaoqingSelectImg.setVisibility(GONE);
        } else if (definition == 1) {
            biaoqingSelectImg.setVisibility(GONE);
            gaoqingSelectImg.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_definition_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_definition_gaoqingRel:
                setVisibility(GONE);
                // Saves the value before calling the listener, because getDefinition reads it back
                // from CameraSetUtil.
                CameraSetUtil.updateDefinitionGQ(1);
                if (listener != null) {
                    listener.setContent(getDefinition());
                }
                break;
            case R.id.view_definition_biaoqingRel:
                setVisibility(GONE);
                CameraSetUtil.updateDefinitionGQ(0);
                if (listener != null) {
                    listener.setContent(getDefinition());
                }
                break;
            case R.id.view_definition_chaoqingRel:
                break;
        }
    }

    /**
     * Maps the stored value to a label: 1 gives the gaoqingStr label and any other value, such as
     * 0, gives the biaoqingStr label.
     */
    public String getDefinition() {
        int type = CameraSetUtil.getDefinitionGQType();
        if (type == 1)
            return gaoqingStr;
        else
            return biaoqingStr;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_definition;
    }

    public interface ClickListener {
        void setContent(String str);
    }
}
