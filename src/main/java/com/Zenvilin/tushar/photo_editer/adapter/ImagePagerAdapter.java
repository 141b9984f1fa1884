/*
 * Supplies a ViewPager with one page per frame entry, each showing the entry's mask image through
 * Glide. The pager builds and attaches a page in instantiateItem, uses the returned view itself as
 * the page key in isViewFromObject, and hands that same object back to destroyItem for removal.
 * Tapping a page passes its position to the listener from the constructor.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.select_frame_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    ArrayList<select_frame_list> arrayList;
    Context context;
    LayoutInflater layoutInflater;
    OnItemListener onClickListener;

    public interface OnItemListener {
        void onItemListener(int i);
    }

    public ImagePagerAdapter(Context context, ArrayList<select_frame_list> arrayList, OnItemListener onItemListener) {
        this.context = context;
        this.onClickListener = onItemListener;
        // The inflater is fetched once here and reused for every page.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
    }

    public int getCount() {
        // A null list yields zero pages instead of an exception.
        if (this.arrayList != null) {
            return this.arrayList.size();
        }
        return 0;
    }

    public boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the inflated view as the key;
        // the layout root must be a RelativeLayout or this cast throws.
        return view == ((RelativeLayout) obj);
    }

    public Object instantiateItem(final ViewGroup viewGroup, final int i) {
        // Inflated without attaching, so inflate returns the page root itself, which is then added
        // by hand and returned as the key.
        View inflate = this.layoutInflater.inflate(R.layout.image_viewpager_layout, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.viewPagerItem_image1);

        Glide.with(this.context).load(arrayList.get(i).getBitmap_mask()).into(imageView);

        viewGroup.addView(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("", "" + i);

                ImagePagerAdapter.this.onClickListener.onItemListener(i);
            }
        });

        return inflate;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((RelativeLayout) obj);
    }
}
