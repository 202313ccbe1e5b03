/*
 * Lists strings one per row in list_layout; a tap on any row dismisses the dialog kept in
 * ContantUsFragment's static field.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.ContantUsFragment;

public class StudentStudyPlanCoursePrerequisiteAdapter extends RecyclerView.Adapter<StudentStudyPlanCoursePrerequisiteAdapter.ViewHolder> {

    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();


    /**
     * The list is kept by reference, not copied, so changes to it show after the adapter is
     * notified.
     */
    public StudentStudyPlanCoursePrerequisiteAdapter(ArrayList<String> version){
        this. version = version;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_versionname;
        ViewHolder(View itemView){
            super(itemView);
            tv_versionname = (TextView) itemView.findViewById(R.id.tv_versionname);
        }
    }
    public StudentStudyPlanCoursePrerequisiteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout, parent, false);
        StudentStudyPlanCoursePrerequisiteAdapter.ViewHolder vh = new StudentStudyPlanCoursePrerequisiteAdapter.ViewHolder(v);
        return vh;

    }

    public void onBindViewHolder(final StudentStudyPlanCoursePrerequisiteAdapter.ViewHolder holder, int position) {
        holder.tv_versionname.setText(version.get(position));
        // Every row gets the same action. ContantUsFragment.dialog must be set whenever a row can
        // be tapped, or the dismiss call fails with a null pointer.
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContantUsFragment.dialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per string; an empty list shows nothing.
        return version.size();
    }


}
