/*
 * Opens HistoryActivity the way the drawer does, with its title in keyToolbarInfo, over a database
 * that is reset before each test and filled through record. The helpers lay the RecyclerView out
 * at 1080×4000 so that every row is a child, read the shown addresses in order, tap toolbar items,
 * and press the positive button of the latest dialog. The tests cover retention on open, search
 * with highlighting, swipe and delete-all behind a confirmation, and marking a moment record and
 * returning its coordinates.
 */
package com.calnorio.hiddroid.ui.screens;

import static com.calnorio.hiddroid.database.DatabaseTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.DatabaseTestSupport;
import com.calnorio.hiddroid.ui.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.base2.TitleToolbarConfig;
import app.check.PreferenceHelper;
import app.database.DatabaseManager;
import app.model.HistoryLocation;
import run.Screens;

/**
 * HistoryActivity launched as the drawer opens it, over a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /**
     * One day in seconds, matching the seconds timestamps that record stores.
     */
    private static final long DAY = 24 * 60 * 60;

    @Before
    public void setUp() throws Exception {
        DatabaseTestSupport.resetDatabaseManager();
        // Both resets must come before launch, because the activity reads the database when it
        // opens.
        Screens.signPackage();
    }

    private static HistoryActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        intent.putExtra("keyToolbarInfo", TitleToolbarConfig.withTitle("位置历史"));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        Screens.idle(10);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.record_list_view);
        // Without a layout pass the list has no children; 4000 px of height fits every row in
        // these tests.
        Screens.layOut(rv, 1080, 4000);
        return rv;
    }

    private static List<String> addresses(Activity a) {
        RecyclerView rv = list(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.LocationText)).getText().toString());
        }
        return out;
    }

    private static void tapMenu(Activity a, int id) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static AlertDialog confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void openDeletesRecordsPastRetentionAndListsMomentFirst() {
        // Retention of 2 days: 甲路 at one day is kept, 乙路 at three days is deleted, and 丙路 at just
        // under two days is kept. The moment record 丙路 is listed first even though it is older.
        PreferenceHelper.putSharedValue(RuntimeEnvironment.getApplication(), "setting_pos_history", "2");
        record("甲路", DAY, 0);
        record("乙路", 3 * DAY, 0);
        record("丙路", 2 * DAY - 60, 1);
        HistoryActivity activity = launch();

        assertEquals(2, DatabaseManager.getLazySession().loadAll(HistoryLocation.class).size());
        assertEquals(List.of("丙路", "甲路"), addresses(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.record_no_textview).getVisibility());
    }

    @Test
    public void searchFiltersByAddressHighlightsAndToastsWhenUnmatched() {
        record("北京东路", 0, 0);
        record("上海西路", 0, 0);
        HistoryActivity activity = launch();
        SearchView search = activity.findViewById(R.id.searchView);

        // Query 东 matches only 北京东路, and its single colour span starts at index 2, where 东 sits.
        search.setQuery("东", false);
        assertEquals(List.of("北京东路"), addresses(activity));
        Spanned shown = (Spanned) ((TextView) list(activity).getChildAt(0).findViewById(R.id.LocationText)).getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, shown.getSpanStart(spans[0]));

        // A query with no match shows a toast and leaves the full list of two rows in place.
        search.setQuery("南", false);
        assertEquals("未搜索到指定内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addresses(activity).size());
    }

    @Test
    public void swipeDeletesOneAndDeleteMenuClearsAll() throws Exception {
        record("甲路", 0, 0);
        record("乙路", 0, 0);
        HistoryActivity activity = launch();
        RecyclerView rv = list(activity);
        // The swipe callback is read by reflection so that onSwiped can be called without a touch
        // gesture.
        Field field = HistoryActivity.class.getDeclaredField("swipeCallback");
        field.setAccessible(true);
        ItemTouchHelper.SimpleCallback swipe = (ItemTouchHelper.SimpleCallback) field.get(activity);

        // Cancelling the question keeps the row.
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels the delete question, so both rows stay.
        idle();
        assertEquals(2, DatabaseManager.getLazySession().loadAll(HistoryLocation.class).size());

        // Row 0 is 甲路, so confirming leaves only 乙路, both in the database and on screen.
        swipe.onSwiped(list(activity).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        confirm();
        List<HistoryLocation> left = DatabaseManager.getLazySession().loadAll(HistoryLocation.class);
        assertEquals(1, left.size());
        assertEquals("乙路", left.get(0).address);
        assertEquals(List.of("乙路"), addresses(activity));

        tapMenu(activity, R.id.action_delete);
        confirm();
        assertTrue(DatabaseManager.getLazySession().loadAll(HistoryLocation.class).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_no_textview).getVisibility());
        assertTrue(addresses(activity).isEmpty());

        // With no records left, delete shows a toast instead of a question.
        tapMenu(activity, R.id.action_delete);
        assertEquals("无历史记录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressMakesMomentRecordAndTapReturnsCoordinates() {
        record("甲路", 0, 1);
        record("乙路", 0, 0);
        HistoryActivity activity = launch();

        // With no row tapped, the confirm item only shows a toast and the activity stays open.
        tapMenu(activity, R.id.action_right_his);
        assertEquals("模板未选中!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Row 1 is 乙路, listed after the moment record 甲路. Long-pressing it makes 乙路 the moment
        // record and clears the flag on 甲路, so the order flips.
        list(activity).getChildAt(1).performLongClick();
        confirm();
        for (HistoryLocation l : DatabaseManager.getLazySession().loadAll(HistoryLocation.class)) {
            assertEquals(l.address, "乙路".equals(l.address) ? 1 : 0, l.getIsMomentLocal());
        }
        assertEquals(List.of("乙路", "甲路"), addresses(activity));

        // Tapping row 1, now 甲路, then confirming finishes with RESULT_OK and that record's
        // coordinates: WGS84 116.1/39.1 and BD09 116.2/39.2, as record stored them.
        list(activity).getChildAt(1).performClick();
        tapMenu(activity, R.id.action_right_his);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("116.2", result.getStringExtra("bd09Longitude"));
        assertEquals("39.2", result.getStringExtra("bd09Latitude"));
        assertEquals("116.1", result.getStringExtra("wgs84Longitude"));
        assertEquals("39.1", result.getStringExtra("wgs84Latitude"));
    }
}
