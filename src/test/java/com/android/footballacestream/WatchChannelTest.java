/*
 * Robolectric tests for tapping a channel's link. When an activity is registered for the acestream
 * scheme, the tap starts a VIEW intent carrying that channel's code. Without such an activity, a
 * dialog appears whose link opens the page named by a string resource.
 */
package com.android.footballacestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchChannelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Pulsa el enlace de la fila indicada, con startActivity fallando si nadie recibe el intent. */
    private void tapLink(int position) {
        // With activity checking on, startActivity throws when no activity matches the intent, as
        // it would on a device, so the app's fallback path is exercised.
        shadowOf(app).checkActivities(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.main_listView);
        list.getAdapter().getView(position, null, list).findViewById(R.id.layout_link).performClick();
    }

    @Test
    public void rowTapHandsItsCodeToThePlayer() {
        // Reproductor registrado solo en el test: una actividad que recibe acestream://
        ComponentName player = new ComponentName("org.acestream.media", "org.acestream.media.Player");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        // The filter needs the VIEW action, the DEFAULT category and the acestream scheme for the
        // app's implicit intent to resolve to this player.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("acestream");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);

        tapLink(7);

        // Each channels entry is pipe-separated and field 1 is the content code; the pipe is
        // escaped because split takes a regex.
        String code = app.getResources().getStringArray(R.array.channels)[7].split("\\|")[1];
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("acestream://" + code, started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutThePlayerTheDialogLinksToItsInstallPage() {
        // No player is registered in this test, so the tap cannot resolve and the not-found dialog
        // is shown instead.
        tapLink(0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ace Stream not found", shadowOf(dialog).getTitle());
        TextView text = dialog.findViewById(R.id.acestream_text);
        assertEquals(app.getString(R.string.acestream_not_installed), text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("aquí", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());

        // Checking is turned off so the install-page intent is recorded even though no activity
        // handles it.
        shadowOf(app).checkActivities(false);
        link.onClick(text);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(app.getString(R.string.acestream_not_installed_link), started.getDataString());
    }
}
