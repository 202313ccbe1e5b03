/*
 * Shows study-plan degrees in a filter dialog, labeling each with getDegreenameS when the saved
 * language is "en" and with getDegreename otherwise. On a tap it closes StudyPlanActivity's static
 * dialog, puts the shown name into its third field and passes the chosen degree to
 * onDegreeSelected. Those static members of StudyPlanActivity must be set before a row is tapped.
 */
package uqu.edu.sa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.utils.PrefManager;

public class PlansDegreeFilterAdapter extends RecyclerView.Adapter<PlansDegreeFilterAdapter.ViewHolder> {

    private List<PlansScDegreeResponse.Degrees> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    Context context;

    public PlansDegreeFilterAdapter(List<PlansScDegreeResponse.Degrees> version, Context context) {
        this.version = version;
        this.context = context;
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

        // Any language value other than "en" falls back to getDegreename.
        if (PrefManager.readLanguage(context).equals("en")) {
            holder.tv_versionname.setText(version.get(position).getDegreenameS());
        }else {
            holder.tv_versionname.setText(version.get(position).getDegreename());
        }


        // The label comes from the view, while the degree is looked up by the bound position in
        // whichever list is current at tap time.
        holder.tv_versionname.setOnClickListener(v -> {
            StudyPlanActivity.dialog.dismiss();
            StudyPlanActivity.thirdTxt.setText(holder.tv_versionname.getText().toString());
            StudyPlanActivity.onDegreeSelected(version.get(position));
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
    public void filterList(ArrayList<PlansScDegreeResponse.Degrees> version) {

        this.version = version;
        notifyDataSetChanged();
    }


}
