/*
 * Shows the favourites saved through PreferenceHelper in a single-column list, using the same
 * Adaptor and row layout as the category screen. A null or empty list gives a "no favorites
 * available" toast, and then no adapter is attached.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MyFavorites extends AppCompatActivity {
     RecyclerView favoriteList;
     PreferenceHelper preferenceHelper;
     ArrayList<Datum> favorites;
     Adaptor adapter;
     Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorites);
        setTitle(Html.fromHtml("<font color=\"#000\">Favourites</font>"));

        Intent intent = getIntent();
        preferenceHelper = new PreferenceHelper(this);
        Datum post = new Gson().fromJson(intent.getStringExtra("intentData"), Datum.class);
        String from = intent.getStringExtra("from");

        favoriteList = findViewById(R.id.recyclefvrt);
      // GridLayoutManager with a span count of 1 lays items out in one column.
      favoriteList.setLayoutManager(new GridLayoutManager(this,1));

        favorites = preferenceHelper.getFavorites(this);
        Log.d("MyFavourites", "" + favorites);
        if (favorites == null) {
            Toast.makeText(getApplicationContext(), "no favorites available", Toast.LENGTH_LONG).show();
        } else if (favorites.size() == 0) {
            Toast.makeText(getApplicationContext(), "no favorites available", Toast.LENGTH_LONG).show();
        }
        // The adapter is attached only when there is at least one favourite, so an empty list
        // leaves the view blank after the toast.
        if (favorites != null && favorites.size() > 0)
        {
            // Takes the activity itself as context, whereas MainActivity passes the application
            // context.
            adapter = new Adaptor(favorites, R.layout.list_item, this);
            favoriteList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void refresh() {
        Intent refresh = new Intent(this, MyFavorites.class);
        startActivity(refresh);

    }

    @Override
    public void onBackPressed() {
        // adapter stays null when there were no favourites, so the null check avoids calling
        // notify on nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onBackPressed();
    }
}
