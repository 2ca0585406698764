package com.calmetix.glcelectronics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the media slot path given as "SOURCE", trimmed by five characters as in
 * RemoteCodes.updateImageViews: an image when the file decodes, else a video.
 */
public class ViewMaster extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_master);
        String path = getIntent().getStringExtra("SOURCE").substring(5);
        ImageView imageView = findViewById(R.id.imageView);
        VideoView videoView = findViewById(R.id.videoView);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            videoView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(path);
            videoView.start();
        }
    }
}
