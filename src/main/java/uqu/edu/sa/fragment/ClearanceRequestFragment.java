/*
 * Fills WebPageFragment's two hooks: the address of the clearance request page and the string
 * resource used as its title.
 */
package uqu.edu.sa.fragment;

import uqu.edu.sa.R;

/**
 * The university's clearance request page (every logged-in drawer opens it).
 */
public class ClearanceRequestFragment extends WebPageFragment {

    public ClearanceRequestFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getPageUrl() {
        return "https://uqu.edu.sa/App/Clearance";
    }

    @Override
    protected int getPageTitle() {
        return R.string.clearance_request;
    }
}
