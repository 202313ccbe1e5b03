/*
 * Declares the width that a row's swipe actions take up, for swipe helpers to read.
 */
package uqu.edu.sa.utils.swipeutils;

/**
 * A row that opens sideways to show actions of the given width.
 */
public interface Extension {

    float getActionWidth();
}
