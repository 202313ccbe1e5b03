/*
 * Shows the benefits section as tabs in a view pager whose pages come from BenefitsPagerAdapter,
 * with no network call. onCreateView sets the title, binds the pager and links the tabs to it.
 * onActivityCreated then sets the adapter and the custom tab font.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsPagerAdapter;
import uqu.edu.sa.utils.Utils;

public class MainBenefitsFragment extends Fragment {

    ViewPager viewPager;
    private TabLayout tabLayout;

    public MainBenefitsFragment() {
    }


    public static MainBenefitsFragment newInstance() {
        MainBenefitsFragment fragment = new MainBenefitsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object across configuration changes; the view
        // is still rebuilt each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);     //init and render layout fragment
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.benefits);      //set title of activity

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);                      //init views
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because onActivityCreated follows onCreateView, so viewPager is already bound;
        // pages are managed by the child fragment manager.
        BenefitsPagerAdapter benefitsPagerAdapter = new BenefitsPagerAdapter(getChildFragmentManager(), getActivity());     //render view pager
        viewPager.setAdapter(benefitsPagerAdapter);
        Utils.setCustomFont(getActivity(), tabLayout);      //set custom font
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
