/*
 * Lists the lecture times of a course. Each row has a switch, which is on only for the row whose
 * time code equals that of the item passed in as current. Turning a switch on or off reports that
 * row's time code and new state to the listener given at construction. The adapter itself never
 * replaces the current item, so what changes the selection is left to the listener. Rows alternate
 * between gold and primary-colour strips.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.AttenanceTimeSwitchListener;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<AttendanceCourseTimeItem> contents;
    /**
     * This is the current time item. Every bind reads its time code, so it must not be null while
     * rows are bound.
     */
    AttendanceCourseTimeItem content;
    Context context;
    /**
     * The values 1 and 2 only label the two strip colours; the parity of the position chooses
     * between them.
     */
    static final int TYPE_GOLD = 1;
    static final int TYPE_TURQUOISE = 2;
    private AttenanceTimeSwitchListener itemListener;

    public TimeAdapter(Context context, List<AttendanceCourseTimeItem> content, AttendanceCourseTimeItem item, AttenanceTimeSwitchListener itemListener) {
        this.contents = content;
        this.content = item;
        this.context = context;
        this.itemListener=itemListener;

    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Position 4 gives 4 % 2 = 0, so TYPE_GOLD; position 5 gives TYPE_TURQUOISE.
        if (position % 2 != 0) return TYPE_TURQUOISE;
        return TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_time_item_card, parent, false);
        // Every row gets a SectionViewHolder, so the cast in onBindViewHolder always succeeds.
        return new SectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AttendanceCourseTimeItem item = contents.get(position);

        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                sectionViewHolder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                sectionViewHolder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        sectionViewHolder.textView.setText(item.getLecture_time());
        // The row whose time code matches the selected item is checked; every other row is
        // unchecked, so a recycled holder does not keep an earlier checked state.
        sectionViewHolder.switchtime.setOnCheckedChangeListener(null);
        // For example, if the current item's time code is 3, only rows with code 3 show their
        // switch on.
        sectionViewHolder.switchtime.setChecked(item.getTime_code() == content.getTime_code());
        // The listener is attached after setChecked, so the check made during binding never
        // reaches itemListener. Any listener left from an earlier row is removed before that.
        sectionViewHolder.switchtime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both turning on and turning off are reported, each with this row's time code.
                itemListener.attenanceTimeSwitchClicked(item.getTime_code(),isChecked);
            }
        });

    }

    /**
     * Holds the time text, the switch and the colour strip, which are looked up once for each
     * inflated row.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private Switch switchtime;
        private View view;


        public SectionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title);
            switchtime = (Switch) itemView.findViewById(R.id.switchtime);
            view = itemView.findViewById(R.id.view);


        }
    }
}
