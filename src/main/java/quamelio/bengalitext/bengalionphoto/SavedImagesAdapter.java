package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImagesViewHolder> {

    private Context context;

    private SavedImagesActivity activity;
    /**
     * Indexed in step with fileName, and its length is the item count, so it must not be null.
     */
    private String filePath[];
    private String fileName[];

    public SavedImagesAdapter(Context context, SavedImagesActivity activity, String filePath[], String fileName[]) {
        this.context = context;
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public SavedImagesAdapter(String[] filePath, String[] fileName) {
        this.context = context;
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SavedImagesAdapter.SavedImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two-argument constructor is given no context or activity: take the grid's own.
        if (activity == null) {
            activity = (SavedImagesActivity) parent.getContext();
            context = activity;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.design_saved_images_grid, parent, false);

        return new SavedImagesAdapter.SavedImagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedImagesAdapter.SavedImagesViewHolder holder, int position) {
        // Sizing runs on every bind because a recycled holder keeps the layout params it was last
        // given. For example, on a 1080×1920 screen each image becomes 360×320 pixels.
        setDynamicHeightWidthForImageView(holder);
        //to display images in imageview using glide
        Glide.with(context).load("file://" + filePath[position]).into(holder.ivImg);

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent showImage = new Intent(activity, DisplayImageActivity.class);
                // The path is taken from the position bound to this holder, so the viewer receives
                // the same file that the cell shows.
                showImage.putExtra("filePath", filePath[position]);
                showImage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(showImage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filePath.length;
    }

    public class SavedImagesViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;
        public LinearLayout llMain;


        public SavedImagesViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.ivImg_design_saved_images);
            llMain = itemView.findViewById(R.id.llMain_design_saved_images);
        }
    }

    //Set dynamic width and height for imageview
    private void setDynamicHeightWidthForImageView(SavedImagesViewHolder holder) {
        // Reads the display size through the activity's window manager, so activity must already
        // be non-null here. Integer division drops any remainder.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 3;
        int height = displayMetrics.heightPixels / 6;
        holder.ivImg.getLayoutParams().width = width;
        holder.ivImg.getLayoutParams().height = height;
    }
}
