/*
 * Gives WebPageFragment the definition certificates page address and the title string resource for
 * it.
 */
package uqu.edu.sa.fragment;

import uqu.edu.sa.R;

/**
 * The university's definition certificates service page.
 */
public class DefCertFragment extends WebPageFragment {

    public DefCertFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getPageUrl() {
        return "https://uqu.edu.sa/App/DefinitionCertificate";
    }

    @Override
    protected int getPageTitle() {
        return R.string.defination_certificates;
    }
}
