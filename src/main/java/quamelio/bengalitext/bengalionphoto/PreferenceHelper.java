/*
 * Stores small string settings and a favorites list in one private SharedPreferences file named
 * after the app's name string. The ad and "more" setters commit each value synchronously, and the
 * getters return an empty string when nothing was stored. Favorites live as a single JSON array
 * under one key: add, remove and check each read the whole list through getFavorites, change it in
 * memory and write it back whole through saveFavorites.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceHelper {
    private Context context;
    private SharedPreferences app_prefs;

    public static final String AD1 = "ad1",
            AD2 = "ad2",
            MORE = "more",
            FAVORITES = "ListViewItem_Favorite";

    private final String LOCAL_LANGUAGE = "local";
    private final String FONT_SIZE = "font_size";


    public PreferenceHelper(Context context) {
        // The file name comes from R.string.app_name, so every instance built with this app's
        // context shares the same store.
        this.app_prefs = context.getSharedPreferences(
                context.getString(R.string.app_name),
                Context.MODE_PRIVATE);
        this.context = context;
    }



    public void putMore(String data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(MORE, data);
        edit.commit();
    }

    public String getMore() {
        return app_prefs.getString(MORE, "");
    }

    public void putAd1(String data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AD1, data);
        edit.commit();
    }

    public String getAd1() {
        return app_prefs.getString(AD1, "");
    }

    public void putAd2(String data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AD2, data);
        edit.commit();
    }

    public String getAd2() {
        return app_prefs.getString(AD2, "");
    }


    /**
     * Replaces whatever was under FAVORITES with the Gson JSON of the whole list. The context
     * argument is unused, and commit() blocks until the write finishes.
     */
    public void saveFavorites(Context context, List<Datum> favorites) {
        SharedPreferences.Editor editor = app_prefs.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);
        Log.d("save",""+jsonFavorites);
        editor.commit();
    }

    /**
     * Returns true only when the item was absent and has now been appended and saved. A duplicate,
     * found with Datum.equals through contains, leaves the store unchanged and returns false.
     */
    public boolean addFavorite(Context context, Datum product) {
        List<Datum> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        boolean result = favorites.contains(product);
        if (!result) {
            favorites.add(product);
            saveFavorites(context, favorites);
        }
        return !result;
    }

    /**
     * Writes nothing if no list was ever saved. Otherwise it removes the first equal item and
     * saves the list even when nothing matched.
     */
    public void removeFavorite(Context context, Datum product) {
        ArrayList<Datum> favorites = getFavorites(context);
        if (favorites != null) {
            favorites.remove(product);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns null rather than an empty list when the key was never written. The copy into a new
     * ArrayList makes the result growable, since Arrays.asList is fixed-size.
     */
    public ArrayList<Datum> getFavorites(Context context) {
        if (app_prefs.contains(FAVORITES)) {
            String jsonFavorites = app_prefs.getString(FAVORITES, null);
            Log.d("getfavorites",""+jsonFavorites);

            Gson gson = new Gson();
            List<Datum> favoriteItems = Arrays.asList(gson.fromJson(jsonFavorites, Datum[].class));
            ArrayList<Datum> favorites = new ArrayList<>(favoriteItems);
            Log.d("finalfavourites",""+favorites);

            return favorites;
        }
        return null;
    }

    public boolean checkfavourite(Context context,Datum product) {
        List<Datum> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        return favorites.contains(product);
    }


}
