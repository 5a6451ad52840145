/*
 * Robolectric test of the start screen. It checks the action bar title, the status bar colour and
 * the menu order, then builds every row of the main list to find which rows show a category header
 * and which hide the divider.
 */
package com.android.footballacestream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    @Test
    public void startListsEveryChannelUnderItsCategoryHeader() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        StyleSpan bold = title.getSpans(0, title.length(), StyleSpan.class)[0];
        // Only the first bold span is checked, and only its length of 19 characters, not its text.
        assertEquals(19, title.getSpanEnd(bold) - title.getSpanStart(bold));
        assertEquals(activity.getColor(R.color.blue_grey_200), activity.getWindow().getStatusBarColor());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(List.of(R.id.action_favorites, R.id.action_tv, R.id.action_filter),
                List.of(menu.getItem(0).getItemId(), menu.getItem(1).getItemId(), menu.getItem(2).getItemId()));

        ListView list = activity.findViewById(R.id.main_listView);
        List<String> headers = new ArrayList<>();
        List<Integer> withoutDivider = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows from getView are not laid out, so each one is measured first; a header that
            // measures 0 high counts as hidden.
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            TextView header = row.findViewById(R.id.category_title);
            if (header.getMeasuredHeight() > 0) {
                headers.add(i + " " + header.getText());
            }
            if (((LinearLayout) row.findViewById(R.id.layout_divider)).getShowDividers() == LinearLayout.SHOW_DIVIDER_NONE) {
                withoutDivider.add(i);
            }
        }
        assertEquals(19, list.getAdapter().getCount());
        assertEquals(List.of("0 DAZN", "6 RTVE", "10 Otros canales"), headers);
        // Rows 5, 9 and 18 sit just before the RTVE header, just before the Otros canales header
        // and at the very end, so each is the last row of its category.
        assertEquals(List.of(5, 9, 18), withoutDivider);
    }
}
