/*
 * Lists absence filter choices as plain strings and hands a tapped choice to AbsenceFragment
 * through its static members. The dialog is dismissed, the absence text view shows the choice, and
 * onAbsenceSelected receives it. filterList swaps in a narrowed list.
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
import uqu.edu.sa.fragment.AbsenceFragment;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class AbsenceFilterAdapter extends RecyclerView.Adapter<AbsenceFilterAdapter.ViewHolder> {

    private ArrayList<String> version;
    private  BasicFilterFragment basicfilterFragment=new BasicFilterFragment();


    public AbsenceFilterAdapter(ArrayList<String> version) {
        this.version = version;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        holder.tv_versionname.setText(version.get(position));

        // The text is read back from the view rather than from version, so the value passed on is
        // exactly what the row displays. These static AbsenceFragment members must be set before
        // any row is tapped.
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AbsenceFragment.absenceDialog.dismiss();
                AbsenceFragment.absence.setText(holder.tv_versionname.getText().toString());

                AbsenceFragment.onAbsenceSelected(holder.tv_versionname.getText().toString());


            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_versionname;
        ViewHolder(View itemView) {
            super(itemView);

            tv_versionname=itemView.findViewById(R.id.tv_versionname);

        }
    }
    /**
     * Replaces the list reference outright and redraws every row; getItemCount and
     * onBindViewHolder then index into the new list.
     */
    public void filterList(ArrayList<String> filteredlist) {
        version = filteredlist;
        notifyDataSetChanged();
    }

}
