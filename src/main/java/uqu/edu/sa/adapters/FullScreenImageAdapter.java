/*
 * Pager adapter that fills each ViewPager page with a zoomable image downloaded from the matching
 * URL in the path list. instantiateItem inflates the page layout, wires its close button to finish
 * the activity, points the shared fields at this page's views and path, and starts a GetImage task
 * that copies them. The task shows the progress bar, fetches the bitmap on a background thread
 * through getBitmapFromURL, then hides the bar and, if a bitmap arrived, shows it scaled to the
 * given width. destroyItem removes the page view from the pager.
 */
package uqu.edu.sa.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import uqu.edu.sa.R;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;
    private SubsamplingScaleImageView img_popup;
    private ProgressBar popup_progress;
    /**
     * imagePath, img_popup and popup_progress are shared fields that each instantiateItem call
     * overwrites. Each download copies them when it is created, so it keeps its own page.
     */
    private String imagePath;
    /**
     * Target width in pixels for every displayed bitmap; each image's height is derived from it in
     * onPostExecute.
     */
    int width;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  ArrayList<String> imagePaths, int width) {
        this._activity = activity;
        this._imagePaths = imagePaths;
        this.width = width;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated root view returned by instantiateItem, so the cast
        // expects image_popup's root to be a LinearLayout, as destroyItem does too.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {



            inflater = (LayoutInflater) _activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.image_popup, container,
                    false);

        ImageView close = viewLayout.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing any page ends the whole hosting activity, not just the current page.
                _activity.finish();

            }
        });

            img_popup = viewLayout.findViewById(R.id.img_popup);
            popup_progress = viewLayout.findViewById(R.id.popup_progress);

            // A null path starts no download, so that page keeps whatever the layout shows by
            // default.
            imagePath = _imagePaths.get(position);

            if (imagePath != null) {
                GetImage getImage = new GetImage();
                getImage.execute();
            }


            ((ViewPager) container).addView(viewLayout);




        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);

    }

    /**
     * Opens the URL, reads the response stream and decodes it on the calling thread; BitmapFactory
     * returns null for data it cannot decode, and any exception, such as a bad URL or network
     * failure, is printed and also yields null.
     */
    public  Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private class GetImage extends AsyncTask<String,Void,Bitmap> {

        /**
         * Copied when the task is created, which happens right after instantiateItem sets the
         * shared fields, so later pages cannot redirect this download.
         */
        private final String path = imagePath;
        private final SubsamplingScaleImageView img = img_popup;
        private final ProgressBar progress = popup_progress;

        @Override
        protected Bitmap doInBackground(String... strings) {


            // Runs off the main thread; execute is called with no arguments, so the path comes
            // from the copied field.
            return getBitmapFromURL(path);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }
        @Override
        protected void onPostExecute(Bitmap result) {


            // The bar is hidden whether or not the download succeeded; on failure no image is set.
            progress.setVisibility(View.GONE);

            if (result != null) {
                // The bitmap is scaled to the given width and its height keeps the aspect ratio. For
                // example, an 800x600 image with width 1080 becomes 1080x810.
                int scaledHeight = (int) ((long) result.getHeight() * width / result.getWidth());
                ImageSource source = ImageSource.bitmap(Bitmap.createScaledBitmap(result, width, scaledHeight, false));

                img.setImage(source);
                img.setVisibility(View.VISIBLE);
            }


        }




    }
}
