/*
 * Helpers that drive the app as a user would under Robolectric. launch starts the launcher
 * activity found through the package manager; started pops the intent the app asked for last and
 * checks its class; next starts that intent, so a screen opens only when a test asks for it. home,
 * category and openRow chain these steps, and sharedText and png cover sharing and image files.
 */
package quamelio.bengalitext.bengalionphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Starts screens as the host does: the launcher's activity first, then each one the app asks for. */
final class Screens {
    private Screens() {
    }

    static SplashScreen launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest's MAIN/LAUNCHER entry; the cast expects that
        // activity to be SplashScreen.
        return (SplashScreen) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            // The intent needs an explicit component, whose class name is loaded and checked to be
            // an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its views are laid out and clickable.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure.
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen that the app asked for last, which must be of the given class. */
    static Intent started(Class<? extends Activity> expected) {
        // Popping removes the intent from the queue, so each started intent is seen once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Class<T> expected) {
        return expected.cast(start(started(expected)));
    }

    static Home home() {
        // The splash screen's Start button leads to Home.
        launch().Start.performClick();
        return next(Home.class);
    }

    /** Opens a category from Home's cards, 1 to 12. */
    static MainActivity category(Home home, int card) {
        // Card ids are looked up by name, e.g. card 7 is card_b7.
        home.findViewById(home.getResources().getIdentifier("card_b" + card, "id", home.getPackageName())).performClick();
        return next(MainActivity.class);
    }

    static String rowText(RecyclerView list, int position) {
        // The row must already be laid out; its title view holds the quote text.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    static Quote openRow(RecyclerView list, int position) {
        // The click goes to the inner sayri_layout, not to the row view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sayri_layout).performClick();
        return next(Quote.class);
    }

    /** The text of the share intent that the app sent last, through a chooser. */
    static String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the actual share intent with its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static File png(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        // A new BufferedImage is all black, which gives a decodable PNG of a known size without
        // any Android API.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
