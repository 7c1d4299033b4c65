/*
 * Lets the user pick an outer-ring and an inner-ring texture for the watermark named by the
 * current tag, using two horizontal TextureAdapter lists of type 0 and type 1. An editable text
 * belongs to the inner ring. Both adapters report clicks through clickTexture, which re-applies
 * theme and data on the parent WMThemeGroupFragment's current watermark view and updates the
 * text's visibility. The tag may be set before attachment; initViewsAndEvents builds the adapters
 * and then calls show to load the saved selections.
 */
package com.android.project.ui.main.watermark.theme;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.theme.adapter.TextureAdapter;
import com.android.project.ui.main.watermark.util.TextureUtil;
import com.android.project.util.DialogUtil;

public class WMThemeTexturesFragment extends BaseFragment implements TextureAdapter.TextureListener{
    @BindView(R.id.fragment_wmthemefont_markRecycler)
    RecyclerView markRecycler;
    @BindView(R.id.fragment_wmthemefont_contentRecycler)
    RecyclerView contentRecycler;
    @BindView(R.id.fragment_wmthemefont_contentText)
    TextView contentText;
    private TextureAdapter titleAdapter;
    private TextureAdapter contentAdapter;
    private String mWaterMarkTag;

    @Override
    protected void initViewsAndEvents() {
        // The adapters are only created here, and show dereferences both of them, so show relies
        // on this method having run.
        titleAdapter = new TextureAdapter(getContext(), mWaterMarkTag,0, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        markRecycler.setLayoutManager(linearLayoutManager1);
        markRecycler.setAdapter(titleAdapter);

        contentAdapter = new TextureAdapter(getContext(), mWaterMarkTag,1, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentRecycler.setLayoutManager(linearLayoutManager2);
        contentRecycler.setAdapter(contentAdapter);

        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens with the stored inner-ring text. Its result is saved, echoed
                // into contentText and redrawn in the content list's text entry, then applied to
                // the watermark through clickTexture.
                DialogUtil.showChatEditDialog(getContext(), TextureUtil.getInnerringEdittext(mWaterMarkTag),TextureUtil.getInnerringEdittext(mWaterMarkTag), true, new DialogUtil.ClickContentListener() {
                    @Override
                    public void onClick(boolean isOk, String string) {
                        TextureUtil.setInnerringEdittext(mWaterMarkTag, string);
                        contentText.setText(TextureUtil.getInnerringEdittext(mWaterMarkTag));
                        contentAdapter.notifyDataSetChanged();
                        clickTexture();
                    }
                });
            }
        });

        show(mWaterMarkTag);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmthemetextures;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public void setWaterMarkTag(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
    }

    public void show(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
        if (isAdded() == false) {
            return;
        }
        
        // Each adapter's setData moves its check mark to the texture saved for this tag.
        // contentText is refreshed before setData decides whether it is visible.
        titleAdapter.setData(waterMarkTag);
        contentAdapter.setData(waterMarkTag);
        contentText.setText(TextureUtil.getInnerringEdittext(waterMarkTag));

        setData();
    }

    /**
     * Only content positions 0 and 1 change visibility: 0 hides the text and 1 shows it. Any other
     * selection leaves the previous visibility unchanged.
     */
    private void setData() {
        if (contentAdapter.selectPosition == 0) {
            contentText.setVisibility(View.GONE);
        } else if (contentAdapter.selectPosition == 1) {
            contentText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickTexture() {
        // The parent must be a WMThemeGroupFragment. When it has no current watermark view, only
        // the visibility update runs.
        WMThemeGroupFragment wmThemeGroupFragment = (WMThemeGroupFragment) getParentFragment();
        if (wmThemeGroupFragment.currentWaterMarkView != null) {
            wmThemeGroupFragment.currentWaterMarkView.setTheme();
            wmThemeGroupFragment.currentWaterMarkView.setData();
        }
        setData();
    }
}
