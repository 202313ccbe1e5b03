/*
 * Supplies an ascending comparison of tab categories by their integer ordering, for sorting them
 * before they are shown.
 */
package uqu.edu.sa.utils;

import java.util.Comparator;

import uqu.edu.sa.Model.ViewPagerCategory;

/**
 * Orders tabs by their ordering value, lowest first.
 */
public class CatsComparator implements Comparator<ViewPagerCategory> {
    @Override
    public int compare(ViewPagerCategory cat_1, ViewPagerCategory cat_2) {
        // Integer.compare avoids the overflow that subtracting the two values could cause.
        return Integer.compare(cat_1.getOrdering(), cat_2.getOrdering());
    }
}
