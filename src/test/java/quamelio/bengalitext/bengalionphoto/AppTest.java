/*
 * Robolectric tests that drive the app from its launcher screen: the menu buttons with and without
 * a network, the twelve Home cards and their "type" extras, a category list with its ad row and
 * the extras it sends to Quote, and the database and favourites storage used directly. Screens
 * starts each requested activity in turn, so every step of navigation is checked against the
 * intent the app actually sent.
 */
package quamelio.bengalitext.bengalionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The application Robolectric creates for this test; its shadow records the activities the app
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuStartAndCreateGoThroughTheLoadedInterstitialOrAtOnce() {
        SplashScreen splash = Screens.launch();
        // After setup the splash screen's interstitial already reports as loaded.
        assertTrue(splash.interstitial.isLoaded());
        splash.Start.performClick();
        Screens.started(Home.class);
        // The first tap uses up the loaded interstitial, so Create then opens its screen at once.
        assertFalse(splash.interstitial.isLoaded());
        splash.creation.performClick();
        Screens.started(Createquote.class);

        // A fresh launch with the buttons tapped in the other order: each still opens its own
        // screen.
        splash = Screens.launch();
        splash.creation.performClick();
        Screens.started(Createquote.class);
        splash.Start.performClick();
        Screens.started(Home.class);
    }

    @Test
    public void menuWithoutNetworkShowsTheDialog() {
        // No active network at all, so the connectivity check on Start fails.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen splash = Screens.launch();
        splash.Start.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please Turn On Internet !!!", message.getText().toString());
        // The dialog is the only result; no activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void menuSavedShareRateAndMore() {
        SplashScreen splash = Screens.launch();
        splash.Album.performClick();
        Screens.started(SavedImagesActivity.class);
        splash.Share.performClick();
        assertTrue(Screens.sharedText().contains("Write Bengali Text on Photo"));
        splash.Rate.performClick();
        // Rate opens a details URI built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        splash.More.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeCardsOpenTheirCategoriesAndTheMenuWorks() {
        Home home = Screens.home();
        String[] labels = {"Attitude", "Encouraging", "Motivational", "Thoughts", "Birthday", "Well Wisher",
                "Fact of Life", "Love", "Friendship", "Sad", "Funny", "Status"};
        // Card i carries labels[i - 1] and sends "type" 9 + i, e.g. card 1 sends "10" and card 12
        // sends "21".
        for (int i = 1; i <= 12; i++) {
            TextView label = home.findViewById(home.getResources().getIdentifier("Txt_cat" + i, "id", home.getPackageName()));
            assertEquals(labels[i - 1], label.getText().toString());
            home.findViewById(home.getResources().getIdentifier("card_b" + i, "id", home.getPackageName())).performClick();
            assertEquals(String.valueOf(9 + i), Screens.started(MainActivity.class).getStringExtra("type"));
        }
        shadowOf(home).clickMenuItem(R.id.menu_favorites);
        // With nothing stored, the favourites menu item shows this toast instead of a list.
        assertEquals("Favourite List is Empty!", ShadowToast.getTextOfLatestToast());
        shadowOf(home).clickMenuItem(R.id.action_shareapp);
        assertTrue(Screens.sharedText().contains("Write Bengali Text on Photo"));
    }

    @Test
    public void categoryListsItsQuotesWithAnAdRowAndOpensQuote() {
        // Card 7, labelled "Fact of Life", gives a list of six rows, the one at position 4 being
        // view type 1, the ad row.
        MainActivity main = Screens.category(Screens.home(), 7);
        assertEquals("Fact of Life", main.getTitle().toString());
        RecyclerView list = main.recyclerView;
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(4));
        assertEquals("জীবন সবসময় সহজ নয়।", Screens.rowText(list, 0));
        // The row's title uses the Bengali font asset; the Robolectric shadow exposes the family
        // name the typeface was loaded from.
        Typeface font = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getTypeface();
        assertEquals("Lohit-Bengali.ttf", ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());

        Adaptor adaptor = (Adaptor) list.getAdapter();
        for (int position : new int[] {1, 2}) { // through the interstitial's close, then at once
            // Position 1 is tapped while the interstitial is loaded and opens Quote only after it
            // closes; position 2 opens Quote directly.
            assertEquals(position == 1, adaptor.interstitial.isLoaded());
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sayri_layout).performClick();
            Intent quote = Screens.started(Quote.class);
            // index is one-based and currentindex zero-based, e.g. position 2 sends index 3 and
            // currentindex 2, with total 6 counting the ad row.
            assertEquals(position + 1, quote.getIntExtra("index", 0));
            assertEquals(position, quote.getIntExtra("currentindex", -1));
            assertEquals(6, quote.getIntExtra("total", 0));
            assertEquals("main", quote.getStringExtra("from"));
            assertEquals(1, quote.getStringArrayListExtra("itemList").size());
            // The JSON Datum sent to Quote carries the same text that the tapped row shows.
            assertEquals(Screens.rowText(list, position), new Gson().fromJson(quote.getStringExtra("intentData"), Datum.class).getShayari());
        }
        shadowOf(main).clickMenuItem(R.id.action_shareapp);
        assertTrue(Screens.sharedText().contains("Write Bengali Text on Photo"));
    }

    @Test
    public void myFavoritesWithNoneStoredSaysSo() {
        Screens.start(new Intent(app, MyFavorites.class));
        // MyFavorites opened directly with no stored favourites only toasts.
        assertEquals("no favorites available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getshayariPutsAnAdRowBeforeEveryFourthQuoteAndKnowsNoOtherCategory() {
        DatabaseAccess database = DatabaseAccess.getInstance(app);
        database.open();
        List<Integer> types = new ArrayList<>();
        // Only view types are compared: four text rows, an ad row, then one more text row.
        for (Datum datum : database.getshayari("Well Wisher")) types.add(datum.getViewType());
        assertEquals(List.of(2, 2, 2, 2, 1, 2), types);
        // The database returns no rows for the "Fact of Life" label, even though card 7 shows a
        // full list.
        assertTrue(database.getshayari("Fact of Life").isEmpty());
        database.close();
    }

    @Test
    public void favouritesAreAddedOnceAndRemoved() {
        PreferenceHelper preferences = new PreferenceHelper(app);
        // Before any add, the stored list is null rather than empty.
        assertNull(preferences.getFavorites(app));
        assertTrue(preferences.addFavorite(app, quote("ক")));
        // A second Datum that is equal but a different object is refused, which relies on Datum's
        // equals.
        assertFalse(preferences.addFavorite(app, quote("ক")));
        assertTrue(preferences.checkfavourite(app, quote("ক")));
        preferences.removeFavorite(app, quote("ক"));
        // After the only entry is removed, the list is empty, not null.
        assertTrue(preferences.getFavorites(app).isEmpty());
    }

    /**
     * View type 2 marks a text row, so this quote equals a favourite taken from a list row with
     * the same text.
     */
    private static Datum quote(String text) {
        Datum datum = new Datum();
        datum.setShayari(text);
        datum.setViewType(2);
        return datum;
    }
}
