package uqu.edu.sa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uqu.edu.sa.databinding.CalendarFragmentBindingArImpl;
import uqu.edu.sa.databinding.CalendarFragmentBindingImpl;
import uqu.edu.sa.databinding.ContractStatusItemBindingArImpl;
import uqu.edu.sa.databinding.ContractStatusItemBindingImpl;
import uqu.edu.sa.databinding.EmptyLayoutBindingImpl;
import uqu.edu.sa.databinding.FragmentRenewalFollowBindingArImpl;
import uqu.edu.sa.databinding.FragmentRenewalFollowBindingImpl;
import uqu.edu.sa.databinding.MarksChangeFollowUpFragmentBindingImpl;
import uqu.edu.sa.databinding.MarksChangeFollowingItemCardBindingArImpl;
import uqu.edu.sa.databinding.MarksChangeFollowingItemCardBindingImpl;
import uqu.edu.sa.databinding.MarksChangeFragmentBindingImpl;
import uqu.edu.sa.databinding.MarksChangeItemCardBindingArImpl;
import uqu.edu.sa.databinding.MarksChangeItemCardBindingImpl;
import uqu.edu.sa.databinding.MarksChangePopupLayoutBindingArImpl;
import uqu.edu.sa.databinding.MarksChangePopupLayoutBindingImpl;
import uqu.edu.sa.databinding.MarksChangeStatusPopupLayoutBindingArImpl;
import uqu.edu.sa.databinding.MarksChangeStatusPopupLayoutBindingImpl;
import uqu.edu.sa.databinding.MarksChangesFilterPopupBindingImpl;
import uqu.edu.sa.databinding.RenewalContractRequestFragmentBindingArImpl;
import uqu.edu.sa.databinding.RenewalContractRequestFragmentBindingImpl;
import uqu.edu.sa.databinding.SalaryDataItemBindingArImpl;
import uqu.edu.sa.databinding.SalaryDataItemBindingImpl;
import uqu.edu.sa.databinding.TakweemItemCardBindingArImpl;
import uqu.edu.sa.databinding.TakweemItemCardBindingImpl;

