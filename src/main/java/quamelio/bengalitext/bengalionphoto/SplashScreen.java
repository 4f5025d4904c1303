/*
 * Runs the main menu. It stores the ad unit ids and a developer id in PreferenceHelper, then reads
 * them back to set up a banner and an interstitial ad. Start and creation lead to Home and
 * Createquote, showing the interstitial first when the network is up and an ad is loaded. The flg
 * field remembers which button was pressed, so the ad's close callback can open the matching
 * screen. The other buttons launch their screens or intents directly, and each resume reloads the
 * interstitial so a fresh ad is ready.
 */
package quamelio.bengalitext.bengalionphoto;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashScreen extends AppCompatActivity {

    ImageView Start, Album, Share, Rate, More,creation;
    public PreferenceHelper preferenceHelper;
    public AdRequest adRequest1;
    InterstitialAd interstitial;
    ProgressBar progressBar;
    /**
     * A value of 1 means Home. Any other value, including the initial 0, means Createquote once
     * the interstitial closes.
     */
    int flg = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);
        setTitle(Html.fromHtml("<font color=\"#000\">" + getString(R.string.app_name) + "</font>"));

        Start = findViewById(R.id.btn_gallry);
        Album = findViewById(R.id.btn_saveimages);
        Share = findViewById(R.id.share);
        Rate = findViewById(R.id.rate);
        More = findViewById(R.id.more);
        creation = findViewById(R.id.creation);



        preferenceHelper=new PreferenceHelper(SplashScreen.this);
        // These are written on every launch before the getters below read them, so the banner and
        // interstitial always use these stored values.
        preferenceHelper.putAd1("ca-app-pub-0000000000000000/0000000001");
        preferenceHelper.putAd2("ca-app-pub-0000000000000000/0000000002");
        preferenceHelper.putMore("ExampleDeveloper");

        final RelativeLayout adContainer = findViewById(R.id.adMobView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The container is hidden when the banner fails to load and shown again once one loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, preferenceHelper.getAd2());

        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());

        interstitial.loadAd(adRequest1);
        // This fires only after a shown ad is dismissed. For the ad path, navigation happens here
        // rather than in the click handlers.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (flg == 1) {
                    Intent intent = new Intent(SplashScreen.this,
                            Home.class);
                    SplashScreen.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashScreen.this,
                            Createquote.class);
                    SplashScreen.this.startActivity(intent);
                }
            }
        });


        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network the dialog appears instead of either screen. With a network
                // but no loaded ad, Home opens at once.
                if (isNetworkConnected()) {
                    if (interstitial.isLoaded()) {
                        flg = 1;
                        interstitial.show();
                    } else {
                        Intent intent = new Intent(SplashScreen.this,
                                Home.class);
                        SplashScreen.this.startActivity(intent);
                    }
                } else {
                    exitdialog();
                }
            }
        });



        creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as Start, but flg is set to 2, so closing the ad leads to Createquote.
                if (isNetworkConnected()) {
                    if (interstitial.isLoaded()) {
                        flg = 2;
                        interstitial.show();
                    } else {
                        Intent intent = new Intent(SplashScreen.this,
                                Createquote.class);
                        SplashScreen.this.startActivity(intent);
                    }
                } else {
                    exitdialog();
                }
            }
        });

        // Album opens without any network check or ad.
        Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreen.this,
                        SavedImagesActivity.class);
                SplashScreen.this.startActivity(intent);
            }
        });

        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nHey Friends!\nGet Latest Bengali Status & Write Bengali Text on Photo.\nTry it Now,\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Choose One"));
            }
        });
        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });

        More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Appends the developer id read from preferences to the store's developer page
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + preferenceHelper.getMore())));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, including after the interstitial
        // closes, so a new ad starts loading for the next tap.
        interstitial.loadAd(adRequest1);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // All three checks read the active network. No active network counts as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Returns true at once below API 23 or when access is already granted. Otherwise it starts a
     * request with code 3 and returns false, so the user's answer arrives only later through the
     * permission callback.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Same flow as the read check, but for write access, with request code 2.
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
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * OK only closes the dialog so the user can tap again. Exit ends the whole process with
     * System.exit(0), not just this activity.
     */
    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        System.exit(0);
                        break;
                }
            }
        };
        new AlertDialog.Builder(this).setMessage("Please Turn On Internet !!!").setPositiveButton("OK", dialogClickListener)
                .setNegativeButton("Exit", dialogClickListener).show();
    }


    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of calling the superclass handler.
        finish();
    }
}
