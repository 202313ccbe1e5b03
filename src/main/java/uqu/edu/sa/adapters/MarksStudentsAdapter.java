/*
 * Builds the mark-entry list, one card per student, where the instructor picks a status in a
 * spinner and types a mark in a text field. Each change is reported by student id to the
 * MarksUploadStudentsCallbacks listener: typed text through onMarksChange and a chosen status
 * through onSpinnerChange, so the caller keeps the edited values. The spinner shows SpinnerList,
 * and only its first entry allows a mark. Choosing any other entry clears and locks the field.
 * When StatusNum is 2, the spinner and the field are locked for every row.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.MarksStudentsItem;
import uqu.edu.sa.Model.SpinnerItem;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.MarksUploadStudentsCallbacks;
import uqu.edu.sa.utils.InputFilterMinMax;

public class MarksStudentsAdapter extends RecyclerView.Adapter<MarksStudentsAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    List<MarksStudentsItem> contents;
    private MarksUploadStudentsCallbacks listener;
    /**
     * Rebuilt on each onCreateViewHolder from SpinnerList. Every spinner bound afterwards gets the
     * most recent instance, and all instances are backed by the same list.
     */
    ArrayAdapter<String> adapter;
    private List<SpinnerItem> StatusList;
    private List<String> SpinnerList;
    /**
     * Compared only with 2, the value that locks every row's spinner and mark field.
     */
    private int StatusNum;

    /**
     * Shared by all rows. A touch on any spinner sets it, and it is cleared once that selection is
     * reported, so selections made in code during binding are not sent to the listener.
     */
    private boolean userSelect = false;

    public MarksStudentsAdapter(Context context, List<MarksStudentsItem> contens, ArrayList<SpinnerItem> statusList, ArrayList<String> spinnerList, int statusnum, MarksUploadStudentsCallbacks listener) {
        this.context = context;
        this.contents = contens;
        this.StatusList = statusList;
        this.SpinnerList = spinnerList;
        this.StatusNum = statusnum;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        if ((position % 2) != 0) {
            viewTyp = TYPE_TURQUOISE;
        } else {
            //If the position is even
            viewTyp = TYPE_GOLD;
        }
        return viewTyp;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marks_upload_item_card, parent, false);

        // The spinner entries follow SpinnerList as passed in. The dropdown uses the platform's
        // simple dropdown row.
        adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, SpinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // With recycling off, this holder is not put in the recycled pool and reused for another
        // student. Otherwise that student's row would also carry the watcher and listeners added
        // below.
        holder.setIsRecyclable(false);
        // Captured once here. The listeners below use it to find the student to report.
        final int adapterPosition = holder.getAdapterPosition();
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // With StatusNum 2 the row is read-only: the spinner is disabled, the mark field cannot
        // take focus, and the border uses the disabled drawable.
        if (StatusNum == 2) {
            holder.spinner.setEnabled(false);
            holder.edittext.setFocusable(false);
            holder.spinnerrelativelayout.setBackground(context.getResources().getDrawable(R.drawable.spinner_border_disable));
        }
        holder.student_name.setText(String.valueOf(contents.get(position).getStudent_name()));
        holder.spinner.setAdapter(adapter);
        holder.spinner.setTag(position);
        // entered_status is 1-based while spinner indices are 0-based, so a stored status of 3
        // selects index 2, and because 2 is above 0 the mark field is locked. Status 0 leaves the
        // spinner at its default, and status 1 selects index 0, which keeps the field editable.
        // The lookup uses the first item with this student id.
        if (contains(contents, contents.get(position).getStudent_id()))
            if (contents.get(getElementThatContains(contents, contents.get(position).getStudent_id())).getEntered_status() != 0) {
                holder.spinner.setSelection(contents.get(getElementThatContains(contents, contents.get(position).getStudent_id())).getEntered_status() - 1);
                if ((contents.get(getElementThatContains(contents, contents.get(position).getStudent_id())).getEntered_status() - 1) > 0) {
                    holder.edittext.setFocusable(false);
                }
            }
        // The filter is set with the bounds "0" and "100" before the stored mark is written. A
        // null mark leaves the field as inflated.
        holder.edittext.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        if (contents.get(position).getEntered_mark() != null) {
            holder.edittext.setText(String.valueOf(contents.get(position).getEntered_mark()));
        }

        // Added after the stored mark is set, so loading that mark is not reported. Each later
        // edit sends the whole current text, and that includes the empty text left when a locking
        // status clears the field.
        holder.edittext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                listener.onMarksChange(contents.get(adapterPosition).getStudent_id(), holder.edittext.getText().toString());
            }
        });

        // Returning false lets the spinner still handle the touch and open as usual. The flag only
        // marks the next selection as coming from the user.
        holder.spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                userSelect = true;
                return false;
            }
        });

        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int index, long id) {

                try {
                    if (selectedItemView != null) {

                        // Selections fired by setSelection during binding arrive while the flag is
                        // false and are ignored.
                        if (userSelect == true) {
                            // Index 0 is the status that takes a mark, so the field becomes
                            // editable with the normal border. Any other index clears the mark and
                            // locks the field.
                            if (index == 0) {
                                holder.edittext.setFocusableInTouchMode(true);
                                holder.edittext.setFocusable(true);
                                holder.spinnerrelativelayout.setBackground(context.getResources().getDrawable(R.drawable.spinner_border));
                            } else {
                                holder.edittext.setText("");
                                holder.edittext.setFocusable(false);
                                holder.spinnerrelativelayout.setBackground(context.getResources().getDrawable(R.drawable.spinner_border_disable));
                            }
                            // The callback gets the 1-based status, so index 2 is sent as 3, the
                            // same scale as the entered_status read at bind.
                            listener.onSpinnerChange(contents.get(adapterPosition).getStudent_id(), index + 1);
                            userSelect = false;
                        }
                    }
                } catch (Exception e) {
                    // Any exception inside the handler is printed and not rethrown.
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        Spinner spinner;
        public EditText edittext;
        TextView student_name;
        View view;
        RelativeLayout spinnerrelativelayout;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView) itemView.findViewById(R.id.card);
            spinner = (Spinner) itemView.findViewById(R.id.spinner1);
            edittext = (EditText) itemView.findViewById(R.id.degreeedittext);
            view = itemView.findViewById(R.id.view);
            student_name = itemView.findViewById(R.id.student_name);
            spinnerrelativelayout = itemView.findViewById(R.id.spinnerrelativelayout);
        }

    }

    /**
     * Scans the list linearly and returns true as soon as any item has the given student id.
     */
    boolean contains(List<MarksStudentsItem> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStudent_id() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first item with the given student id, or -1 when none matches.
     * onBindViewHolder calls it only after contains succeeds, so -1 never reaches list.get there.
     */
    public int getElementThatContains(List<MarksStudentsItem> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStudent_id() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ids are the positions themselves, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
