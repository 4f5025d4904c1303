/*
 * Lists the files in the folder that Createquote saves to, sorts them by name, and gives
 * SavedImagesAdapter two arrays aligned by index (full paths and names) for a three-column grid. A
 * missing or empty folder shows a toast and an empty grid.
 */
package quamelio.bengalitext.bengalionphoto;

import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the pictures saved by Createquote in a grid of three columns.
 */
public class SavedImagesActivity extends AppCompatActivity {
    RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        setTitle(Html.fromHtml("<font color=\"#000\">Saved Images</font>"));

        // listFiles returns null when the folder does not exist or can't be read.
        File[] files = Createquote.savedImagesFolder(this).listFiles();
        if (files == null || files.length == 0) {
            Toast.makeText(getApplicationContext(), "no saved images available", Toast.LENGTH_LONG).show();
            // An empty array lets the sort, the loop and the adapter run unchanged with zero
            // items.
            files = new File[0];
        }
        // File order is by path name, so IMG_1.png comes before IMG_2.png.
        Arrays.sort(files);
        // paths[i] and names[i] always describe the same file.
        String[] paths = new String[files.length];
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
            names[i] = files[i].getName();
        }

        grid = findViewById(R.id.saved_images_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new SavedImagesAdapter(this, this, paths, names));
    }
}
