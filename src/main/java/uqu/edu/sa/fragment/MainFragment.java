/*
 * Hosts a pager that receives seven fixed tab titles, with the page adapter chosen by the string
 * passed to newInstance. onCreate reads that string into paramText and shows it in the action bar.
 * onCreateView and onActivityCreated run after onCreate, and each compares paramText with
 * "Scientific Messages". On a match the tabs are hidden, paging is turned off and
 * ScientificMessagesFragmentPagerAdapter is used; otherwise MainFragmentPagerAdapter is used.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.MainFragmentPagerAdapter;
import uqu.edu.sa.adapters.ScientificMessagesFragmentPagerAdapter;
import uqu.edu.sa.customview.CustomViewPager;
import uqu.edu.sa.utils.Utils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainFragment extends Fragment {
   public static String ARG_PARAM = "MainFragment";

    String paramText;
    private TabLayout tabLayout;
    CustomViewPager viewPager;

    /**
     * Titles handed to whichever adapter onActivityCreated picks; also written to the saved state
     * under "list".
     */
    ArrayList<String> TabTitles=new ArrayList<>(Arrays.asList("Test1","Test2","Test3","Test4","Test5","Test6","Test7"));


  public  MainFragment() {
        // Required empty public constructor
    }

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    public static MainFragment newInstance(String param) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramText = getArguments().getString(ARG_PARAM);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(paramText);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the argument as the title each time the fragment resumes.
        if (getArguments() != null) {
            paramText = getArguments().getString(ARG_PARAM);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(paramText);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The constant comes first, so a null paramText (no arguments) picks
        // MainFragmentPagerAdapter instead of throwing.
        if("Scientific Messages".equals(paramText))
        viewPager.setAdapter(new ScientificMessagesFragmentPagerAdapter(getChildFragmentManager(), getActivity(), TabTitles));
        else
            viewPager.setAdapter(new MainFragmentPagerAdapter(getChildFragmentManager(), getActivity(), TabTitles));


        // Runs after the adapter is set, once tabLayout has built its tabs from it.
        Utils.setCustomFont(getActivity(),tabLayout);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("list", TabTitles);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout

        View rootview=inflater.inflate(R.layout.main_fragment, container, false);
        viewPager= rootview.findViewById(R.id.viewpager);

        tabLayout = (TabLayout) rootview.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // For "Scientific Messages" the tab strip is removed from layout and swiping between pages
        // is turned off through setPagingEnabled(false).
        if("Scientific Messages".equals(paramText))
        {tabLayout.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        }




        return rootview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
