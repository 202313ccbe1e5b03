/*
 * Feeds a RecyclerView of one-line choices for the marks-change filter popup, with one adapter
 * serving four lists picked by the type field: student names (0), student ids (1), courses (2) or
 * course statuses (3). Each setter swaps in its list, sets the mode and refreshes every row.
 * Binding reads from the list of the current mode, and a tap closes the shared dialog held
 * statically in MarksChangeNewRequestVM, writes the chosen text into the matching popup field and
 * stores the chosen key in that view model's static selection fields. A setter must run before
 * rows are counted, since all three lists start null.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.models.CourseItem;
import uqu.edu.sa.features.marksChange.mvvm.models.CourseStatus;
import uqu.edu.sa.features.marksChange.mvvm.models.StudentData;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class StudentNameFilterAdapter extends RecyclerView.Adapter<StudentNameFilterAdapter.ViewHolder> {

    private static final String TAG = "StudentNameFilterAdapte";
    /**
     * Student rows, read in modes 0 and 1; the same list backs both the name view and the id view.
     */
    private ArrayList<StudentData> mValues;
    private ArrayList<CourseItem> mCourses;

    private ArrayList<CourseStatus> statuses;
    /**
     * Selects which list is shown and which field a tap fills. Any value other than 0 to 3 binds
     * no text and no tap action but still counts rows from mValues.
     */
    private int type;
    
    private BasicFilterFragment basicfilterFragment=new BasicFilterFragment();
    
    public StudentNameFilterAdapter() {
    }

    /**
     * Mode 3 is fixed here; the other lists stay referenced but are no longer read while this mode
     * holds.
     */
    public void setStatuses(ArrayList<CourseStatus> statuses) {
        this.statuses = statuses;
        type = 3;
        notifyDataSetChanged();
    }

    public void setmCourses(ArrayList<CourseItem> mCourses) {
        this.mCourses = mCourses;
        type = 2;
        notifyDataSetChanged();

    }

    /**
     * Only this setter takes the mode as an argument, so the caller picks 0 for names or 1 for ids
     * over the same data. Passing 2 or 3 would make binding and counting read mCourses or statuses
     * instead of the list just given.
     */
    public void setmNamesAndIds(ArrayList<StudentData> mValues, int type) {
        this.mValues = mValues;
        this.type = type;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentNameFilterAdapter.ViewHolder holder, int position) {

        // The mode is checked on each bind rather than stored per row, so a mode change followed
        // by notifyDataSetChanged rebinds every visible row from the new list.
        if (type == 0)
            holder.tv_mValuesname.setText(mValues.get(position).getStudent_name());
        else if (type == 1)
            holder.tv_mValuesname.setText(String.valueOf(mValues.get(position).getStudent_id()));
        else if (type == 2)
            holder.tv_mValuesname.setText(mCourses.get(position).getCourse_name());
        else if (type == 3)
            holder.tv_mValuesname.setText(statuses.get(position).getStatus_desc());

        // The lambda captures the bind-time position, which stays in step with the data because
        // each setter calls notifyDataSetChanged and so forces a rebind.
        holder.tv_mValuesname.setOnClickListener(v -> {
            // The dialog and the popup binding are static fields of the view model, so both must
            // be assigned there before any row is tapped.
            MarksChangeNewRequestVM.dialog.dismiss();
            if (type == 0) {

                MarksChangeNewRequestVM.filterPopupBinding.filterNameTv.setText(mValues.get(position).getStudent_name());
                // Name mode and id mode both store the student id, so picking a student by name or
                // by id gives the same key.
                MarksChangeNewRequestVM.selectedId = mValues.get(position).getStudent_id();

            } else if (type == 1) {
                MarksChangeNewRequestVM.filterPopupBinding.filterIdTv.setText(String.valueOf(mValues.get(position).getStudent_id()));
                MarksChangeNewRequestVM.selectedId = mValues.get(position).getStudent_id();

            } else if (type == 2) {

                MarksChangeNewRequestVM.filterPopupBinding.filterCourseTv.setText(mCourses.get(position).getCourse_name());
                MarksChangeNewRequestVM.selectedCourseNo = mCourses.get(position).getCourse_no();

            } else if (type == 3) {

                MarksChangeNewRequestVM.filterPopupBinding.filterStatusTv.setText(statuses.get(position).getStatus_desc());
                MarksChangeNewRequestVM.selectedStatusNo = statuses.get(position).getStatus_code();

            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the same mode as binding; modes 0 and 1 and any unknown value
        // count mValues.
        if (type == 2)
            return mCourses.size();
        else if (type == 3)
            return statuses.size();
        else
            return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_mValuesname;

        ViewHolder(View itemView) {
            super(itemView);
            // list_layout holds a single text view, looked up as R.id.tv_versionname, which serves
            // as both the label and the tap target.
            tv_mValuesname = (TextView) itemView.findViewById(R.id.tv_versionname);
        }
    }
}
