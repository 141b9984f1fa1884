/*
 * Lists stickers in a RecyclerView using the same entry type as the frame lists, each row showing
 * the entry's mask image through Glide. RecyclerView creates holders that cache the image view and
 * binds a position by loading that entry's image and setting a click handler. The handler reports
 * the position to the listener from the constructor.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.select_frame_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class sticker_adepter extends RecyclerView.Adapter<sticker_adepter.MyViewHolder> {
    private Activity mContext;
    OnItemListener onClickListener;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    private ArrayList<select_frame_list> arrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_video;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once, so each rebind of a recycled row only reloads the image.
            this.img_video = view.findViewById(R.id.img_video_effect);
        }
    }

    public sticker_adepter(Activity activity, ArrayList<select_frame_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_list, viewGroup, false));
    }

    /**
     * The bound index is captured for the click.
     */
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        select_frame_list sticker = this.arrayList.get(i);

        // Loading into a recycled view makes Glide drop any earlier request on it, so fast
        // scrolling does not leave an older sticker in the row.
        Glide.with(this.mContext).load(sticker.getBitmap_mask()).into(myViewHolder.img_video);

        myViewHolder.img_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sticker_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    public int getItemCount() {
        // The list must be non-null.
        return this.arrayList.size();
    }
}
