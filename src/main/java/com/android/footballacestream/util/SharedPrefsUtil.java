/*
 * Wraps one private SharedPreferences file as a set of ids. save stores an id as both key and
 * value, exists checks for a non-empty value, and remove deletes the key. Writes use apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.android.footballacestream.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class SharedPrefsUtil {

    SharedPreferences shPrefs;

    public SharedPrefsUtil(Context context, String name) {
        this.shPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String id) {
        return this.shPrefs.getString(id, "");
    }

    public Map<String, String> getAll() {
        return (Map<String, String>) this.shPrefs.getAll();
    }

    public void save(String id) {
        this.shPrefs.edit().putString(id, id).apply();
    }

    public void remove(String id) {
        this.shPrefs.edit().remove(id).apply();
    }

    /**
     * An empty id is saved under the empty key with an empty value, so exists still reports it as
     * absent.
     */
    public boolean exists(String id) {
        return !TextUtils.isEmpty(this.shPrefs.getString(id, ""));
    }

}
