/*
 * Shows university calendar entries in a RecyclerView. Each row binds one UniversityCalendarModel
 * as the layout's model and the shared callback as its handler. The row layout can then report
 * clicks through UniversityCalendarCallBack, with the clicked view and its entry.
 */
package uqu.edu.sa.features.universityCalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.TakweemItemCardBinding;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel;

public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.CalendarViewHolder> {


    private Context context;
    /**
     * The list reference is kept as passed, so changes to it appear only after the adapter is
     * notified.
     */
    private ArrayList<UniversityCalendarModel> items;
    private UniversityCalendarCallBack callback;

    public CalendarListAdapter(Context context, ArrayList<UniversityCalendarModel> items, UniversityCalendarCallBack callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor rather than the parent's, so
        // their theme comes from that context.
        TakweemItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.takweem_item_card, parent, false);
        return new CalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        holder.binding.setModel(items.get(position));
        // Every row gets the same callback instance.
        holder.binding.setHandler(callback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        final TakweemItemCardBinding binding;

        CalendarViewHolder(TakweemItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
