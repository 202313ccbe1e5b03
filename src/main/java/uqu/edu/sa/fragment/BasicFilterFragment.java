/*
 * Screen with a filter row and a preview button. Tapping the row opens a dialog that lists a fixed
 * set of eight strings, with a search box that narrows the list as the user types. The optional
 * string passed to newInstance becomes the action bar title in onCreate and again in onResume.
 * onViewClicked builds a new list, dialog and adapter on each tap, and the search box's
 * afterTextChanged passes its text to filter. filter hands the case-insensitive substring matches
 * to the adapter. The preview button calls UQUSocietyActivity.start with the host activity.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.UQUSocietyActivity;
import uqu.edu.sa.adapters.FilterAdapter;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BasicFilterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BasicFilterFragment extends Fragment {
    // the fragment initialization parameter key
    private static final String ARG_PARAM = "";
    /**
     * Title text read from the arguments; null when the fragment was created without one.
     */
    String paramText;
    /**
     * Static, so one value is shared by every instance; each onCreateView overwrites it with the
     * new view's text field.
     */
    public static TextView filter4txt;
    /**
     * Static; each tap of the filter row replaces it with a new dialog.
     */
    public static Dialog dialog;
    /**
     * Unfiltered items that filter searches; onViewClicked sets it before the search box can call
     * filter.
     */
    ArrayList<String> version;
    FilterAdapter adapter;
    @BindView(R.id.filter4)
    RelativeLayout filter4;

    public BasicFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BasicFilterFragment.
     */
    public static BasicFilterFragment newInstance() {
        BasicFilterFragment fragment = new BasicFilterFragment();
        return fragment;
    }

    /**
     * Stores param in the arguments bundle, so it survives fragment recreation and is read back as
     * the title.
     */
    public static BasicFilterFragment newInstance(String param) {
        BasicFilterFragment fragment = new BasicFilterFragment();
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
        // Sets the title again each time the fragment returns to the foreground, not only on
        // creation.
        if (getArguments() != null) {
            paramText = getArguments().getString(ARG_PARAM);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(paramText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_basic_filter, container, false);
        // Binds filter4, and its click to onViewClicked, through the generated binding class.
        ButterKnife.bind(this, view);
        filter4txt = view.findViewById(R.id.filter4txt);
        Button b = (Button) view.findViewById(R.id.previewbtn);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UQUSocietyActivity.start(getActivity());
            }
        });
        return view;
    }


    @OnClick(R.id.filter4)
    public void onViewClicked() {
        // A new list is built on every tap, so earlier search text and results do not carry over.
        version = new ArrayList<>();
        version.add("KitKat");
        version.add("Jelly Bean");
        version.add("Ice Cream Sandwich");
        version.add("Honeycomb");
        version.add("Gingerbread");
        version.add("Froyo");
        version.add("Eclair");
        version.add("Donut");
        // Dialog with no title bar, centred, full width, on a transparent background.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* To Change Gravity In Dialog */
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        /* To Set The Transparent Background */ window.setBackgroundDrawableResource(android.R.color.transparent);
        /* Make Width To MATCH_PARENT */
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        RelativeLayout rlayout = dialog.findViewById(R.id.filter_view);
        // Tapping filter_view closes the dialog.
        rlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.item_list);
        EditText et = (EditText) dialog.findViewById(R.id.search_box);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FilterAdapter(version);
        rv.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        rv.setAdapter(adapter);
        // Filtering runs after each edit and uses the full text of the box.
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // filter your list from your input
                filter(arg0.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
            }

        });
        dialog.show();
    }

    /**
     * Keeps the items that contain text, ignoring case. "an" keeps "Jelly Bean" and "Ice Cream
     * Sandwich"; empty text keeps all eight, because every string contains "".
     */
    private void filter(String text) {
        // new array list that will hold the filtered data
        ArrayList<String> filterdNames = new ArrayList<>();

        // looping through existing elements
        for (String s : version) {
            // if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                // adding the element to filtered list
                filterdNames.add(s);
            }
        }
        // calling a method of the adapter class and passing the filtered list
        adapter.filterList(filterdNames);
    }
}
