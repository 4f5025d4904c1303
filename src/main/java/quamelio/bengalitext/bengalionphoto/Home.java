/*
 * Shows twelve category cards and a banner ad, and sends the user to MainActivity with the
 * category code of the card tapped. A tap stores a code from "10" to "21" in the shared field
 * `type`. If the interstitial has loaded, it is shown and its close listener starts MainActivity
 * with that same `type`; otherwise MainActivity starts at once. Ad unit ids come from
 * PreferenceHelper, and onResume reloads the interstitial for the next tap. The options menu opens
 * favourites only when at least one is saved, and it can also share a store link to the app.
 */
package quamelio.bengalitext.bengalionphoto;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Home extends AppCompatActivity {
    /**
     * Card statusN is paired with label Txt_catN and sends code N+9: status1 sends "10" and
     * status12 sends "21".
     */
    CardView status1, status2, status3, status4, status5, status6, status7, status8, status9, status10, status11, status12;
    TextView Txt_cat1, Txt_cat2, Txt_cat3, Txt_cat4, Txt_cat5, Txt_cat6, Txt_cat7, Txt_cat8, Txt_cat9, Txt_cat10, Txt_cat11, Txt_cat12;
    /**
     * Holds the code of the card tapped last. The interstitial close listener reads it, so each
     * click handler sets it before calling show().
     */
    String type;
    /**
     * Loaded once in onCreate and loaded again in every onResume with adRequest1.
     */
    InterstitialAd interstitial;
    PreferenceHelper preferenceHelper;
   public AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is wrapped in a font tag so that Html.fromHtml shows the app name in black.
        setTitle(Html.fromHtml("<font color=\"#000\">" + getString(R.string.app_name) + "</font>"));
        // Write permission is only checked once read permission is already granted. On a first
        // launch only the read request (code 3) is made and the write request (code 2) waits for a
        // later onCreate.
        if (isReadStoragePermissionGranted()) {
            isWriteStoragePermissionGranted();
        }
        preferenceHelper = new PreferenceHelper(this);

        // The banner is built in code and added to this container, and the container's visibility
        // follows the ad listener's result.
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The banner unit id comes from PreferenceHelper.getAd1(), while the interstitial uses
        // getAd2().
        mAdView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {

                // Hiding the container with GONE leaves no empty space in the layout when no
                // banner can be shown.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // The container is made visible only once a banner has actually loaded.
                adContainer.setVisibility(View.VISIBLE);
            }
        });


        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(Home.this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);
        // Once the user dismisses the interstitial, this listener completes the navigation the
        // click began, using the `type` saved by that click.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent intent = new Intent(Home.this, MainActivity.class);
                // MainActivity reads the "type" extra to pick its category and title, so every
                // path into it must put this extra.
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });


        Txt_cat1 = findViewById(R.id.Txt_cat1);
        Txt_cat2 = findViewById(R.id.Txt_cat2);
        Txt_cat3 = findViewById(R.id.Txt_cat3);
        Txt_cat4 = findViewById(R.id.Txt_cat4);
        Txt_cat5 = findViewById(R.id.Txt_cat5);
        Txt_cat6 = findViewById(R.id.Txt_cat6);
        Txt_cat7 = findViewById(R.id.Txt_cat7);
        Txt_cat8 = findViewById(R.id.Txt_cat8);
        Txt_cat9 = findViewById(R.id.Txt_cat9);
        Txt_cat10 = findViewById(R.id.Txt_cat10);
        Txt_cat11 = findViewById(R.id.Txt_cat11);
        Txt_cat12 = findViewById(R.id.Txt_cat12);


        Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_name));

        // The label order must match the codes MainActivity maps. For example, Txt_cat7 "Fact of
        // Life" sits on card_b7, which sends "16".
        Txt_cat1.setText("Attitude");


        Txt_cat2.setText("Encouraging");

        Txt_cat3.setText("Motivational");

        Txt_cat4.setText("Thoughts");

        Txt_cat5.setText("Birthday");
 
        Txt_cat6.setText("Well Wisher");

        Txt_cat7.setText("Fact of Life");

        Txt_cat8.setText("Love");
 
        Txt_cat9.setText("Friendship");
  
        Txt_cat10.setText("Sad");
 
        Txt_cat11.setText("Funny");

        Txt_cat12.setText("Status");



        // card_b1 to card_b12 are the tappable areas, and each one gets a listener below that
        // differs only in its code.
        status1 = findViewById(R.id.card_b1);
        status2 = findViewById(R.id.card_b2);
        status3 = findViewById(R.id.card_b3);
        status4 = findViewById(R.id.card_b4);
        status5 = findViewById(R.id.card_b5);
        status6 = findViewById(R.id.card_b6);
        status7 = findViewById(R.id.card_b7);
        status8 = findViewById(R.id.card_b8);
        status9 = findViewById(R.id.card_b9);
        status10 = findViewById(R.id.card_b10);
        status11 = findViewById(R.id.card_b11);
        status12 = findViewById(R.id.card_b12);




        // When a category is added, Home needs a new card, label and code, and MainActivity needs
        // a matching code-to-category branch.
        status1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "10";
                // If the ad is not loaded yet, navigation goes straight to MainActivity, so a tap
                // never waits on the ad network.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "11";

                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "12";

                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "13";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "14";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "15";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "16";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "17";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "18";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "19";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "20";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        status12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "21";
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(Home.this, MainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is shown once per load. Reloading on each resume, for example on
        // returning from MainActivity, lets the next tap show a new ad.
        interstitial.loadAd(adRequest1);
    }

    /**
     * Below API 23 this returns true because permissions are granted at install. On later versions
     * it returns true if read access is already held; otherwise it starts the system request with
     * code 3 and returns false at once, without waiting for the user's answer.
     */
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


    /**
     * Works like the read check, but for WRITE_EXTERNAL_STORAGE with request code 2.
     */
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
            // getFavorites is called twice here. Favourites open only when the list is non-null
            // and holds at least one item; otherwise a toast says it is empty.
            if (preferenceHelper.getFavorites(this) != null && preferenceHelper.getFavorites(this).size() >= 1)
                startActivity(new Intent(this, MyFavorites.class));
            else
                Toast.makeText(this, "Favourite List is Empty!", Toast.LENGTH_SHORT).show();
        }
        // The favourites branch does not return, so after it control reaches this check, which
        // fails, and then falls through to super.
        if (id == R.id.action_shareapp) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The share text ends with a store link built from this app's package name, so the
            // link follows the applicationId.
            intent.putExtra(Intent.EXTRA_TEXT, "\nHey Friends!\nGet Latest " +
                    "Bengali Shayari/Status and Write Bengali Text on Photo \nTry it Now,\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(intent, "Choose One"));

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

  /**
   * Builds a three-button dialog that shares one listener, which switches on the button pressed.
   */
  public  void exitdialog(){

      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
              switch (which) {
                  case DialogInterface.BUTTON_POSITIVE:
                      // System.exit(0) ends the whole process rather than only finishing this
                      // activity.
                      System.exit(0);

                      break;
                  case DialogInterface.BUTTON_NEGATIVE:
                      Intent more = new Intent(Intent.ACTION_VIEW);
                      // Opens a store search for the publisher name returned by
                      // preferenceHelper.getMore().
                      more.setData(Uri.parse("market://search?q=pub:"+preferenceHelper.getMore()));
                      startActivity(more);

                      dialog.dismiss();
                      break;
                  case DialogInterface.BUTTON_NEUTRAL:

                      // Opens this app's own store page so the user can rate it.
                      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                      dialog.dismiss();
                      break;
              }
          }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
      builder.setMessage("Would You Like To Rate Us !!").setPositiveButton("Exit", listener).setTitle("").setNegativeButton("More Apps", listener)
              .setNeutralButton("Rate Us", listener).show();

  }



}
