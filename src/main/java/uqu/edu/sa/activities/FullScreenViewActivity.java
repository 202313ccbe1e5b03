/*
 * Carries an image list, a start index and a size from start into onCreate through intent extras.
 * onCreate builds the pager adapter over that list and the width, then jumps to the index.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.FullScreenImageAdapter;

/**
 * A gallery of images, one zoomable page each (FullScreenImageAdapter), opened at the tapped one.
 */
public class FullScreenViewActivity extends AppCompatActivity {

    /**
     * Everything goes into extras, so the screen can be rebuilt from its intent alone. For
     * example, position 2 opens on the third image.
     */
    public static void start(Context context, ArrayList<String> images, int position, int width, int height) {
        Intent intent = new Intent(context, FullScreenViewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_view_activity);
        ViewPager pager = findViewById(R.id.pager);
        // A missing width extra reaches the adapter as 0.
        pager.setAdapter(new FullScreenImageAdapter(this, getIntent().getStringArrayListExtra("images"),
                getIntent().getIntExtra("width", 0)));
        // Runs after the adapter is set, so the pager already has pages to select. A missing
        // position falls back to 0, the first image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
