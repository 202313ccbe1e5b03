/*
 * Lists the given strings in a RecyclerView and sends the tapped one to BenefitsMandatesFragment.
 * A tap closes the fragment's static monthsDialog, puts the text in its static month view and
 * calls onMonthSelected with the same text. Because of this, those static members must exist
 * before a row is tapped. filterList replaces the list and redraws every row, which lets a search
 * narrow the choices shown.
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
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.BenefitsMandatesFragment;

public class BenefitsMandatesMonthsFilterAdapter extends RecyclerView.Adapter<BenefitsMandatesMonthsFilterAdapter.ViewHolder> {
    /**
     * Rows come from this list by position; filterList swaps the reference to another list.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsMandatesMonthsFilterAdapter(ArrayList<String> version){
        this.version = version;
    }
    @NonNull
    @Override
    public BenefitsMandatesMonthsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsMandatesMonthsFilterAdapter.ViewHolder viewHolder = new BenefitsMandatesMonthsFilterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsMandatesMonthsFilterAdapter.ViewHolder holder, int position) {
        // The listener is replaced on each bind, so a recycled row reports only its current text.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, then the field is filled, and only then is the
                // fragment told of the choice; each call goes through a static member.
                BenefitsMandatesFragment.monthsDialog.dismiss();
                BenefitsMandatesFragment.month.setText(holder.tv_versionname.getText().toString());
                BenefitsMandatesFragment.onMonthSelected(holder.tv_versionname.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(View itemView){
            super(itemView);
            tv_versionname=itemView.findViewById(R.id.tv_versionname);
        }

    }

    /**
     * Installs the given list and forces a full rebind; an empty list shows no rows, and null
     * would fail in getItemCount.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
