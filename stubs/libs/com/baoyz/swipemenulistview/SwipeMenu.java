// Stand-in for SwipeMenuListView's SwipeMenu (the library is not served here): the items of one row's menu.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
