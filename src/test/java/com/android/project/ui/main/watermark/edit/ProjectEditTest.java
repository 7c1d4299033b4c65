/*
 * Covers BuildEditFragment and SwitchProjectFragment for the Engineering template. Editing the
 * first row saves it both in BuildIngDataUtil and in the project table, and it shows on the
 * watermark. A new project joins the list as the chosen one, the choice survives a freshly built
 * list, and deleting a row above the chosen project keeps its tag. Before each test, located gives
 * LocationUtil an altitude, empties the project table and the engineering rows, and rebuilds the
 * rows. The views and texts walkers are also used by the other editor tests in this package.
 */
package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The project ("build") rows of the engineering watermark, and its projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectEditTest {

    @Before
    public void located() {
        // The location bean is set directly with an altitude string, without starting any location
        // service.
        LocationUtil.getInstance().baiDuLBSBean = new BaiDuLBSBean();
        LocationUtil.getInstance().baiDuLBSBean.altitude = "12.0";
        // findAllData is checked for null before iterating.
        if (DBBuildProjectUtil.findAllData() != null) {
            for (BuildProjectBean project : DBBuildProjectUtil.findAllData()) DBBuildProjectUtil.deleteItemData(project);
        }
        BuildIngDataUtil.deleteAllData();
        // The engineering rows as an earlier start left them (a first getAllData finds no table).
        BuildIngDataUtil.initApplicationData();
    }

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    @Test
    public void editedRowIsSavedAndShownOnTheWatermark() {
        BuildEditFragment editor = EditHost.host(new BuildEditFragment());
        WaterMarkViewUtil.getWaterMarkView(editor.getActivity(), "Engineering");
        // false here keeps editing the current project; the next test passes true, which makes the
        // typed rows a new project.
        editor.setData("Engineering", false, null);
        EditHost.idle();

        // Row 0 is the project-name row. Its content editor takes the text, and the editor's
        // confirm then saves it.
        rows(editor.getView()).get(0).performClick();
        EditHost.typeAndConfirm(editor.buildContentView, "地铁三号线");
        editor.getView().findViewById(R.id.fragment_build_edit_confirm).performClick();

        // The same text lands in engineering row 0 and in the first project's title.
        assertEquals("地铁三号线", BuildIngDataUtil.getAllData().get(0).content);
        assertEquals("地铁三号线", DBBuildProjectUtil.findAllData().get(0).title);
        BaseWaterMarkView watermark = WaterMarkViewUtil.getWaterMarkView(editor.getActivity(), "Engineering");
        watermark.setData();
        // texts gathers every TextView's text, so the check does not depend on which view holds
        // the name.
        assertTrue(texts(watermark).contains("地铁三号线"));
    }

    @Test
    public void newProjectIsListedAndTheChosenOneIsKeptAcrossRestarts() {
        BuildEditFragment editor = EditHost.host(new BuildEditFragment());
        WaterMarkViewUtil.getWaterMarkView(editor.getActivity(), "Engineering");
        editor.setData("Engineering", true, null);
        EditHost.idle();
        rows(editor.getView()).get(0).performClick();
        EditHost.typeAndConfirm(editor.buildContentView, "二号楼");
        editor.getView().findViewById(R.id.fragment_build_edit_confirm).performClick();

        SwitchProjectFragment projects = EditHost.host(new SwitchProjectFragment());
        projects.setData("Engineering");
        EditHost.idle();
        List<View> names = views(projects.getView(), R.id.item_project_rootRel);
        // The list holds the earlier project and the new one. The new one, at index 1, is marked
        // as chosen.
        assertEquals(2, names.size());
        assertEquals(View.VISIBLE, names.get(1).findViewById(R.id.item_project_select).getVisibility());
        assertEquals("二号楼", ((TextView) names.get(1).findViewById(R.id.item_project_projectName)).getText().toString());
        assertEquals("二号楼", BuildIngDataUtil.getAllData().get(0).content);

        // Choosing row 0 makes the current tag the first project's id.
        names.get(0).performClick();
        assertEquals(BuildIngDataUtil.getTag(), DBBuildProjectUtil.findAllData().get(0).BuildProjectBeanId);

        // A restarted list shows the same choice.
        SwitchProjectFragment again = EditHost.host(new SwitchProjectFragment());
        again.setData("Engineering");
        EditHost.idle();
        List<View> rows = views(again.getView(), R.id.item_project_rootRel);
        // A new list rebuilt from storage marks row 0 as chosen; an unchosen mark is INVISIBLE,
        // not GONE.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.item_project_select).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(R.id.item_project_select).getVisibility());
    }

    private static List<View> rows(View root) {
        return views(root, R.id.item_buildedit_rootRel);
    }

    /**
     * Depth-first, parent before children, collecting matches at any depth. Each level builds and
     * merges its own list.
     */
    static List<View> views(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Collects the text of every TextView in tree order, including empty texts.
     */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void deletingARowAboveTheChosenProjectKeepsTheChoice() {
        // Saves three projects with ids 1 to 3 into the table that located emptied.
        for (String id : new String[]{"1", "2", "3"}) {
            BuildProjectBean project = new BuildProjectBean();
            project.BuildProjectBeanId = id;
            project.title = "楼" + id;
            DBBuildProjectUtil.saveItemData(project);
        }
        SwitchProjectFragment projects = EditHost.host(new SwitchProjectFragment());
        projects.setData("Engineering");
        EditHost.idle();
        // Chooses the second listed row, which should be id 2 if the list follows saved order.
        views(projects.getView(), R.id.item_project_rootRel).get(1).performClick();
        EditHost.idle();

        // Deleting the first row's project leaves the chosen tag at 2, so removing a row above
        // does not move the choice.
        views(projects.getView(), R.id.item_project_delete).get(0).performClick();
        EditHost.idle();

        assertEquals("2", BuildIngDataUtil.getTag());
    }
}
