/*
 * Shows the saved album items in a three-column grid where the user can switch edit mode on and
 * off, select items one at a time or all at once, and delete the selected ones. The list
 * aLbumBeans is loaded from DBALbumUtil once and is the shared state. Selection flags live on each
 * ALbumBean, and notifyUI refills the adapter from the list and updates the empty view, the delete
 * bar, the title button and the count. Deletion runs on a worker thread and then posts notifyUI
 * through mHandler. Tapping an image opens PreviewActivity for a result, and the list that comes
 * back replaces the local one.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.preview.adapter.AlbumEditAdapter;
import com.android.project.util.DialogUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.view.recycler.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements AlbumEditAdapter.ItemClickListener {

    /**
     * Request code passed to PreviewActivity.jump and matched in onActivityResult, so only that
     * result replaces the list.
     */
    private final static int into_preview_code = 1000;
    @BindView(R.id.activity_album_MyRecyclerView)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.activity_album_deleteRel)
    RelativeLayout deleteRel;
    @BindView(R.id.activity_album_selectIcon)
    ImageView selectIcon;
    @BindView(R.id.activity_album_selectNum)
    TextView selectNum;
    @BindView(R.id.activity_album_empty)
    View emptyView;
    private Button rightBtn;
    private AlbumEditAdapter mAlbumAdapter;


    /**
     * Cleared by notifyUI when the list is empty or edit mode is off, and by any single-item
     * toggle.
     */
    private boolean isAllSelect;//是否选中所有
    /**
     * notifyUI treats null the same as an empty list and shows the empty view.
     */
    private List<ALbumBean> aLbumBeans;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, AlbumActivity.class));
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_album;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // Must be loaded before initView, because initTitleView only adds the edit button when
        // this list is non-null.
        aLbumBeans = DBALbumUtil.getAlbumData();
        initView();
    }

    private void initView() {
        MobclickAgent.onEvent(this, "camera_page", "AlbumActivity");
        initTitleView();
        mAlbumAdapter = new AlbumEditAdapter();
        mAlbumAdapter.addAll(aLbumBeans);
        mAlbumAdapter.setOnItemClickListener(this);
        // The whole list is present at once, so pull-to-refresh and load-more are switched off
        // below.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setAdapter(mAlbumAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasLoadMore(false);
        // Sets the first visibility of the empty view, the grid and the delete bar.
        notifyUI();
    }


    private void initTitleView() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("全部照片");
        if (aLbumBeans != null) {
            // rightBtn is kept so notifyUI can switch its text between edit and cancel; when the
            // list is null it stays null and notifyUI skips it.
            rightBtn = mHeadView.setRightButton(getString(R.string.edit), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the adapter's edit flag; notifyUI then shows or hides the delete bar
                    // to match it.
                    mAlbumAdapter.isEdit = !mAlbumAdapter.isEdit;
                    notifyUI();
                }
            });
        }
    }


    /**
     * Single refresh point, called after each change of selection, edit mode or list contents, so
     * that the views follow aLbumBeans and mAlbumAdapter.isEdit.
     */
    private void notifyUI() {
        if (aLbumBeans == null || aLbumBeans.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
            // Resets select-all so that a list filled later does not start out fully selected.
            isAllSelect = false;
            deleteRel.setVisibility(View.GONE);
            if(rightBtn!=null){
                rightBtn.setText(getString(R.string.edit));
            }
        } else {
            emptyView.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
            if (mAlbumAdapter.isEdit) {
                deleteRel.setVisibility(View.VISIBLE);
                if(rightBtn!=null){
                    rightBtn.setText(getString(R.string.cancel));
                }
            } else {
                // Leaving edit mode drops select-all, but each bean's isSelect flag is left as it
                // was, so those items are counted again when edit mode returns.
                isAllSelect = false;
                deleteRel.setVisibility(View.GONE);
                if(rightBtn!=null){
                    rightBtn.setText(getString(R.string.edit));
                }
            }
            notifySelectIcon();
            // The adapter is cleared and refilled so that items removed from aLbumBeans also leave
            // the grid.
            mAlbumAdapter.clear();
            mAlbumAdapter.addAll(aLbumBeans);
            mAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With select-all on, the count is the list size; otherwise the flags are counted. For
     * example, 5 items with 2 flagged shows "2".
     */
    private void notifySelectIcon() {
        if (isAllSelect) {
            selectNum.setText(aLbumBeans.size() + "");
            selectIcon.setBackgroundResource(R.drawable.icon_select);
        } else {
            selectIcon.setBackgroundResource(R.drawable.icon_unselect);
            selectNum.setText(getSelectItemSize() + "");
        }
    }

    @OnClick({R.id.activity_album_selectAll, R.id.activity_album_deleteBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_album_selectAll:
                // Flipped before selectAllData writes it to every bean, so a second tap deselects
                // them all.
                isAllSelect = !isAllSelect;
                selectAllData();
                notifyUI();
                break;
            case R.id.activity_album_deleteBtn:
                // The callback deletes only when it receives true.
                DialogUtil.showDeleteDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isCancel) {
                        if (isCancel) {
                            // Shown before the worker thread starts, and cancelled in the runnable
                            // posted after deleteData.
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    MobclickAgent.onEvent(AlbumActivity.this, "preview_click", "album_deleteSelectItem");
                                    long time = System.currentTimeMillis();
                                    deleteData();
                                    Log.e("ceshi", "run: time = " + (System.currentTimeMillis() - time));
                                    // Hands the dialog dismissal and the refresh to mHandler once
                                    // deleteData has returned.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("ceshi", "run: 11111time = " + (System.currentTimeMillis() - time));
                                            progressDialog.cancel();
                                            notifyUI();
                                        }
                                    });
                                }
                            }).start();

                        }
                    }
                });
                break;
        }
    }

    /**
     * For each flagged bean it removes the database row, the file and the media-store entry.
     * Removed beans are collected and dropped after the loop, so the indexes stay valid during it.
     * Example: [a*, b, c*] deletes a and c and leaves [b].
     */
    private void deleteData() {
        List<ALbumBean> aLbumBeans1 = new ArrayList<>();
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect) {
                DBALbumUtil.deleteItem(aLbumBeans.get(i));
                FileUtil.deleteFile(aLbumBeans.get(i).albumPath);
                FileUtil.updateMediaStore(aLbumBeans.get(i).albumPath);
                aLbumBeans1.add(aLbumBeans.get(i));
            }
        }
        aLbumBeans.removeAll(aLbumBeans1);
        mAlbumAdapter.isEdit = false;
    }

    private void selectAllData() {
        for (int i = 0; i < aLbumBeans.size(); i++) {
            aLbumBeans.get(i).isSelect = isAllSelect;
        }
    }

    private int getSelectItemSize() {
        // A null list counts as no selection.
        if (aLbumBeans == null) {
            return 0;
        }
        int selectSize = 0;
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect) {
                selectSize += 1;
            }
        }
        return selectSize;
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_album_deleteIcon:
                // A single toggle turns off select-all, so notifySelectIcon falls back to counting
                // the flags.
                isAllSelect = false;
                aLbumBeans.get(position).isSelect = !aLbumBeans.get(position).isSelect;
                notifyUI();
                break;
            case R.id.item_album_image:
                // The cast needs the list to be an ArrayList at runtime, because it is put into
                // the intent as a Serializable.
                PreviewActivity.jump(this, (ArrayList<ALbumBean>) aLbumBeans, position, mAlbumAdapter.isEdit, into_preview_code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. The list comes from the "aLbumBeans" extra that
        // PreviewActivity.finishActivity sets.
        if (requestCode == into_preview_code) {
            isAllSelect = false;
            aLbumBeans = (ArrayList<ALbumBean>) data.getSerializableExtra("aLbumBeans");
            mAlbumAdapter.clear();
            mAlbumAdapter.addAll(aLbumBeans);
            notifyUI();
        }
    }

}
