package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBUpdateTimeUtil;
import com.android.project.db.bean.UpdateTimeBean;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.util.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit gate's day counting: EditWMTimeUtil over the DBUpdateTimeUtil row. */
@RunWith(RobolectricTestRunner.class)
public class EditGateRulesTest {

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    @Test
    public void oneFreeEditADayAndANewDayStartsAgain() {
        DBUpdateTimeUtil.deleteItem(DBUpdateTimeUtil.getUpdateTimeBean());
        EditWMTimeUtil.init();
        assertTrue(EditWMTimeUtil.isOneDayOneTimeDone());

        // The free edit of the day is recorded: the next one is no longer free.
        EditWMTimeUtil.setEditWMTime();
        assertFalse(EditWMTimeUtil.isOneDayOneTimeDone());
        assertEquals(3, EditWMTimeUtil.getEditWMTime());
        EditWMTimeUtil.init();
        assertFalse(EditWMTimeUtil.isOneDayOneTimeDone());

        // Rewards used up: the count stays at 0, never below.
        for (int i = 0; i < 5; i++) EditWMTimeUtil.setEditWMTime();
        assertEquals(0, EditWMTimeUtil.getEditWMTime());
        assertTrue(EditWMTimeUtil.isWatchVideoTimeDone());

        // The row still carries yesterday's date: the start of the next day resets it.
        UpdateTimeBean row = DBUpdateTimeUtil.getUpdateTimeBean();
        row.date = TimeUtil.normalTimeFormat(System.currentTimeMillis() - TimeUtil.get1dayTime());
        DBUpdateTimeUtil.saveUpdateTimeBean(row);
        EditWMTimeUtil.init();
        assertTrue(EditWMTimeUtil.isOneDayOneTimeDone());
    }
}
