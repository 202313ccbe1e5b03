/*
 * Lists departments by name for the study plan's department filter. A tap closes
 * StudyPlanActivity's static dialog, writes the department name into its second field and passes
 * the chosen department to onSecondDeptSelected. Those static members must exist before any tap.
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
import java.util.List;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;

/**
 * adapter for the department filter of the study plan
 */
public class PlansDeptFilterAdapter extends RecyclerView.Adapter<PlansDeptFilterAdapter.ViewHolder> {

    private List<MainDeptResponse.Data> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public PlansDeptFilterAdapter(List<MainDeptResponse.Data> version) {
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



        holder.tv_versionname.setText(version.get(position).getName());

        // The dialog is dismissed first, then the field and callback are updated with the
        // department at the bound position.
        holder.tv_versionname.setOnClickListener(v -> {
            StudyPlanActivity.dialog.dismiss();
            StudyPlanActivity.secondTxt.setText(holder.tv_versionname.getText().toString());
            StudyPlanActivity.onSecondDeptSelected(version.get(position));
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
    public void filterList(ArrayList<MainDeptResponse.Data> version) {

        this.version = version;
        notifyDataSetChanged();
    }


}
