/*
 * Downloads one image from a URL in a background task and shows it in a zoomable view, scaled to a
 * width passed in the arguments. The two factories take a single path or a list with a start
 * position; onCreateView turns a single path into a one-item list, so both cases read
 * images.get(pos). The getImage task calls getBitmapFromURL off the main thread, and onPostExecute
 * hides the spinner and shows the scaled bitmap. When the download or decoding fails, only the
 * spinner is hidden.
 */
package uqu.edu.sa.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import uqu.edu.sa.R;

public class ImageViewerFragment extends Fragment {

    ArrayList<String> images;

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_WIDTH = "EXTRA_WIDTH";
    public static final String EXTRA_HEIGHt = "EXTRA_HEIGHt";
    private String imagePath;
    private ProgressBar popup_progress;
    private SubsamplingScaleImageView img_popup;
    /**
     * Target display width in pixels; the bitmap is scaled to it in onPostExecute.
     */
    private int width;
    private int height;
    /**
     * Index into images, read from "pos" and 0 when the single-path factory was used.
     */
    private int selectedImage;

    /**
     * This overload sets no "images" list, so onCreateView shows the EXTRA_MESSAGE path as the
     * only image.
     */
    public static final ImageViewerFragment newInstance(String qrcode, int width, int height) {
        ImageViewerFragment name = new ImageViewerFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString(EXTRA_MESSAGE, qrcode);
        bdl.putInt(EXTRA_WIDTH, width);
        bdl.putInt(EXTRA_HEIGHt, height);
        name.setArguments(bdl);
        return name;
    }

    /**
     * pos picks which entry of images is shown and must be a valid index into that list.
     */
    public static final ImageViewerFragment newInstance(ArrayList<String> images, int pos, int width, int height) {
        ImageViewerFragment name = new ImageViewerFragment();
        Bundle bdl = new Bundle(1);
        bdl.putInt("pos", pos);
        bdl.putSerializable("images", images);
        bdl.putInt(EXTRA_WIDTH, width);
        bdl.putInt(EXTRA_HEIGHt, height);
        name.setArguments(bdl);
        return name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must come from a newInstance factory, since getArguments() is read here
        // without a null check.
        width = getArguments().getInt(EXTRA_WIDTH);
        height = getArguments().getInt(EXTRA_HEIGHt);
        selectedImage = getArguments().getInt("pos", 0);
        images = getArguments().getStringArrayList("images");
        if (images == null) {
            images = new ArrayList<>();
            // Single-path case: the EXTRA_MESSAGE value becomes the only entry, at index 0.
            images.add(getArguments().getString(EXTRA_MESSAGE));
        }
        View view = inflater.inflate(R.layout.image_popup, container, false);
        ImageView go_back = view.findViewById(R.id.close);
        // The close button is hidden, though its listener would go back if it were shown.
        go_back.setVisibility(View.GONE);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        img_popup = view.findViewById(R.id.img_popup);
        popup_progress = view.findViewById(R.id.popup_progress);


        // A null path starts no download, so nothing is shown.
        imagePath = images.get(selectedImage);
        if (imagePath != null) {
            new getImage().execute();
        }

        return view;
    }

    /**
     * Blocks on the network, so it must run off the main thread, as it does in getImage. It
     * returns null on an IOException, and also when BitmapFactory cannot decode the data.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap mBitmap = BitmapFactory.decodeStream(input);
            return mBitmap;
        } catch (IOException e) {
            // Log exception
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes no parameters and reads the imagePath field set in onCreateView.
     */
    private class getImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            popup_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return getBitmapFromURL(imagePath);
        }

        protected void onProgressUpdate(Void... progress) {
        }

        protected void onPostExecute(Bitmap result) {
            popup_progress.setVisibility(View.GONE);
            // A null result means the download or decoding failed; the view then stays as it was.
            if (result != null) {
                // The bitmap is scaled to the passed width and its height keeps the aspect ratio.
                ImageSource s = ImageSource.bitmap(Bitmap.createScaledBitmap(result, width, (int) ((long) result.getHeight() * width / result.getWidth()), false));
                // For example, a 2000x1000 bitmap at width 1080 becomes 1080x540, since
                // 1000*1080/2000 = 540; the long cast keeps the product from overflowing an int.
                // Width must be above zero, as createScaledBitmap rejects a zero size.
                img_popup.setImage(s);
                img_popup.setVisibility(View.VISIBLE);
            }
        }
    }
}
