/*
 * Robolectric tests of the create screen, each reached from a fresh splash screen: typing through
 * the on-screen keyboard, picking or cancelling a background photo, and saving the picture area
 * into the folder that the saved-images grid lists. tap sends real touch events at a key's drawn
 * position, so the keyboard's own hit-testing decides which key fires.
 */
package quamelio.bengalitext.bengalionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreatequoteTest {
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();

    /**
     * JUnit makes a new instance for every test, so each test gets its own launched splash screen.
     */
    private final SplashScreen splash = Screens.launch();
    private Createquote create;

    private Createquote open() {
        // The Create button on the splash screen starts Createquote, which next() then builds and
        // resumes.
        splash.creation.performClick();
        return Screens.next(Createquote.class);
    }

    /** Taps the key with the given label where it is drawn, as a finger would. */
    private void tap(String label) {
        for (Keyboard.Key key : create.keyboardView.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                // Centre of the key in view coordinates, e.g. a key at x 0 with width 100 and no
                // padding is hit at x 50.
                float x = create.keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = create.keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                create.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down, a short press that triggers the key's
                // action.
                create.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // No key on the keyboard carries that label.
        throw new AssertionError("no key " + label);
    }

    @Test
    public void theKeyboardShowsOnTheTextAndTypesBengali() {
        create = open();
        // The keyboard starts hidden, so the first tap on the text is what shows it.
        assertEquals(View.GONE, create.keyboardView.getVisibility());
        create.text.performClick();
        // Lets the one-second fade-in run on the paused main looper before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, create.keyboardView.getVisibility());
        tap("ক");
        tap("খ");
        tap("গ");
        // Three letters typed, then Del removes only the last one, so two letters remain.
        tap("Del");
        assertEquals("কখ", create.text.getText().toString());
        tap("Done");
        assertEquals(View.GONE, create.keyboardView.getVisibility());
    }

    @Test
    public void aPickedPhotoBecomesTheBackgroundAndACancelledPickChangesNothing() throws Exception {
        create = open();
        ShadowActivity shadow = shadowOf(create);
        create.findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 x 30 PNG is written into a temporary folder and handed back as the picked photo's
        // URI.
        Uri photo = Uri.fromFile(Screens.png(photos.getRoot(), "photo.png", 40, 30));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Drawable background = create.background.getDrawable();
        // The width, 40, proves the picked file became the background.
        assertEquals(40, ((BitmapDrawable) background).getBitmap().getWidth());

        create.findViewById(R.id.btn_pick_photo).performClick();
        // A cancelled pick comes with null data, which onActivityResult must ignore.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The very same drawable object is still set, so nothing was decoded or replaced.
        assertSame(background, create.background.getDrawable());
    }

    @Test
    public void saveWritesThePictureToTheSavedImages() {
        create = open();
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = Createquote.savedImagesFolder(create).listFiles();
        // Exactly one file, since each test starts with an empty app folder.
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the picture area's laid-out width and height.
        assertEquals(create.pictureArea.getWidth(), image.getWidth());
        assertEquals(create.pictureArea.getHeight(), image.getHeight());

        // The splash screen still on hand opens the grid, which finds the newly saved file.
        splash.Album.performClick();
        assertEquals(1, Screens.next(SavedImagesActivity.class).grid.getAdapter().getItemCount());
    }
}
