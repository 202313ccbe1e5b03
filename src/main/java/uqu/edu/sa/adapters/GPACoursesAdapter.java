/*
 * Binds one card per GPACourseItem, showing the course name and a spinner of grade labels taken
 * from marklist. The spinner's chosen index is stored per card position in selectedGrades, so when
 * RecyclerView reuses a card view for a position the earlier choice is restored. Each selection is
 * also forwarded to the CustomItemClickListener with the card position appended, letting the
 * caller know which course's grade changed.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uqu.edu.sa.Model.GPACourseItem;
import uqu.edu.sa.R;

public class GPACoursesAdapter extends RecyclerView.Adapter<GPACoursesAdapter.ViewHolder> {



    List<GPACourseItem> contents;
    private Context context;
    private ArrayList<String> marklist;
    private Map<String, String> marklistMap;
    private CustomItemClickListener listener;
    /**
     * Maps card position to the selected spinner index; positions never selected have no entry.
     */
    private Map<Integer, Integer> selectedGrades = new HashMap<>();

    public GPACoursesAdapter(Context context, List<GPACourseItem> contents, ArrayList<String> marklist, Map<String, String> marklistMap, CustomItemClickListener listener ){
        this.contents = contents;
        this.context = context;
        this.marklist = marklist;
        this.marklistMap = marklistMap;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gpa_item_card,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.coursename.setText(contents.get(pos).getCourseName());


        // A fresh spinner adapter is set on every bind, which resets the spinner to its first
        // entry unless a saved index is reapplied below.
        SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.spinner_item, marklist);
        holder.spinner.setAdapter(adapter);
        Integer saved = selectedGrades.get(pos);
        if (saved != null) {
            // Passing false applies the saved index without animation; it is only reached for
            // positions that already have a stored choice.
            holder.spinner.setSelection(saved, false);
        }

        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Setting the adapter can fire this with the restored or first entry, so the listener
                // may receive the current selection for each bound card. pos is the card index
                // captured at bind time.
                selectedGrades.put(pos, position);
                listener.onItemSelected(adapterView, view, position, l, pos);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView coursename;
        TextView description;
        TextView date;
        ImageView mainimg;
        CardView card_layout;
        Spinner spinner;

        /**
         * Only course_name and spinner2 are filled in by onBindViewHolder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            coursename = itemView.findViewById(R.id.course_name);
            description = itemView.findViewById(R.id.desc);
            date = itemView.findViewById(R.id.date);
            mainimg = itemView.findViewById(R.id.newsimg);
            spinner = itemView.findViewById(R.id.spinner2);
        }
    }
}
