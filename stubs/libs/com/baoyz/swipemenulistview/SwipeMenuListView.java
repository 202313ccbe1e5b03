// Stand-in for SwipeMenuListView (the library is not served here): a ListView whose rows each get a menu
// made by the creator. A swipe along the swipe direction opens the menu of the row under the finger
// (smoothOpenMenu opens it from code), a swipe back closes it. A tap on an item calls the menu item
// listener with the row's position, the menu and the item's index; the menu closes unless the listener
// returns true. The menu is shown beside the row's content, not slid in.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private int openPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at this adapter position (one menu is open at a time). */
    public void smoothOpenMenu(int position) {
        openPosition = position;
        showOpenMenu();
    }

    public void smoothCloseMenu() {
        openPosition = INVALID_POSITION;
        showOpenMenu();
    }

    /**
     * Menus appear and vanish at once by visibility here; the library's smoothOpenMenu and
     * smoothCloseMenu animate the row sliding aside.
     */
    private void showOpenMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuRow) {
                MenuRow row = (MenuRow) getChildAt(i);
                row.setMenuOpen(row.position == openPosition);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The menu changes only after the swipe passes the touch slop, and then it jumps
                // open or shut; in the library the row follows the finger during the drag and
                // settles open or closed on release.
                if (downPosition != INVALID_POSITION && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    if (dx * direction < 0) {
                        smoothOpenMenu(downPosition);
                    } else {
                        smoothCloseMenu();
                    }
                    downPosition = INVALID_POSITION;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onMenuItemClick(MenuRow row, int index) {
        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index)) {
            smoothCloseMenu();
        }
    }

    /** A row: the adapter's view and its menu, on the side the swipe uncovers. */
    private class MenuRow extends LinearLayout {
        final View content;
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        int position;

        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                menuView.addView(itemView(menu.items.get(i), i));
            }
            ViewGroup.LayoutParams params = content.getLayoutParams();
            LayoutParams contentParams = new LayoutParams(0,
                    params == null ? LayoutParams.WRAP_CONTENT : params.height, 1f);
            if (direction == DIRECTION_RIGHT) {
                addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                addView(content, contentParams);
            } else {
                addView(content, contentParams);
                addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }

        private View itemView(SwipeMenuItem item, final int index) {
            TextView view = new TextView(getContext());
            view.setText(item.title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            view.setTextColor(item.titleColor);
            view.setGravity(Gravity.CENTER);
            view.setBackground(item.background);
            view.setLayoutParams(new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(MenuRow.this, index);
                }
            });
            return view;
        }

        void setMenuOpen(boolean open) {
            menuView.setVisibility(open ? VISIBLE : GONE);
        }
    }

    /** Wraps the caller's adapter so that each of its views sits in a MenuRow. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                row = new MenuRow(content);
            }
            row.position = position;
            row.setMenuOpen(position == openPosition);
            return row;
        }
    }
}
