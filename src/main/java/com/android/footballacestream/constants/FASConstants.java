/*
 * Names the three preference files and the keys stored in them, so code that reads and code that
 * writes refer to the same storage.
 */
package com.android.footballacestream.constants;

public class FASConstants {

    public static final String SHARED_PREFS_CATEGORIES = "SharedPrefsCategories";
    public static final String SHARED_PREFS_FAVORITES = "SharedPrefsFavorites";
    public static final String SHARED_PREFS_SETTINGS = "SharedPrefsSettings";
    public static final String CATEGORY_FAVORITES = "favorites";
    public static final String VIEW_FAVORITES = "favoritesView";
    public static final String VIEW_POPUP = "popupView";

}
