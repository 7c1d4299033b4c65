/*
 * Lets the user pick a greeting from a four-column grid and a text direction, horizontal or
 * vertical, then saves both on confirm. setVisible restores direction and position from
 * SharedPreferences into static fields, marks the saved item in the adapter and redraws the two
 * direction icons. Direction taps change only the static field and the icons. The confirm button
 * writes direction and the adapter's selection to preferences, hides the view and notifies the
 * listener. Closing hides without saving, and the next setVisible reloads the saved values over
 * any unsaved direction change.
 */
package com.android.project.ui.main.watermark.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.listener.BrandHeadClickListener;
import com.android.project.ui.main.watermark.adapter.ZhuFuAdapter;
import com.android.project.util.SharedPreferencesUtil;

//心情祝福语
public class MoodZhuFuView extends BaseDialogView implements View.OnClickListener, BrandHeadClickListener {

    private ImageView horizontalImage, verticalImage;
    /**
     * Indexed by direction: slot 0 is horizontal and slot 1 vertical, matching the values onClick
     * assigns.
     */
    private ImageView[] directionImages;

    private RecyclerView recyclerView;
    private ZhuFuAdapter adapter;
    private ZhuFuSelectListener listener;
    /**
     * Static fields shared by every instance; each setVisible overwrites them from preferences,
     * keeping their current values when no key exists.
     */
    public static int direction = 0;
    public static int position = 0;

    public MoodZhuFuView(@NonNull Context context) {
        super(context);
    }

    public MoodZhuFuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.fragment_build_edit_title)).setText("选择祝福语");
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        findViewById(R.id.fragment_build_edit_confirm).setOnClickListener(this);
        findViewById(R.id.view_moodzhufu_horizontalLinear).setOnClickListener(this);
        findViewById(R.id.view_moodzhufu_verticalLinear).setOnClickListener(this);
        horizontalImage = findViewById(R.id.view_moodzhufu_horizontalImg);
        verticalImage = findViewById(R.id.view_moodzhufu_verticalImg);
        directionImages = new ImageView[]{horizontalImage, verticalImage};
        recyclerView = findViewById(R.id.view_moodzhufu_recycle);
        // Four columns here, against three in the sticker view.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ZhuFuAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("WrongConstant")
    public void setVisible(ZhuFuSelectListener listener){
        this.listener = listener;
        setVisibility(VISIBLE);
        direction = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodzhufu_direction", (long) direction);
        position = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodzhufu_position", (long) position);
        adapter.setSelectedPosition(position);
        // Must follow the direction load so the checked icon reflects the saved value.
        updateDirectionImages();
    }

    /**
     * Marks the icon whose index equals direction as selected and every other as unselected; for
     * example, direction 1 checks verticalImage and clears horizontalImage. A value outside 0 and
     * 1 leaves both unselected.
     */
    private void updateDirectionImages(){
        for (int i = 0; i < directionImages.length; i++){
            if (i == direction){
                directionImages[i].setImageResource(R.drawable.icon_select);
            }else {
                directionImages[i].setImageResource(R.drawable.icon_unselect);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_build_edit_closeImg:
                // Hides without writing preferences, though a direction tapped before closing
                // stays in the static field until the next setVisible.
                setVisibility(GONE);
                break;
            case R.id.fragment_build_edit_confirm:
                SharedPreferencesUtil.getInstance().setLongValue("key_moodzhufu_direction", (long) direction);
                // The position comes from the adapter field, not the static position, so a grid
                // tap made while the view is open is what gets saved.
                SharedPreferencesUtil.getInstance().setLongValue("key_moodzhufu_position", (long) adapter.selectedPosition);
                setVisibility(GONE);
                if (listener != null){
                    // Fixed zeros; the selection is conveyed through the saved preferences.
                    listener.onSelected(0, 0);
                }
                break;
            case R.id.view_moodzhufu_horizontalLinear:
                direction = 0;
                updateDirectionImages();
                break;
            case R.id.view_moodzhufu_verticalLinear:
                direction = 1;
                updateDirectionImages();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_moodzhufu;
    }

    public void setClickListener(ZhuFuSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int position) {

    }

    public interface ZhuFuSelectListener{
        void onSelected(int mark, int position);
    }
}
