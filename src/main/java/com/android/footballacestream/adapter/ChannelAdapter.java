/*
 * Builds channel rows that open an Ace Stream link, show a category heading and a divider, and let
 * the user star favorites. Favorite ids live in one preferences file and the favorites-view flag
 * lives in a settings file. When that view is on, the star listener drops an unstarred channel
 * from the shared list and has MainActivity redisplay it. If no app handles the acestream link, a
 * dialog offers a download link built from string resources.
 */
package com.android.footballacestream.adapter;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.widget.LinearLayout.SHOW_DIVIDER_NONE;
import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_FAVORITES;
import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_SETTINGS;
import static com.android.footballacestream.constants.FASConstants.VIEW_FAVORITES;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.footballacestream.MainActivity;
import com.android.footballacestream.R;
import com.android.footballacestream.model.Channel;
import com.android.footballacestream.util.SharedPrefsUtil;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    Context context;
    List<Channel> channels;
    LayoutInflater inflater;
    SharedPrefsUtil shPrefs;
    SharedPrefsUtil shPrefsSettings;

    /**
     * Opens two preference files: one keyed by favorite channel ids, and one holding settings such
     * as the favorites-view flag.
     */
    public ChannelAdapter(Context applicationContext, List<Channel> channels) {
        this.context = applicationContext;
        this.channels = channels;
        this.inflater = LayoutInflater.from(applicationContext);
        this.shPrefs = new SharedPrefsUtil(applicationContext, SHARED_PREFS_FAVORITES);
        this.shPrefsSettings = new SharedPrefsUtil(applicationContext, SHARED_PREFS_SETTINGS);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.channel_row, parent, false);

        TextView categoryTitle = view.findViewById(R.id.category_title);
        ImageView icon = view.findViewById(R.id.icon);
        TextView description = view.findViewById(R.id.description);
        ConstraintLayout itemLayoutLink = view.findViewById(R.id.layout_link);
        LinearLayout itemLayoutDivider = view.findViewById(R.id.layout_divider);
        ImageView star = view.findViewById(R.id.star);

        Channel channel = (Channel) getItem(position);

        icon.setImageResource(channel.getIcon());
        icon.setClickable(false);
        description.setText(channel.getDescription());
        description.setClickable(false);
        categoryTitle.setText(channel.getCategory().getDescription());

        // A zero height hides the heading. It shows only on the first channel of a category, and
        // never while the favorites-view flag is stored.
        if (!channel.isFirstElementInCategory() || shPrefsSettings.exists(VIEW_FAVORITES)) {
            categoryTitle.setHeight(0);
        }

        // The last channel of a category gets no divider, so no line trails the group.
        if (channel.isLastElementInCategory()) {
            itemLayoutDivider.setShowDividers(SHOW_DIVIDER_NONE);
        }

        itemLayoutLink.setOnClickListener(v -> {
            // The channel code is appended to the acestream scheme. NEW_TASK is needed because the
            // stored context may not be an Activity, and Android refuses to start an activity from
            // such a context without it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("acestream://" + channel.getCode())).setFlags(FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no installed app can handle the link, the user is shown where to get Ace
                // Stream instead of the tap silently failing.
                alertDialogAcestreamNotInstalled(parent);
            }
        });

        // Rows start with the layout's default star image, and only stored favorites are switched
        // to yellow.
        if (shPrefs.exists(channel.getId())) {
            star.setImageResource(R.drawable.star_yellow);
        }

        star.setOnClickListener(v -> {
            // The stored state, not the image, decides the toggle, so repeated taps stay in step
            // with the preferences file.
            if (!shPrefs.exists(channel.getId())) {
                star.setImageResource(R.drawable.star_yellow);
                shPrefs.save(channel.getId());
            } else {
                star.setImageResource(R.drawable.star_white);
                shPrefs.remove(channel.getId());
                // In favorites view an unstarred channel is removed from this adapter's list. That
                // list is the same object the caller passed in, and the list view is then
                // refreshed with it.
                if (shPrefsSettings.exists(VIEW_FAVORITES)) {
                    channels.removeIf(c -> channel.getId().equals(c.getId()));
                    MainActivity.updateListView(parent, channels);
                }
            }
        });

        return view;
    }

    /**
     * Inflates the explanatory layout, makes its link clickable, and shows it with an OK button
     * that only dismisses the dialog.
     */
    private void alertDialogAcestreamNotInstalled(ViewGroup parent) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.alert_acestream_not_installed, parent, false);
        buildAcestreamLinkDownload(viewDialog);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Ace Stream not found")
                .setView(viewDialog)
                .setPositiveButton("OK", (dialog, which) -> {
                })
                .create();
        alertDialog.show();
    }

    private void buildAcestreamLinkDownload(View viewDialog) {
        SpannableString spannableString = getSpannableStringAcestreamNotFound();
        TextView textview = viewDialog.findViewById(R.id.acestream_text);
        textview.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span text would not
        // respond to clicks.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getSpannableStringAcestreamNotFound() {
        String acestreamNotInstalledLink = context.getResources().getString(R.string.acestream_not_installed_link);
        String text = context.getResources().getString(R.string.acestream_not_installed);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(acestreamNotInstalledLink)).setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        // Only characters 76 to 79 of the not-installed text are clickable. Editing that string
        // resource means moving these offsets, and a text shorter than 80 characters makes setSpan
        // throw.
        spannableString.setSpan(clickableSpan, 76, 80, SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
