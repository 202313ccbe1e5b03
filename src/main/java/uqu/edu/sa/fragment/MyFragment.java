/*
 * Shows one image from a list of URLs in an ImageView through Glide, hides a progress bar when
 * loading ends, and opens FullScreenViewActivity with the whole list when tapped. Either
 * newInstance form stores the arguments, and onCreateView reads them. popUpPic opens a dialog
 * sized width by height and downloads a bitmap on an AsyncTask. The bitmap is scaled to the dialog
 * width and shown in a SubsamplingScaleImageView, and a failed download dismisses the dialog. The
 * dialog, the popup views and imagePath are fields that popUpPic sets and the task reads.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.FullScreenViewActivity;

public class MyFragment extends Fragment {

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_WIDTH = "EXTRA_WIDTH";
    public static final String EXTRA_HEIGHt = "EXTRA_HEIGHt";

    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Set from the arguments in onCreateView. Used as the popup dialog's size, as the scale width
     * of the popup bitmap, and passed on to the full-screen view.
     */
    private int width;
    private int height;
    ArrayList<String> images;
    /**
     * Index into images of the picture this page shows; it defaults to 0 when "pos" is absent.
     */
    private int selectedImage;
    private SubsamplingScaleImageView img_popup;
    private ProgressBar popup_progress;
    Dialog resultDialog;
    private String imagePath;

    public MyFragment() {

    }

    /**
     * This form stores no "images" list, so onCreateView gets an empty list and
     * loads no image.
     */
    public static final MyFragment newInstance(String message, int width, int height) {
        MyFragment f = new MyFragment();
        // The 1 is only a starting capacity; the Bundle grows to hold all the entries put below.
        Bundle bundle = new Bundle(1);
        bundle.putString(EXTRA_MESSAGE, message);
        bundle.putInt(EXTRA_WIDTH, width);
        bundle.putInt(EXTRA_HEIGHt, height);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The "pos" and "images" keys written here are the ones onCreateView reads back.
     */
    public static final MyFragment newInstance(ArrayList<String> images, int position, int width, int height) {
        MyFragment f = new MyFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("pos", position);
        bundle.putSerializable("images", images);
        bundle.putInt(EXTRA_WIDTH, width);
        bundle.putInt(EXTRA_HEIGHt, height);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments().getString(EXTRA_MESSAGE);
        width = getArguments().getInt(EXTRA_WIDTH);
        height = getArguments().getInt(EXTRA_HEIGHt);
        selectedImage = getArguments().getInt("pos", 0);
        images = getArguments().getStringArrayList("images");
        if (images == null)
            images = new ArrayList<>();

        View view = inflater.inflate(R.layout.myfragment_layout, container, false);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        // An index past the end of the list, including any index when the list is empty, gives a
        // null URL instead of an exception.
        String imageUrl = selectedImage < images.size() ? images.get(selectedImage) : null;
        Glide.with(this).load(imageUrl).into(imageView);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        // This request carries the listener. Both callbacks hide the progress bar, and returning
        // false lets Glide still set the resource or error drawable on the ImageView.
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and the current index, so the full-screen view can start
                // on the same picture.
                FullScreenViewActivity.start(getContext(), images, selectedImage, width, height);
            }
        });

        return view;
    }

    public void popUpPic(String img_path) {
        // Replaces any earlier dialog in resultDialog, since the task and getBitmapFromURL dismiss
        // whatever that field holds when they run.
        resultDialog = new Dialog(getActivity());
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(true);
        resultDialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.oval_black));
        resultDialog.setContentView(R.layout.image_popup);
        resultDialog.setCancelable(true);
        // Sets the window to width by height in pixels, taken from the fragment's arguments.
        resultDialog.getWindow().setLayout(width, height);
        ImageView resultClose = (ImageView) resultDialog.findViewById(R.id.close);
        resultClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });
        img_popup = (SubsamplingScaleImageView)resultDialog.findViewById(R.id.img_popup);
        popup_progress = (ProgressBar)resultDialog.findViewById(R.id.popup_progress);
        // The task reads the path from this field, because execute is called without parameters.
        imagePath = img_path;
        if (imagePath!=null)
            new getImage().execute();
        resultDialog.show();

    }

    /**
     * Returns null after dismissing the dialog when the connection or read throws IOException.
     * BitmapFactory.decodeStream also returns null for data it cannot decode, and onPostExecute
     * then dismisses the dialog.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            resultDialog.dismiss();
            return null;
        }
    }
    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, which does the
     * download off it.
     */
    private class getImage extends AsyncTask<String, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap b= getBitmapFromURL(imagePath);
            return b;
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            // The spinner is hidden whether or not the download worked.
            popup_progress.setVisibility(View.GONE);
            if (bitmap!=null){

                // The bitmap is scaled to the dialog width and its height keeps the aspect ratio. For
                // example, a 400x300 image with width 800 becomes 800x600.
                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, width, (int) ((long) bitmap.getHeight() * width / bitmap.getWidth()), false);
                // The scaled bitmap is wrapped as an ImageSource so the view can zoom and pan it.
                ImageSource src = ImageSource.bitmap(bmp);
                img_popup.setImage(src);
                img_popup.setVisibility(View.VISIBLE);
            }
            else
                resultDialog.dismiss();

        }
        @Override
        protected void onPreExecute() {
            // Shows the spinner before the download starts; it stays visible until onPostExecute.
            popup_progress.setVisibility(View.VISIBLE);

        }
    }

}
