/*
 * EditText that reads start, end, top and bottom drawables from the CustomTextView XML attributes
 * and places them as relative compound drawables, so start and end follow the layout direction.
 * The one-argument constructor, used from code, skips attribute reading.
 */
package uqu.edu.sa.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import uqu.edu.sa.R;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Does nothing when attrs is null; the TypedArray is recycled only in the non-null branch,
     * after all four drawables are read.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable start = null, end = null, bot = null, top = null;

            // From Lollipop on, the platform loads the drawables directly; earlier versions go
            // through AppCompatResources, which can also inflate vector drawables there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                start = tArray.getDrawable((R.styleable.CustomTextView_start));
                end = tArray.getDrawable(R.styleable.CustomTextView_end);
                bot = tArray.getDrawable(R.styleable.CustomTextView_bottom);
                top = tArray.getDrawable(R.styleable.CustomTextView_top);
            } else {
                // -1 marks an attribute left unset, which keeps that side null and so without a
                // drawable.
                int id_start = tArray.getResourceId(R.styleable.CustomTextView_start, -1);
                int id_end = tArray.getResourceId(R.styleable.CustomTextView_end, -1);
                int id_bot = tArray.getResourceId(R.styleable.CustomTextView_bottom, -1);
                int id_top = tArray.getResourceId(R.styleable.CustomTextView_top, -1);

                if (id_start != -1)
                    start = AppCompatResources.getDrawable(context, id_start);
                if (id_end != -1)
                    end = AppCompatResources.getDrawable(context, id_end);
                if (id_top != -1)
                    top = AppCompatResources.getDrawable(context, id_top);
                if (id_bot != -1)
                    bot = AppCompatResources.getDrawable(context, id_bot);
            }
            // Argument order is start, top, end, bottom.
            setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bot);
            tArray.recycle();
        }
    }
}
