/*
 * Lets the user choose a gallery photo as the background, type over it with an in-app keyboard and
 * save the framed result as a PNG. onCreate wires every control: key presses edit the TextView, a
 * tap on the text brings back a hidden keyboard, the pick button starts a gallery pick whose
 * result comes back in onActivityResult, and the save button renders pictureArea through
 * saveImage. savedImagesFolder is static so SavedImagesActivity reads from the same folder that
 * saveImage writes to.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes Bengali text, typed on the app's own keyboard, over a photo from the gallery, and saves
 * the picture into the folder that SavedImagesActivity lists.
 */
public class Createquote extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against; a result with any other code is ignored
     * there.
     */
    static final int PICK_IMAGE = 1;
    /**
     * Everything drawn inside this view, the background photo and the text over it, is what
     * saveImage writes out.
     */
    FrameLayout pictureArea;
    ImageView background;
    TextView text;
    CustomKeyboardView keyboardView;

    /** The one folder that saved pictures go to and that SavedImagesActivity reads. */
    public static File savedImagesFolder(Context context) {
        // App-specific external storage, which needs no storage permission and is removed when the
        // app is uninstalled.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createquote);
        // The title is set through an HTML font tag so it shows in black.
        setTitle(Html.fromHtml("<font color=\"#000\">Create</font>"));

        pictureArea = findViewById(R.id.picture_area);
        background = findViewById(R.id.background_image);
        text = findViewById(R.id.photo_text);
        // The font file name is kept in a string resource and loaded from the assets, so the typed
        // text renders in that font.
        text.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_name)));

        keyboardView = findViewById(R.id.keyboard_view);
        // The key layout comes from the bengali_keyboard XML; each key's code is the character
        // that key types.
        keyboardView.setKeyboard(new Keyboard(this, R.xml.bengali_keyboard));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Read fresh on every key so the edit builds on whatever the view shows now.
                CharSequence typed = text.getText();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // Drops one UTF-16 char from the end; when the text is already empty, nothing
                    // happens.
                    if (typed.length() > 0) text.setText(typed.subSequence(0, typed.length() - 1));
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    // Done only hides the keyboard; tapping the text shows it again.
                    keyboardView.setVisibility(View.GONE);
                } else {
                    // Every other code is cast to one char and appended, e.g. code 65 appends "A",
                    // so key codes are taken as single UTF-16 units.
                    text.append(String.valueOf((char) primaryCode));
                }
            }

            // These callbacks are empty because all input goes through onKey.
            @Override public void onPress(int primaryCode) { }
            @Override public void onRelease(int primaryCode) { }
            @Override public void onText(CharSequence text) { }
            @Override public void swipeLeft() { }
            @Override public void swipeRight() { }
            @Override public void swipeDown() { }
            @Override public void swipeUp() { }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only while the keyboard is hidden, so repeated taps on the text don't
                // restart the fade-in.
                if (keyboardView.getVisibility() != View.VISIBLE) {
                    keyboardView.showWithAnimation(AnimationUtils.loadAnimation(Createquote.this, android.R.anim.fade_in));
                }
            }
        });

        findViewById(R.id.btn_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a gallery app to pick an image; the chosen item's content URI comes back in
                // the result's data.
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pick, PICK_IMAGE);
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a missing URI falls through and leaves the current
        // background as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream after decoding; a URI that can't be opened
            // throws an IOException and only shows a toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                background.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Draws the picture area, photo and text, into a new PNG file in the saved images folder. */
    void saveImage() {
        // The bitmap takes the area's current laid-out size, e.g. a 1080 x 900 area gives a 1080 x
        // 900 PNG at four bytes per pixel in memory.
        Bitmap bitmap = Bitmap.createBitmap(pictureArea.getWidth(), pictureArea.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the area and all its children into the bitmap, just as they appear on screen.
        pictureArea.draw(new Canvas(bitmap));
        // The name is IMG_ followed by the current milliseconds, so names of equal length sort in
        // the order the images were saved, which is the order SavedImagesActivity uses.
        File file = new File(savedImagesFolder(this), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
        }
    }
}
