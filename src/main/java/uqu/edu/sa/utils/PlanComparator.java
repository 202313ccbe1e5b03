/*
 * Gives a three-key comparison of plan records; each later key is consulted only when all earlier
 * keys tie.
 */
package uqu.edu.sa.utils;

import java.util.Comparator;

import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;

/**
 * Orders the plans of a major by degree, then study type, then gender type, so that plans of the
 * same kind stand together.
 */
public class PlanComparator implements Comparator<PlansScDegreeResponse.Plans> {
    @Override
    public int compare(PlansScDegreeResponse.Plans plan_1, PlansScDegreeResponse.Plans plan_2) {
        // Uses String.compareTo, so the order is case-sensitive and follows character codes, not
        // the collation rules of a locale.
        int result = compareText(plan_1.getDegreename(), plan_2.getDegreename());
        if (result == 0) {
            result = compareText(plan_1.getStudyTypeName(), plan_2.getStudyTypeName());
        }
        if (result == 0) {
            result = compareText(plan_1.getGenderTypeName(), plan_2.getGenderTypeName());
        }
        return result;
    }

    /**
     * Null is treated as the empty string, so a plan without a name sorts before named ones.
     * Example: null against "Bachelor" gives a negative result.
     */
    private static int compareText(String text_1, String text_2) {
        return (text_1 == null ? "" : text_1).compareTo(text_2 == null ? "" : text_2);
    }
}
