/*
 * Lists contact category names as tappable rows. A tap closes the contact-us dialog, writes the
 * chosen name into its filter field, and reports the name with its row position to
 * ContantUsFragment.onContactSelected. filterList swaps in a new list and redraws.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.ContantUsFragment;

public class ContactsFilterAdapter extends RecyclerView.Adapter<ContactsFilterAdapter.ViewHolder> {
    private ArrayList<String> version;

    public ContactsFilterAdapter(ArrayList<String> version) {
        this.version = version;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;
        ViewHolder(View view) {
            super(view);
            tv_versionname = view.findViewById(R.id.tv_versionname);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        holder.tv_versionname.setText(version.get(position));


        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ContantUsFragment.dialog.dismiss();
                ContantUsFragment.filter4txt.setText(holder.tv_versionname.getText().toString());
                // The position is the one captured when this row was bound; after filterList it
                // counts within the filtered list currently shown.
                ContantUsFragment.onContactSelected(holder.tv_versionname.getText().toString(),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * Keeps the caller's list rather than a copy, then rebinds every row.
     */
    public void filterList(ArrayList<String> version) {
        this.version = version;
        notifyDataSetChanged();
    }
}
