/*
 * Lists fonts in a RecyclerView, rendering each row's text view in that entry's typeface. Rows are
 * inflated once per holder and bound per position by loading the typeface from the app's assets. A
 * tap anywhere on the row container reports the position to the listener given at construction.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.fonts_list;

import java.util.ArrayList;

public class fonts_adepter extends RecyclerView.Adapter<fonts_adepter.MyViewHolder> {
    private Activity mContext;
    OnItemListener onClickListener;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    private ArrayList<fonts_list> arrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ev_click;
        TextView txt_name;

        public MyViewHolder(View view) {
            super(view);
            this.txt_name = view.findViewById(R.id.txt_name);
            // The whole row container takes the click, not only the text.
            this.ev_click = view.findViewById(R.id.ev_click);
        }
    }

    public fonts_adepter(Activity activity, ArrayList<fonts_list> arrayList, OnItemListener onItemListener) {
        this.mContext = activity;
        this.onClickListener = onItemListener;
        this.arrayList = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_list, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        fonts_list font = this.arrayList.get(i);
        // getFont must return a path inside the assets folder; createFromAsset throws if the file
        // is missing, and a new Typeface is built on every bind.
        myViewHolder.txt_name.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), font.getFont()));
        myViewHolder.ev_click.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fonts_adepter.this.onClickListener.onItemListener(i);
            }
        });
    }

    public int getItemCount() {
        // The list must be non-null.
        return this.arrayList.size();
    }
}
