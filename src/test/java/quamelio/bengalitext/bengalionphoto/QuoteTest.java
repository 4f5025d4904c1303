/*
 * Robolectric tests of Quote as reached from a category list and from MyFavorites: the text and
 * place it shows, and how adding and removing favourites carry over into the favourites list.
 */
package quamelio.bengalitext.bengalionphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void aTappedQuoteShowsItsTextAndPlace() {
        // Card 2's list, row 3.
        RecyclerView list = Screens.category(Screens.home(), 2).recyclerView;
        Quote quote = Screens.openRow(list, 3);
        assertEquals(Screens.rowText(list, 3), quote.text.getText().toString());
        // Row 3 gives index 4, and total 6 counts every row, the ad row included.
        assertEquals("4 / 6", quote.position.getText().toString());
    }

    @Test
    public void aFavouriteIsListedInMyFavoritesAndOpensAsOne() {
        Home home = Screens.home();
        RecyclerView list = Screens.category(home, 8).recyclerView;
        Quote quote = Screens.openRow(list, 0);
        // Not yet stored, so the control offers to add.
        assertEquals("Add to Favourites", quote.favourite.getText().toString());
        quote.favourite.performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());

        shadowOf(home).clickMenuItem(R.id.menu_favorites);
        RecyclerView favourites = Screens.next(MyFavorites.class).favoriteList;
        assertEquals(1, favourites.getAdapter().getItemCount());
        // The favourites list shows the same text as the category row it came from.
        assertEquals(Screens.rowText(list, 0), Screens.rowText(favourites, 0));
        // Opened from the favourites, the quote is found in storage and the control offers
        // removal.
        assertEquals("Remove from Favourites", Screens.openRow(favourites, 0).favourite.getText().toString());
    }

    @Test
    public void removingTheFirstOfTwoFavouritesLeavesTheSecond() {
        Home home = Screens.home();
        RecyclerView list = Screens.category(home, 9).recyclerView;
        Screens.openRow(list, 0).favourite.performClick();
        Screens.openRow(list, 1).favourite.performClick();
        // Opens row 0 a second time; since it is already stored, the tap removes it.
        Screens.openRow(list, 0).favourite.performClick();
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());

        shadowOf(home).clickMenuItem(R.id.menu_favorites);
        RecyclerView favourites = Screens.next(MyFavorites.class).favoriteList;
        assertEquals(1, favourites.getAdapter().getItemCount());
        // Only row 1's quote remains, so the removal matched the right entry among two.
        assertEquals(Screens.rowText(list, 1), Screens.rowText(favourites, 0));
    }
}
