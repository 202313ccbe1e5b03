/*
 * Hosts the marks-change screen: it sets the action bar title, links a TabLayout to a ViewPager
 * and, once the activity exists, fills the pager with the two request tabs, but only when the
 * network is up. Without a connection it hides the loading image and shows an error text and a
 * try-again button, and that button re-runs the whole check by detaching and reattaching the
 * fragment.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.views.adapters.MarksChangePagerAdapter;
import uqu.edu.sa.utils.Utils;

public class MainMarksChangeFragment extends Fragment {
    private TabLayout tabLayout;
    ViewPager viewPager;
    ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    public static MainMarksChangeFragment newInstance() {
        return new MainMarksChangeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the fragment object survives even
        // though its view is still rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.marks_change);
        viewPager = view.findViewById(R.id.viewpager);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        // Detaching and then attaching destroys and rebuilds this fragment's view, so onCreateView
        // and onActivityCreated run again and connectivity is checked anew.
        tryagainbtn.setOnClickListener(v -> getFragmentManager().beginTransaction().detach(MainMarksChangeFragment.this).attach(MainMarksChangeFragment.this).commit());
        tabLayout = view.findViewById(R.id.sliding_tabs);
        // The link is made before any adapter exists; the TabLayout builds its tabs later, when
        // onActivityCreated sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.gold));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Utils.isNetworkConnected()) {
            // The pages are nested fragments, so the child fragment manager owns them rather than
            // the activity's manager.
            viewPager.setAdapter(new MarksChangePagerAdapter(getChildFragmentManager(), getActivity()));
            viewPager.setCurrentItem(0);
            // Runs after the adapter is set so that the tabs it restyles already exist.
            Utils.setCustomFont(getActivity(), tabLayout);
        } else {
            loadingimage.setVisibility(View.INVISIBLE);
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
