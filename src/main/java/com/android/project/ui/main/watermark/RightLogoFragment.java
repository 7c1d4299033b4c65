/*
 * Edits right-side logo settings for whichever entry is selected in a three-column
 * RightLogoAdapter grid: title, content, bottom text and a security code, plus a switch that makes
 * the security code automatic. The host calls show(type) to create the adapter on first use and
 * fill the fields. Each selection change in the grid comes back through clickItem and refills the
 * fields from RightLogoUtil for the adapter's current tag. The confirm and cancel buttons write
 * the edited text back through RightLogoUtil, then ask the host activity to close the editor.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.watermark.adapter.RightLogoAdapter;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.SoftKeyboardUtil;

public class RightLogoFragment extends BaseFragment implements RightLogoAdapter.ClickListener {

    @BindView(R.id.fragment_rightlogo_topLine)
    View topLine;
    @BindView(R.id.fragment_rightlogo_topSecondLine)
    View topSecondLine;
    @BindView(R.id.fragment_rightlogo_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_rightlogo_titleEdit)
    EditText titleEdit;
    @BindView(R.id.fragment_rightlogo_contentEdit)
    EditText contentEdit;
    @BindView(R.id.fragment_rightlogo_bottomEdit)
    EditText bottomEdit;
    @BindView(R.id.fragment_rightlogo_securityEdit)
    EditText securityEdit;
    @BindView(R.id.fragment_rightlogo_autoCreatBtn)
    ImageView autoCreatBtn;
    @BindView(R.id.fragment_rightlogo_bottomView)
    View bottomView;
    @BindView(R.id.fragment_rightlogo_fangweiRel)
    RelativeLayout fangweiRel;

    /**
     * Layout mode passed to show. A value of 0 shows the top divider lines and lets the keyboard
     * reveal bottomView; any other value hides both.
     */
    private int type = 0;
    /**
     * Null until the first show call. setEditState, saveData and the auto switch all read the
     * current tag from it, so they rely on show having run first.
     */
    private RightLogoAdapter rightLogoAdapter;

    @BindView(R.id.fragment_rightlogo_nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rightlogo;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Three columns per row for the logo choices. The adapter itself is attached later, in
        // show.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void show(int type) {
        this.type = type;
        if (type == 0) {
            topLine.setVisibility(View.VISIBLE);
            topSecondLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
            topSecondLine.setVisibility(View.GONE);
        }
        // Created only once, so later show calls only change type and the top lines. The fields
        // are refilled here and on each grid click, not on every show.
        if (rightLogoAdapter == null) {
            rightLogoAdapter = new RightLogoAdapter(getContext(), this);
            recyclerView.setAdapter(rightLogoAdapter);
            setEditState();
        }
    }

    public void showSoftKeyBoard(boolean showSoftKeyBoard) {
        // Hidden first so that every path below starts from GONE. Only type 0 with the keyboard up
        // makes it visible again.
        bottomView.setVisibility(View.GONE);
        if (showSoftKeyBoard) {
            if (type == 0) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
            // Scrolling happens only when the security field has focus; focus on any other field
            // leaves the scroll position untouched.
            if (!securityEdit.isFocused()) {
                return;
            }
            // Scroll to the bottom so the focused security field stays visible above the keyboard
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Maximum scroll is content height minus viewport height. For example, a 1200
                    // px child in an 800 px scroll view scrolls to 400, which brings its bottom
                    // edge into view. Heights are read inside the delayed task, after bottomView's
                    // visibility change has had time to lay out.
                    int viewHeight = nestedScrollView.getChildAt(0).getMeasuredHeight();
                    nestedScrollView.scrollTo(0, viewHeight - nestedScrollView.getMeasuredHeight());
                }
            }, 50);
        } else {
            // Keyboard closed, so return to the top.
            nestedScrollView.scrollTo(0, 0);
            bottomView.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.fragment_rightlogo_autoCreatBtn, R.id.fragment_rightlogo_sureBtn, R.id.fragment_rightlogo_cancelImg, R.id.fragment_rightlogo_sureRightBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm, right confirm and cancel all behave the same way: save what is in the
            // fields, then hide the keyboard.
            case R.id.fragment_rightlogo_sureBtn:
            case R.id.fragment_rightlogo_sureRightBtn:
            case R.id.fragment_rightlogo_cancelImg:
                saveData();
                SoftKeyboardUtil.hideSoftInput(view);
                break;
            case R.id.fragment_rightlogo_autoCreatBtn:
                // Flips the auto flag stored for the current tag. setEditState then redraws the
                // switch and enables or clears the security field to match.
                boolean isAutoSecurity = RightLogoUtil.isAutoSecurity(rightLogoAdapter.getTag());
                RightLogoUtil.setAutoSecurity(rightLogoAdapter.getTag(), !isAutoSecurity);
                setEditState();
                break;
            default:
                break;
        }
    }

    public void saveData() {
        // Title, content and bottom are saved together, and only when both title and content are
        // non-empty; bottom may be empty. For example, an empty title leaves all three stored
        // values unchanged.
        if (!TextUtils.isEmpty(titleEdit.getText().toString()) && !TextUtils.isEmpty(contentEdit.getText().toString())) {
            RightLogoUtil.setRLGTitle(rightLogoAdapter.getTag(), titleEdit.getText().toString());
            RightLogoUtil.setRLGContent(rightLogoAdapter.getTag(), contentEdit.getText().toString());
            RightLogoUtil.setRLGBottom(rightLogoAdapter.getTag(), bottomEdit.getText().toString());
            rightLogoAdapter.notifyDataSetChanged();
        }
        // With auto security on, the field is blank and disabled, so nothing is written and the
        // stored code is kept.
        if (!RightLogoUtil.isAutoSecurity(rightLogoAdapter.getTag())) {
            RightLogoUtil.setRLGSecurity(rightLogoAdapter.getTag(), securityEdit.getText().toString());
        }
        // Only these three hosts are asked to close the editor. Under any other activity the data
        // is saved but nothing is closed.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showRightLogoEdit(false);
        } else if (getActivity() instanceof SetActivity) {
            ((SetActivity) getActivity()).showRightLogoEdit(false);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).showRightLogoEdit(false);
        }
    }

    @Override
    public void clickItem(int position) {
        setEditState();
    }

    private void setEditState() {
        // INVISIBLE rather than GONE keeps the hidden field's space in the layout.
        if (rightLogoAdapter.isGoneBottomEdit()) {
            bottomEdit.setVisibility(View.INVISIBLE);
        } else {
            bottomEdit.setVisibility(View.VISIBLE);
        }
        if (rightLogoAdapter.isGoneContentEdit()) {
            contentEdit.setVisibility(View.INVISIBLE);
        } else {
            contentEdit.setVisibility(View.VISIBLE);
        }
        // Runs before the empty-tag block below, which may override the enabled state and text;
        // because of this order, the empty-tag state wins.
        if (RightLogoUtil.isAutoSecurity(rightLogoAdapter.getTag())) {
            autoCreatBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            securityEdit.setEnabled(false);
            securityEdit.setHint("您已经设置自动随机生成防伪码");
            securityEdit.setText("");
        } else {
            autoCreatBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            securityEdit.setEnabled(true);
            securityEdit.setHint("请输入防伪码");
            String security = RightLogoUtil.getRLGSecurity(rightLogoAdapter.getTag());
            securityEdit.setText(security);
        }
        // For the empty tag, every field is locked and shows the same placeholder text instead of
        // stored values.
        if (rightLogoAdapter.isEmptyLGTag0()) {
            titleEdit.setEnabled(false);
            contentEdit.setEnabled(false);
            bottomEdit.setEnabled(false);
            securityEdit.setEnabled(false);
            SoftKeyboardUtil.hideSoftInput(getActivity());
            titleEdit.setText("不显示");
            contentEdit.setText("不显示");
            bottomEdit.setText("不显示");
            securityEdit.setText("不显示");
        } else {
            titleEdit.setEnabled(true);
            contentEdit.setEnabled(true);
            bottomEdit.setEnabled(true);
            String title = RightLogoUtil.getRLGTitle(rightLogoAdapter.getTag());
            String content = RightLogoUtil.getRLGContent(rightLogoAdapter.getTag());
            String buttom = RightLogoUtil.getRLGBottom(rightLogoAdapter.getTag());
            titleEdit.setText(title);
            contentEdit.setText(content);
            bottomEdit.setText(buttom);
        }
        // Decided last and apart from the auto and empty-tag branches, so it controls only
        // visibility.
        if(rightLogoAdapter.isGoneEditSecurity()){
            fangweiRel.setVisibility(View.GONE);
            securityEdit.setVisibility(View.GONE);
        }else{
            fangweiRel.setVisibility(View.VISIBLE);
            securityEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, like subBusComming; isBindEventBusHere returns false for this fragment.
     */
    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
