/*
 * Decodes the file named by the "filePath" extra and shows it in a single ImageView, at full size
 * with no scaling applied.
 */
package quamelio.bengalitext.bengalionphoto;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows, whole, the saved image whose path comes in the "filePath" extra.
 */
public class DisplayImageActivity extends AppCompatActivity {
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        setTitle(Html.fromHtml("<font color=\"#000\">Saved Image</font>"));
        image = findViewById(R.id.display_image);
        // decodeFile reads the whole file at its own size, e.g. a 40 x 50 PNG becomes a 40 x 50
        // bitmap.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filePath")));
    }
}
