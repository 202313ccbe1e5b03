/*
 * View pager that can stop responding to swipes; while paging is off it neither intercepts nor
 * handles touches, so they pass to the page content.
 */
package uqu.edu.sa.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping can be turned off (setPagingEnabled(false)); pages then change only
 * through setCurrentItem or the tabs.
 */
public class CustomViewPager extends ViewPager {

    private boolean enabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so when paging is off the pager's own touch handling never runs
        // and the event is reported as not consumed.
        return enabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
