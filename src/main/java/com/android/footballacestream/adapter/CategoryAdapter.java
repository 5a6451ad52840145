/*
 * Shows each category as a row with an icon, a description and a switch, and keeps a record of
 * which categories the user has switched on. A category counts as on when its id is stored in the
 * categories preferences file. getView reads that state when it builds the row, and the row's
 * click listener flips the switch and the stored entry together.
 */
package com.android.footballacestream.adapter;

import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_CATEGORIES;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.footballacestream.R;
import com.android.footballacestream.model.Category;
import com.android.footballacestream.util.SharedPrefsUtil;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    Context context;
    List<Category> categories;
    LayoutInflater inflater;
    SharedPrefsUtil shPrefs;

    /**
     * Every instance opens the same categories preferences file, so the on/off state is shared
     * between adapters and survives restarts.
     */
    public CategoryAdapter(Context applicationContext, List<Category> categories) {
        this.context = applicationContext;
        this.categories = categories;
        this.inflater = LayoutInflater.from(applicationContext);
        this.shPrefs = new SharedPrefsUtil(applicationContext, SHARED_PREFS_CATEGORIES);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the list position, not the category.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each call inflates a new row, so the switch starts out unchecked and only the stored
        // state below can turn it on.
        view = LayoutInflater.from(context).inflate(R.layout.category_row, parent, false);

        ImageView icon = view.findViewById(R.id.icon_category);
        TextView description = view.findViewById(R.id.description_category);
        SwitchCompat active = view.findViewById(R.id.switch_category);

        Category category = (Category) getItem(position);

        icon.setImageResource(category.getIcon());
        icon.setClickable(false);
        description.setText(category.getDescription());
        description.setClickable(false);

        if (shPrefs.exists(category.getId())) {
            active.setActivated(true);
            active.setChecked(true);
        }

        view.setOnClickListener(v -> {
            // The activated flag, not the checked state, records whether the category is on. Both
            // are set together so the switch's look matches the stored entry.
            if (active.isActivated()) {
                active.setActivated(false);
                active.setChecked(false);
                shPrefs.remove(category.getId());
            } else {
                active.setActivated(true);
                active.setChecked(true);
                shPrefs.save(category.getId());
            }
        });

        return view;
    }

}
