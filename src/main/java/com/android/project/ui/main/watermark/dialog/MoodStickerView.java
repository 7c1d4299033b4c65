/*
 * Shows a three-column grid of stickers and remembers the chosen sticker across launches.
 * setVisible loads the saved index from SharedPreferences into the static selectedPosition and
 * hands it to the adapter. The adapter calls back onItemSelected, which saves the adapter's
 * current selection, hides the view and notifies the listener. initViewsAndEvents must have run
 * before setVisible, since setVisible uses the adapter it creates.
 */
package com.android.project.ui.main.watermark.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.listener.BrandHeadClickListener;
import com.android.project.ui.main.watermark.adapter.StickerAdapter;
import com.android.project.util.SharedPreferencesUtil;

//心情贴纸
public class MoodStickerView extends BaseDialogView implements View.OnClickListener, BrandHeadClickListener {

    private RecyclerView recyclerView;
    private StickerAdapter adapter;
    private StickerSelectListener listener;
    /**
     * Static, so every instance shares one value; it is also the fallback when nothing has been
     * saved yet.
     */
    public static int selectedPosition = 0;

    public MoodStickerView(@NonNull Context context) {
        super(context);
    }

    public MoodStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.fragment_build_edit_title)).setText("选择祝福贴纸");
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        // There is no confirm step here: a tap on a sticker both saves and closes.
        findViewById(R.id.fragment_build_edit_confirm).setVisibility(GONE);
        recyclerView = findViewById(R.id.view_moodsticker_recycle);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The adapter receives this view as its BrandHeadClickListener, which is how taps reach
        // onItemSelected.
        adapter = new StickerAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("WrongConstant")
    public void setVisible(StickerSelectListener listener){
        this.listener = listener;
        setVisibility(VISIBLE);
        // Stored as a long and narrowed back to int; with no saved key the current static value,
        // initially 0, is kept.
        selectedPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodsticker_position", (long) selectedPosition);
        adapter.setSelectedPosition(selectedPosition);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_build_edit_closeImg) {
            setVisibility(GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_moodsticker;
    }

    public void setClickListener(StickerSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int position) {
        // Saves the adapter's own selectedPosition field rather than the position argument.
        SharedPreferencesUtil.getInstance().setLongValue("key_moodsticker_position", (long) adapter.selectedPosition);
        setVisibility(View.GONE);
        if (listener != null){
            // Always passes 0, 0, so the choice itself travels only through the saved preference
            // and the static field.
            listener.onSelected(0, 0);
        }
    }

    public interface StickerSelectListener{
        void onSelected(int mark, int position);
    }
}
