/*
 * Lists 39 frame drawables in a single-column grid and, once a frame is chosen, decodes it into
 * CommenUtil.frame and opens create_poster. recycle_view_code builds the list in drawable order
 * and gives the adapter a listener that goes through FbAd: when offline only an alert is shown,
 * and when online the decode and the screen change run inside the interstitial callback. A banner
 * ad is loaded in onCreate and destroyed in onDestroy.
 */
package com.Zenvilin.tushar.photo_editer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.Zenvilin.tushar.photo_editer.adapter.select_frame_adepter;
import com.Zenvilin.tushar.photo_editer.modelclass.select_frame_list;
import com.Zenvilin.tushar.photo_editer.util.CommenUtil;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class frame_list extends AppCompatActivity {

    private RecyclerView rv_list_item;
    RelativeLayout bannerAdContainer;
    Button btn_photo;
    /**
     * Drawable ids in display order; an adapter position indexes this list directly.
     */
    private ArrayList<select_frame_list> change_frame_list;
    private Bitmap first;
    private select_frame_adepter frame_adapter;
    private ImageButton btn_back;
    /**
     * Facebook Ads
     */
    AdView mAdView;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);

        rv_list_item = (RecyclerView) findViewById(R.id.rv_list_item);
        btn_back = (ImageButton) findViewById(R.id.btn_back);

        // Must run after rv_list_item is looked up, because it attaches the layout manager and
        // adapter to it.
        recycle_view_code();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The banner container is found in the layout set above, so this call has to follow
        // setContentView.
        loadAd();
    }

    /**
     * Destroy Facebook Ads
     */
    @Override
    public void onDestroy() {
        // Guards against the case where loadAd never assigned the banner.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Facebook Ads
     */
    private void loadAd() {

        bannerAdContainer = (RelativeLayout) findViewById(R.id.Banner_ads);
        mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    /**
     * Builds the frame list, wires the click flow through FbAd and attaches everything to the
     * RecyclerView.
     */
    private void recycle_view_code() {

        change_frame_list = new ArrayList<select_frame_list>();
        // Entries run from frame_1 to frame_39 in order, so position 0 is frame_1 and position 38
        // is frame_39.
        change_frame_list.add(new select_frame_list(R.drawable.frame_1));
        change_frame_list.add(new select_frame_list(R.drawable.frame_2));
        change_frame_list.add(new select_frame_list(R.drawable.frame_3));
        change_frame_list.add(new select_frame_list(R.drawable.frame_4));
        change_frame_list.add(new select_frame_list(R.drawable.frame_5));
        change_frame_list.add(new select_frame_list(R.drawable.frame_6));
        change_frame_list.add(new select_frame_list(R.drawable.frame_7));
        change_frame_list.add(new select_frame_list(R.drawable.frame_8));
        change_frame_list.add(new select_frame_list(R.drawable.frame_9));
        change_frame_list.add(new select_frame_list(R.drawable.frame_10));
        change_frame_list.add(new select_frame_list(R.drawable.frame_11));
        change_frame_list.add(new select_frame_list(R.drawable.frame_12));
        change_frame_list.add(new select_frame_list(R.drawable.frame_13));
        change_frame_list.add(new select_frame_list(R.drawable.frame_14));
        change_frame_list.add(new select_frame_list(R.drawable.frame_15));
        change_frame_list.add(new select_frame_list(R.drawable.frame_16));
        change_frame_list.add(new select_frame_list(R.drawable.frame_17));
        change_frame_list.add(new select_frame_list(R.drawable.frame_18));
        change_frame_list.add(new select_frame_list(R.drawable.frame_19));
        change_frame_list.add(new select_frame_list(R.drawable.frame_20));
        change_frame_list.add(new select_frame_list(R.drawable.frame_21));
        change_frame_list.add(new select_frame_list(R.drawable.frame_22));
        change_frame_list.add(new select_frame_list(R.drawable.frame_23));
        change_frame_list.add(new select_frame_list(R.drawable.frame_24));
        change_frame_list.add(new select_frame_list(R.drawable.frame_25));
        change_frame_list.add(new select_frame_list(R.drawable.frame_26));
        change_frame_list.add(new select_frame_list(R.drawable.frame_27));
        change_frame_list.add(new select_frame_list(R.drawable.frame_28));
        change_frame_list.add(new select_frame_list(R.drawable.frame_29));
        change_frame_list.add(new select_frame_list(R.drawable.frame_30));
        change_frame_list.add(new select_frame_list(R.drawable.frame_31));
        change_frame_list.add(new select_frame_list(R.drawable.frame_32));
        change_frame_list.add(new select_frame_list(R.drawable.frame_33));
        change_frame_list.add(new select_frame_list(R.drawable.frame_34));
        change_frame_list.add(new select_frame_list(R.drawable.frame_35));
        change_frame_list.add(new select_frame_list(R.drawable.frame_36));
        change_frame_list.add(new select_frame_list(R.drawable.frame_37));
        change_frame_list.add(new select_frame_list(R.drawable.frame_38));
        change_frame_list.add(new select_frame_list(R.drawable.frame_39));

        frame_adapter = new select_frame_adepter(this, change_frame_list, new select_frame_adepter.OnItemListener() {
            @Override
            public void onItemListener(final int position) {

                // Offline, the user only sees FbAd's alert and stays on this screen; nothing is
                // decoded.
                if (!FbAd.getInstance().isInternetOn(frame_list.this)) {
                    FbAd.getInstance().alert(frame_list.this);
                } else {
                    FbAd.getInstance().displayInterstitial(frame_list.this, new FbAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // The frame is decoded only when this callback runs, and the shared
                            // slot is filled before create_poster starts, so it already holds the
                            // chosen frame when that screen opens.
                            CommenUtil.frame = BitmapFactory.decodeResource(getResources(), change_frame_list.get(position).getBitmap_mask());
                            Intent intent = new Intent(frame_list.this, create_poster.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        // A span count of 1 places one frame per row, top to bottom.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(frame_list.this, 1);
        rv_list_item.setLayoutManager(mLayoutManager);
        rv_list_item.setItemAnimator(new DefaultItemAnimator());
        rv_list_item.setAdapter(frame_adapter);

    }
}
