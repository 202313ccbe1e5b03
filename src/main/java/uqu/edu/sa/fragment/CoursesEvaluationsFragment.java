/*
 * Fills WebPageFragment's two hooks with the courses evaluation page address and the string
 * resource that names it as the title.
 */
package uqu.edu.sa.fragment;

import uqu.edu.sa.R;

/**
 * The university's courses evaluation page, beside the instructors evaluation screen.
 */
public class CoursesEvaluationsFragment extends WebPageFragment {

    public CoursesEvaluationsFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getPageUrl() {
        return "https://uqu.edu.sa/App/Evaluation/Courses";
    }

    @Override
    protected int getPageTitle() {
        return R.string.courses_evaluation;
    }
}
