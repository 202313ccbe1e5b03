/*
 * Creates the new-request tab's data-bound view and builds a MarksChangeNewRequestVM with the
 * binding and this fragment. The options menu's filter and reset-filter items are routed to that
 * view model. The view model receives the fragment so it can reach resetFilter, and the item's
 * first visibility is read from dataFiltered whenever the view model already exists.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFragmentBinding;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM;

/**
 * First tab of the marks-change screen: the students whose marks can be changed, a filter and the
 * send bar, all driven by MarksChangeNewRequestVM.
 */
public class MarksChangeNewRequestFragment extends Fragment {

    /**
     * Shown by the view model once a filter is applied, hidden again when it is removed.
     */
    public MenuItem resetFilter;
    private MarksChangeFragmentBinding binding;
    private MarksChangeNewRequestVM mVM;

    public static MarksChangeNewRequestFragment newInstance() {
        return new MarksChangeNewRequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.marks_change_fragment, container, false);
        // The view model hands the list's layout manager to its scroll listener, so it is set first.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mVM = new MarksChangeNewRequestVM(getActivity(), binding, this);
        binding.setVm(mVM);
        // Retry detaches and reattaches this fragment, which runs onCreateView again, so a new
        // binding and a new view model start loading from scratch.
        binding.emptyLayout.tryagainbtn.setOnClickListener(v -> getFragmentManager().beginTransaction()
                .detach(MarksChangeNewRequestFragment.this).attach(MarksChangeNewRequestFragment.this).commit());
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.marks_change_menu, menu);
        resetFilter = menu.findItem(R.id.action_reset_filter);
        // mVM is null if the menu is built before onCreateView, and the reset item then starts
        // hidden.
        resetFilter.setVisible(mVM != null && mVM.dataFiltered);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both actions are handled here and reported as consumed; any other item goes to the
        // default handling.
        if (item.getItemId() == R.id.action_filter) {
            mVM.onFilterActionClicked();
            return true;
        } else if (item.getItemId() == R.id.action_reset_filter) {
            mVM.onRemoveFilterActionClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
