// Stand-in for DynamicGrid's BaseDynamicGridAdapter (the library is not served here): a grid adapter over
// a copy of the given items. The library's drag-to-reorder grid view is used by no layout here, so the
// column count it would reorder by is not kept.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.items = new ArrayList<Object>(items);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position as id, unlike the library's stable per-item ids that follow reordering.
        return position;
    }
}
