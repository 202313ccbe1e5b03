/*
 * Tab bar that picks its mode after each measure: fixed when all tabs fit its width, scrollable
 * otherwise.
 */
package uqu.edu.sa.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    private static final String TAG = CustomTabLayout.class.getSimpleName();

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without tabs the mode is left as it is.
        if (getTabCount() == 0)
            return;

        try {
            // Takes the first child as the strip of tab views; any failure is printed and the mode
            // kept.
            ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
            int width = 0;
            for (int i = 0; i < slidingTabStrip.getChildCount(); i++)
                width += slidingTabStrip.getChildAt(i).getMeasuredWidth();
            // Example: three tabs of 100 px total 300, which fits a 360 px bar and gives fixed
            // mode; four tabs make 400 and scroll.
            if (width <= getMeasuredWidth()) {
                setTabMode(TabLayout.MODE_FIXED);
            } else {
                setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
