/*
 * Builds a poster editor screen. A photo picked from the gallery goes into the custom poster view,
 * a frame image is shown in iv_main_frames, and drawable stickers and text stickers sit on two
 * separate sticker views. onCreate looks up the views, sets a default photo and the frame held in
 * CommenUtil.frame, then wires the bottom tabs, the frame pickers, the sticker strip and the
 * banner ad. Text stickers are added and later edited through the same dialog layout, and the two
 * dialogs share font_text, the colour and font lists and the adapter fields. Saving locks the
 * sticker views and copies the rl_amtem container's drawing cache into CommenUtil.edited. It then
 * opens filter_activity from the FbAd interstitial callback.
 */
package com.Zenvilin.tushar.photo_editer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zenvilin.tushar.photo_editer.adapter.ImagePagerAdapter;
import com.Zenvilin.tushar.photo_editer.adapter.color_adepter;
import com.Zenvilin.tushar.photo_editer.adapter.fonts_adepter;
import com.Zenvilin.tushar.photo_editer.adapter.select_frame_adepter;
import com.Zenvilin.tushar.photo_editer.adapter.sticker_adepter;
import com.Zenvilin.tushar.photo_editer.drawing.poster;
import com.Zenvilin.tushar.photo_editer.modelclass.color_list;
import com.Zenvilin.tushar.photo_editer.modelclass.fonts_list;
import com.Zenvilin.tushar.photo_editer.modelclass.select_frame_list;
import com.Zenvilin.tushar.photo_editer.util.CommenUtil;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class create_poster extends AppCompatActivity {

    private Drawable drawable;
    public sticker_adepter sticker_adapter;
    /**
     * Holds the 39 frame resource ids, frame_1 to frame_39. recycle_view_code builds this list,
     * then frame_list_code builds it again with the same ids, and the field keeps the second list.
     * Both click listeners read the field at click time, so the two lists must keep the same order
     * for positions to match.
     */
    private ArrayList<select_frame_list> change_frame_list;
    /**
     * Holds the sticker resource ids for the horizontal sticker strip, 28 entries, filled in
     * stiker_rv. A tapped position is looked up here.
     */
    private ArrayList<select_frame_list> change_sticker_list;
    private ImageButton btn_back;
    private ImageView iv_gallary,iv_frames,iv_sticer,iv_text,btn_save,btn_lilstiker_close,iv_main_frames;
    /**
     * The frame bitmap read from CommenUtil.frame in onCreate and shown by img_frameset_code until
     * another frame is picked.
     */
    private Bitmap bitmap_ori;
    ImagePagerAdapter imagePagerAdapter;
    private select_frame_adepter frame_adapter;
    /**
     * sticker_view holds image stickers and text_ticker_view holds text stickers. Only the text
     * view opens an edit dialog when a sticker is clicked.
     */
    private StickerView sticker_view,text_ticker_view;
    private TextSticker sticker;
    private Bitmap bm_gallary;
    /**
     * The poster view that receives the chosen photo through setGallary.
     */
    private poster sod_shape;
    /**
     * editText belongs to the add-text dialog and editText_chnge to the edit dialog. Both are
     * looked up again in each new dialog view, so they always point at the latest dialog.
     */
    private EditText editText,editText_chnge;
    /**
     * add_color feeds new text stickers and keeps the last pick across add dialogs, because
     * nothing resets it. replace_color is seeded from the clicked sticker in the edit dialog.
     */
    private int add_color=Color.BLACK,replace_color=Color.BLACK;
    private static final String TAG = "create_poster";
    /**
     * Shared text buffer. The watchers in both dialogs write to it, and each OK button reads it.
     * It is also the first argument of every fonts_list entry that fonts_rv creates. It starts as
     * a single space.
     */
    private  String font_text=" ";
    /**
     * Both typefaces start as fonts/ar.ttf, loaded in onCreate. add_typeface keeps the last font
     * picked in an add dialog, and replace_typeface is seeded from the clicked sticker.
     */
    private Typeface add_typeface ,replace_typeface ;
    /**
     * These adapter fields are rebuilt each time a dialog opens, so they always belong to the most
     * recent dialog.
     */
    public color_adepter color_adepters;
    public fonts_adepter fonts_adepter;
    private ArrayList<color_list> color_lists;
    private ArrayList<fonts_list> fonts_lists;
    /**
     * Recycler views inside the dialogs, looked up again for each dialog instance.
     */
    private RecyclerView rv_list_font,rv_list_item,rv_list_font_edit,rv_list_item_edit;
    private TextView tv_gallary,tv_frames,tv_sticer,tv_text;
    private int text_colot,text_style;
    private ImageView btn_ok,editebtn_ok;
    /**
     * rl_amtem is the container captured on save, lil_stiker is the sticker panel and
     * rl_frame_list is the frame picker panel.
     */
    private RelativeLayout lil_stiker,rl_amtem,rl_frame_list;
    private LinearLayout lil_gallary,lil_frames,lil_sticer,lil_text;
    private Bitmap first;
    /**
     * rv_list_item1 is the activity layout's R.id.rv_list_item. The dialogs look up their own view
     * with the same id from the inflated dialog view.
     */
    private  RecyclerView rv_list_item1,rv_list_stiker;

    /**
     * Banner ad view created in loadAd and destroyed in onDestroy.
     */
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_poster);
        add_typeface =Typeface.createFromAsset(getAssets(),"fonts/ar.ttf");
        replace_typeface =Typeface.createFromAsset(getAssets(),"fonts/ar.ttf");
        // The frame is read before find_view runs but is only shown once img_frameset_code runs,
        // after the views exist.
        bitmap_ori= CommenUtil.frame;
        // find_view must run first, because every later step uses the views it looks up. It also
        // fills the frame recycler.
        find_view();
        // A bundled drawable is the starting photo until the user picks one from the gallery.
        sod_shape.setGallary(BitmapFactory.decodeResource(getResources(),R.drawable.img));
        img_frameset_code();
        onClick_events();
        frame_list_code();
        sticker_view_coding();
        stiker_rv();
        loadAd();
    }

    @Override
    protected void onResume() {
        // Save locks both sticker views before it captures the screen. Returning from
        // filter_activity resumes this activity and unlocks them so stickers can be moved again.
        sticker_view.setLocked(false);
        text_ticker_view.setLocked(false);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, and only if loadAd got as far as
        // creating it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    RelativeLayout bannerAdContainer;

    private void loadAd() {
        bannerAdContainer = (RelativeLayout) findViewById(R.id.Banner_ads);
        // The placement id comes from R.string.fb_banner and the banner has a fixed 50dp height.
        // The view is added to the Banner_ads container and then asked to load.
        mAdView =   new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    /**
     * Fills the frame list and attaches it to a single-column recycler. On a tap, if the device is
     * offline, FbAd shows its alert and the frame does not change. If it is online,
     * displayInterstitial runs, and the frame is loaded and the picker hidden inside the callback
     * passed to it. find_view calls this method, so it runs before frame_list_code.
     */
    private void recycle_view_code() {
        change_frame_list = new ArrayList<>();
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
        // position is final because the inner FbAd callback captures it and runs later.
        frame_adapter=new select_frame_adepter(create_poster.this,change_frame_list, new select_frame_adepter.OnItemListener() {
            @Override
            public void onItemListener(final int position) {
                if(!FbAd.getInstance().isInternetOn(create_poster.this))
                {
                    FbAd.getInstance().alert(create_poster.this);
                }   else
                {
                    FbAd.getInstance().displayInterstitial(create_poster.this,new FbAd.MyCallback() {
                        @Override
                        public void callbackCall()
                        {
                            // Glide loads the drawable resource id into iv_main_frames off the
                            // main thread. The picker panel is hidden right after the request is
                            // made.
                            Glide.with(create_poster.this).load(change_frame_list.get(position).getBitmap_mask()).into(iv_main_frames);
                            rl_frame_list.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
        // A span count of 1 gives a single column, vertical by default.
        rv_list_item1.setLayoutManager(new GridLayoutManager(create_poster.this,1));
        rv_list_item1.setItemAnimator(new DefaultItemAnimator());
        rv_list_item1.setAdapter(frame_adapter);
    }

    /**
     * Looks up every view of activity_create_poster. The casts must match the layout's view types
     * or they throw ClassCastException. It ends with recycle_view_code, which needs rv_list_item1,
     * assigned just above.
     */
    public void find_view()
    {
        btn_back=(ImageButton)findViewById(R.id.btn_back);
        rl_amtem=(RelativeLayout) findViewById(R.id.rl_amtem);
        rv_list_item1=(RecyclerView) findViewById(R.id.rv_list_item);
        iv_gallary=(ImageView)findViewById(R.id.iv_gallary);
        iv_frames=(ImageView)findViewById(R.id.iv_frames);
        iv_sticer=(ImageView)findViewById(R.id.iv_sticer);
        iv_text=(ImageView)findViewById(R.id.iv_text);
        sod_shape=(poster)findViewById(R.id.sod_shape);
        rl_frame_list=(RelativeLayout)findViewById(R.id.rl_frame_list);
        btn_save=(ImageView)findViewById(R.id.btn_save);
        lil_stiker=(RelativeLayout)findViewById(R.id.lil_stiker);
        rv_list_stiker=(RecyclerView) findViewById(R.id.rv_list_stiker);
        btn_lilstiker_close=(ImageView)findViewById(R.id.btn_lilstiker_close);
        sticker_view=(StickerView) findViewById(R.id.sticker_view);
        text_ticker_view=(StickerView) findViewById(R.id.text_ticker_view);
        iv_main_frames=(ImageView)findViewById(R.id.iv_main_frames);
        tv_gallary=(TextView)findViewById(R.id.tv_gallary);
        tv_frames=(TextView)findViewById(R.id.tv_frames);
        tv_sticer=(TextView)findViewById(R.id.tv_sticer);
        tv_text=(TextView)findViewById(R.id.tv_text);
        lil_gallary=(LinearLayout)findViewById(R.id.lil_gallary);
        lil_frames=(LinearLayout)findViewById(R.id.lil_frames);
        lil_sticer=(LinearLayout)findViewById(R.id.lil_sticer);
        lil_text=(LinearLayout)findViewById(R.id.lil_text);
        recycle_view_code();
    }

    public void img_frameset_code()
    {
        // If CommenUtil.frame was null, this clears the frame image.
        iv_main_frames.setImageBitmap(bitmap_ori);
    }

    /**
     * Wires the four bottom tabs, the sticker close button, save and back. Each tab first calls
     * vissiblity_gone, which resets every tab to black and hides the sticker panel, then colours
     * its own icon and label #73C439, so only one tab is highlighted at a time.
     */
    public void onClick_events()
    {
        lil_gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_gallary.setColorFilter(Color.parseColor("#73C439"));
                tv_gallary.setTextColor(Color.parseColor("#73C439"));
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 6 is what onActivityResult checks to route the picked image to
                // onSelectFromGalleryResult.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 6);
            }
        });
        lil_frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vissiblity_gone();
                iv_frames.setColorFilter(Color.parseColor("#73C439"));
                tv_frames.setTextColor(Color.parseColor("#73C439"));
                // The frame picker stays open until a frame is picked or back is pressed.
                // vissiblity_gone does not hide it.
                rl_frame_list.setVisibility(View.VISIBLE);
            }
        });
        lil_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_text.setColorFilter(Color.parseColor("#73C439"));
                tv_text.setTextColor(Color.parseColor("#73C439"));
                // Each tap builds a new dialog from alert_edit_information1, the same layout the
                // edit dialog uses.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(create_poster.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.alert_edit_information1, null);
                alertDialog.setView(dialogView);
                editText = (EditText) dialogView.findViewById(R.id.editTextInformationName);
                btn_ok=(ImageView)dialogView.findViewById(R.id.btn_ok);
                rv_list_font=(RecyclerView)dialogView.findViewById(R.id.rv_list_font);
                rv_list_item=(RecyclerView)dialogView.findViewById(R.id.rv_list_item);
                // color_rv and fonts_rv rebuild color_lists and fonts_lists, which the adapters
                // below index. They must run before the adapters are built. Each fonts_list entry
                // takes font_text as it is right now.
                color_rv();
                fonts_rv();
                // Replaces the adapter made in color_rv. A pick stores the colour in add_color and
                // shows it on the input field as a preview.
                color_adepters = new color_adepter(create_poster.this, color_lists, new color_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        add_color = color_lists.get(position).getColor();
                        editText.setTextColor(add_color);
                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(create_poster.this,LinearLayoutManager.HORIZONTAL, false);
                rv_list_item.setLayoutManager(linearLayoutManager);
                rv_list_item.setItemAnimator(new DefaultItemAnimator());
                rv_list_item.setAdapter(color_adepters);
                fonts_adepter = new fonts_adepter(create_poster.this, fonts_lists, new fonts_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        // A new Typeface is created from the asset path on each pick, and the
                        // field previews it.
                        add_typeface =Typeface.createFromAsset(getAssets(),fonts_lists.get(position).getFont());
                        editText.setTypeface(add_typeface);
                    }
                });
                LinearLayoutManager linearLayoutManager_fonts = new LinearLayoutManager(create_poster.this,LinearLayoutManager.HORIZONTAL, false);
                rv_list_font.setLayoutManager(linearLayoutManager_fonts);
                rv_list_font.setItemAnimator(new DefaultItemAnimator());
                rv_list_font.setAdapter(fonts_adepter);
                editText.setHint("Enter Text");
                // Copies the field into font_text on every change. The OK handler reads font_text,
                // not the field.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        font_text=editText.getText().toString();
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // The dialog is created before the OK listener is attached so that the listener
                // can dismiss it.
                final AlertDialog alertDialogSh = alertDialog.create();
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty field is refused. Otherwise font_text holds the field's text,
                        // which the watcher copied as it was typed.
                        if (!editText.getText().toString().equals("")) {
                            // The sticker takes whatever add_color and add_typeface hold, even
                            // from an earlier dialog. With no pick yet, that is black and
                            // fonts/ar.ttf.
                            TextSticker sticker = new TextSticker(getApplicationContext());
                            sticker.setText(font_text);
                            // resizeText fits the text with 14 as the largest size, and then the
                            // sticker is placed at the TOP position of the text sticker view.
                            sticker.setMaxTextSize(14);
                            sticker.setTextColor(add_color);
                            sticker.setTypeface(add_typeface);
                            sticker.resizeText();
                            text_ticker_view.addSticker(sticker, Sticker.Position.TOP);
                            alertDialogSh.dismiss();
                        }
                    }
                });
                alertDialogSh.show();
            }
        });
        lil_sticer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_sticer.setColorFilter(Color.parseColor("#73C439"));
                tv_sticer.setTextColor(Color.parseColor("#73C439"));
                // Shows the sticker strip. btn_lilstiker_close or any other tab hides it again
                // through vissiblity_gone.
                lil_stiker.setVisibility(View.VISIBLE);
            }
        });
        btn_lilstiker_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel also clears the highlight on the sticker tab.
                vissiblity_gone();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sticker views are locked before the capture. They stay locked until
                // onResume runs or the offline branch below unlocks them.
                sticker_view.setLocked(true);
                text_ticker_view.setLocked(true);
                // buildDrawingCache renders rl_amtem, with the photo, frame and both sticker
                // layers inside it, into the view's cache bitmap, which is copied just below.
                rl_amtem.setDrawingCacheEnabled(true);
                rl_amtem.buildDrawingCache();
                // A copy of the capture is stored in CommenUtil.edited before the ad check, since
                // rl_amtem reuses its cache on the next save and recycles it when it is destroyed.
                // The bitmap is therefore ready whenever filter_activity is opened, but the next
                // screen only opens from the ad callback, and never when offline.
                CommenUtil.edited = rl_amtem.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

                if(!FbAd.getInstance().isInternetOn(create_poster.this))
                {
                    FbAd.getInstance().alert(create_poster.this);
                    // No next screen opens, so onResume will not unlock the stickers.
                    sticker_view.setLocked(false);
                    text_ticker_view.setLocked(false);
                }   else
                {
                    FbAd.getInstance().displayInterstitial(create_poster.this,new FbAd.MyCallback() {
                        @Override
                        public void callbackCall()
                        {
                            // filter_activity is started from the interstitial callback. It reads
                            // the capture stored in CommenUtil.edited.
                            startActivity(new Intent(create_poster.this,filter_activity.class));
                        }
                    });
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button goes through onBackPressed, so an open frame picker
                // closes before the activity does.
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 6 with RESULT_OK is handled, so a cancelled pick leaves the current photo
        // in place.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 6) {
            onSelectFromGalleryResult(data);
        }
    }

    /**
     * Decodes the chosen image through MediaStore at full size and hands it to the poster view.
     * Null data is ignored. On IOException the stack trace is printed and the previous photo
     * stays.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                bm_gallary = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                sod_shape.setGallary(bm_gallary);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the frame picker if it is visible, and the next one finishes
        // the activity. The sticker panel's visibility is not checked.
        if(rl_frame_list.getVisibility()==View.VISIBLE)
        {
            rl_frame_list.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

    /**
     * Rebuilds change_frame_list with the same 39 ids and backs the vp_frames ViewPager with it. A
     * pick here decodes the frame synchronously and hides the picker, with no connectivity check
     * or interstitial, unlike the recycler path in recycle_view_code.
     */
    private void frame_list_code() {
        change_frame_list = new ArrayList<>();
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
        imagePagerAdapter = new ImagePagerAdapter(create_poster.this, change_frame_list, new ImagePagerAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // BitmapFactory.decodeResource decodes the full drawable on the main thread before
                // it is shown.
                iv_main_frames.setImageBitmap(BitmapFactory.decodeResource(getResources(), change_frame_list.get(position).getBitmap_mask()));
                rl_frame_list.setVisibility(View.GONE);
            }
        });
        ((ViewPager) findViewById(R.id.vp_frames)).setAdapter(imagePagerAdapter);
    }

    /**
     * Builds the sticker strip. Each tap adds a new DrawableSticker to sticker_view, so tapping
     * the same item twice adds two stickers. There is no ad or connectivity step here.
     */
    private void stiker_rv()
    {
        change_sticker_list = new ArrayList<>();
        change_sticker_list.add(new select_frame_list(R.drawable.a1));
        change_sticker_list.add(new select_frame_list(R.drawable.a2));
        change_sticker_list.add(new select_frame_list(R.drawable.a3));
        change_sticker_list.add(new select_frame_list(R.drawable.a4));
        change_sticker_list.add(new select_frame_list(R.drawable.a5));
        change_sticker_list.add(new select_frame_list(R.drawable.a6));
        change_sticker_list.add(new select_frame_list(R.drawable.a7));
        change_sticker_list.add(new select_frame_list(R.drawable.a8));
        change_sticker_list.add(new select_frame_list(R.drawable.a9));
        change_sticker_list.add(new select_frame_list(R.drawable.a10));
        change_sticker_list.add(new select_frame_list(R.drawable.a11));
        change_sticker_list.add(new select_frame_list(R.drawable.a12));
        change_sticker_list.add(new select_frame_list(R.drawable.a13));
        change_sticker_list.add(new select_frame_list(R.drawable.a14));
        change_sticker_list.add(new select_frame_list(R.drawable.a15));
        change_sticker_list.add(new select_frame_list(R.drawable.a16));
        change_sticker_list.add(new select_frame_list(R.drawable.a17));
        change_sticker_list.add(new select_frame_list(R.drawable.a18));
        change_sticker_list.add(new select_frame_list(R.drawable.a19));
        change_sticker_list.add(new select_frame_list(R.drawable.a21));
        change_sticker_list.add(new select_frame_list(R.drawable.a22));
        change_sticker_list.add(new select_frame_list(R.drawable.a23));
        change_sticker_list.add(new select_frame_list(R.drawable.a24));
        change_sticker_list.add(new select_frame_list(R.drawable.a25));
        change_sticker_list.add(new select_frame_list(R.drawable.a26));
        change_sticker_list.add(new select_frame_list(R.drawable.a27));
        change_sticker_list.add(new select_frame_list(R.drawable.a28));
        change_sticker_list.add(new select_frame_list(R.drawable.a29));
        sticker_adapter=new sticker_adepter(create_poster.this,change_sticker_list, new sticker_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // The sticker's drawable is loaded through ContextCompat from the resource id
                // stored for the tapped position.
                sticker_view.addSticker(new DrawableSticker(ContextCompat.getDrawable(create_poster.this, change_sticker_list.get(position).getBitmap_mask())));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(create_poster.this,LinearLayoutManager.HORIZONTAL, false);
        rv_list_stiker.setLayoutManager(linearLayoutManager);
        rv_list_stiker.setItemAnimator(new DefaultItemAnimator());
        rv_list_stiker.setAdapter(sticker_adapter);
    }

    /**
     * Builds color_lists from the string array R.array.colors. Each entry goes through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse. For
     * example, "#000000" becomes 0xFF000000, logged as -16777216.
     */
    private void color_rv() {
        int newColor;
        String  array[] = getApplicationContext().getResources().getStringArray(R.array.colors);
        color_lists = new ArrayList<>();
        for(int i=0;i<array.length;i++)
        {
            newColor=Color.parseColor(array[i]);
            color_lists.add(new color_list(newColor));
            Log.e("newColor",""+newColor);
        }
        // Both callers build their own colour adapter after this returns and assign it to
        // color_adepters, so selection handling lives in the caller.
        color_adepters = new color_adepter(create_poster.this, color_lists, new color_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                add_color=color_lists.get(position).getColor();
            }
        });

    }

    /**
     * Lists the font asset paths under fonts/ in the order that defines picker positions. Each
     * entry takes the value font_text holds at call time, a single space before anything has been
     * typed.
     */
    private void fonts_rv() {
        fonts_lists = new ArrayList<>();
        fonts_lists.add(new fonts_list(font_text,"fonts/ar.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b2.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b3.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b4.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b5.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b6.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b7.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b8.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b9.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b10.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b10.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b11.ttf"));

        fonts_lists.add(new fonts_list(font_text,"fonts/b12.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b13.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b14.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b15.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b16.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b17.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b20.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b21.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b24.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b25.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b28.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b29.ttf"));


        fonts_lists.add(new fonts_list(font_text,"fonts/b30.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b33.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b35.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b37.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b39.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b40.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b41.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b42.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b43.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b44.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b45.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b47.ttf"));


        fonts_lists.add(new fonts_list(font_text,"fonts/b48.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b50.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b52.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b53.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b54.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b55.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b56.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b57.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/b58.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/muli_bold.ttf"));
        fonts_lists.add(new fonts_list(font_text,"fonts/muli.ttf"));

        // As with color_rv, both callers assign their own fonts adapter after this returns, and
        // that adapter is the one attached to the dialog.
        fonts_adepter = new fonts_adepter(create_poster.this, fonts_lists, new fonts_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                add_typeface=Typeface.createFromAsset(getAssets(),fonts_lists.get(position).getFont());
            }
        });
    }

    /**
     * Creates three icons: delete at the left top, zoom at the right bottom and flip at the right
     * top. Both sticker views get these same icon objects. It then builds a sample TextSticker and
     * attaches one operation listener to each view.
     */
    private void sticker_view_coding() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        sticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        sticker_view.configDefaultIcons();

        text_ticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        text_ticker_view.configDefaultIcons();

        // Prepares a centred black "Hello, world!" sticker on a transparent background and keeps
        // it in the sticker field. The dialogs create their own TextSticker instances.
        sticker = new TextSticker(this);
        sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker.setText("Hello, world!");
        sticker.setTextColor(Color.BLACK);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        // The image sticker listener only logs. Clicking an image sticker does nothing.
        sticker_view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }
            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }
            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }
            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
        // The text sticker listener opens an edit dialog on click. The other events only log.
        text_ticker_view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // A new edit dialog is built on each click, from the same layout as the add
                // dialog.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(create_poster.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.alert_edit_information1, null);
                alertDialog.setView(dialogView);
                editText_chnge = (EditText) dialogView.findViewById(R.id.editTextInformationName);
                editebtn_ok=(ImageView)dialogView.findViewById(R.id.btn_ok);
                rv_list_font_edit=(RecyclerView)dialogView.findViewById(R.id.rv_list_font);
                rv_list_item_edit=(RecyclerView)dialogView.findViewById(R.id.rv_list_item);
                // Rebuilds color_lists and fonts_lists for this dialog's adapters. The font
                // entries take font_text as it stands before the sticker's text is loaded.
                color_rv();
                fonts_rv();
                // The edit starts from the sticker's own colour and typeface, so OK without a new
                // choice keeps them.
                replace_color = ((TextSticker)sticker).getTextColor();
                replace_typeface = ((TextSticker)sticker).getTypeface();
                // A colour pick updates replace_color and previews it on the edit field.
                color_adepters = new color_adepter(create_poster.this, color_lists, new color_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        replace_color=color_lists.get(position).getColor();
                        editText_chnge.setTextColor(replace_color);
                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(create_poster.this,LinearLayoutManager.HORIZONTAL, false);
                rv_list_item_edit.setLayoutManager(linearLayoutManager);
                rv_list_item_edit.setItemAnimator(new DefaultItemAnimator());
                rv_list_item_edit.setAdapter(color_adepters);
                // A font pick creates a Typeface from the asset path into replace_typeface and
                // previews it.
                fonts_adepter = new fonts_adepter(create_poster.this, fonts_lists, new fonts_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        replace_typeface = Typeface.createFromAsset(getAssets(), fonts_lists.get(position).getFont());
                        editText_chnge.setTypeface(replace_typeface);
                    }
                });
                LinearLayoutManager linearLayoutManager_fonts = new LinearLayoutManager(create_poster.this,LinearLayoutManager.HORIZONTAL, false);
                rv_list_font_edit.setLayoutManager(linearLayoutManager_fonts);
                rv_list_font_edit.setItemAnimator(new DefaultItemAnimator());
                rv_list_font_edit.setAdapter(fonts_adepter);
                // Writes into the same font_text that the add dialog uses, so after this dialog
                // font_text holds the edited text until the next watcher change.
                editText_chnge.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        font_text=editText_chnge.getText().toString();
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // The text is shown after the watcher is attached, so this setText also sets
                // font_text to the sticker's text.
                editText_chnge.setText(((TextSticker)sticker).getText());
                // The dialog is created before the OK listener is attached so that the listener
                // can dismiss it.
                final AlertDialog alertDialogSh = alertDialog.create();
                editebtn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextSticker)sticker).setText(font_text);
                        ((TextSticker)sticker).setTextColor(replace_color);
                        ((TextSticker)sticker).setTypeface(replace_typeface);
                        // The changed sticker is handed back to text_ticker_view through replace,
                        // and then the dialog closes.
                        text_ticker_view.replace(sticker);
                        alertDialogSh.dismiss();
                    }
                });
                alertDialogSh.show();
            }
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }
            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }
            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }
            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    /**
     * Hides the sticker panel and resets all four tab icons and labels to black #000000.
     * rl_frame_list is left as it is, so the frame picker is closed only by a pick or the back
     * press.
     */
    private void vissiblity_gone() {
        lil_stiker.setVisibility(View.GONE);
         iv_gallary.setColorFilter(Color.parseColor("#000000"));
         iv_frames.setColorFilter(Color.parseColor("#000000"));
         iv_sticer.setColorFilter(Color.parseColor("#000000"));
         iv_text.setColorFilter(Color.parseColor("#000000"));
         tv_gallary.setTextColor(Color.parseColor("#000000"));
         tv_frames.setTextColor(Color.parseColor("#000000"));
         tv_sticer.setTextColor(Color.parseColor("#000000"));
         tv_text.setTextColor(Color.parseColor("#000000"));
    }

}
