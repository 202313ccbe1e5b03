/*
 * Adapter for a dynamic grid of ServiceFilter items, showing each item's name with a matching
 * icon. getView inflates item_grid on first use and caches a ViewHolder in the view's tag. It then
 * picks the Arabic or English name according to the saved language preference. The icon is chosen
 * by comparing that name, ignoring case, with a fixed set of string resources, so a name must
 * match one resource's current text exactly to get its own icon; anything else gets the schedule
 * icon. setTextViewLines is a separate helper that sizes a TextView's line count from its text
 * width.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;

public class GridViewAdapter extends BaseDynamicGridAdapter {
    Context mContext;

    public GridViewAdapter(Context context, List<?> items, int columnCount) {
        super(context, items, columnCount);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the item layout's own root layout parameters are not applied by
            // the inflater.
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_grid, null);

            // Only on Android N and later, and only when a new view is inflated, the saved
            // language is handed to LocaleHelper; any value other than ar selects en.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (PrefManager.readLanguage(mContext).equals("ar")) {
                    LocaleHelper.setLocale(mContext, "ar");
                } else {
                    LocaleHelper.setLocale(mContext, "en");
                }
            }

            // The holder is stored as the view's tag so recycled views skip the findViewById
            // lookups in the else branch.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the name for the chosen language is null, build is not called and a recycled view
        // keeps its previous text and icon.
        if (PrefManager.readLanguage(mContext).equals("ar")) {
            if (((ServiceFilter) getItem(position)).getNameAR() != null) {
                holder.build(((ServiceFilter) getItem(position)).getNameAR());
            }
        } else {
            if (((ServiceFilter) getItem(position)).getName() != null) {
                holder.build(((ServiceFilter) getItem(position)).getName());
            }
        }
        return convertView;
    }

    /**
     * Sets the line count so the text fits in 80% of the display width, using integer division.
     * For example, on a 1080 px display the usable width is 864; text measuring 500 px gives 500 /
     * 864 = 0, plus 1, so one line, while 1000 px gives two lines.
     */
    public void setTextViewLines(TextView textView, String text) {
        Display display = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int screenWidth = (display.getWidth() * 80) / 100;
        float b = textView.getPaint().measureText(text);
        int line = ((int) b / screenWidth) + 1;
        textView.setLines(line);
    }

    /**
     * Holder for the grid items.
     */
    private class ViewHolder {

        private ImageView letterImg;
        private TextView letterText;

        private ViewHolder(View view) {
            letterImg = (ImageView) view.findViewById(R.id.img);
            letterText = (TextView) view.findViewById(R.id.text);
        }

        /**
         * Sets the label and looks up its icon from the same name, so the icon always follows the
         * displayed text.
         */
        void build(String name) {
            if (name != null) {
                letterText.setText(name);
                letterImg.setImageDrawable(mContext.getResources().getDrawable(getRequestedIcon(name)));
            }
        }
    }

    /**
     * Each string is read through mContext's resources at call time, so the comparison uses the
     * text for the context's current locale. Several names share an icon, for example both sending
     * services map to fav_rasel. The final branch returns the schedule icon for every unmatched
     * name.
     */
    private int getRequestedIcon(String serviceName) {
        if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.schedule))) {
            return R.drawable.ic_schedule_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.academic_profile))) {
            return R.drawable.ic_academic_profile_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.scientific_messages))) {
            return R.drawable.ic_scientific_messages_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.supervising_report))) {
            return R.drawable.ic_supervision_reports_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.study_plan))) {
            return R.drawable.ic_study_plan_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.student_offered_courses))) {
            return R.drawable.ic_offered_courses_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.academic_changes))) {
            return R.drawable.ic_academic_changes_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.specialty_changes))) {
            return R.drawable.ic_speciality_changes_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.punishments))) {
            return R.drawable.ic_penalties_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.expect_GPA))) {
            return R.drawable.ic_gpa_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.allowances))) {
            return R.drawable.ic_allowances_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.rewards))) {
            return R.drawable.ic_rewards_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.attendance))) {
            return R.drawable.ic_absence_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.Salaries))) {
            return R.drawable.ic_salary_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.benefits))) {
            return R.drawable.ic_benifts_icon;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.councils))) {
            return R.drawable.ic_council_icon;
        }
        else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.send_emp))) {
            return R.drawable.fav_rasel;
        } else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.send_to_Students))) {
            return R.drawable.fav_rasel;
        }
        else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.study_plans))) {
            return R.drawable.fav_graduate;
        }
        else if (serviceName.equalsIgnoreCase(mContext.getResources().getString(R.string.renewal_contracts))) {
            return R.drawable.renew;
        }
        else {
            return R.drawable.ic_schedule_icon;
        }
    }
}
