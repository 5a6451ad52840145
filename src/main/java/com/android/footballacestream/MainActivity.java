package com.android.footballacestream;

import static com.android.footballacestream.constants.FASConstants.CATEGORY_FAVORITES;
import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_CATEGORIES;
import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_FAVORITES;
import static com.android.footballacestream.constants.FASConstants.SHARED_PREFS_SETTINGS;
import static com.android.footballacestream.constants.FASConstants.VIEW_FAVORITES;
import static com.android.footballacestream.constants.FASConstants.VIEW_POPUP;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.footballacestream.adapter.CategoryAdapter;
import com.android.footballacestream.adapter.ChannelAdapter;
import com.android.footballacestream.model.Category;
import com.android.footballacestream.model.Channel;
import com.android.footballacestream.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MainActivity extends AppCompatActivity {

    View main;

    List<Category> categories;
    List<Channel> channels;

    SharedPrefsUtil shPrefsSettings;

    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // With edge-to-edge enabled, the system bar insets are applied as padding so content
            // is not drawn under the bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setToolbarStyle();

        shPrefsSettings = new SharedPrefsUtil(this, SHARED_PREFS_SETTINGS);
        categories = getCategoriesFromArray();
        channels = getChannelsFromArray(categories);

        // Se comprueba si hay que cargar la vista de favoritos o la normal.
        if (shPrefsSettings.exists(VIEW_FAVORITES)) {
            List<Channel> channelsFavorites = getChannelsByCategory(channels, CATEGORY_FAVORITES);
            updateListView(main, channelsFavorites);
        } else {
            updateChannelListByCategoriesActives(channels, categories);
        }

    }

    /**
     * Para garantizar que se puede lanzar el PopupWindow antes del onTopResumedActivityChanged se utiliza esta función.
     */
    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        // The popup is reopened before super is called, once this activity is the top resumed one
        // again.
        if (isTopResumedActivity) {
            resumePopupWindow();
        }
        super.onTopResumedActivityChanged(isTopResumedActivity);
    }

    /**
     * Cuando la aplicación se queda en primer plano, se garantiza que se pueda lanzar el pop-up
     */
    private void resumePopupWindow() {
        // popupView stays saved until the popup is dismissed, so a filter popup left open is shown
        // again after the activity returns to the top, unless it is still showing.
        if (shPrefsSettings.exists(VIEW_POPUP) && (popupWindow == null || !popupWindow.isShowing())) {
            // Posting defers showPopupWindow until the main view's queue runs, so showAtLocation
            // gets an attached anchor view.
            findViewById(R.id.main).post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Items are addressed by position, so this relies on menu_main listing favorites, tv and
        // filter in that order.
        if (shPrefsSettings.exists(VIEW_FAVORITES)) {
            // Se cambian los iconos de favoritos y televisión
            menu.getItem(0).setIcon(R.drawable.baseline_star_24);
            menu.getItem(1).setIcon(R.drawable.baseline_tv_24_dark);

            // Se oculta el botón de filtrado.
            menu.getItem(2).setVisible(false);
        } else {
            // Se cambian los iconos de favoritos y televisión
            menu.getItem(0).setIcon(R.drawable.baseline_star_24_dark);
            menu.getItem(1).setIcon(R.drawable.baseline_tv_24);

            // Se muestra el botón de filtrado.
            menu.getItem(2).setVisible(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_favorites) {
            // Se cambia a favoritos
            shPrefsSettings.save(VIEW_FAVORITES);

            List<Channel> channelsFavorites = getChannelsByCategory(channels, CATEGORY_FAVORITES);
            updateListView(main, channelsFavorites);
            // Triggers onCreateOptionsMenu again so the icons and the filter button match the new
            // view.
            invalidateOptionsMenu();
        } else if (itemId == R.id.action_tv) {
            // Se cambia a normal
            shPrefsSettings.remove(VIEW_FAVORITES);

            updateChannelListByCategoriesActives(channels, categories);
            invalidateOptionsMenu();
        } else if (itemId == R.id.action_filter) {
            // Se filtra
            shPrefsSettings.save(VIEW_POPUP);
            showPopupWindow();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setToolbarStyle() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        String titleBar = getResources().getString(R.string.title_bar);
        SpannableStringBuilder spannableTitle = new SpannableStringBuilder(titleBar);
        // The bold span covers characters 0 to 19 of title_bar, so that string must be at least 19
        // characters long or setSpan throws an IndexOutOfBoundsException.
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);

        getWindow().setStatusBarColor(getResources().getColor(R.color.blue_grey_200));
    }

    private List<Category> getCategoriesFromArray() {
        List<Category> categories = new ArrayList<>();
        String[] categoriesArray = getResources().getStringArray(R.array.categories);

        for (String s : categoriesArray) {
            // Each categories entry is "id|description"; the id also names the category's
            // drawable.
            String[] parts = s.split("\\|");

            Category category = new Category();
            category.setId(parts[0]);
            category.setDescription(parts[1]);
            category.setIcon(getResources().getIdentifier(parts[0], "drawable", getPackageName()));
            categories.add(category);
        }

        return categories;
    }

    private List<Channel> getChannelsFromArray(List<Category> categories) {
        List<Channel> channels = new ArrayList<>();
        String[] channelsArray = getResources().getStringArray(R.array.channels);

        List<String> categoriesIds = new ArrayList<>();
        int i = 0;

        for (String s : channelsArray) {
            // Each channels entry is "id|code|description|icon|categoryId"; split takes a regex,
            // so the pipe is escaped.
            String[] parts = s.split("\\|");

            Channel channel = new Channel();
            channel.setId(parts[0]);
            channel.setCode(parts[1]);
            channel.setDescription(parts[2]);
            channel.setIcon(getResources().getIdentifier(parts[3], "drawable", getPackageName()));

            // parts[4] must match the id of a loaded category; if none matches, get() throws
            // NoSuchElementException and onCreate fails.
            Category category = categories.stream().filter(c -> parts[4].equals(c.getId())).findAny().get();
            category.setIcon(getResources().getIdentifier(parts[4], "drawable", getPackageName()));

            // Aqui se marca el primer canal de cada categoría.
            if (!categoriesIds.contains(category.getId())) {
                channel.setFirstElementInCategory(true);
                categoriesIds.add(category.getId());
            }

            channel.setCategory(category);

            // Aqui se marca el último canal de cada categoría.
            if (i > 0) {
                Channel precedingChannel = channels.get(i - 1);
                if (!precedingChannel.getCategory().getId().equals(category.getId())) {
                    channels.get(i - 1).setLastElementInCategory(true);
                }
            }

            channels.add(channel);

            i++;

        }

        // El último canal de la lista es también el último de su categoría.
        channels.get(channels.size() - 1).setLastElementInCategory(true);

        return channels;

    }

    /**
     * Carga la lista de canales en función de las categorías activas.
     *
     * @param channels   canales.
     * @param categories categorías.
     */
    private void updateChannelListByCategoriesActives(List<Channel> channels, List<Category> categories) {
        // Se obtienen las categorías activas
        List<Category> categoriesActives = getCategoriesActives(categories);

        // Se actualiza el primer elemento de cada categoría.
        updateFirstElementInCategory(channels);

        // Se devuelven los canales de las categorías elegidas.
        List<Channel> activeChannels = getChannelsByCategoriesActives(channels, categoriesActives);

        updateListView(main, activeChannels);

    }

    public static void updateListView(View parent, List<Channel> channels) {

        ListView listView = parent.findViewById(R.id.main_listView);
        listView.setDivider(null);
        ChannelAdapter channelAdapter = new ChannelAdapter(parent.getContext(), channels);
        listView.setAdapter(channelAdapter);

        // The notice is looked up from the root view, not from parent.
        LinearLayout layoutNoFavorites = parent.getRootView().findViewById(R.id.layout_no_favorites);
        // The notice is reset on every call and shown only for an empty list. INVISIBLE keeps its
        // layout space.
        layoutNoFavorites.setVisibility(View.INVISIBLE);

        // Si la lista está vacía se muestra el aviso de que no hay favoritos
        if (channels.isEmpty()) {
            layoutNoFavorites.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Actualiza el primer elemento en una categoría.
     */
    private void updateFirstElementInCategory(List<Channel> channels) {
        // Flags are recomputed over the full channel list: the first channel seen for each
        // category id gets true, and every later one gets false.
        List<String> categories = new ArrayList<>();

        for (Channel channel : channels) {
            if (!categories.contains(channel.getCategory().getId())) {
                channel.setFirstElementInCategory(true);
                categories.add(channel.getCategory().getId());
            } else {
                channel.setFirstElementInCategory(false);
            }
        }
    }

    private boolean isChannelFavorite(String idChannel) {
        // Preferences are opened once per channel checked.
        SharedPrefsUtil shPrefsFavorites = new SharedPrefsUtil(this, SHARED_PREFS_FAVORITES);

        return shPrefsFavorites.exists(idChannel);
    }

    /**
     * Devuelve los canales de las categorías activas, o todos si no hay ninguna activa.
     *
     * @param channels         canales
     * @param categoriesActive categorías activas
     * @return listado de canales.
     */
    private List<Channel> getChannelsByCategoriesActives(List<Channel> channels, List<Category> categoriesActive) {
        // With no active category, the same list instance is returned unfiltered.
        if (categoriesActive.isEmpty()) {
            return channels;
        } else {
            // Se agrupa la lista de canales por id de categoría
            Map<String, List<Channel>> map = channels.stream()
                    .collect(Collectors.groupingBy(c -> c.getCategory().getId()));

            // Lista de listas de canales, una lista por cada categoría.
            List<List<Channel>> listOfChannelLists = categoriesActive.stream()
                    .filter(c -> !CATEGORY_FAVORITES.equals(c.getId())).map(c -> map.get(c.getId())).collect(Collectors.toList());

            List<Channel> channelsFinal = new ArrayList<>();
            // Se recorre la lista anterior y se mete todo en una sola lista.
            for (List<Channel> channelList : listOfChannelLists) {
                channelsFinal = Stream.concat(channelsFinal.stream(), channelList.stream())
                        .collect(Collectors.toList());
            }

            return channelsFinal;

        }
    }

    /**
     * Devuelve las categorías seleccionadas en el fichero de preferencias.
     *
     * @param categories categorias.
     * @return listado de categorías activas.
     */
    private List<Category> getCategoriesActives(List<Category> categories) {
        SharedPrefsUtil shPrefsCategories = new SharedPrefsUtil(this, SHARED_PREFS_CATEGORIES);
        Map<String, String> categoryMap = shPrefsCategories.getAll();

        // A null list falls back to parsing the categories array again.
        if (categories == null) {
            categories = getCategoriesFromArray();
        }

        // A category counts as active when its id is a key in SharedPrefsCategories, whatever the
        // stored value. The array order is kept.
        return categories.stream().filter(f -> categoryMap.containsKey(f.getId())).collect(Collectors.toList());
    }

    /**
     * Devuelve el listado de canales de la categoría seleccionada.
     *
     * @param channels   Canales.
     * @param idCategory Id de la categoría por la que se quiere filtrar
     * @return Listado de canales de la categoría seleccionada.
     */
    private List<Channel> getChannelsByCategory(List<Channel> channels, String idCategory) {
        List<Channel> channelsFilter;

        // "favorites" is not a category id here; it selects channels whose id is a key in
        // SharedPrefsFavorites.
        if (CATEGORY_FAVORITES.equals(idCategory)) {
            channelsFilter = channels.stream().filter(c -> isChannelFavorite(c.getId())).collect(Collectors.toList());
        } else {
            channelsFilter = channels.stream().filter(c -> idCategory.equals(c.getCategory().getId()))
                    .collect(Collectors.toList());
        }

        return channelsFilter;
    }

    /**
     * Muestra la ventana emergente
     */
    private void showPopupWindow() {
        // Se desactiva el fondo
        main.setAlpha(0.4f);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Se infla el layout popup_filter
        View popupView = inflater.inflate(R.layout.popup_filter, null);

        // The popup is focusable, so it takes touches and the back key while shown.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        // La tecla atrás también cierra el popup: se gestiona igual que el icono de cerrar.
        popupWindow.setOnDismissListener(this::gestionDismissPopupFilter);

        popupWindow.showAtLocation(main, Gravity.CENTER, 0, 0);

        shPrefsSettings = new SharedPrefsUtil(this, SHARED_PREFS_SETTINGS);

        ImageView close = popupView.findViewById(R.id.icon_close);

        // Icono de cerrar
        close.setOnClickListener(v -> {
            gestionDismissPopupFilter();
            popupWindow.dismiss();
        });

        TextView closeTxt = popupView.findViewById(R.id.txt_close);
        // Al cerrar se ejecuta gestionDismissPopupFilter desde el OnDismissListener.
        closeTxt.setOnClickListener(v -> popupWindow.dismiss());

        // Listview de categorías.
        ListView listView = popupView.findViewById(R.id.filter_listView);
        listView.setDivider(null);

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categories);
        listView.setAdapter(categoryAdapter);

        // Cualquier click en pantalla dentro del popup, ciérralo
        popupView.setOnTouchListener((v, event) -> {

            gestionDismissPopupFilter();
            popupWindow.dismiss();

            return true;
        });
    }

    /**
     * Clears the popup flag so it does not reopen, undims the list, and rebuilds it from the
     * active categories stored in preferences.
     */
    private void gestionDismissPopupFilter() {
        shPrefsSettings.remove(VIEW_POPUP);
        main.setAlpha(1f);
        updateChannelListByCategoriesActives(channels, categories);
    }
}
