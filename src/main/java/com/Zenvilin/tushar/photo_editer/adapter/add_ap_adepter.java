/*
 * Backs a RecyclerView list whose rows each show a name and an image. RecyclerView calls
 * onCreateViewHolder to inflate a row and find its two views once, then onBindViewHolder for each
 * position to fill them from the matching entry and set a click handler on the image. A tap
 * reports the bound position to the listener given at construction.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.add_app_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class add_ap_adepter extends RecyclerView.Adapter<add_ap_adepter.MyViewHolder> {
    private Activity mContext;
    OnItemListener onClickListener;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    private ArrayList<add_app_list> arrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_video;
        public TextView txt_name;

        public MyViewHolder(View view) {
            super(view);
            // Views are looked up once per holder so binding can reuse them across recycled rows.
            this.img_video = view.findViewById(R.id.img_video_effect);
            this.txt_name = view.findViewById(R.id.txt_name);
        }
    }

    public add_ap_adepter(Activity activity, ArrayList<add_app_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_ap_list, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        add_app_list app = this.arrayList.get(i);
        myViewHolder.txt_name.setText(app.getName());
        // asBitmap makes Glide decode the source as one still bitmap, so an animated source shows
        // only its first frame.
        Glide.with(this.mContext).asBitmap().load(app.getBitmap_mask()).into(myViewHolder.img_video);
        myViewHolder.img_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is called without a null check, so it must be non-null before a row
                // can be tapped.
                add_ap_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    public int getItemCount() {
        // The list must be non-null; its current size is read on each call.
        return this.arrayList.size();
    }
}
