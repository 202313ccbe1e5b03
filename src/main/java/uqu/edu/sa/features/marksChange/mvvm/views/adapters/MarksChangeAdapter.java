/*
 * Lists marks rows that a user can pick for change requests. Tapping an unselected card opens a
 * popup where the user picks a new status from a spinner, enters a new mark when the status allows
 * it, and gives a reason. On a valid save the row is marked selected, restyled and shown with its
 * new values, and the filled StudentItemNewData goes to the OnChangeMarkItemSelected callback. A
 * selected row shows a remove icon; confirming removal clears the selection and reports the
 * student id as deleted. The status list is fetched from the server once and then kept in
 * statuses.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.Status;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.OnChangeMarkItemSelected;
import uqu.edu.sa.databinding.MarksChangeItemCardBinding;
import uqu.edu.sa.databinding.MarksChangePopupLayoutBinding;
import uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem;
import uqu.edu.sa.features.marksChange.mvvm.models.StudentItemNewData;
import uqu.edu.sa.utils.App;

public class MarksChangeAdapter extends RecyclerView.Adapter<MarksChangeAdapter.ViewHolder> {
    private static final String TAG = "MarksChangeAdapter";
    /**
     * Each item's selected flag decides how onBindViewHolder styles the row and which click
     * listener it gets.
     */
    private List<MarksChangeItem> mValues;
    private OnChangeMarkItemSelected onChangeMarkItemSelected;
    private Context context;
    /**
     * One status list shared by every popup; the first successful fetch fills it, and later popups
     * reuse it whatever the item's semester.
     */
    ArrayList<Status> statuses = new ArrayList<>();
    private Dialog dialog;
    /**
     * Set when a card is tapped and passed to the callback, telling it whether the row was already
     * selected.
     */
    private Boolean isEdit = false;

    public MarksChangeAdapter(Context context, ArrayList<MarksChangeItem> items, OnChangeMarkItemSelected onChangeMarkItemSelected) {
        this.context = context;
        this.mValues = items;
        this.onChangeMarkItemSelected = onChangeMarkItemSelected;
    }

    public void updateList(List<MarksChangeItem> values) {
        mValues.clear();
        mValues.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarksChangeItemCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.marks_change_item_card, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        MarksChangeItem item = mValues.get(position);
        holder.bind(item);

        // A selected row gets no card listener, so after a rebind it can only be removed, not
        // edited.
        if (mValues.get(position).isSelected()) {
            changeTextColor(holder, R.color.white);
            holder.binding.card.setOnClickListener(null);
            holder.binding.imageView.setOnClickListener(view1 -> showRemoveAlert(holder, position, item));
        } else {
            changeTextColor(holder, R.color.darkgrey);
            holder.binding.card.setOnClickListener(view -> {
                // A row saved in the popup keeps this listener until it is rebound, so tapping it
                // again opens the popup with isEdit true.
                isEdit = mValues.get(position).isSelected();
                showDialog(item, position, holder);
            });
        }

    }

    private void showDialog(MarksChangeItem item, int position, ViewHolder holder) {
        final MarksChangeItem item1 = mValues.get(position);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(App.getContext());
        final MarksChangePopupLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.marks_change_popup_layout, null, false);
        binding.setDataObj(mValues.get(position));
        dialog.setContentView(binding.getRoot());

        // One new-data object per popup; both the spinner listener and the save button write into
        // it.
        StudentItemNewData studentItemNewData = new StudentItemNewData();
        // Uses the cached list if there is one; otherwise it loads the list, and the spinner stays
        // empty until the server answers.
        if (statuses != null && statuses.size() > 0) {
            setSpinnerAdapter(binding.statusSpinner, statuses);
        } else {
            getStatusData(item.getSemester(), binding.statusSpinner);
        }

        // Inside this listener, position is the spinner index and hides the row position used
        // elsewhere in this method. The mark field is enabled for status code 1 or for the first
        // entry; otherwise it is cleared and disabled.
        binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                binding.statusValidationMsTV.setVisibility(View.GONE);
                binding.markTIl.setError(null);
                if (statuses != null && statuses.size() > 0) {
                    Status selectedObj = statuses.get(position);
                    studentItemNewData.setNew_status(selectedObj.getStatus_code());
                    if (statuses.get(position).getStatus_code() == 1 || position == 0) {
                        binding.markET.setEnabled(true);
                    } else {
                        binding.markET.setEnabled(false);
                        binding.markET.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        binding.saveBtn.setOnClickListener(v -> {
            // Returns with no feedback if the statuses haven't loaded or nothing is selected,
            // because the index must be valid in statuses.
            int selectedPos = binding.statusSpinner.getSelectedItemPosition();
            if (statuses == null || statuses.isEmpty() || selectedPos == AdapterView.INVALID_POSITION
                    || selectedPos >= statuses.size()) {
                return;
            }
            studentItemNewData.setNew_status(statuses.get(selectedPos).getStatus_code());
            // isDialogValid starts at 1, and each failed check sets it to 0; every check still
            // runs, so all errors show at once.
            int isDialogValid = 1;
            Integer newMark = null;
            // Status 1 needs a mark: empty input, a value over 100, or a value equal to the
            // confirmed mark each fails with its own error; for example, 85 against a confirmed 85
            // shows new_match_old.
            if (studentItemNewData.getNew_status() == 1) {
                if (!binding.markET.getText().toString().trim().isEmpty()
                        && !binding.markET.getText().toString().trim().equals("")) {
                    newMark = Integer.valueOf(binding.markET.getText().toString().trim());
                    if (newMark > 100) {
                        isDialogValid = 0;
                        binding.markTIl.setError(App.mcontext.getResources().getString(R.string.mark_greaterthan_100));
                    } else {
                        binding.markTIl.setError(null);
                        if (newMark != item1.getConfirmed_mark()) {
                            isDialogValid = 1;
                            binding.markTIl.setError(null);
                        } else {
                            binding.markTIl.setError(App.mcontext.getResources().getString(R.string.new_match_old));
                            isDialogValid = 0;
                        }

                    }
                } else {
                    isDialogValid = 0;
                    binding.markTIl.setError(App.mcontext.getResources().getString(R.string.valid_mark));
                }
            }

            // A status other than 1 must differ from the row's current status code; choosing code
            // 3 for a row already at 3 shows the status message.
            if (studentItemNewData.getNew_status() != 1 && studentItemNewData.getNew_status() == item1.getStatus_code()) {
                isDialogValid = 0;
                binding.statusValidationMsTV.setVisibility(View.VISIBLE);
            } else {
                binding.statusValidationMsTV.setVisibility(View.GONE);
            }

            // With the reason field empty, the dialog is invalid and the reason error shows;
            // whitespace alone does not count as empty here.
            if (binding.reasonET.getText().toString().isEmpty() && (item1.getStatus_code() != 9 || item1.getStatus_code() != 12)) {
                isDialogValid = 0;
                binding.reasonTIl.setError(App.mcontext.getResources().getString(R.string.valid_reason));

            } else {
                binding.reasonTIl.setError(null);
            }

            // On success the request gets the typed mark (null for other statuses), the trimmed
            // reason, and the item's identifying fields and old values. The row is then restyled
            // in place without a notify, and the callback receives the request before the popup
            // closes.
            if (isDialogValid != 0) {
                studentItemNewData.setNew_mark(newMark);
                studentItemNewData.setRequest_reason(binding.reasonET.getText().toString().trim());
                studentItemNewData.setOld_mark(item1.getConfirmed_mark());
                studentItemNewData.setStudent_id(item1.getStudent_id());
                studentItemNewData.setSemester(item1.getSemester());
                studentItemNewData.setCampus_no(item1.getCampus_no());
                studentItemNewData.setCourse_no(item1.getCourse_no());
                studentItemNewData.setCourse_edition(item1.getCourse_edition());
                studentItemNewData.setActivity_code(item1.getActivity_code());
                studentItemNewData.setSection(item1.getSection());
                studentItemNewData.setOld_status(item1.getStatus_code());
                mValues.get(position).setSelected(true);
                changeTextColor(holder, R.color.white);
                holder.binding.newChangesLay.setVisibility(View.VISIBLE);
                if (studentItemNewData.getNew_mark() != null)
                    holder.binding.newMarkTV.setText(String.valueOf(studentItemNewData.getNew_mark()));
                else holder.binding.newMarkTV.setVisibility(View.GONE);

                holder.binding.newStatusTV.setText(statuses.get(studentItemNewData.getNew_status() - 1).getStatus_desc());

                onChangeMarkItemSelected.onItemSelected(studentItemNewData, isEdit);
                dialog.dismiss();
            }
        });

        binding.backBtn.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dialog.show();

        // The remove handler is attached after a dialog has been opened for this row, and again
        // whenever a selected row is bound.
        holder.binding.imageView.setOnClickListener(view1 -> showRemoveAlert(holder, position, item1));
    }

    /**
     * Confirming clears the row's selected flag, reports the student id to onItemDeleted and calls
     * notifyDataSetChanged, so every row is rebound and this one gets its card listener back;
     * cancel only closes the alert.
     */
    private void showRemoveAlert(ViewHolder holder, int position, MarksChangeItem item) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Theme_Dialog_Alert)
                .setMessage(R.string.marks_change_remove_item_msg)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {

                    changeTextColor(holder, R.color.darkgrey);
                    mValues.get(position).setSelected(false);
                    holder.binding.newChangesLay.setVisibility(View.GONE);
                    onChangeMarkItemSelected.onItemDeleted(item.getStudent_id());
                    mValues.get(position).setSelected(false);
                    notifyDataSetChanged();

                    dialogInterface.dismiss();
                }).show();
    }

    /**
     * R.color.darkgrey means the unselected style: name, dash and id in colorPrimary on white,
     * with the remove icon and new-changes area hidden. Any other color gives the selected style:
     * a colorPrimary background with both shown. In both cases the course, mark, status and
     * semester labels take the given color.
     */
    private void changeTextColor(ViewHolder holder, int color) {
        int color2 = App.mcontext.getResources().getColor(color);
        int colorPrimary = App.mcontext.getResources().getColor(R.color.colorPrimary);

        if (color == R.color.darkgrey) {
            holder.binding.studentName.setTextColor(colorPrimary);
            holder.binding.dash.setTextColor(colorPrimary);
            holder.binding.studentId.setTextColor(colorPrimary);

            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.itemView.setBackgroundColor(App.mcontext.getResources().getColor(R.color.white));
            holder.binding.newChangesLay.setVisibility(View.GONE);

        } else {
            holder.binding.studentName.setTextColor(color2);
            holder.binding.dash.setTextColor(color2);
            holder.binding.studentId.setTextColor(color2);
            holder.binding.itemView.setBackgroundColor(colorPrimary);
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.newChangesLay.setVisibility(View.VISIBLE);

        }
        holder.binding.courseName.setTextColor(color2);
        holder.binding.previousDegreeText.setTextColor(color2);
        holder.binding.previousDegree.setTextColor(color2);
        holder.binding.statusText.setTextColor(color2);
        holder.binding.status.setTextColor(color2);
        holder.binding.semesterName.setTextColor(color2);
        holder.binding.semesterText.setTextColor(color2);
    }

    /**
     * Fetches statuses for the semester. On success it parses the string form of the response data
     * as a JSON list of Status, stores it in statuses and fills the spinner. A failure status
     * shows the server message, and any exception is swallowed, leaving the spinner empty.
     */
    private void getStatusData(int semester, Spinner spinner) {
        Status status = new Status();
        status.getStatus(model -> {
            try {
                if (model.getStatus().equals("success")) {
                    String data = model.getData().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();

                    Type listType = new TypeToken<List<Status>>() {
                    }.getType();
                    statuses = gson.fromJson(data, listType);
                    setSpinnerAdapter(spinner, statuses);

                } else {
                    Toast.makeText(App.mcontext, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }

        }, App.mcontext, semester);
    }

    /**
     * Spinner entries are the descriptions in list order, so a spinner position is also an index
     * into statuses.
     */
    private void setSpinnerAdapter(Spinner spinner, ArrayList<Status> objects) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            list.add(objects.get(i).getStatus_desc());
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(App.mcontext, android.R.layout.simple_spinner_item, list);
        spinner.setAdapter(dataAdapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final MarksChangeItemCardBinding binding;

        ViewHolder(MarksChangeItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings writes the data right away, before the extra styling in
         * onBindViewHolder runs.
         */
        public void bind(final MarksChangeItem student) {
            binding.setDataObj(student);
            binding.executePendingBindings();
        }


    }
}
