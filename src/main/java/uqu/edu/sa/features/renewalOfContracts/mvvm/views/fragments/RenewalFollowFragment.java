/*
 * Shows the renewal follow-up screen for one year code. newInstance packs the year code and the
 * accept-offer flag into the argument bundle. onCreateView unpacks them and passes them, with the
 * binding and host activity, to a new view model, which the layout reads as its VM variable.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.databinding.FragmentRenewalFollowBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel;

public class RenewalFollowFragment extends Fragment {

    FragmentRenewalFollowBinding mBinding;
    RenewalFollowActivityViewModel mViewModel;

    /**
     * These are the keys for the argument bundle; newInstance and onCreateView must use the same
     * keys.
     */
    private static final String YEAR_CODE = "year_code";
    private static final String IsAcceptOfferBtnVisible = "isAcceptOfferBtnVisible";

    private int yearCode;
    private boolean isAcceptOfferBtnVisible;


    public static RenewalFollowFragment newInstance(int yearCode, boolean isAcceptOfferBtnVisible) {

        RenewalFollowFragment fragment = new RenewalFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(YEAR_CODE, yearCode);
        bundle.putBoolean(IsAcceptOfferBtnVisible, isAcceptOfferBtnVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, as when the fragment is built with its plain constructor, yearCode
        // and the flag keep their current values, which are 0 and false on a new instance.
        if (getArguments() != null) {
            yearCode = getArguments().getInt(YEAR_CODE);
            isAcceptOfferBtnVisible = getArguments().getBoolean(IsAcceptOfferBtnVisible);
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_renewal_follow, container, false);
        mViewModel = new RenewalFollowActivityViewModel((MainActivity) getActivity(), mBinding, yearCode, isAcceptOfferBtnVisible);

        mBinding.setVM(mViewModel);
        return mBinding.getRoot();
    }


}
