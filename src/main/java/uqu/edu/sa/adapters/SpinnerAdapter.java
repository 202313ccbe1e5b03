/*
 * Feeds a spinner whose closed view and drop-down rows both use the spinner_item layout and show
 * the string at each position of the given list.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uqu.edu.sa.R;

public class SpinnerAdapter extends ArrayAdapter<String> {
    private ArrayList<String> objects;

    public SpinnerAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Routing both methods through getCustomView gives the drop-down rows the same look as the
        // selected item.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);

    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new view is inflated on every call and convertView is not reused, so each row is built
        // from scratch.
        View mySpinner = inflater.inflate(R.layout.spinner_item, parent, false);

        TextView main_text = mySpinner
                .findViewById(R.id.text1);
        // Reads the list passed to the constructor, which is the same list handed to ArrayAdapter.
        main_text.setText(objects.get(position));
        return mySpinner;
    }
}