/**
 * Resolves a layout resource id plus the root view's tag to the generated binding class for that
 * layout. Layouts with a layout-ar variant get a separate Ar binding class, chosen by the tag that
 * the inflated XML carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 so that 0, which SparseIntArray returns for an unknown key, can
   * mean "not a data binding layout here".
   */
  private static final int LAYOUT_CALENDARFRAGMENT = 1;

  private static final int LAYOUT_CONTRACTSTATUSITEM = 2;

  private static final int LAYOUT_EMPTYLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTRENEWALFOLLOW = 4;

  private static final int LAYOUT_MARKSCHANGEFOLLOWUPFRAGMENT = 5;

  private static final int LAYOUT_MARKSCHANGEFOLLOWINGITEMCARD = 6;

  private static final int LAYOUT_MARKSCHANGEFRAGMENT = 7;

  private static final int LAYOUT_MARKSCHANGEITEMCARD = 8;

  private static final int LAYOUT_MARKSCHANGEPOPUPLAYOUT = 9;

  private static final int LAYOUT_MARKSCHANGESTATUSPOPUPLAYOUT = 10;

  private static final int LAYOUT_MARKSCHANGESFILTERPOPUP = 11;

  private static final int LAYOUT_RENEWALCONTRACTREQUESTFRAGMENT = 12;

  private static final int LAYOUT_SALARYDATAITEM = 13;

  private static final int LAYOUT_TAKWEEMITEMCARD = 14;

  /**
   * Holds 14 entries, one per constant above. A new layout needs its constant, an entry here, a
   * switch case and the tag strings in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment, LAYOUT_CALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_status_item, LAYOUT_CONTRACTSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renewal_follow, LAYOUT_FRAGMENTRENEWALFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_follow_up_fragment, LAYOUT_MARKSCHANGEFOLLOWUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_following_item_card, LAYOUT_MARKSCHANGEFOLLOWINGITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_fragment, LAYOUT_MARKSCHANGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_item_card, LAYOUT_MARKSCHANGEITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_popup_layout, LAYOUT_MARKSCHANGEPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_change_status_popup_layout, LAYOUT_MARKSCHANGESTATUSPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_changes_filter_popup, LAYOUT_MARKSCHANGESFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.renewal_contract_request_fragment, LAYOUT_RENEWALCONTRACTREQUESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.salary_data_item, LAYOUT_SALARYDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takweem_item_card, LAYOUT_TAKWEEMITEMCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id unknown to this module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the resource folder the view was inflated from. Without it the plain and
      // Arabic variants cannot be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag strings of that layout's own variants. Any other tag throws
      // rather than binding the wrong class to the view.
      switch(localizedLayoutId) {
        case  LAYOUT_CALENDARFRAGMENT: {
          if ("layout/calendar_fragment_0".equals(tag)) {
            return new CalendarFragmentBindingImpl(component, view);
          }
          if ("layout-ar/calendar_fragment_0".equals(tag)) {
            return new CalendarFragmentBindingArImpl(component, view);
          }
          // This is reached when a view inflated from calendar_fragment carries a tag from neither
          // known folder.
          throw new IllegalArgumentException("The tag for calendar_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTSTATUSITEM: {
          if ("layout/contract_status_item_0".equals(tag)) {
            return new ContractStatusItemBindingImpl(component, view);
          }
          if ("layout-ar/contract_status_item_0".equals(tag)) {
            return new ContractStatusItemBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_status_item is invalid. Received: " + tag);
        }
        // Has no layout-ar variant, so only the default tag is accepted. A view inflated from an
        // Arabic copy would throw here.
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENEWALFOLLOW: {
          if ("layout/fragment_renewal_follow_0".equals(tag)) {
            return new FragmentRenewalFollowBindingImpl(component, view);
          }
          if ("layout-ar/fragment_renewal_follow_0".equals(tag)) {
            return new FragmentRenewalFollowBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renewal_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGEFOLLOWUPFRAGMENT: {
          if ("layout/marks_change_follow_up_fragment_0".equals(tag)) {
            return new MarksChangeFollowUpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_follow_up_fragment is invalid. Received: " + tag);
        }
        // The Arabic tag is tested first here. The order has no effect because the two strings are
        // distinct.
        case  LAYOUT_MARKSCHANGEFOLLOWINGITEMCARD: {
          if ("layout-ar/marks_change_following_item_card_0".equals(tag)) {
            return new MarksChangeFollowingItemCardBindingArImpl(component, view);
          }
          if ("layout/marks_change_following_item_card_0".equals(tag)) {
            return new MarksChangeFollowingItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_following_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGEFRAGMENT: {
          if ("layout/marks_change_fragment_0".equals(tag)) {
            return new MarksChangeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGEITEMCARD: {
          if ("layout/marks_change_item_card_0".equals(tag)) {
            return new MarksChangeItemCardBindingImpl(component, view);
          }
          if ("layout-ar/marks_change_item_card_0".equals(tag)) {
            return new MarksChangeItemCardBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGEPOPUPLAYOUT: {
          if ("layout/marks_change_popup_layout_0".equals(tag)) {
            return new MarksChangePopupLayoutBindingImpl(component, view);
          }
          if ("layout-ar/marks_change_popup_layout_0".equals(tag)) {
            return new MarksChangePopupLayoutBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGESTATUSPOPUPLAYOUT: {
          if ("layout/marks_change_status_popup_layout_0".equals(tag)) {
            return new MarksChangeStatusPopupLayoutBindingImpl(component, view);
          }
          if ("layout-ar/marks_change_status_popup_layout_0".equals(tag)) {
            return new MarksChangeStatusPopupLayoutBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_change_status_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSCHANGESFILTERPOPUP: {
          if ("layout/marks_changes_filter_popup_0".equals(tag)) {
            return new MarksChangesFilterPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_changes_filter_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_RENEWALCONTRACTREQUESTFRAGMENT: {
          if ("layout-ar/renewal_contract_request_fragment_0".equals(tag)) {
            return new RenewalContractRequestFragmentBindingArImpl(component, view);
          }
          if ("layout/renewal_contract_request_fragment_0".equals(tag)) {
            return new RenewalContractRequestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for renewal_contract_request_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SALARYDATAITEM: {
          if ("layout/salary_data_item_0".equals(tag)) {
            return new SalaryDataItemBindingImpl(component, view);
          }
          if ("layout-ar/salary_data_item_0".equals(tag)) {
            return new SalaryDataItemBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for salary_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKWEEMITEMCARD: {
          if ("layout-ar/takweem_item_card_0".equals(tag)) {
            return new TakweemItemCardBindingArImpl(component, view);
          }
          if ("layout/takweem_item_card_0".equals(tag)) {
            return new TakweemItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takweem_item_card is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the caller fall back to the mappers returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a merge root, so every known id ends at return null after the
      // tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Created only when getLayoutId first runs, through lazy class initialisation. It holds 24 tags,
   * one per tag string in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/calendar_fragment_0", R.layout.calendar_fragment);
      sKeys.put("layout-ar/calendar_fragment_0", R.layout.calendar_fragment);
      sKeys.put("layout/contract_status_item_0", R.layout.contract_status_item);
      sKeys.put("layout-ar/contract_status_item_0", R.layout.contract_status_item);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_renewal_follow_0", R.layout.fragment_renewal_follow);
      sKeys.put("layout-ar/fragment_renewal_follow_0", R.layout.fragment_renewal_follow);
      sKeys.put("layout/marks_change_follow_up_fragment_0", R.layout.marks_change_follow_up_fragment);
      sKeys.put("layout-ar/marks_change_following_item_card_0", R.layout.marks_change_following_item_card);
      sKeys.put("layout/marks_change_following_item_card_0", R.layout.marks_change_following_item_card);
      sKeys.put("layout/marks_change_fragment_0", R.layout.marks_change_fragment);
      sKeys.put("layout/marks_change_item_card_0", R.layout.marks_change_item_card);
      sKeys.put("layout-ar/marks_change_item_card_0", R.layout.marks_change_item_card);
      sKeys.put("layout/marks_change_popup_layout_0", R.layout.marks_change_popup_layout);
      sKeys.put("layout-ar/marks_change_popup_layout_0", R.layout.marks_change_popup_layout);
      sKeys.put("layout/marks_change_status_popup_layout_0", R.layout.marks_change_status_popup_layout);
      sKeys.put("layout-ar/marks_change_status_popup_layout_0", R.layout.marks_change_status_popup_layout);
      sKeys.put("layout/marks_changes_filter_popup_0", R.layout.marks_changes_filter_popup);
      sKeys.put("layout-ar/renewal_contract_request_fragment_0", R.layout.renewal_contract_request_fragment);
      sKeys.put("layout/renewal_contract_request_fragment_0", R.layout.renewal_contract_request_fragment);
      sKeys.put("layout/salary_data_item_0", R.layout.salary_data_item);
      sKeys.put("layout-ar/salary_data_item_0", R.layout.salary_data_item);
      sKeys.put("layout-ar/takweem_item_card_0", R.layout.takweem_item_card);
      sKeys.put("layout/takweem_item_card_0", R.layout.takweem_item_card);
    }
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 56 ids in BR, from 0 to 55. Each name must match the BR field with the same
     * number.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(56);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "action_code");
      sKeys.put(3, "action_date");
      sKeys.put(4, "action_e");
      sKeys.put(5, "activity_code");
      sKeys.put(6, "activty_desc");
      sKeys.put(7, "approved_by_dean");
      sKeys.put(8, "available_status");
      sKeys.put(9, "campus_no");
      sKeys.put(10, "confirm_status");
      sKeys.put(11, "confirmed_mark");
      sKeys.put(12, "course_code");
      sKeys.put(13, "course_edition");
      sKeys.put(14, "course_name");
      sKeys.put(15, "course_no");
      sKeys.put(16, "course_status_desc");
      sKeys.put(17, "dataObj");
      sKeys.put(18, "dept_parent_name");
      sKeys.put(19, "dept_parent_name_e");
      sKeys.put(20, "email");
      sKeys.put(21, "employee_name");
      sKeys.put(22, "employee_name_e");
      sKeys.put(23, "gender");
      sKeys.put(24, "handler");
      sKeys.put(25, "isAcceptOfferBtnVisible");
      sKeys.put(26, "is_exceptional_promo_eligible");
      sKeys.put(27, "is_not_renew_count");
      sKeys.put(28, "is_renew_count");
      sKeys.put(29, "model");
      sKeys.put(30, "new_mark");
      sKeys.put(31, "new_status");
      sKeys.put(32, "new_status_desc");
      sKeys.put(33, "obj");
      sKeys.put(34, "old_mark");
      sKeys.put(35, "old_status");
      sKeys.put(36, "old_status_desc");
      sKeys.put(37, "postion");
      sKeys.put(38, "postion_e");
      sKeys.put(39, "remarks");
      sKeys.put(40, "request_count");
      sKeys.put(41, "request_reason");
      sKeys.put(42, "row_num");
      sKeys.put(43, "scientific_rank_desc");
      sKeys.put(44, "section");
      sKeys.put(45, "selected");
      sKeys.put(46, "semester");
      sKeys.put(47, "semester_name");
      sKeys.put(48, "status");
      sKeys.put(49, "status_code");
      sKeys.put(50, "status_desc");
      sKeys.put(51, "student_id");
      sKeys.put(52, "student_name");
      sKeys.put(53, "vM");
      sKeys.put(54, "vm");
      sKeys.put(55, "year_code");
    }
  }
}
