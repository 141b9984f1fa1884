/*
 * Backs a RecyclerView list of color swatches. Each row's image view gets its entry's color as a
 * background, and tapping it reports the row position to the listener supplied at construction.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.color_list;

import java.util.ArrayList;

public class color_adepter extends RecyclerView.Adapter<color_adepter.MyViewHolder> {
    private Activity mContext;
    OnItemListener onClickListener;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    private ArrayList<color_list> arrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_video;

        public MyViewHolder(View view) {
            super(view);
            this.img_video = view.findViewById(R.id.img_video_effect);
        }
    }

    public color_adepter(Activity activity, ArrayList<color_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_list, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        color_list color = this.arrayList.get(i);
        // getColor must return a packed ARGB int; for example 0xFFFF0000 gives opaque red, while
        // an int whose alpha byte is 0 leaves the swatch transparent.
        myViewHolder.img_video.setBackgroundColor(color.getColor());

        // A new handler is set on every bind, replacing the one left by the row's previous
        // position.
        myViewHolder.img_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                color_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    /**
     * The list is read directly, so it must be non-null.
     */
    public int getItemCount() {
        return this.arrayList.size();
    }
}
