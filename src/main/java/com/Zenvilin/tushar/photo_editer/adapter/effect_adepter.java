/*
 * Shows a RecyclerView row of effect previews, one image per entry, loaded as bitmaps through
 * Glide. onCreateViewHolder inflates a row and caches its image view; onBindViewHolder loads the
 * entry's image into that view and installs a click handler that reports the position to the
 * listener passed to the constructor.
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
import com.Zenvilin.tushar.photo_editer.modelclass.effect_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class effect_adepter extends RecyclerView.Adapter<effect_adepter.MyViewHolder> {
    private Activity mContext;
    OnItemListener onClickListener;
    TextView txt_name;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    private ArrayList<effect_list> arrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;

        public MyViewHolder(View view) {
            super(view);
            // Caching the view here avoids a findViewById call on every bind.
            this.iv_img = view.findViewById(R.id.iv_img);
        }
    }

    public effect_adepter(Activity activity, ArrayList<effect_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.final_effect, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        effect_list effect_list = this.arrayList.get(i);
        // Glide is tied to the activity, so loads follow its lifecycle; each bind starts a new
        // load into the recycled view, which replaces any load still pending on it.
        Glide.with(this.mContext).asBitmap().load(effect_list.getBitmap()).into(myViewHolder.iv_img);

        myViewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                effect_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    public int getItemCount() {
        // Counts the list as it stands at each call; the list must be non-null.
        return this.arrayList.size();
    }
}
