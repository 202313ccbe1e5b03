/*
 * Shows the university calendar as a vertical list with pull-to-refresh. onCreateView gets the
 * view model and inflates the data-bound layout. It then wires the RecyclerView and the refresh
 * listener, and both of these need the binding to exist first. The list itself comes from a static
 * method on UniversityCalendarViewModel, not from the view model instance. The action bar title is
 * set each time the fragment resumes.
 */
package uqu.edu.sa.features.universityCalendar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.CalendarFragmentBinding;
import uqu.edu.sa.features.universityCalendar.adapter.CalendarListAdapter;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel;
import uqu.edu.sa.features.universityCalendar.viewModel.UniversityCalendarViewModel;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;

public class UniversityCalendarFragment extends Fragment {

    private CalendarFragmentBinding binding;
    private UniversityCalendarViewModel viewModel;
    private CalendarListAdapter adapter;

    public static UniversityCalendarFragment newInstance() {
        return new UniversityCalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes until the fragment is finally destroyed.
        viewModel =
                new ViewModelProvider(this).get(UniversityCalendarViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_fragment, container, false);

        // This lets LiveData expressions in the layout update while this fragment is active.
        binding.setLifecycleOwner(this);
        setupRecyclerView();
        setRefreshWork();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any failure, such as a host that isn't an AppCompatActivity or has no action bar, is
        // printed and ignored so resuming goes on.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.univ_calendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.HORIZONTAL));

        UniversityCalendarCallBack universityCalendarCallBack = new UniversityCalendarCallBack() {
            @Override
            public void onClick(View view, UniversityCalendarModel item) {

            }
        };
        // The adapter inflates its rows with the activity as the context.
        adapter = new CalendarListAdapter(getActivity(),
                UniversityCalendarViewModel.getUniversityCalendarModels(),
                universityCalendarCallBack);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        });
    }

    private void setRefreshWork() {

        // A refresh calls refreshItems, which goes straight to onItemsLoadComplete and hides the
        // spinner within the same call.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


}
