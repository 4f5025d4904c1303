/*
 * Robolectric tests of the saved-images grid: two PNGs written straight into the app's folder are
 * listed in three columns and one opens whole in DisplayImageActivity, while an empty folder gives
 * only a toast.
 */
package quamelio.bengalitext.bengalionphoto;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {

    @Test
    public void theGridListsTheSavedImagesAndOpensOneWhole() throws Exception {
        File folder = Createquote.savedImagesFolder(RuntimeEnvironment.getApplication());
        // Written before launch, so the grid's listing at creation finds both files.
        Screens.png(folder, "IMG_1.png", 30, 20);
        File second = Screens.png(folder, "IMG_2.png", 40, 50);
        SplashScreen splash = Screens.launch();
        splash.Album.performClick();
        RecyclerView grid = Screens.next(SavedImagesActivity.class).grid;
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Sorted by name, position 1 is IMG_2.png, the 40 x 50 image.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        DisplayImageActivity display = Screens.next(DisplayImageActivity.class);
        assertEquals(second.getPath(), display.getIntent().getStringExtra("filePath"));
        Bitmap shown = ((BitmapDrawable) display.image.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The display shows the file at its own size.
        assertEquals(50, shown.getHeight());

        // An adapter made from just the two arrays, with no activity passed, must still start the
        // display screen.
        grid.setAdapter(new SavedImagesAdapter(new String[] {second.getPath()}, new String[] {second.getName()}));
        // Measure and layout are needed before the new adapter's rows exist and can be found by
        // position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(second.getPath(), Screens.started(DisplayImageActivity.class).getStringExtra("filePath"));
    }

    @Test
    public void anEmptyFolderSaysSo() {
        Screens.launch().Album.performClick();
        Screens.next(SavedImagesActivity.class);
        assertEquals("no saved images available", ShadowToast.getTextOfLatestToast());
    }
}
