/*
 * Shows one council's name, the user's role, the end date and the description in the fields of the
 * shared council details layout, with its app bar and start-date field hidden.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.R;

/**
 * Legacy "about" tab of a council (no drawer item reaches it): name, the user's role, end date and
 * description, in the council details layout without its toolbar.
 */
public class InstructorCouncilsDetailsAboutFragment extends Fragment {

    /**
     * Set only through newInstance, not through the arguments; when it is null, the layout's own
     * texts stay in place.
     */
    private InstructorCouncilsResponse council;

    public static InstructorCouncilsDetailsAboutFragment newInstance(InstructorCouncilsResponse council) {
        InstructorCouncilsDetailsAboutFragment fragment = new InstructorCouncilsDetailsAboutFragment();
        fragment.council = council;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.council_committee_details, container, false);
        view.findViewById(R.id.appbar).setVisibility(View.GONE);
        view.findViewById(R.id.tv_council_from).setVisibility(View.GONE);
        // Field ids are reused for other data: the lecture-time field shows the role name, and the
        // "to" field shows the end date.
        if (council != null) {
            ((TextView) view.findViewById(R.id.tv_council_title)).setText(council.getName());
            ((TextView) view.findViewById(R.id.tv_lec_time)).setText(council.getRoleName());
            ((TextView) view.findViewById(R.id.tv_council_to)).setText(council.getEndDate());
            ((TextView) view.findViewById(R.id.tv_council_details)).setText(council.getDescription());
        }
        return view;
    }
}
