/*
 * Shows a list of strings for the paid-absence filter. On a tap it closes AbsenceFragment's paid
 * dialog, writes the chosen text into its paid field and passes that text to onPaidSelected. It
 * works through AbsenceFragment's static dialog and field, so those must be set before any row is
 * tapped.
 */
package uqu.edu.sa.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.AbsenceFragment;
import uqu.edu.sa.fragment.BasicFilterFragment;

/**
 * adapter for the paid absence filter list
 */
public class PaidAbsenceFilterAdapter extends RecyclerView.Adapter<PaidAbsenceFilterAdapter.ViewHolder> {

    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public PaidAbsenceFilterAdapter(ArrayList<String> version) {

        this.version = version;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {



        holder.tv_versionname.setText(version.get(position));
        // The text is read back from the view at click time, so it reports what the row shows when
        // tapped.
        holder.tv_versionname.setOnClickListener(v -> {
            AbsenceFragment.paidDialog.dismiss();
            AbsenceFragment.paid.setText(holder.tv_versionname.getText().toString());
            AbsenceFragment.onPaidSelected(holder.tv_versionname.getText().toString());
        });


    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_versionname;

        ViewHolder(final View itemView) {
            super(itemView);

            tv_versionname = itemView.findViewById(R.id.tv_versionname);
        }
    }

    /**
     * @param version filtered list
     */
    public void filterList(ArrayList<String> version) {

        this.version = version;
        notifyDataSetChanged();
    }


}
