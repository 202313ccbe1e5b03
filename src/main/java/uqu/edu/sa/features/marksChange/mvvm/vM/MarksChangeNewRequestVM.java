/*
 * Drives a screen that lists items for new mark-change requests, collects the user's picks and
 * sends them, and offers a filter over students, courses and statuses. The list is loaded in pages
 * through marksChangeItem and shown by MarksChangeAdapter. The adapter reports picks back through
 * the OnChangeMarkItemSelected callbacks into studentItemNewDataList, which onSendClick posts. The
 * filter runs as a chain: every page of students, then the courses, then the statuses, and only
 * then the popup dialog. A search replaces the list with the filtered results and removes endless
 * scrolling until a refresh or a successful send puts it back.
 */
package uqu.edu.sa.features.marksChange.mvvm.vM;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.Payload;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.OnChangeMarkItemSelected;
import uqu.edu.sa.databinding.MarksChangeFragmentBinding;
import uqu.edu.sa.databinding.MarksChangesFilterPopupBinding;
import uqu.edu.sa.features.marksChange.mvvm.models.CourseItem;
import uqu.edu.sa.features.marksChange.mvvm.models.CourseStatus;
import uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem;
import uqu.edu.sa.features.marksChange.mvvm.models.StudentData;
import uqu.edu.sa.features.marksChange.mvvm.models.StudentItemNewData;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MarksChangeNewRequestFragment;
import uqu.edu.sa.features.marksChange.mvvm.views.adapters.MarksChangeAdapter;
import uqu.edu.sa.features.marksChange.mvvm.views.adapters.StudentNameFilterAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Passed as the callback to MarksChangeAdapter, so onItemSelected and onItemDeleted receive the
 * rows the user picks or drops.
 */
public class MarksChangeNewRequestVM implements OnChangeMarkItemSelected {

    private static final String TAG = "MarksChangeNewRequestVM";
    private Activity mActivity;
    private MarksChangeFragmentBinding mBinding;
    /**
     * Start index of the next list page: it grows by 25 on each load-more and goes back to 0 on
     * refresh or after a successful send.
     */
    private int offset = 0;
    /**
     * Start index of the next students page for the filter, stepping by 50.
     */
    private int studentsOffset = 0;
    /**
     * Becomes true on the first endless-scroll load and is cleared only by refreshItems and a
     * successful send. It selects which indicator to show, whether a page is appended or replaces
     * the list, and whether an empty page counts as an error.
     */
    private Boolean loadMore = false;
    private MarksChangeItem marksChangeItem;
    private MarksChangeAdapter marksChangeAdapter;
    /**
     * Picks waiting to be sent; sendLayout is visible while this holds entries.
     */
    private ArrayList<StudentItemNewData> studentItemNewDataList = new ArrayList<>();
    private ArrayList<StudentData> studentDataList = new ArrayList<>();
    private ArrayList<CourseItem> courseItemList = new ArrayList<>();
    private ArrayList<MarksChangeItem> marksChangeItemsList = new ArrayList<>();
    private ArrayList<CourseStatus> statusList = new ArrayList<>();
    private StudentData studentData;
    private CourseItem courseItem;
    private CourseStatus status;
    /**
     * Filter criteria passed to getFilteredStudents; showDialog resets all three to null each time
     * the filter popup opens.
     */
    public static Integer selectedStatusNo, selectedId, selectedCourseNo;
    private Dialog filterDialog;
    public static Dialog dialog;
    private StudentNameFilterAdapter studentNameFilterAdapter;
    /**
     * True while the list shows filter results and the scroll listener is removed;
     * refreshActionsListeners reads it so the listener is put back only once.
     */
    public boolean dataFiltered = false;
    public static MarksChangesFilterPopupBinding filterPopupBinding;
    private MarksChangeNewRequestFragment marksChangeNewRequestFragment;

    /**
     * The scroll listener is registered before the first load. checkNetwork must run here because
     * it creates marksChangeItem, which every list request and onSendClick use.
     */
    public MarksChangeNewRequestVM(Activity activity, MarksChangeFragmentBinding binding, MarksChangeNewRequestFragment fragment) {
        this.mActivity = activity;
        this.mBinding = binding;
        this.marksChangeNewRequestFragment = fragment;
        scrollActionsListeners();
        checkNetwork();
    }

