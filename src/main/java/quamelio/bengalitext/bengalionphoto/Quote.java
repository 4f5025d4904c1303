/*
 * Rebuilds a Datum from the "intentData" JSON extra, shows its text in the app's font and its
 * place as "index / total", and toggles its favourite state through PreferenceHelper. Every tap
 * asks the stored favourites rather than a cached flag, changes them, and then calls showFavourite
 * so the control matches what is stored.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

/**
 * Shows one quote, sent by Adaptor as the "intentData" JSON with its one-based "index" of
 * "total", and adds it to or removes it from the favourites.
 */
public class Quote extends AppCompatActivity {
    /**
     * Found among the stored favourites by Datum's equality, which compares both the text and the
     * view type.
     */
    Datum datum;
    PreferenceHelper preferenceHelper;
    TextView text, position;
    Button favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        setTitle(Html.fromHtml("<font color=\"#000\">Quote</font>"));
        preferenceHelper = new PreferenceHelper(this);

        Intent intent = getIntent();
        // Gson fills the Datum's fields from the JSON that the list screen serialised.
        datum = new Gson().fromJson(intent.getStringExtra("intentData"), Datum.class);

        text = findViewById(R.id.quote_text);
        text.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_name)));
        text.setText(datum.getShayari());
        position = findViewById(R.id.quote_position);
        // A missing extra shows as 0; with index 4 and total 6 the view reads "4 / 6".
        position.setText(intent.getIntExtra("index", 0) + " / " + intent.getIntExtra("total", 0));

        favourite = findViewById(R.id.btn_favourite);
        showFavourite();
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the stored state at click time, so the toggle stays right even if another
                // screen changed the favourites meanwhile.
                if (preferenceHelper.checkfavourite(Quote.this, datum)) {
                    preferenceHelper.removeFavorite(Quote.this, datum);
                    Toast.makeText(Quote.this, "Removed from Favourites", Toast.LENGTH_SHORT).show();
                } else {
                    preferenceHelper.addFavorite(Quote.this, datum);
                    Toast.makeText(Quote.this, "Added to Favourites", Toast.LENGTH_SHORT).show();
                }
                // Refreshes the label and colour after storage has changed.
                showFavourite();
            }
        });
    }

    /** The control says, by word and by colour, whether this quote is a favourite. */
    private void showFavourite() {
        // The stored favourites are read again on every call, right after any add or remove.
        boolean isFavourite = preferenceHelper.checkfavourite(this, datum);
        favourite.setText(isFavourite ? "Remove from Favourites" : "Add to Favourites");
        favourite.setBackgroundColor(getResources().getColor(isFavourite ? R.color.favourite_on : R.color.favourite_off));
    }
}
