/*
 * Full-screen zoomable image viewer fed by the "SOURCE" intent extra, which holds either a web
 * address loaded with Picasso or a drawable resource id written as a decimal string.
 */
package com.calmetix.glcelectronics;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

public class MasterView extends AppCompatActivity {

    public PhotoView photoView;
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove Android Notification Panel
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_master_view);

        photoView = findViewById(R.id.showImage);
        source = getIntent().getStringExtra("SOURCE");

        // A source containing "http" is fetched by Picasso, showing bg_image while loading and
        // exit_button on failure. Any other source must parse as an int, or parseInt throws
        // NumberFormatException.
        if (source.contains("http")) {
            Picasso.get()
                    .load(source)
                    .placeholder(R.drawable.bg_image)
                    .error(R.drawable.exit_button)
                    .into(photoView);
        }
        else {
            photoView.setImageResource(Integer.parseInt(source));
        }
    }

}