    /**
     * With no connection no request is made; the no-data text and the try-again button show
     * instead.
     */
    private void checkNetwork() {
        marksChangeItem = new MarksChangeItem();
        if (Utils.isNetworkConnected()) {
            getNewRequestStudents();
        } else {
            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tryagainbtn.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tvNoData.setText(R.string.connectionerror);
        }
    }

    public void scrollActionsListeners() {
        mBinding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(
                mBinding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each scroll to the end asks for the next page of 25, e.g. offsets 0, then 25,
                // then 50, and appends the result.
                offset += 25;
                loadMore = true;
                getNewRequestStudents();
            }
        });
    }

    public void onSendClick(View view) {
        // The pending picks are attached to marksChangeItem just before posting, so the request
        // carries the current selections.
        marksChangeItem.setStudentItemNewData(studentItemNewDataList);
        postInsertNewRequestData();
    }

    private void getNewRequestStudents() {
        if (loadMore)
            mBinding.progressBar.setVisibility(View.VISIBLE);
        else
            mBinding.loadingimage.setVisibility(View.VISIBLE);
        // Any earlier error or empty message is hidden while the new request runs.
        mBinding.emptyLayout.tvNoData.setVisibility(View.GONE);
        mBinding.emptyLayout.tryagainbtn.setVisibility(View.GONE);
        marksChangeItem.getNewRequestStudents(model -> {
            // Hides the same indicator that was shown before the request, chosen by loadMore.
            if (loadMore)
                mBinding.progressBar.setVisibility(View.INVISIBLE);
            else
                mBinding.loadingimage.setVisibility(View.GONE);
            try {
                if (model.getStatus().equals("success")) {
                    // An empty page during load-more is ignored, which quietly marks the end of
                    // the list. On a first load it shows the API error text instead.
                    if (model.getData().size() > 0) {
                        // The response data is converted to its string form and parsed by Gson
                        // into a list of MarksChangeItem.
                        String marksChangeResponse = model.getData().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<MarksChangeItem>>() {
                        }.getType();
                        if (loadMore) {
                            // Appending builds a new list from the current items plus the parsed
                            // page, e.g. 25 + 25 = 50. That list then replaces the field, so
                            // setAdapter hands over the combined list.
                            ArrayList<MarksChangeItem> marksChangeTempItems = new ArrayList<>(marksChangeItemsList);
                            marksChangeTempItems.addAll(gson.fromJson(marksChangeResponse, listType));
                            marksChangeItemsList.clear();
                            marksChangeItemsList = marksChangeTempItems;
                        } else
                            marksChangeItemsList = gson.fromJson(marksChangeResponse, listType);
                        setAdapter();
                    } else if (!loadMore) {
                        mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                    }
                } else {
                    mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                }
            } catch (Exception ex) {
                mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
            }
        }, mActivity, offset, mBinding);
    }

    /**
     * Loads items matching the static criteria in one request, with no paging, and replaces the
     * whole list.
     */
    private void getFilteredStudents() {
        mBinding.loadingimage.setVisibility(View.VISIBLE);
        marksChangeItem.getFilteredStudents(model -> {
            mBinding.loadingimage.setVisibility(View.GONE);
            try {
                if (model.getStatus().equals("success")) {
                    String marksChangeResponse = model.getData().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<MarksChangeItem>>() {
                    }.getType();
                    // Scroll listeners are removed so endless scrolling cannot append unfiltered
                    // pages to the filter results.
                    mBinding.recyclerView.clearOnScrollListeners();
                    dataFiltered = true;
                    // The reset-filter menu item becomes visible so the user can leave the
                    // filtered view.
                    marksChangeNewRequestFragment.resetFilter.setVisible(true);
                    marksChangeItemsList = gson.fromJson(marksChangeResponse, listType);
                    setAdapter();
                } else
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        }, mActivity, selectedId, selectedCourseNo, selectedStatusNo);
    }

    /**
     * Student paging restarts from 0 with an empty list. If picks are pending, the user must first
     * confirm dropping them before the load chain starts.
     */
    public void onFilterActionClicked() {
        studentsOffset = 0;
        studentDataList.clear();
        if (studentItemNewDataList.size() > 0)
            showRemoveItemsAlert(false);
        else
            getStudentsList();
    }

    /**
     * Leaving the filter also drops pending picks, so a confirmation is asked first when any
     * exist.
     */
    public void onRemoveFilterActionClicked() {
        if (studentItemNewDataList.size() > 0)
            showRemoveItemsAlert(true);
        else {
            // Resetting reloads from offset 0 and re-adds the scroll listener removed
            // after filtering.
            refreshItems();
            marksChangeNewRequestFragment.resetFilter.setVisible(false);
        }
    }


    /**
     * Calls itself once per full page and keeps the loading image up for the whole chain;
     * getPreviousStatus or a failure hides it. For example, 120 students load as pages of 50, 50
     * and 20 at offsets 0, 50 and 100, then courses load. With exactly 100 students, a third
     * request returns 0 rows before courses load.
     */
    private void getStudentsList() {
        if (mBinding.loadingimage.getVisibility() != View.VISIBLE)
            mBinding.loadingimage.setVisibility(View.VISIBLE);
        // studentsOffset and studentDataList are reset by onFilterActionClicked, so each opening
        // of the filter loads the students again from the first page.
        if (studentData == null)
            studentData = new StudentData();
        studentData.getStudents(model -> {
            try {
                if (model.getStatus().equals("success")) {
                    String data = model.getData().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<StudentData>>() {
                    }.getType();
                    // Pages are added to the list rather than replacing it, so the list ends up
                    // holding every student.
                    studentDataList.addAll(gson.fromJson(data, listType));
                    // A full page of 50 means more students may follow
                    if (model.getData().size() == 50) {
                        studentsOffset += 50;
                        getStudentsList();
                    } else
                        getCourses();
                } else {
                    Toast.makeText(mActivity, model.getMessage(), Toast.LENGTH_SHORT).show();
                    mBinding.loadingimage.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                mBinding.loadingimage.setVisibility(View.GONE);
            }
        }, mActivity, studentsOffset, this::filterFailed);
    }

    /**
     * Second step of the filter chain; the course list is replaced on each run, and success moves
     * on to the statuses.
     */
    private void getCourses() {
        if (courseItem == null)
            courseItem = new CourseItem();
        courseItem.getCourses(model -> {
            try {
                if (model.getStatus().equals("success")) {
                    String data = model.getData().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<CourseItem>>() {
                    }.getType();
                    courseItemList = gson.fromJson(data, listType);
                    getPreviousStatus();
                } else {
                    Toast.makeText(mActivity, model.getMessage(), Toast.LENGTH_SHORT).show();
                    mBinding.loadingimage.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                mBinding.loadingimage.setVisibility(View.GONE);
            }
        }, mActivity, this::filterFailed);
    }

    /**
     * Last step of the chain: on success it hides the loading image and opens the filter popup.
     */
    private void getPreviousStatus() {
        if (status == null)
            status = new CourseStatus();
        status.getFilterStatus(model -> {
            try {
                if (model.getStatus().equals("success")) {
                    String data = model.getData().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<CourseStatus>>() {
                    }.getType();
                    statusList = gson.fromJson(data, listType);
                    mBinding.loadingimage.setVisibility(View.GONE);
                    showDialog();
                } else {
                    Toast.makeText(mActivity, model.getMessage(), Toast.LENGTH_SHORT).show();
                    mBinding.loadingimage.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                mBinding.loadingimage.setVisibility(View.GONE);
            }
        }, mActivity, this::filterFailed);
    }

    /** A failed call of the filter's students, courses or statuses: says so and stops the loading image. */
    private void filterFailed(Throwable e) {
        Toast.makeText(mActivity, R.string.apiError, Toast.LENGTH_SHORT).show();
        mBinding.loadingimage.setVisibility(View.GONE);
    }

    /**
     * Success is read from the status of the first payload entry; any parse failure shows the
     * generic error toast.
     */
    private void postInsertNewRequestData() {
        mBinding.loadingimage.setVisibility(View.VISIBLE);
        marksChangeItem.postNewRequestStudents(model -> {
            mBinding.loadingimage.setVisibility(View.GONE);
            try {
                if (((Payload) model.getPayload().get(0)).getStatus().equals("success")) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.request_sent_successfully), Toast.LENGTH_SHORT).show();
                    // After a successful send the pending selections are cleared and the list is
                    // reloaded as a first load, replacing instead of appending, from the first
                    // page.
                    loadMore = false;
                    offset = 0;
                    // If a filter was active, endless scrolling is restored before the list is
                    // reloaded.
                    refreshActionsListeners();
                    studentItemNewDataList.clear();
                    mBinding.sendLayout.setVisibility(View.GONE);
                    getNewRequestStudents();
                } else
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        }, mActivity);

    }


    /**
     * The adapter is created once, with this view model as its callback; later loads pass the new
     * list to updateList.
     */
    private void setAdapter() {
        if (marksChangeAdapter == null) {
            marksChangeAdapter = new MarksChangeAdapter(mActivity, marksChangeItemsList, this);
            mBinding.recyclerView.setAdapter(marksChangeAdapter);
        } else {
            marksChangeAdapter.updateList(marksChangeItemsList);
        }
    }

    /**
     * Does nothing unless dataFiltered is set. Otherwise it clears the listeners and registers a
     * fresh one, so a second listener is never added.
     */
    private void refreshActionsListeners() {
        if (dataFiltered) {
            mBinding.recyclerView.clearOnScrollListeners();
            scrollActionsListeners();
            dataFiltered = false;
        }
    }

    /**
     * Reloads the first page as a replacing load, restoring scrolling if a filter was active.
     */
    private void refreshItems() {
        loadMore = false;
        offset = 0;
        refreshActionsListeners();
        if (Utils.isNetworkConnected()) {
            getNewRequestStudents();
        } else {
            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tryagainbtn.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tvNoData.setText(R.string.connectionerror);
        }
        onItemsLoadComplete();
    }


    private void onItemsLoadComplete() {
    }

    @Override
    public void onItemSelected(StudentItemNewData studentItem, boolean deleteTheoriticalItem) {
        // When the flag is set, every earlier entry for the same student is removed first, so the
        // new item replaces them. Without the flag it is simply appended, even if the student is
        // already present.
        if (deleteTheoriticalItem) {
            removeOneItemFromList(studentItem.getStudent_id());
        }
        studentItemNewDataList.add(studentItem);
        mBinding.sendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemDeleted(int studentID) {
        removeOneItemFromList(studentID);
        // The send bar hides once the last pick is removed.
        if (studentItemNewDataList.size() == 0) {
            mBinding.sendLayout.setVisibility(View.GONE);
        }
    }

    private void removeOneItemFromList(int studentID) {
        // The index is stepped back after a removal, so adjacent entries for the same student
        // are all removed.
        for (int i = 0; i < studentItemNewDataList.size(); i++) {
            // Example: removing student A from [A, A, B]: at i=0 it removes, leaving [A, B], and i
            // goes back to 0. It removes again, leaving [B], and B is kept.
            if (studentID == studentItemNewDataList.get(i).getStudent_id()) {
                studentItemNewDataList.remove(i);
                i--;
            }
        }
    }


    /**
     * The criteria are cleared so a previous search's choices do not carry over. The popup binding
     * is given this view model through setVm and stored in a static field.
     */
    private void showDialog() {
        selectedId = null;
        selectedStatusNo = null;
        selectedCourseNo = null;
        filterDialog = new Dialog(mActivity, R.style.Theme_Dialog);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = filterDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        filterPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(App.getContext()),
                R.layout.marks_changes_filter_popup, null, false);
        filterPopupBinding.setVm(this);
        filterDialog.setContentView(filterPopupBinding.getRoot());
        filterDialog.show();
    }

    public void onStudentNameFilterClick(View view) {
        // Picker type 0 lists students by name; types 1, 2 and 3 below are ids, courses and
        // statuses.
        showNamesAndIdsDialog(0);
    }

    public void onStudentIdFilterClick(View view) {
        showNamesAndIdsDialog(1);
    }

    public void onCoursesFilterClick(View view) {
        showNamesAndIdsDialog(2);
    }

    public void onPreviousStatusClick(View view) {
        showNamesAndIdsDialog(3);
    }

    /**
     * Closes the popup and runs the search with whatever criteria are set at that moment.
     */
    public void onSearchBtnClick(View view) {
        filterDialog.dismiss();
        getFilteredStudents();
    }

    /**
     * Builds a new picker dialog on each call and stores it in the static dialog field; tapping
     * the outer filter_view closes it. The type code picks the data set and the matching search
     * filter.
     */
    private void showNamesAndIdsDialog(final int type) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        RelativeLayout popUpLayout = dialog.findViewById(R.id.filter_view);
        popUpLayout.setOnClickListener(view -> dialog.dismiss());
        RecyclerView menuRecyclerView = dialog.findViewById(R.id.item_list);
        EditText textBox = dialog.findViewById(R.id.search_box);
        menuRecyclerView.setHasFixedSize(true);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        studentNameFilterAdapter = new StudentNameFilterAdapter();
        if (type == 2)
            studentNameFilterAdapter.setmCourses(this.courseItemList);
        else if (type == 3)
            studentNameFilterAdapter.setStatuses(this.statusList);
        else
            studentNameFilterAdapter.setmNamesAndIds(this.studentDataList, type);
        menuRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        menuRecyclerView.setAdapter(studentNameFilterAdapter);
        textBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the full source list again, not the previous result, so
                // deleting text brings back entries that were hidden.
                if (type == 2)
                    filterCourses(editable.toString());
                else if (type == 3)
                    filterStatus(editable.toString());
                else
                    filterStudentNames(editable.toString(), type);
            }
        });
        dialog.show();
    }

    /**
     * Matching is a case-insensitive substring test, so empty text keeps every status.
     */
    private void filterStatus(String text) {
        ArrayList<CourseStatus> temp = new ArrayList<>();
        for (int i = 0; i < statusList.size(); i++)
            if (statusList.get(i).getStatus_desc().toLowerCase().contains(text.toLowerCase()))
                temp.add(statusList.get(i));
        studentNameFilterAdapter.setStatuses(temp);
    }

    private void filterCourses(String text) {
        ArrayList<CourseItem> temp = new ArrayList<>();
        for (int i = 0; i < courseItemList.size(); i++)
            if (courseItemList.get(i).getCourse_name().toLowerCase().contains(text.toLowerCase()))
                temp.add(courseItemList.get(i));
        studentNameFilterAdapter.setmCourses(temp);
    }

    /**
     * Types 0 and 1 both match on the name or the student id as text, e.g. typing 12 matches id
     * 4120. The type is only passed through to the adapter.
     */
    private void filterStudentNames(String text, int type) {
        ArrayList<StudentData> temp = new ArrayList<>();
        for (int i = 0; i < studentDataList.size(); i++)
            if (studentDataList.get(i).getStudent_name().toLowerCase().contains(text.toLowerCase()) ||
                    String.valueOf(studentDataList.get(i).getStudent_id()).toLowerCase().contains(text.toLowerCase()))
                temp.add(studentDataList.get(i));
        studentNameFilterAdapter.setmNamesAndIds(temp, type);
    }

    /**
     * Cancel keeps the picks and does nothing else. Confirm clears them and then either reloads
     * the list or starts the filter load chain, depending on isRefresh.
     */
    public void showRemoveItemsAlert(boolean isRefresh) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mActivity, R.style.Theme_Dialog_Alert)
                .setMessage(R.string.marks_change_removes_all_slected_items_msg)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    removeAllItemFromList();
                    if (isRefresh) {
                        refreshItems();
                        marksChangeNewRequestFragment.resetFilter.setVisible(false);
                    } else
                        getStudentsList();
                    dialog.dismiss();
                });
        builder.show();

    }

    /**
     * Clears the selected flag on each shown item, empties the pending picks and hides the send
     * bar. Picks only arrive through adapter callbacks, so when this is reached with picks
     * pending, marksChangeAdapter has already been created.
     */
    private void removeAllItemFromList() {
        for (int i = 0; i < marksChangeItemsList.size(); i++)
            if (marksChangeItemsList.get(i).isSelected())
                marksChangeItemsList.get(i).setSelected(false);
        studentItemNewDataList.clear();
        mBinding.sendLayout.setVisibility(View.GONE);
        marksChangeAdapter.notifyDataSetChanged();
    }


}
