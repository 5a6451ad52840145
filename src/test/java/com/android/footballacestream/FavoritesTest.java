/*
 * Robolectric tests for favourites. Tapping a row's star toggles it between white and yellow, the
 * star menu item switches the list to starred channels only, and the tv item goes back to the full
 * list. Each persistence check starts a second MainActivity and expects the same stars and the
 * same view. Robolectric's per-test reset keeps one test's favourites from reaching another.
 */
package com.android.footballacestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.main_listView);
    }

    /** Fila de canal tal como la construye el adaptador de la lista. */
    private static View row(MainActivity activity, int position) {
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    private static int drawableOf(ImageView view) {
        // Compares drawables by the resource id they were created from rather than by object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Menu click(MainActivity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        // Idling the main looper lets any pending menu refresh run before the options menu is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getOptionsMenu();
    }

    private static int iconOf(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void starMarksAndUnmarksAChannelThatSurvivesARestart() {
        MainActivity activity = start();
        ImageView star = row(activity, 3).findViewById(R.id.star);
        assertEquals(R.drawable.star_white, drawableOf(star));

        star.performClick();
        assertEquals(R.drawable.star_yellow, drawableOf(star));
        // A brand new activity reads the star back, which shows the mark was stored and not just
        // drawn on the old row.
        assertEquals(R.drawable.star_yellow, drawableOf(row(start(), 3).findViewById(R.id.star)));

        star.performClick();
        assertEquals(R.drawable.star_white, drawableOf(star));
        assertEquals(R.drawable.star_white, drawableOf(row(start(), 3).findViewById(R.id.star)));
    }

    @Test
    public void favouritesButtonListsOnlyFavouritesAndTvGoesBack() {
        MainActivity activity = start();
        row(activity, 0).findViewById(R.id.star).performClick();
        row(activity, 7).findViewById(R.id.star).performClick();

        Menu menu = click(activity, R.id.action_favorites);
        // Rows 0 and 7 were starred, so the favourites view holds exactly 2 rows, and the first of
        // them, once measured, shows no category header.
        assertEquals(2, list(activity).getAdapter().getCount());
        View first = row(activity, 0);
        first.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, first.findViewById(R.id.category_title).getMeasuredHeight());
        // In the favourites view the star item uses the plain icon and the tv item uses the dark
        // one; the tv view below reverses them and shows the filter item again.
        assertEquals(R.drawable.baseline_star_24, iconOf(menu.getItem(0)));
        assertEquals(R.drawable.baseline_tv_24_dark, iconOf(menu.getItem(1)));
        assertFalse(menu.getItem(2).isVisible());

        // Se vuelve a abrir en la vista en que se dejó.
        MainActivity reopened = start();
        assertEquals(2, list(reopened).getAdapter().getCount());
        assertFalse(shadowOf(reopened).getOptionsMenu().getItem(2).isVisible());

        menu = click(reopened, R.id.action_tv);
        // Back in the tv view, all 19 channels are listed again.
        assertEquals(19, list(reopened).getAdapter().getCount());
        assertEquals(R.drawable.baseline_star_24_dark, iconOf(menu.getItem(0)));
        assertEquals(R.drawable.baseline_tv_24, iconOf(menu.getItem(1)));
        assertTrue(menu.getItem(2).isVisible());
    }

    @Test
    public void noticeShowsWithoutFavouritesAndUnstarringRemovesTheRow() {
        MainActivity activity = start();
        View notice = activity.findViewById(R.id.layout_no_favorites);
        click(activity, R.id.action_favorites);
        assertEquals(View.VISIBLE, notice.getVisibility());

        click(activity, R.id.action_tv);
        row(activity, 4).findViewById(R.id.star).performClick();
        click(activity, R.id.action_favorites);
        assertEquals(1, list(activity).getAdapter().getCount());
        // Once a favourite exists the notice becomes INVISIBLE, not GONE, so it still takes up its
        // space in the layout.
        assertEquals(View.INVISIBLE, notice.getVisibility());

        // Unstarring inside the favourites view drops the row at once, leaving 0 rows and the
        // notice visible again without reopening the view.
        row(activity, 0).findViewById(R.id.star).performClick();
        assertEquals(0, list(activity).getAdapter().getCount());
        assertEquals(View.VISIBLE, notice.getVisibility());
    }
}
