/*
 * Supplies a pager page with a vertical RecyclerView bound by ButterKnife. The page number is kept
 * in the arguments bundle, which the framework restores when it re-creates the fragment.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uqu.edu.sa.R;

/**
 * A pager page holding one vertical list; the page number it stands for is in its arguments.
 */
public class RecyclerViewFragment extends Fragment {

    /**
     * Key of the page number in the arguments; nothing in this class reads it back.
     */
    public static final String ARG_PAGE = "page";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static RecyclerViewFragment newInstance(int page) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view_fragment, container, false);
        // Binding must follow the inflate and come before any use of mRecyclerView; only a layout
        // manager is set here, not an adapter.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
