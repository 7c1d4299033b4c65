/*
 * Lists the saved entries of one watermark type, picked by a tag string, so the user can choose
 * the current entry, delete entries or open the editor for a new one. setData reads that type's
 * entries from the database and turns them into a list of titles. It then restores the stored
 * selection index from shared preferences and refills the adapter. The item holder reads and
 * writes the outer fragment's selectPosition and tag, and it persists the index under a per-tag
 * preference key on select and delete. setData needs initViewsAndEvents to have built the adapter
 * first.
 */
package com.android.project.ui.main.watermark;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程列表
 */
public class SwitchProjectFragment extends BaseFragment {
    @BindView(R.id.fragment_switchproject_locationRecyclerView)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.fragment_switchproject_close)
    ImageView deleteImg;
    /**
     * Chooses which table, preference key and delete routine every method uses. Any value other
     * than the three known tags leaves the list empty and skips all persistence.
     */
    private String mWaterMarkTag;
    /**
     * Holds titles in the same order as the bean list for the current tag, so one adapter position
     * indexes both.
     */
    private List<String> data;
    private List<BuildCustomBean> customData;
    private List<BuildProjectBean> projectData;
    private List<BuildYuanDaoBean> yuanDaoData;
    private SwitchProjectAdapter mSwitchProjectAdapter;
    /**
     * Index of the current entry, shared by setData, the holder's binding and its click handler.
     */
    private int selectPosition;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_switchproject;
    }

    @Override
    protected void initViewsAndEvents() {
        initRecycleView();
    }

    @Override
    protected void subBusComming(EventCenter busCenter) {

    }

    private void initRecycleView() {
        mSwitchProjectAdapter = new SwitchProjectAdapter();
        myRecyclerView.setAdapter(mSwitchProjectAdapter);
        // Pull-to-refresh, header and load-more are all switched off, so the adapter's null header
        // holder is not used.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);
    }

    /**
     * Rebuilds everything from the database on each call. It is also called after a delete to
     * reload the shortened list.
     */
    public void setData(String mWaterMarkTag) {
        this.mWaterMarkTag = mWaterMarkTag;
        data = new ArrayList<>();
        if ("Custom".equals(mWaterMarkTag)) {
            // A null result from any of the three find calls leaves the list empty rather than
            // failing.
            customData = DBBuildCustomUtil.findAllData();
            if (customData != null) {
                for (int i = 0; i < customData.size(); i++) {
                    data.add(customData.get(i).title);
                }
            }
        } else if ("Engineering".equals(mWaterMarkTag)) {
            projectData = DBBuildProjectUtil.findAllData();
            if (projectData != null) {
                for (int i = 0; i < projectData.size(); i++) {
                    data.add(projectData.get(i).title);
                }
            }
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            yuanDaoData = DBBuildYuanDaoUtil.findAllData();
            if (yuanDaoData != null) {
                for (int i = 0; i < yuanDaoData.size(); i++) {
                    data.add(yuanDaoData.get(i).title);
                }
            }
        }

        // Must run after data is filled, because the clamp depends on its size.
        setSelectPosition();

        // The delete icon appears only with at least two entries, matching the click handler's
        // refusal to delete the last one.
        if (data.size() > 1) {
            mSwitchProjectAdapter.isVisibleDelete(true);
        } else {
            mSwitchProjectAdapter.isVisibleDelete(false);
        }
        addData(this.data);
    }

    private void setSelectPosition() {
        if ("Custom".equals(mWaterMarkTag)) {
            // The index is stored as a long and narrowed to int. If it points past the end, it is
            // pulled back to the last entry and written back: a stored 4 with 3 entries becomes 2.
            // An empty list gives -1, which matches no row.
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_build_custom_select", 0L);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue("key_build_custom_select", selectPosition);
            }
        } else if ("Engineering".equals(mWaterMarkTag)) {
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("KEY_BUILDPROJECT_SELECT", 0L);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", selectPosition);
            }
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_buildyuandao_select", 0L);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", selectPosition);
            }
        }
    }

    /**
     * 删除水印数据
     */
    public void deleteItem(int position) {
        // Relies on the bean lists cached by the latest setData, so position must come from the
        // list currently shown. Each branch removes the entry row and then the data rows linked to
        // its id.
        if ("Custom".equals(mWaterMarkTag)) {
            BuildCustomBean buildCustomBean = customData.get(position);
            DBBuildCustomUtil.deleteItemData(buildCustomBean);
            CustomDataUtil.deleteAllData(buildCustomBean.BuildCustomBeanId);
        } else if ("Engineering".equals(mWaterMarkTag)) {
            BuildProjectBean buildProjectBean = projectData.get(position);
            DBBuildProjectUtil.deleteItemData(buildProjectBean);
            BuildIngDataUtil.deleteAllData(buildProjectBean.BuildProjectBeanId);
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            BuildYuanDaoBean buildYuanDaoBean = yuanDaoData.get(position);
            DBBuildYuanDaoUtil.deleteItemData(buildYuanDaoBean);
            YuanDaoDataUtil.deleteAllData(buildYuanDaoBean.BuildYuanDaoBeanId);
        }
    }

    private void addData(List<String> list) {
        // Clearing before adding makes a reload replace the list instead of appending to it.
        mSwitchProjectAdapter.clear();
        mSwitchProjectAdapter.addAll(list);
        mSwitchProjectAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fragment_switchproject_emptyImg, R.id.fragment_switchproject_close, R.id.fragment_switchproject_addProject})
    public void onClick(View view) {
        // The empty area and the close icon both just hide this panel. The add button hides it and
        // opens the build editor. Only the two known host activities are handled, so with any
        // other host these clicks do nothing.
        switch (view.getId()) {
            case R.id.fragment_switchproject_emptyImg:
            case R.id.fragment_switchproject_close:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).showSwitchProject(false);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity)getActivity()).showSwitchProject(false);
                }
                break;
            case R.id.fragment_switchproject_addProject:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).showSwitchProject(false);
                    ((MainActivity)getActivity()).showBuildEdit(true);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity)getActivity()).showSwitchProject(false);
                    ((LocalEditActivity)getActivity()).showBuildEdit(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public class SwitchProjectAdapter extends BaseBizAdapter<String, SimpleHolder> {
        /**
         * Set before addData rebinds the rows, and read by every bind.
         */
        boolean isVisibleDelete;

        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new ProjectView(parent);
        }

        @Override
        public void onBindItemViewHolder(SimpleHolder holder, int position) {
            ((ProjectView) holder).setData(getItem(position), position, isVisibleDelete);
        }

        public void isVisibleDelete(boolean isDelete) {
            this.isVisibleDelete = isDelete;
        }

        public class ProjectView extends SimpleHolder implements View.OnClickListener {
            private RelativeLayout rootRel;
            private ImageView selectImg, deleteImg;
            private TextView textView;
            /**
             * The adapter position captured at bind time, which the click handler uses to know
             * which entry was tapped.
             */
            private int position;

            public ProjectView(ViewGroup parent) {
                this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectlist, parent, false));
            }

            public ProjectView(Context context, View itemView) {
                super(itemView);

                rootRel = (RelativeLayout) itemView.findViewById(R.id.item_project_rootRel);
                // Both the whole row and the delete icon report to this holder's onClick, which
                // tells them apart by id.
                rootRel.setOnClickListener(this);

                selectImg = (ImageView) itemView.findViewById(R.id.item_project_select);
                deleteImg = (ImageView) itemView.findViewById(R.id.item_project_delete);
                deleteImg.setOnClickListener(this);
                textView = (TextView) itemView.findViewById(R.id.item_project_projectName);
            }

            public void setData(String projectName, int position, boolean isVisibleDelete) {
                this.position = position;
                textView.setText(projectName);

                // Only the row at selectPosition shows the check mark. INVISIBLE rather than GONE
                // keeps the row layout fixed.
                if (selectPosition == position) {
                    selectImg.setVisibility(View.VISIBLE);
                } else {
                    selectImg.setVisibility(View.INVISIBLE);
                }
                if (isVisibleDelete) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_project_rootRel:
                        // Tapping a row makes it current and saves it under the tag's key. It then
                        // redraws so the mark moves and closes the panel.
                        selectPosition = position;
                        if ("Custom".equals(mWaterMarkTag)) {
                            SharedPreferencesUtil.getInstance().setLongValue("key_build_custom_select", selectPosition);
                        } else if ("Engineering".equals(mWaterMarkTag)) {
                            SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", selectPosition);
                        } else if ("Coordinates".equals(mWaterMarkTag)) {
                            SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", selectPosition);
                        }
                        mSwitchProjectAdapter.notifyDataSetChanged();

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity)getActivity()).showSwitchProject(false);
                        } else if (getActivity() instanceof LocalEditActivity) {
                            ((LocalEditActivity)getActivity()).showSwitchProject(false);
                        }
                        break;
                    case R.id.item_project_delete:
                        // keep at least one entry
                        if (data.size() <= 1) {
                            break;
                        }
                        deleteItem(position);
                        // Keeps the same entry selected after rows shift up: with selection 3,
                        // deleting row 1 moves it to 2. Deleting the selected row itself keeps the
                        // index, so the next entry becomes current. If that row was last, the
                        // clamp in setSelectPosition moves the selection to the new last entry.
                        if (position < selectPosition) {
                            selectPosition--;
                            if ("Custom".equals(mWaterMarkTag)) {
                                SharedPreferencesUtil.getInstance().setLongValue("key_build_custom_select", selectPosition);
                            } else if ("Engineering".equals(mWaterMarkTag)) {
                                SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", selectPosition);
                            } else if ("Coordinates".equals(mWaterMarkTag)) {
                                SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", selectPosition);
                            }
                        }
                        // Reloads from the database instead of editing the in-memory lists, so
                        // data, the bean lists and the delete-icon visibility are rebuilt
                        // together.
                        SwitchProjectFragment.this.setData(mWaterMarkTag);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
