/*
 * Shows the shared bitmap in CommenUtil.edited, offers a horizontal strip of GPUImage-filtered
 * copies of it, and saves whatever the large image view currently displays. onResume puts
 * CommenUtil.edited into the view and calls effect_img, which renders every filter over that
 * bitmap up front and hands the results to effect_adepter; tapping an item only swaps the view's
 * bitmap. Saving reads the view's drawing cache, stores it back into CommenUtil.edited, writes it
 * as a JPEG through saveImageToExternal, then opens Share_Image with the path kept in value. A
 * banner ad is created in onCreate and destroyed in onDestroy.
 */
package com.Zenvilin.tushar.photo_editer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Zenvilin.tushar.photo_editer.adapter.effect_adepter;
import com.Zenvilin.tushar.photo_editer.modelclass.effect_list;
import com.Zenvilin.tushar.photo_editer.util.CommenUtil;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Holds the views, the prebuilt filter list and one white-balance filter that several list entries
 * share.
 */
public class filter_activity extends AppCompatActivity {

    RelativeLayout bannerAdContainer;
    ImageButton btn_back, btn_save;
    ImageView iv_img;
    /**
     * Path of the last file written by saveImageToExternal; it stays null until the first
     * successful save and is read by the share callback.
     */
    String value;
    /**
     * Filtered bitmaps in the order they were added, so an adapter position indexes straight into
     * this list.
     */
    private ArrayList<effect_list> change_effect_list;
    private RecyclerView effect_recycler_view;
    private GPUImage mGpuImage_list;
    /**
     * A single instance reused by every white-balance entry in effect_img and kept across calls,
     * so a setting that an entry does not set again carries over from the entry before it.
     */
    GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter();
    public effect_adepter effect_adapter;
    /**
     * Facebook Ads
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_activity);
        iv_img = (ImageView) findViewById(R.id.iv_img);

        // Must come after setContentView, because loadAd looks up the banner container in this
        // layout.
        loadAd();

        effect_recycler_view = (RecyclerView) findViewById(R.id.effect_recycler_view);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_save = (ImageButton) findViewById(R.id.btn_save);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the view rather than a stored bitmap saves exactly what is on screen,
                // whether the untouched image or the last tapped filter.
                iv_img.buildDrawingCache();
                // The copy is a separate immutable ARGB_8888 bitmap, so later changes to the
                // view's cache do not alter it.
                Bitmap bitmap = iv_img.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                // Storing a copy of the drawn bitmap back into the shared slot makes the filtered
                // result the new base for onResume and later screens; the view reuses its cache on
                // the next save and recycles it when it is destroyed.
                CommenUtil.edited = bitmap;

                try {
                    // The file name is imgName, with its random number, and the timestamp.
                    saveImageToExternal("photo_" + generateRandomName(1000000, 5000000), bitmap);
                } catch (IOException e) {
                    // Nothing was saved, so there is nothing to share.
                    e.printStackTrace();
                    return;
                }

                // With no connection the user only gets FbAd's alert and the share screen is not
                // opened, although the file has already been written by this point.
                if (!FbAd.getInstance().isInternetOn(filter_activity.this)) {
                    FbAd.getInstance().alert(filter_activity.this);
                } else {
                    // Share_Image is started only inside this callback, so the share screen
                    // depends on FbAd calling it.
                    FbAd.getInstance().displayInterstitial(filter_activity.this, new FbAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent i = new Intent(filter_activity.this, Share_Image.class);
                            Bundle b = new Bundle();
                            // value is set by saveImageToExternal after the successful write.
                            b.putString("FinalURI", value);
                            b.putBoolean("fromCreation", false);
                            i.putExtras(b);
                            startActivity(i);
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Each resume resets the view to the shared bitmap, dropping any unsaved filter choice,
        // and effect_img rebuilds the list from it, so after a save the thumbnails are filtered
        // versions of the saved result.
        iv_img.setImageBitmap(CommenUtil.edited);
        effect_img();
        super.onResume();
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
        // The placement id comes from the fb_banner string resource and the banner is the 50 dp
        // height size.
        mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    /**
     * Renders 27 filters one after another on the calling thread, each over the whole of
     * CommenUtil.edited, and wraps each result in an effect_list before the adapter is attached.
     * Each step builds a fresh GPUImage holding a single filter, so filters never stack within one
     * pass.
     */
    private void effect_img() {
        // A new list on every call, so repeated resumes do not append duplicate entries.
        change_effect_list = new ArrayList<effect_list>();

        mGpuImage_list = new GPUImage(getApplicationContext());
        // These three entries step saturation up through 1.3, 1.6 and 1.8, each above the neutral
        // 1.0.
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.3f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.6f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSepiaToneFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // The RGB filter multiplies each channel by its factor; with 1, 0, 0 a pixel (200, 150,
        // 100) becomes (200, 0, 0), keeping only red.
        mGpuImage_list.setFilter(new GPUImageRGBFilter(1f, 0.0f, 0.0f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // Only blue is scaled here, so a blue value of 100 becomes 80 while red and green stay as
        // they are.
        mGpuImage_list.setFilter(new GPUImageRGBFilter(1f, 1f, .8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationBlendFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // Both temperature and tint are set on the shared filter before it is attached and
        // rendered.
        whiteBalanceFilter.setTemperature(3500);
        whiteBalanceFilter.setTint(100);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // Only tint is set, so temperature stays at 3500 from the previous entry and this entry
        // renders with the same settings as that one.
        whiteBalanceFilter.setTint(100);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        whiteBalanceFilter.setTemperature(4300);
        whiteBalanceFilter.setTint(200);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        whiteBalanceFilter.setTemperature(2000);
        whiteBalanceFilter.setTint(-100);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // Temperature stays at 2000 from the previous entry; only tint moves from -100 to 100.
        whiteBalanceFilter.setTint(100);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(.875f, 1f, 1f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        // A white pixel (255, 255, 255) comes out near (194, 227, 237) with these factors.
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.76f, 0.89f, 0.93f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(.875f, 1f, 1f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(.95f, .85f, .8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(.95f, .85f, .8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.96f, 0.94f, 0.73f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageCGAColorspaceFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageColorBurnBlendFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageColorInvertFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageDirectionalSobelEdgeDetectionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageGrayscaleFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageLuminanceFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageNonMaximumSuppressionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSketchFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageWeakPixelInclusionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));


        // The listener swaps the large view to the bitmap already rendered at the tapped position;
        // nothing is re-rendered, and CommenUtil.edited is unchanged until Save is pressed.
        effect_adapter = new effect_adepter(this, change_effect_list, new effect_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        iv_img.setImageBitmap(change_effect_list.get(position).getBitmap());
                    }
                }
        );
        // Horizontal and not reversed, so the first filter added is leftmost.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effect_recycler_view.setLayoutManager(layoutManager);
        effect_recycler_view.setItemAnimator(new DefaultItemAnimator());
        effect_recycler_view.setAdapter(effect_adapter);
    }

    /**
     * Returns a value from min to max inclusive: for the call in onCreate, nextInt(max - min + 1)
     * yields 0 to 4000000, and adding min shifts the range to 1000000 to 5000000.
     */
    private int generateRandomName(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Writes bm as a JPEG into a folder named after the app at the root of external storage,
     * records the file's path in value and asks the media scanner to index it. Failures while
     * writing are rethrown as IOException, and a failure to open the file reaches the caller
     * directly.
     */
    public void saveImageToExternal(String imgName, Bitmap bm) throws IOException {

        //Create Path to save Image
        File path = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator);        //Creates app specific folder

        // If the folder cannot be created, opening the stream below throws and that exception
        // reaches the caller.
        if (!path.exists()) {
            path.mkdirs();
        }

        // imgName's random number keeps two saves within the same second apart.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formattedDate = dateFormat.format(new Date());
        // The name takes the form imgName, a space, the yyyyMMdd_HHmmss timestamp, then .jpg.
        File imageFile = new File(path, imgName + " " + formattedDate + ".jpg");
        FileOutputStream out = new FileOutputStream(imageFile);
        try {
            // Quality 100 is the highest JPEG setting.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out); // Compress Image

            out.flush();
            out.close();

            // value is assigned only after the stream has closed, so a failed write leaves the
            // previous path in place.
            value = imageFile.getPath();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            Log.e("ExternalStorage", "Scanned " + value);
            // The scan runs asynchronously and its listener only logs, so this method returns
            // without waiting for it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

        } catch (Exception e) {
            // Any failure while writing closes the stream and is rethrown with its cause.
            out.close();
            throw new IOException(e);
        }
    }
}
