/*
 * A fragment for editing the rows of one of three watermark kinds ("Coordinates", "Custom",
 * "Engineering") and then saving them. setData must run first: it stores the kind and the mode,
 * loads that kind's rows into data, and binds them to the adapter. Row taps come back through the
 * adapter, set currentPosition and go to clickItem, which passes them to the click helper for that
 * kind. Text set with setContent then lands in that row. A content tab and a theme tab switch
 * between the row list and a child WMThemeEditFragment. saveData either saves the rows as a new
 * set of records or updates the existing ones, renames the matching project record, and then
 * reports back through ClickListener.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.DateSelectUtil;
import com.android.project.ui.main.watermark.adapter.BuildEditAdapter;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.BuildingClickUtil;
import com.android.project.ui.main.watermark.util.CustomClickUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.ui.main.watermark.util.YuandaoClickUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.BuildContentView;

import java.util.ArrayList;
import java.util.List;

public class BuildEditFragment extends BaseFragment {

    @BindView(R.id.fragment_build_edit_contentScrollView)
    NestedScrollView contentScrollView;

    @BindView(R.id.fragment_build_edit_themeFrame)
    FrameLayout themeFrame;
    @BindView(R.id.fragment_build_edit_title)
    TextView title;

    @BindView(R.id.fragment_build_edit_titleSelectContentText)
    TextView titleSelectContentText;
    @BindView(R.id.fragment_build_edit_titleSelectContentImage)
    ImageView titleSelectContentImage;

    @BindView(R.id.fragment_build_edit_titleSelectThemeText)
    TextView titleSelectThemeText;
    @BindView(R.id.fragment_build_edit_titleSelectThemeImg)
    ImageView titleSelectThemeImg;

    @BindView(R.id.fragment_build_edit_buildingEditRecyclerView)
    RecyclerView myRecyclerView;
    private BuildEditAdapter buildEditAdapter;

    private WMThemeEditFragment wmThemeEditFragment;
    private DateSelectUtil dateSelectUtil;

    private ClickListener listener;

    /**
     * Chosen tab; it decides what setTitlePage shows and whether setData refreshes the theme
     * fragment.
     */
    private int selectPage; // 0  内容 1 主题

    @BindView(R.id.fragment_build_edit_xianchangpaizhao_switchBtn)
    ImageView xianchangpaizhaoImg;
    @BindView(R.id.fragment_build_edit_xianchangpaizhao)
    RelativeLayout xianchangpaizhao;

    /**
     * Chooses the branch in saveData: inserting a new row set under a new project tag, or updating
     * the rows already stored.
     */
    private boolean isNewCreatProject; // true  新建项目第一次编辑水印   false  修改水印
    public String mWaterMarkTag;  // 目前正在编辑的水印Tag
    @BindView(R.id.fragment_build_edit_buildContentView)
    public BuildContentView buildContentView;

    public int currentPosition;  //正在点击的是哪个水印
    /**
     * Rows for the current watermark kind, replaced by initData; null until setData has run with
     * one of the three known tags.
     */
    public List<BuildEditBean> data;

    @BindView(R.id.fragment_build_edit_topLine)
    View topLine;
    @BindView(R.id.fragment_build_edit_topSecondLine)
    View topSecondLine;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_build_edit;
    }

    @Override
    protected void initViewsAndEvents() {
        dateSelectUtil = new DateSelectUtil();
        // The theme fragment is created once here and reused by setTitlePage, setData and
        // saveData.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_build_edit_themeFrame, wmThemeEditFragment = new WMThemeEditFragment()).commit();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(layoutManager);
        buildEditAdapter = new BuildEditAdapter(getContext(), this);
        myRecyclerView.setAdapter(buildEditAdapter);
        buildEditAdapter.setClickListener(new BuildEditAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int currentPosition) {
                // currentPosition is an index into data, so setContent can write to this row
                // later.
                BuildEditFragment.this.currentPosition = currentPosition;//记录当前点击的是哪个水印
                BuildEditBean bean = data.get(BuildEditFragment.this.currentPosition);
                bean.isSelect = true;
                // The bean's position field is then used as a list index in clickItem; saveData
                // gives new rows position = i, which keeps the two in line.
                clickItem(bean.position);
                buildEditAdapter.notifyDataSetChanged();
            }
        });

        setTitlePage();
    }

    public void clickItem(int position) {
        // Row 7 of the "Coordinates" kind first needs the phone-state permission; if it is refused
        // the row is unselected again, and the click helper is not called either way.
        if ("Coordinates".equals(mWaterMarkTag) && position == 7) {
            PermissionUtil.checkPhoneStatePermission(getActivity(), new PermissionUtil.CallLisenter() {
                @Override
                public void onCall(boolean b, int i) {
                    if (!b) {
                        data.get(position).isSelect = false;
                    }
                    buildEditAdapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // Rows with isClick false are only selected; only rows with isClick true go on to the
        // click helper for that kind.
        if (data != null && data.get(position).isClick) {  //只处理需要点击的功能点
            if ("Coordinates".equals(mWaterMarkTag)) {
                YuandaoClickUtil.clickItem(this, position);
            } else if ("Custom".equals(mWaterMarkTag)) {
                CustomClickUtil.clickItem(this, position);
            } else if ("Engineering".equals(mWaterMarkTag)) {
                BuildingClickUtil.clickItem(this, position);
            }
        }
    }

    /**
     * Highlights the chosen tab (blue, bold, marker shown) and dims the other; the content tab
     * hides the theme frame and closes the theme page, and the theme tab shows it for the current
     * tag.
     */
    private void setTitlePage() {
        if (selectPage == 0) {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectContentImage.setVisibility(View.VISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectThemeImg.setVisibility(View.INVISIBLE);
            themeFrame.setVisibility(View.GONE);
            contentScrollView.setVisibility(View.VISIBLE);

            wmThemeEditFragment.closePage();
        } else {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectContentImage.setVisibility(View.INVISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectThemeImg.setVisibility(View.VISIBLE);
            themeFrame.setVisibility(View.VISIBLE);
            wmThemeEditFragment.show(mWaterMarkTag);
            contentScrollView.setVisibility(View.GONE);
        }
    }

    public void showTimeSelect() {
        // vip判断
        boolean isVipPage = false;
        // Only users who are not VIP are checked; if the host activity's isVipPageShow returns
        // true, the date picker is not opened.
        if (!UserInfo.getInstance().isVip()) {
            if (getActivity() instanceof MainActivity) {
                isVipPage = ((MainActivity) getActivity()).isVipPageShow();
            } else if (getActivity() instanceof LocalEditActivity) {
                isVipPage = ((LocalEditActivity) getActivity()).isVipPageShow();
            }
            if (isVipPage) {
                return;
            }
        }

        dateSelectUtil.show(getContext(), new DateSelectUtil.DateSelectListener() {
            @Override
            public void callBack(long timeM) {
                // The chosen time goes into the shared CONSTANT.time, and the rows are bound again
                // so that rows showing time pick it up.
                CONSTANT.time = timeM;
                initRecycleData();
            }
        });
    }

    public void setData(String waterMarkTag, boolean isNewCreatProject, ClickListener listener) {
        this.mWaterMarkTag = waterMarkTag;
        this.isNewCreatProject = isNewCreatProject;
        this.listener = listener;
        // Resets the edited row to the first row for each new watermark.
        currentPosition = 0;

        if (selectPage == 1) {
            wmThemeEditFragment.show(waterMarkTag);
        }

        // The two top divider lines show only when BaseWaterMarkView.pageType is 0.
        if (BaseWaterMarkView.pageType == 0) {
            topLine.setVisibility(View.VISIBLE);
            topSecondLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
            topSecondLine.setVisibility(View.GONE);
        }

        initData();
        initRecycleData();
    }

    private void initData() {

        // The switch row is hidden first and shown again only for "Coordinates" and "Custom"; for
        // any other tag data keeps its previous list.
        xianchangpaizhao.setVisibility(View.GONE);
        if ("Coordinates".equals(mWaterMarkTag)) {
            xianchangpaizhao.setVisibility(View.VISIBLE);
            XianChangPaiZhaoUtil.initSwitchbtn(xianchangpaizhaoImg);
            data = YuanDaoDataUtil.getAllData();

        } else if ("Custom".equals(mWaterMarkTag)) {
            xianchangpaizhao.setVisibility(View.VISIBLE);
            XianChangPaiZhaoUtil.initSwitchbtn(xianchangpaizhaoImg);
            data = CustomDataUtil.getAllData();

        } else if ("Engineering".equals(mWaterMarkTag)) {
            data = BuildIngDataUtil.getAllData();
        }

        title.setText("编辑水印");
    }

    public void initRecycleData() {
        // Passes the list itself to the adapter, so edits made to data, as setContent does, show
        // after notifyDataSetChanged.
        buildEditAdapter.setData(data);
    }


    @OnClick({R.id.fragment_build_edit_confirm, R.id.fragment_build_edit_closeImg,
            R.id.fragment_build_edit_titleSelectContentRel, R.id.fragment_build_edit_titleSelectThemeRel
            , R.id.fragment_build_edit_xianchangpaizhao_switchBtn, R.id.fragment_build_rlgRel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing and confirming both save, so edits are never dropped on close.
            case R.id.fragment_build_edit_closeImg:  // 返回
            case R.id.fragment_build_edit_confirm:   // 完成
                saveData();
                break;
            case R.id.fragment_build_edit_titleSelectContentRel:
                selectPage = 0;
                setTitlePage();
                break;
            case R.id.fragment_build_edit_titleSelectThemeRel:
                selectPage = 1;
                setTitlePage();
                break;
            case R.id.fragment_build_edit_xianchangpaizhao_switchBtn:
                XianChangPaiZhaoUtil.clickSwitchbtn(xianchangpaizhaoImg);
                break;

            case R.id.fragment_build_rlgRel:
                // Asks the host activity, when it is MainActivity or LocalEditActivity, to open
                // its right-logo editor.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showRightLogoEdit(true);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).showRightLogoEdit(true);
                }
                break;
        }
    }

    /**
     * 保存水印编辑
     */
    public void saveData() {
        // The theme page is closed before saving, whichever tab is open.
        if (wmThemeEditFragment != null) {
            wmThemeEditFragment.closePage();
        }
        if (data != null) {
            // A new project gets fresh copies of every row, sharing one project tag, instead of
            // saving the beans the adapter holds.
            if (isNewCreatProject) {
                String tag = getProjectTag();
                List<BuildEditBean> buildEditBeen = new ArrayList<>();

                for (int i = 0; i < data.size(); i++) {
                    BuildEditBean item = new BuildEditBean();
                    // The id is the current millisecond count followed by the row index, so rows
                    // saved in the same millisecond still differ, e.g. row 3 ends in "3".
                    item.buildEditBeanId = System.currentTimeMillis() + "" + i;
                    item.position = i;
                    item.title = data.get(i).title;
                    item.content = data.get(i).content;
                    item.waterMarkTag = mWaterMarkTag;
                    item.isSelect = data.get(i).isSelect;
                    item.isClick = data.get(i).isClick;

                    item.timePosition = data.get(i).timePosition;
                    item.latlonPosition = data.get(i).latlonPosition;

                    // An empty tag is not written, so item.tag keeps the default of a new
                    // BuildEditBean.
                    if (!TextUtils.isEmpty(tag)) {
                        item.tag = tag;
                    }
                    item.tag1 = data.get(i).tag1;
                    item.tag2 = data.get(i).tag2;
                    buildEditBeen.add(item);
                }
                DBBuildEditUtil.saveAllData(buildEditBeen);
            } else {
                // When editing, the rows are updated in place, and the project record whose id
                // equals the first row's tag is renamed to the current project name.
                DBBuildEditUtil.updateAllData(data);
                if ("Custom".equals(mWaterMarkTag)) {
                    List<BuildCustomBean> dbData = DBBuildCustomUtil.findAllData();
                    if (dbData != null && dbData.size() > 0) {
                        for (int i = 0; i < dbData.size(); i++) {
                            BuildCustomBean item = dbData.get(i);
                            // For "Custom" and "Coordinates" the rename needs more than one row,
                            // because getProjectName reads row 5 for those kinds.
                            if (data.size() > 1 && item.BuildCustomBeanId.equals(data.get(0).tag)) {
                                item.title = getProjectName();
                                DBBuildCustomUtil.updateItemData(item);
                            }
                        }
                    }
                } else if ("Coordinates".equals(mWaterMarkTag)) {
                    List<BuildYuanDaoBean> dbData = DBBuildYuanDaoUtil.findAllData();
                    if (dbData != null && dbData.size() > 0) {
                        for (int i = 0; i < dbData.size(); i++) {
                            BuildYuanDaoBean item = dbData.get(i);
                            if (data.size() > 1 && item.BuildYuanDaoBeanId.equals(data.get(0).tag)) {
                                item.title = getProjectName();
                                DBBuildYuanDaoUtil.updateItemData(item);
                            }
                        }
                    }
                } else if ("Engineering".equals(mWaterMarkTag)) {
                    List<BuildProjectBean> dbData = DBBuildProjectUtil.findAllData();
                    if (dbData != null && dbData.size() > 0) {
                        for (int i = 0; i < dbData.size(); i++) {
                            BuildProjectBean item = dbData.get(i);
                            if (item.BuildProjectBeanId.equals(data.get(0).tag)) {
                                item.title = getProjectName();
                                DBBuildProjectUtil.updateItemData(item);
                            }
                        }
                    }
                }
            }
        }
        // The listener is told with a null argument once saving is done, whether or not there was
        // data.
        if (listener != null) {
            listener.onClick(null);
        }
    }

    /**
     * Builds the tag for a new project from the project name through that kind's data helper; an
     * unknown kind falls back to the current millisecond string, and an edit returns null.
     */
    private String getProjectTag() {
        if (!isNewCreatProject) return null;
        String tag;
        tag = System.currentTimeMillis() + "";
        if ("Custom".equals(mWaterMarkTag)) {
            tag = CustomDataUtil.getNewTag(getProjectName());
            List<BuildCustomBean> tagDatas = DBBuildCustomUtil.findAllData();
            // Saves as the selection the last index of that kind's record list as read here, e.g.
            // 3 records give 2; an empty or null list gives 0.
            int index = 0;
            if (tagDatas != null && tagDatas.size() > 0) {
                index = tagDatas.size() - 1;
            }
            SharedPreferencesUtil.getInstance().setLongValue("key_build_custom_select", index);

        } else if ("Engineering".equals(mWaterMarkTag)) {
            tag = BuildIngDataUtil.getNewTag(getProjectName());
            List<BuildProjectBean> tagDatas = DBBuildProjectUtil.findAllData();
            int index = 0;
            if (tagDatas != null && tagDatas.size() > 0) {
                index = tagDatas.size() - 1;
            }
            SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", index);

        } else if ("Coordinates".equals(mWaterMarkTag)) {
            tag = YuanDaoDataUtil.getNewTag(getProjectName());
            List<BuildYuanDaoBean> tagDatas = DBBuildYuanDaoUtil.findAllData();
            int index = 0;
            if (tagDatas != null && tagDatas.size() > 0) {
                index = tagDatas.size() - 1;
            }
            SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", index);
        }
        return tag;
    }

    /**
     * The name comes from row 0 for "Engineering" and from row 5 for the other two kinds, so those
     * kinds need at least six rows.
     */
    private String getProjectName() {
        String projectName = data.get(0).content;
        if ("Coordinates".equals(mWaterMarkTag)) {
            projectName = data.get(5).content;
        } else if ("Custom".equals(mWaterMarkTag)) {
            projectName = data.get(5).content;
        }

        // A row holding the hidden_already string counts as having no name, so it falls through to
        // the default name below.
        if (!TextUtils.isEmpty(projectName) && projectName.equals(BaseApplication.getStringByResId(R.string.hidden_already))) {
            projectName = null;
        }

        // An empty name is replaced by that kind's default string resource; for an unknown kind
        // the empty value is returned.
        if (TextUtils.isEmpty(projectName)) {
            if ("Custom".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.custom);
            } else if ("Engineering".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.building_name);
            } else if ("Coordinates".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.yuandaojingwei);
            }
        }
        return projectName;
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

    /** Puts the text into the row being edited. */
    public void setContent(String content) {
        // Writes only when a row list is loaded and currentPosition is inside it; otherwise the
        // text is dropped.
        if (data != null && currentPosition < data.size()) {
            data.get(currentPosition).content = content;
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        if (buildEditAdapter != null) {
            buildEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used as a back-press check: if the build content panel is showing, this closes it and
     * returns false so the fragment stays; otherwise it returns true.
     */
    public boolean isClosePage() {
        if (buildContentView != null && buildContentView.getVisibility() == View.VISIBLE) {
            buildContentView.closePage();
            return false;
        }
        return true;
    }


    public interface ClickListener {
        void onClick(String s);
    }
}
