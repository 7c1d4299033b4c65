/*
 * Hosts CommonEditFragment in EditHost for the MarkPunch template and types an address and a
 * remark through its shared content editor. It checks that both show in the editor, on a freshly
 * built watermark view, and in the content history. The history table is emptied first, so exactly
 * the two typed entries are counted. The static CONSTANT.address and the shared database handle
 * are reset after the test.
 */
package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.db.DBManager;
import com.android.project.db.Util.DBContentHistoryUtil;
import com.android.project.db.bean.ContentHistoryBean;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.util.RemarkUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The common editor's fields, typed in its content editor, reach the watermark and the history. */
@RunWith(RobolectricTestRunner.class)
public class EditCommonFieldsTest {

    @After
    public void closeDatabase() throws Exception {
        CONSTANT.address = null;
        DBManager.dbManager.close();
    }

    @Test
    public void typedAddressAndRemarkShowOnTheWatermarkAndInTheHistory() {
        DBContentHistoryUtil.deleteDBAllData();
        CommonEditFragment editor = EditHost.host(new CommonEditFragment());
        // Binds the editor to MarkPunch; the false and null arguments are passed as they stand.
        editor.setCurrentWaterMark("MarkPunch", false, null);
        View root = editor.getView();
        View contentEditor = root.findViewById(R.id.fragment_commonedit_buildContentView);

        // Clicking a field row shows the shared content editor in place. typeAndConfirm fills it
        // and confirms, and confirming hides it again.
        root.findViewById(R.id.fragment_commonedit_addressRel).performClick();
        assertEquals(View.VISIBLE, contentEditor.getVisibility());
        EditHost.typeAndConfirm(contentEditor, "西湖区文三路 90 号");
        root.findViewById(R.id.fragment_commonedit_remarkContentRel).performClick();
        EditHost.typeAndConfirm(contentEditor, "今日巡检完成");

        assertEquals(View.GONE, contentEditor.getVisibility());
        assertEquals("西湖区文三路 90 号", text(root, R.id.fragment_commonedit_addressContent));
        assertEquals("今日巡检完成", text(root, R.id.fragment_commonedit_remarkContent));
        // Typing a remark turns the remark on for MarkPunch.
        assertEquals(true, RemarkUtil.isRemark("MarkPunch"));

        // A newly built MarkPunch view picks up the saved address and remark once setData runs.
        BaseWaterMarkView watermark = WaterMarkViewUtil.getWaterMarkView(editor.getActivity(), "MarkPunch");
        watermark.setData();
        assertEquals("西湖区文三路 90 号", text(watermark, R.id.item_watermark_markpunch_locationText));
        assertEquals("今日巡检完成", text(watermark, R.id.item_watermark_markpunch_remarkText));

        List<ContentHistoryBean> history = DBContentHistoryUtil.getData();
        // One history entry per confirm, with the latest typed entry first.
        assertEquals(2, history.size());
        assertEquals("今日巡检完成", history.get(0).content);
        // The next editor lists what was typed before.
        root.findViewById(R.id.fragment_commonedit_customContentRel).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_buildcontent_edit_historyTitleRel).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
