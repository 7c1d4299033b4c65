/*
 * Shows a two-pane template picker: a category list and the templates of the chosen category, both
 * filled from one server request made once the views are ready. The templates of all categories
 * are also flattened into one list that backs the first, all-templates category. Picking a
 * template puts a new watermark bean in the shared static BaseWaterMarkView.currentWaterMark,
 * prepares the engine with the template content, then opens the team watermark editor. teamId and
 * editMode are public and read at tap time, so they must be set before a template is picked.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.WaterMarkBean;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.WMMouldContentAdapter;
import com.android.project.ui.main.team.teamwatermark.adapter.WMMouldTitleAdapter;
import com.android.project.ui.main.watermark.util.WaterMarkEngineUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateWMFragment extends BaseFragment {
    @BindView(R.id.fragment_wmtemplate_titleRecycleView)
    RecyclerView titleRecycleView;
    @BindView(R.id.fragment_wmtemplate_mouldRecycleView)
    RecyclerView mouldRecycleView;

    private WMMouldTitleAdapter titleAdapter;
    private WMMouldContentAdapter mouldAdapter;

    /**
     * The flattened templates of every category. It stays null until the request succeeds.
     */
    private List<WMTemplateBean.WatermarkTemplates> templates;

    /**
     * Passed to the editor as 1 when true and 0 when false.
     */
    public boolean editMode;

    public String teamId;

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void subBusComming(EventCenter eventBusCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmtemplate;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        titleRecycleView.setLayoutManager(manager);
        titleAdapter = new WMMouldTitleAdapter(getContext());
        titleRecycleView.setAdapter(titleAdapter);

        titleAdapter.setOnTitleClickListener(new WMMouldTitleAdapter.OnTitleClickListener() {
            @Override
            public void onItemClick(int position) {
                // The title adapter only draws the highlight, so the selection and refresh happen
                // here, before the content list is swapped.
                titleAdapter.selectedPosition = position;
                titleAdapter.notifyDataSetChanged();
                // Position 0 shows the flattened list. If it is tapped before loading finishes, it
                // passes null, which the content adapter turns into an empty list.
                if (position == 0) {
                    mouldAdapter.setWatermarkTemplates(templates);
                } else {
                    // Minus one skips the fixed first row of the title adapter.
                    WMTemplateBean.Content content = titleAdapter.contents.get(position - 1);
                    mouldAdapter.setWatermarkTemplates(content.cameraWatermarkTemplates);
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mouldRecycleView.setLayoutManager(manager1);
        mouldAdapter = new WMMouldContentAdapter(getContext());
        mouldRecycleView.setAdapter(mouldAdapter);

        mouldAdapter.setOnContentClickListener(new WMMouldContentAdapter.OnContentClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from the content adapter's own list, so the index matches whichever
                // category is shown right now.
                WMTemplateBean.WatermarkTemplates templates = mouldAdapter.watermarkTemplates.get(position);
                // The bean goes into the shared static before the engine is prepared and the
                // editor is opened.
                BaseWaterMarkView.currentWaterMark = createWaterMarkBean(teamId, templates.id);
                Log.e("ceshi", "clickItem: teamId == " + BaseWaterMarkView.currentWaterMark.teamID + ", " + BaseWaterMarkView.currentWaterMark.teamWMID);
                WaterMarkEngineUtil.initTemplateData(templates.content, teamId, templates.id);
                TeamWMEditActivity.startWithTemplate(getContext(), templates, editMode ? 1 : 0);
            }
        });

        loadTemplates();
    }

    /**
     * Builds a bean for a team template. The tag is always the same fixed value, and other fields
     * keep their defaults.
     */
    public static WaterMarkBean createWaterMarkBean(String teamId, String teamWMId) {
        WaterMarkBean bean = new WaterMarkBean();
        bean.teamID = teamId;
        bean.teamWMID = teamWMId;
        bean.waterMarkTag = "Engineering";
        return bean;
    }

    /**
     * Sends no parameters. On a reported failure or a transport error, the message is only shown
     * as a toast and both lists stay as they were.
     */
    private void loadTemplates() {
        HttpClient.request(ApiUrls.WM_TEMPLATE_LIST,
                null, WMTemplateBean.class, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object obj, int resultCode, String resultDesc) {
                        WMTemplateBean bean = (WMTemplateBean) obj;
                        if (isRequestSuccess(bean.success)) {
                            // Categories go to the title adapter as given, and then the flattened
                            // copy fills the content list.
                            titleAdapter.setContents(bean.content);
                            fillTemplates(bean);
                        } else {
                            ToastUtils.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String resultDesc) {
                        ToastUtils.showToast(resultDesc);
                    }
                });
    }

    /**
     * Concatenates templates category by category in server order. For example, categories with 2
     * and 3 templates give 5 entries, the first two from the first category.
     */
    private void fillTemplates(WMTemplateBean bean) {
        templates = new ArrayList<>();
        for (WMTemplateBean.Content content : bean.content) {
            for (WMTemplateBean.WatermarkTemplates mouldTemplates : content.cameraWatermarkTemplates) {
                templates.add(mouldTemplates);
            }
        }
        mouldAdapter.setWatermarkTemplates(templates);
    }
}
