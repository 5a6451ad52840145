/*
 * Robolectric tests for the category filter popup. Each test starts a MainActivity, opens the
 * popup from the filter menu item, taps rows built by the popup's own adapter, and closes the
 * popup in one of several ways. It then reads back which category ids the main list shows. The
 * tests rely on the switched-on categories persisting across closes and restarts, and on every
 * category being listed when no switch is on.
 */
package com.android.footballacestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import com.android.footballacestream.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class CategoryFilterTest {

    private static PopupWindow openFilter(MainActivity activity) {
        // Clicking the menu item is what shows the popup; the shadow application then returns the
        // most recently shown PopupWindow, which is the one just opened.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Fila de categoría tal como la construye el adaptador del filtro. */
    private static View categoryRow(PopupWindow popup, int position) {
        ListView list = popup.getContentView().findViewById(R.id.filter_listView);
        return list.getAdapter().getView(position, null, list);
    }

    private static Set<String> listedCategories(MainActivity activity) {
        ListView list = activity.findViewById(R.id.main_listView);
        // A sorted set collapses the per-channel ids into distinct categories, so comparing with
        // Set.of ignores row count and order.
        Set<String> categories = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            categories.add(((Channel) list.getAdapter().getItem(i)).getCategory().getId());
        }
        return categories;
    }

    @Test
    public void filterListsOnlyTheSwitchedOnCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupWindow popup = openFilter(activity);
        assertTrue(popup.isShowing());
        // While the popup is up, the main layout is dimmed to 0.4 alpha, and it must return to 1
        // once the popup closes.
        assertEquals(0.4f, activity.findViewById(R.id.main).getAlpha(), 0);
        ListView filter = popup.getContentView().findViewById(R.id.filter_listView);
        assertEquals(4, filter.getAdapter().getCount());

        View dazn = categoryRow(popup, 1);
        dazn.performClick();
        // Row 1 switches on dazn and row 2 switches on tve, so afterwards the list holds only
        // those two categories: 6 DAZN rows plus 4 RTVE rows, 10 in all.
        categoryRow(popup, 2).performClick();
        assertTrue(((SwitchCompat) dazn.findViewById(R.id.switch_category)).isChecked());
        popup.getContentView().findViewById(R.id.icon_close).performClick();

        assertFalse(popup.isShowing());
        assertEquals(1f, activity.findViewById(R.id.main).getAlpha(), 0);
        assertEquals(Set.of("dazn", "tve"), listedCategories(activity));
        assertEquals(10, ((ListView) activity.findViewById(R.id.main_listView)).getAdapter().getCount());
    }

    @Test
    public void secondTapSwitchesOffAndTextOrBackgroundClose() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupWindow popup = openFilter(activity);
        View dazn = categoryRow(popup, 1);
        dazn.performClick();
        // A second tap toggles the same switch back off; with nothing switched on, the list falls
        // back to every category.
        dazn.performClick();
        assertFalse(((SwitchCompat) dazn.findViewById(R.id.switch_category)).isChecked());
        popup.getContentView().findViewById(R.id.txt_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Set.of("dazn", "tve", "various"), listedCategories(activity));

        popup = openFilter(activity);
        categoryRow(popup, 3).performClick();
        // A down touch at (1, 1) on the popup content is enough to close it, leaving only the
        // various category from row 3 switched on.
        popup.getContentView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.findViewById(R.id.main).getAlpha(), 0);
        assertEquals(Set.of("various"), listedCategories(activity));

        // La tecla atrás cierra el popup igual que el icono de cerrar.
        popup = openFilter(activity);
        // Row 3 is still on from the previous opening, so this tap switches it off and all three
        // categories return.
        categoryRow(popup, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = popup.getContentView().getRootView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.findViewById(R.id.main).getAlpha(), 0);
        assertEquals(Set.of("dazn", "tve", "various"), listedCategories(activity));
    }

    @Test
    public void restartKeepsTheChoiceAndReopensAPopupLeftOpen() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupWindow popup = openFilter(first);
        // The popup is left open on purpose, because the second activity below has to restore both
        // the tve choice and the open popup.
        categoryRow(popup, 2).performClick();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Set.of("tve"), listedCategories(controller.get()));
        controller.get().onTopResumedActivityChanged(true);
        // The reopened popup only appears once the main looper is idled, so it is looked up after
        // that.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow reopened = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(reopened != popup && reopened.isShowing());

        // Al volver a la misma actividad con el popup abierto no se abre otro encima.
        controller.get().onTopResumedActivityChanged(false);
        controller.get().onTopResumedActivityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Checks for the same instance: losing and regaining top-resumed focus must not stack a
        // new popup over the one already showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == reopened);
    }
}
