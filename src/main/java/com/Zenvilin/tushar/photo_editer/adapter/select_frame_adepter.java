/*
 * Shows frame choices in a RecyclerView, loading each entry's mask image with Glide into the row's
 * image view. onCreateViewHolder inflates a row and caches the image view, and onBindViewHolder
 * fills it for a position and sets a click handler. A tap passes that position to the listener
 * given at construction. The same entry type also backs the pager adapter in this package.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.select_frame_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class select_frame_adepter extends RecyclerView.Adapter<select_frame_adepter.MyViewHolder> {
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
            this.img_video = view.findViewById(R.id.img_video_effect);
        }
    }

    public select_frame_adepter(Activity activity, ArrayList<select_frame_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_frame_list, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        select_frame_list frame = this.arrayList.get(i);

        // Without asBitmap, Glide chooses the decoder from the source, so an animated source can
        // play.
        Glide.with(this.mContext).load(frame.getBitmap_mask()).into(myViewHolder.img_video);
        myViewHolder.img_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("", "" + i);
                // The listener must be non-null when a row is tapped.
                select_frame_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    public int getItemCount() {
        // Must be non-null.
        return this.arrayList.size();
    }
}
