/*
 * Shows a list of Datum items in a RecyclerView with two kinds of row: type 1 rows hold a banner
 * ad, and type 2 rows show a text in a font loaded from assets. Tapping a text row shows an
 * interstitial ad if one is loaded. The Quote screen then opens when the ad is closed, or opens at
 * once if no ad is ready. The click listener and the ad listener share the fields pos, itemdata
 * and detailpos, so the tapped position survives until the ad closes. The interstitial is created
 * in onCreateViewHolder, so it exists before any text row is bound.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Adaptor extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every adapter. It holds the 1-based index of the last opened
     * item: a tap at position 3 stores 4.
     */
    static int detailpos;
    /**
     * Static list that is cleared and refilled on each open. It ends up with a single element, the
     * string form of the whole data list.
     */
    public static ArrayList<String> itemsList = new ArrayList<String>();
    RelativeLayout adContainer;
    public AdRequest adRequest1;
    InterstitialAd interstitial;
    /**
     * Set just before the Quote screen is launched, to the item being opened.
     */
    Datum itemdata;
    /**
     * Adapter position of the last tapped text row. The click listener writes it and onAdClosed
     * reads it.
     */
    int pos;

    PreferenceHelper preferenceHelper;
    private List<Datum> data;
    private int rowLayout;
    private Context context;

    public Adaptor(List<Datum> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        // Supplies the ad unit ids for the banner (getAd1) and the interstitial (getAd2).
        preferenceHelper = new PreferenceHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type comes from getItemViewType. Any type other than 1 or 2 leaves holder null.
        switch (viewType) {
//case for Ad View
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_1, parent, false);
                holder = new ViewHolderAdMob(view);
                break;
            }
//case for text item
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
                holder = new AdaptorViewHolder(view);
                // Each new text-row holder initialises MobileAds again and replaces the shared
                // interstitial. Only the latest one is shown on click.
                MobileAds.initialize(context, preferenceHelper.getAd2());
                adRequest1 = new AdRequest.Builder().build();
                interstitial = new InterstitialAd(context);
                interstitial.setAdUnitId(preferenceHelper.getAd2());
                interstitial.loadAd(adRequest1);
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // open the clicked item once the interstitial is dismissed
                        itemdata = data.get(pos);
                        Intent intent = new Intent(context.getApplicationContext(), Quote.class);
                        intent.putExtra("intentData", new Gson().toJson(itemdata));
                        detailpos = pos + 1;
                        // The "index" extra is 1-based and "currentindex" is 0-based. Both point
                        // to the same item.
                        intent.putExtra("index", detailpos);
                        itemsList.clear();
                        itemsList.add(String.valueOf(data));
                        intent.putExtra("itemList", itemsList);
                        intent.putExtra("total", data.size());
                        intent.putExtra("currentindex", pos);
                        intent.putExtra("from", "main");
                        // The flag is needed because the context given to the adapter may not be
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Ad rows skip binding, because ViewHolderAdMob already loaded its banner in its
        // constructor.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
             break;
            case 2:
            final Adaptor.AdaptorViewHolder holder1= (Adaptor.AdaptorViewHolder) holder;

                // The font is read from the asset file named by a string resource, and this
                // happens on every bind.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_name));
                holder1.titles.setText(data.get(position).getShayari());
                holder1.titles.setTypeface(typeface);
                Log.d("title1", holder1.titles.getText().toString());

                // Asks for a new interstitial each time a text row is bound, so one is likely
                // ready by the time a row is tapped.
                interstitial.loadAd(adRequest1);
                holder1.sayrilayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the captured position for onAdClosed before the ad is shown.
                        pos = position;

                        // With no loaded ad, this builds the same intent as onAdClosed and starts
                        // the screen at once.
                        if (interstitial != null && interstitial.isLoaded()) {

                            interstitial.show();

                        } else {

                         itemdata = data.get(position);
                        Intent intent = new Intent(context.getApplicationContext(), Quote.class);
                        intent.putExtra("intentData", new Gson().toJson(itemdata));
                         detailpos = position + 1;
                        intent.putExtra("index", detailpos);
                        itemsList.clear();
                        itemsList.add(String.valueOf(data));
                        intent.putExtra("itemList", itemsList);
                        intent.putExtra("total", data.size());
                        intent.putExtra("currentindex", position);
                        intent.putExtra("from", "main");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
}
                    }
                });


                break;

        }

    }

    @Override
    public int getItemCount() {
        // The count includes the ad rows, which sit in the same list as the text rows.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means a banner row and 2 means a text row.
        return data.get(position).getViewType();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sayrilayout;
        TextView titles;
        boolean status;

        public AdaptorViewHolder(View itemView) {
            super(itemView);
            sayrilayout = itemView.findViewById(R.id.sayri_layout);
            titles = itemView.findViewById(R.id.title);
        }
    }


    /**
     * Not static, because it uses the adapter's context and preferenceHelper. Each holder keeps
     * its own adContainer, so a banner's listener shows or hides its own row.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder{
        public AdView mAdView;
        RelativeLayout adContainer;

        /**
         * Builds the banner in code with the getAd1 unit id and puts it into the row's container.
         * If loading fails the container is hidden so the row collapses, and it is shown again
         * once an ad loads.
         */
        public ViewHolderAdMob(View itemView){
            super(itemView);
            adContainer = itemView.findViewById(R.id.adMobView);
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(preferenceHelper.getAd1());
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);

                }
            });
        }
    }
}
