/*
 * Inflates a page containing a NestedScrollView and binds it to mScrollView through ButterKnife;
 * nothing else is set up here.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uqu.edu.sa.R;

/**
 * A pager page holding one scrolling view.
 */
public class ScrollFragment extends Fragment {

    /**
     * Not private, because ButterKnife's generated binder assigns it directly; it stays null until
     * onCreateView binds it.
     */
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scroll_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
