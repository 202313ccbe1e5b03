/*
 * Creates the follow-up tab's data-bound view and hands it to a new MarksChangeFollowUpRequestVM,
 * which loads and shows the sent requests. The binding is inflated, the list gets its layout
 * manager, and the view model is created with the binding and then bound to the layout as vm.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFollowUpFragmentBinding;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeFollowUpRequestVM;

/**
 * Second tab of the marks-change screen: the requests already sent, with their status, driven by
 * MarksChangeFollowUpRequestVM.
 */
public class MarksChangeFollowUpRequestFragment extends Fragment {

    private MarksChangeFollowUpFragmentBinding binding;

    public static MarksChangeFollowUpRequestFragment newInstance() {
        return new MarksChangeFollowUpRequestFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.marks_change_follow_up_fragment, container, false);
        // The view model hands the list's layout manager to its scroll listener, so it is set first.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MarksChangeFollowUpRequestVM vm = new MarksChangeFollowUpRequestVM(getActivity(), binding);
        binding.setVm(vm);
        // The try-again button in the empty layout asks the same view model to reload, rather than
        // rebuilding the fragment as the new-request tab does.
        binding.emptyLayout.tryagainbtn.setOnClickListener(v -> vm.refreshItems());
        return binding.getRoot();
    }
}
