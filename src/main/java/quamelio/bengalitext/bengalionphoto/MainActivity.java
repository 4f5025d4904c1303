/*
 * Loads and lists the entries for one category chosen in Home. The "type" extra from Home, "10" to
 * "21", is mapped to a category name for the database and a black-text toolbar title. getData then
 * reads that category's rows through DatabaseAccess into the static `data` list and binds them to
 * the RecyclerView with a new Adaptor. The permission checks and options menu work the same way as
 * in Home.
 */
package quamelio.bengalitext.bengalionphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    Adaptor adaptor;
    RecyclerView recyclerView;
    /**
     * Static, so it can be reached without an instance and holds the list from the most recent
     * getData call.
     */
    public static ArrayList<Datum> data;
    ArrayList<Datum> filter;

    String cat;
    PreferenceHelper preferenceHelper;
    private boolean userScrolled = true;
    private boolean firstget = true;
    private int CURRENT_PAGE = 1;
    private int TOTAL_PAGES = 1;
    private boolean HAS_MORE_ITEMS = true;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    int myLastVisiblePos;
    LinearLayoutManager linearLayoutManager;
    Toolbar toolbar;
    private static final String TAG = "MainActivity";
    String name;

    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (isReadStoragePermissionGranted()) {
            isWriteStoragePermissionGranted();
        }
        preferenceHelper = new PreferenceHelper(this);
        recyclerView = findViewById(R.id.sayri_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();
        // This first adapter wraps an empty list and is never attached; getData attaches its own
        // adapter built on the query result.
        adaptor = new Adaptor(data, R.layout.list_item, getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Intent intent = getIntent();
        // The extra must be present, and Home sets it on every path into this activity.
        name = intent.getStringExtra("type");

        // Codes follow Home's card order, "10" to "21". An unmatched code leaves cat null and sets
        // no title.
        if (name.equals("10")) {
            cat = "Attitude";
            setTitle(Html.fromHtml("<font color=\"#000\">Attitude</font>"));
        }
        if (name.equals("11")) {
            cat = "Encouraging";
            setTitle(Html.fromHtml("<font color=\"#000\">Encouraging</font>"));
        }
        if (name.equals("12")) {
            cat = "Motivational";
            setTitle(Html.fromHtml("<font color=\"#000\">Motivational</font>"));
        }
        if (name.equals("13")) {
            cat = "Thoughts";
            setTitle(Html.fromHtml("<font color=\"#000\">Thoughts</font>"));
        }


        if (name.equals("14")) {
            cat = "Birthday";
            setTitle(Html.fromHtml("<font color=\"#000\">Birthday</font>"));

        }
        if (name.equals("15")) {
            cat = "Well Wisher";
            setTitle(Html.fromHtml("<font color=\"#000\">Well Wisher</font>"));
        }
        if (name.equals("16")) {
            // The database key "Real Facts of life" is not the same as the shown title "Fact of
            // Life", and only the key affects which rows getData returns.
            cat = "Real Facts of life";
            setTitle(Html.fromHtml("<font color=\"#000\">Fact of Life</font>"));
        }
        if (name.equals("17")) {
            cat = "Love";
            setTitle(Html.fromHtml("<font color=\"#000\">Love</font>"));
        }

        if (name.equals("18")) {
            cat = "Friendship";
            setTitle(Html.fromHtml("<font color=\"#000\">Friendship</font>"));
        }
        if (name.equals("19")) {
            cat = "Sad";
            setTitle(Html.fromHtml("<font color=\"#000\">Sad</font>"));
        }
        if (name.equals("20")) {
            cat = "Funny";
            setTitle(Html.fromHtml("<font color=\"#000\">Funny</font>"));
        }
        if (name.equals("21")) {
            cat = "Status";
            setTitle(Html.fromHtml("<font color=\"#000\">Status</font>"));
        }

        // Must run after the mapping above, because getData queries with cat.
        getData();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Opens the database, runs the category query, and closes it before building the adapter. It
     * replaces both the static data list and the adapter on each call.
     */
    public void getData() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        data = databaseAccess.getshayari(cat);
        databaseAccess.close();
        adaptor = new Adaptor(data, R.layout.list_item, getApplicationContext());
        recyclerView.setAdapter(adaptor);

    }



    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else {

            return true;
        }
    }


    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else {

            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_favorites) {
            // Opens favourites only when at least one is saved. As in Home, this branch does not
            // return and falls through to super.
            if (preferenceHelper.getFavorites(this) != null && preferenceHelper.getFavorites(this).size() >= 1)
                startActivity(new Intent(this, MyFavorites.class));
            else
                Toast.makeText(this, "Favourite List is Empty!", Toast.LENGTH_SHORT).show();
        }
        if (id == R.id.action_shareapp) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nHey Friends!\nGet Latest " +
                    "Bengali Shayari/Status and Write Bengali Text on Photo \nTry it Now,\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Choose One"));

            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
