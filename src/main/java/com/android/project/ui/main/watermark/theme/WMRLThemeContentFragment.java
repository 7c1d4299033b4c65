/*
 * Edits the text parts of the watermark logo style chosen by RightLogoUtil.getRLGTag: a horizontal
 * list of mark icons, a title, a content line and a bottom line. show() fills the text views from
 * RightLogoUtil and hides the parts the style leaves out; for the picture style it shows an
 * empty-state text instead of the whole editor. Tapping a text opens an edit dialog, and confirmed
 * text is shown, stored for the tag and pushed to the parent RightLogoThemeFragment through
 * notifyRightLogo(). The icon list also calls notifyRightLogo() on each item click. Event code
 * 1008 on the event bus reloads the icon list.
 */
package com.android.project.ui.main.watermark.theme;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.watermark.theme.adapter.WMRLMarkIconAdapter;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.DialogUtil;

/**
 * 水印设置内容Fragment
 */
public class WMRLThemeContentFragment extends BaseFragment {

    /**
     * Shown in place of the editor for the picture style.
     */
    @BindView(R.id.fragment_wmrlthemecontent_emptyText)
    TextView emptyText;

    /**
     * Holds every editing control; it is hidden as a whole for the picture style.
     */
    @BindView(R.id.fragment_wmrlthemecontent_scrollView)
    View scrollView;

    // logo列表
    @BindView(R.id.fragment_wmrlthemecontent_iconTitle)
    TextView iconTitle;
    @BindView(R.id.fragment_wmrlthemecontent_iconRecycler)
    RecyclerView iconRecycler;

    /*
     * title
     * 内容
     * 底部
     */
    @BindView(R.id.fragment_wmrlthemecontent_titleText)
    TextView titleText;
    @BindView(R.id.fragment_wmrlthemecontent_contentText)
    TextView contentText;
    @BindView(R.id.fragment_wmrlthemecontent_bottomText)
    TextView bottomText;

    // 适配器
    private WMRLMarkIconAdapter wmrlMarkIconAdapter;

    /**
     * Returning true subscribes this fragment so subBusComming receives the 1008 refresh.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmrlthemecontent;
    }

    @Override
    protected void initViewsAndEvents() {
        // logo列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconRecycler.setLayoutManager(layoutManager);
        // The adapter's click callback only triggers a redraw of the parent; any change to the
        // selected icon is left to the adapter.
        wmrlMarkIconAdapter = new WMRLMarkIconAdapter(getContext(), new ViewClickListener() {
            @Override
            public void clickItem(int position) {
                notifyRightLogo();
            }
        });
        iconRecycler.setAdapter(wmrlMarkIconAdapter);

        // 编辑内容
        show();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
        // Any code other than 1008 is ignored; the null check covers an event arriving before
        // initViewsAndEvents has built the adapter.
        switch (eventCenter.eventCode) {
            // 刷新logo数据
            case 1008:
                if (wmrlMarkIconAdapter != null)
                    wmrlMarkIconAdapter.setData();
                break;
        }
    }

    public void show() {
        // Does nothing while the fragment is detached; callers can rerun it after the selected tag
        // changes.
        if (!isAdded()) return;

        String tag = RightLogoUtil.getRLGTag();

        // The constant is on the left so a null tag does not throw and simply takes the editor
        // branch.
        if ("RLG_TagPicture".equals(tag)) {
            /**
             * 如果是图片标识，则显示空白
             */
            emptyText.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            // Logo
            if (wmrlMarkIconAdapter != null)
                wmrlMarkIconAdapter.setData();
            // The icon data is reloaded above whether or not this row ends up hidden.
            if (RightLogoUtil.isGoneLogo(tag)) {
                iconTitle.setVisibility(View.GONE);
                iconRecycler.setVisibility(View.GONE);
            } else {
                iconTitle.setVisibility(View.VISIBLE);
                iconRecycler.setVisibility(View.VISIBLE);
            }

            // 标题
            titleText.setText(RightLogoUtil.getRLGTitle(tag));

            // 内容
            if (RightLogoUtil.isGoneContentEdit(tag)) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                // Text is filled only for visible parts, so a hidden view keeps whatever it showed
                // before.
                contentText.setText(RightLogoUtil.getRLGContent(tag));
            }

            // 底部
            if (RightLogoUtil.isGoneBottomEdit(tag)) {
                bottomText.setVisibility(View.GONE);
            } else {
                bottomText.setVisibility(View.VISIBLE);
                bottomText.setText(RightLogoUtil.getRLGBottom(tag));
            }
        }
    }

    @OnClick({R.id.fragment_wmrlthemecontent_titleText, R.id.fragment_wmrlthemecontent_contentText,
            R.id.fragment_wmrlthemecontent_bottomText})
    public void onClick(View view) {
        // The tag is read at tap time and captured by the dialog callbacks, so a confirm saves to
        // that tag even if the selection changes while the dialog is open.
        final String tag = RightLogoUtil.getRLGTag();
        switch (view.getId()) {
            // 标题
            case R.id.fragment_wmrlthemecontent_titleText:
                // The dialog starts from the text currently on screen; the string literal is its
                // caption.
                DialogUtil.showChatEditDialog(getContext(), titleText.getText().toString(),
                        "标题", false, new DialogUtil.ClickContentListener() {
                            @Override
                            public void onClick(boolean isConfirmClick, String content) {
                                // A cancel leaves the view, the stored value and the preview
                                // unchanged; on confirm the view is updated first, then storage,
                                // then the parent redraw.
                                if (isConfirmClick) {
                                    titleText.setText(content);
                                    RightLogoUtil.setRLGTitle(tag, content);
                                    notifyRightLogo();
                                }
                            }
                        });
                break;

            // 内容
            case R.id.fragment_wmrlthemecontent_contentText:
                DialogUtil.showChatEditDialog(getContext(), contentText.getText().toString(),
                        "内容", false, new DialogUtil.ClickContentListener() {
                            @Override
                            public void onClick(boolean isConfirmClick, String content) {
                                if (isConfirmClick) {
                                    contentText.setText(content);
                                    RightLogoUtil.setRLGContent(tag, content);
                                    notifyRightLogo();
                                }
                            }
                        });
                break;

            // 底部
            case R.id.fragment_wmrlthemecontent_bottomText:
                DialogUtil.showChatEditDialog(getContext(), bottomText.getText().toString(),
                        "时间", false, new DialogUtil.ClickContentListener() {
                            @Override
                            public void onClick(boolean isConfirmClick, String content) {
                                if (isConfirmClick) {
                                    bottomText.setText(content);
                                    RightLogoUtil.setRLGBottom(tag, content);
                                    notifyRightLogo();
                                }
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * 刷新右下标识
     */
    private void notifyRightLogo() {
        RightLogoThemeFragment fragment = (RightLogoThemeFragment) getParentFragment();
        // Returns quietly when there is no parent fragment, so icon clicks and confirmed edits
        // then only update this screen and storage.
        if (fragment == null) return;
        fragment.setRLGData();
    }


}
