/*
 * Shows an image file whose path comes in the FinalURI extra, and offers it to other apps through
 * a share chooser. The path is read once in onCreate into value, which both the preview and the
 * share intent use. The back button behaves like the system back key.
 */
package com.Zenvilin.tushar.photo_editer;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture that filter_activity saved, at the path in FinalURI, and shares it.
 */
public class Share_Image extends AppCompatActivity {

    ImageView iv_final;
    ImageButton btn_back;
    Button btn_share;
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        iv_final = (ImageView) findViewById(R.id.iv_final);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_share = (Button) findViewById(R.id.btn_share);

        value = getIntent().getStringExtra("FinalURI");
        // decodeFile loads the whole file at full size. A file that cannot be decoded gives null,
        // which leaves the image view empty.
        iv_final.setImageBitmap(BitmapFactory.decodeFile(value));

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(value)));
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
    }
}
