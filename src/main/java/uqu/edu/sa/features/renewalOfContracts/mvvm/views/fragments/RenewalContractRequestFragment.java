/*
 * Hosts the renewal contract request screen. It inflates the data-bound layout, builds its view
 * model from the host activity, the binding and this fragment, and sets that view model as the
 * layout's VM variable.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.databinding.RenewalContractRequestFragmentBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel;

public class RenewalContractRequestFragment extends Fragment {

    private RenewalContractRequestViewModel mViewModel;

    public static RenewalContractRequestFragment newInstance() {
        return new RenewalContractRequestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RenewalContractRequestFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.renewal_contract_request_fragment, container, false);

        // The host must be a MainActivity, or this cast throws ClassCastException; a new view
        // model is built each time the view is created.
        mViewModel = new RenewalContractRequestViewModel((MainActivity) getActivity(), binding, this);


        binding.setVM(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


}
