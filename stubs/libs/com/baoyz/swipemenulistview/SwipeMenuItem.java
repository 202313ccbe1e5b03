// Stand-in for SwipeMenuListView's SwipeMenuItem (the library is not served here): one action of a row's
// menu, shown as a button with this background, width (px), title, title size (sp) and colour.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    /**
     * The context is dropped here; the library stores it for loading resources by id.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
