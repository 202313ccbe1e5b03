/*
 * Binds each MarksUploadCoursesEntity to a card that shows its name, code, activity with section,
 * campus and degree description. The strip colour alternates with the view type. A tap calls
 * MarksUploadActivity.start with the course's campus, course number, edition, activity code and
 * section, which together identify the section whose marks open.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MarksUploadActivity;
import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;

/**
 * The course sections whose marks the instructor uploads, for one study level; a card opens the
 * marks of its students. The level and the semesters it was built for are kept with it; the marks
 * screen reads the level and semester from the saved preferences.
 */
public class MarksUploadAdapter extends RecyclerView.Adapter<MarksUploadAdapter.ViewHolder> {

    /**
     * The view types only choose the strip colour; both use the same layout.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    List<MarksUploadCoursesEntity> contents;
    String degree;
    int baSemester, heSemester;

    public MarksUploadAdapter(Context context, List<MarksUploadCoursesEntity> contents, String degree, int baSemester, int heSemester) {
        this.context = context;
        this.contents = contents;
        this.degree = degree;
        this.baSemester = baSemester;
        this.heSemester = heSemester;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are gold and odd ones turquoise: 0 gold, 1 turquoise, 2 gold.
        return position % 2 != 0 ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instructor_semester_course_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarksUploadCoursesEntity course = contents.get(position);
        holder.view.setBackgroundResource(getItemViewType(position) == TYPE_GOLD ? R.color.gold : R.color.colorPrimary);
        holder.course_name.setText(course.getCourse_name());
        holder.course_code.setText(course.getCourse_code());
        // Set visible on every bind, so a recycled holder always shows the code.
        holder.course_code.setVisibility(View.VISIBLE);
        // The section label is followed directly by the section with no space, e.g. activity A
        // with section 3 gives "A - ", the section label, then "3".
        holder.activity_desc.setText(course.getActivity_desc() + " - " + context.getString(R.string.section) + course.getSection());
        holder.campus.setText(course.getCampus_name());
        holder.mark.setText(course.getDegree_desc());
        // The lambda captures this row's course; a recycled holder gets a new listener for its new
        // course on the next bind.
        holder.card_layout.setOnClickListener(v -> MarksUploadActivity.start(context, course.getCampus_no(),
                course.getCourse_no(), course.getCourse_edition(), course.getActivity_code(), course.getSection()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        View view;
        TextView course_name, course_code, activity_desc, campus, mark;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name = itemView.findViewById(R.id.course_name);
            course_code = itemView.findViewById(R.id.course_code);
            activity_desc = itemView.findViewById(R.id.activity_desc);
            campus = itemView.findViewById(R.id.campus);
            mark = itemView.findViewById(R.id.mark);
        }
    }
}
