/*
 * Orders majors ascending by the integer value of getIsCurrentMajorEdition, so sorting values 1
 * and 0 puts the 0 first.
 */
package uqu.edu.sa.utils;

import java.util.Comparator;

import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;

public class SpecializedComparator implements Comparator<PlansScDegreeResponse.Majors> {
    @Override
    public int compare(PlansScDegreeResponse.Majors major_1, PlansScDegreeResponse.Majors major_2) {
        Integer major1 = Integer.valueOf(major_1.getIsCurrentMajorEdition());
        Integer major2 = Integer.valueOf(major_2.getIsCurrentMajorEdition());
        return major1.compareTo(major2);
    }
}
