/*
 * Shows one section of a student's scientific-message record as a table of label/value rows. The
 * section is chosen by matching the argument text against localized section titles. The record
 * travels in the fragment arguments as Gson JSON, and onCreate reads the arguments and resolves
 * the titles. onCreateView then binds the layout with ButterKnife and calls setData, which shows
 * and fills the rows for the matched section. onDestroyView releases the binding.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.R;

public class ScientificBasicTableFragment extends Fragment {

    /**
     * Argument key under which the section text is stored and read back in onCreate.
     */
    private static final String ARG_PARAM = "";
    private static final int ITEM_COUNT = 1;
    /**
     * The message of this page, read back from the arguments (as JSON, since it is not
     * Serializable) in onCreate, so a page the system recreates keeps it.
     */
    private StudentScientificMessagesResponse.Data scMessage;
    Unbinder unbinder;
    /**
     * Selects the branch in setData; it must equal one of the five resolved titles exactly.
     */
    String paramText;
    /**
     * Value cells for rows 1 to 7; the sctext views hold the labels and the sclin layouts are the
     * rows themselves.
     */
    @BindView(R.id.sc1)
    TextView sc1;
    @BindView(R.id.sc2)
    TextView sc2;
    @BindView(R.id.sc3)
    TextView sc3;
    @BindView(R.id.sc4)
    TextView sc4;
    @BindView(R.id.sc5)
    TextView sc5;
    @BindView(R.id.sc6)
    TextView sc6;
    @BindView(R.id.sc7)
    TextView sc7;
    @BindView(R.id.sclin1)
    LinearLayout sclin1;
    @BindView(R.id.sclin2)
    LinearLayout sclin2;
    @BindView(R.id.sclin3)
    LinearLayout sclin3;
    @BindView(R.id.sclin4)
    LinearLayout sclin4;
    @BindView(R.id.sclin5)
    LinearLayout sclin5;
    @BindView(R.id.sclin6)
    LinearLayout sclin6;
    @BindView(R.id.sclin7)
    LinearLayout sclin7;
    @BindView(R.id.sctext1)
    TextView sctext1;
    @BindView(R.id.sctext2)
    TextView sctext2;
    @BindView(R.id.sctext3)
    TextView sctext3;
    @BindView(R.id.sctext4)
    TextView sctext4;
    @BindView(R.id.sctext5)
    TextView sctext5;
    @BindView(R.id.sctext6)
    TextView sctext6;
    @BindView(R.id.sctext7)
    TextView sctext7;
    /**
     * Separators follow rows 1 to 6; each section leaves the separator after its last shown row
     * hidden.
     */
    @BindView(R.id.seperator1)
    RelativeLayout seperator1;
    @BindView(R.id.seperator2)
    RelativeLayout seperator2;
    @BindView(R.id.seperator3)
    RelativeLayout seperator3;
    @BindView(R.id.seperator4)
    RelativeLayout seperator4;
    @BindView(R.id.seperator5)
    RelativeLayout seperator5;
    @BindView(R.id.seperator6)
    RelativeLayout seperator6;
    /**
     * Localized section titles, compared with equals in setData, so the caller's text must come
     * from the same string resources and locale.
     */
    private String sc_details;
    private String sc_conf;
    private String sc_extend;
    private String sc_dis;
    private String sc_print;

    public ScientificBasicTableFragment() {
    }

    /**
     * Puts no message in the arguments, so scMessage ends up null; this suits only a section whose
     * branch reads no message field, such as the extension section.
     */
    public static ScientificBasicTableFragment newInstance(String text) {
        ScientificBasicTableFragment f = new ScientificBasicTableFragment();
        // The text is stored in the arguments as the section param.
        Bundle b = new Bundle();
        b.putString(ARG_PARAM, text);
        f.setArguments(b);
        return f;
    }

    /**
     * onCreate builds a fresh Data object from this JSON, so later changes to the caller's object
     * do not reach the page.
     */
    public static ScientificBasicTableFragment newInstance(String param, StudentScientificMessagesResponse.Data message) {
        ScientificBasicTableFragment f = new ScientificBasicTableFragment();
        Bundle b = new Bundle();
        b.putString("message", new Gson().toJson(message));
        b.putString(ARG_PARAM, param);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, paramText stays null.
        if (getArguments() != null) {
            paramText = getArguments().getString(ARG_PARAM);
            scMessage = new Gson().fromJson(getArguments().getString("message"), StudentScientificMessagesResponse.Data.class);
        }
        // Resolved here because getString needs an attached context; setData depends on these
        // being set before onCreateView runs.
        sc_details = getString(R.string.sc_details);
        sc_conf = getString(R.string.c_confirm);
        sc_extend = getString(R.string.sc_extend);
        sc_dis = getString(R.string.sc_discuss);
        sc_print = getString(R.string.sc_print);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scientific_details_section, container, false);
        // Binding must happen before setData, which writes into the bound views. The returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setData();
        return view;

    }

    /**
     * Checks the sections in order and the first match wins. If nothing matches, every row keeps
     * the visibility the layout gives it. paramText must be non-null.
     */
    private void setData() {
        // Confirmation section with seven rows; the last three labels get empty values.
        if (paramText.equals(sc_conf)) {
            sclin1.setVisibility(View.VISIBLE);
            seperator1.setVisibility(View.VISIBLE);
            sctext1.setText(R.string.sc_univConfNum);
            sc1.setText(scMessage.getColleagesessionno());

            sclin2.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            sctext2.setText(R.string.sc_univApprovDate);
            sc2.setText(scMessage.getColleagesessiondate());

            sclin3.setVisibility(View.VISIBLE);
            seperator3.setVisibility(View.VISIBLE);
            sctext3.setText(R.string.sc_sessionNum);
            sc3.setText(scMessage.getDeanshipsessionno());

            sclin4.setVisibility(View.VISIBLE);
            seperator4.setVisibility(View.VISIBLE);
            sctext4.setText(R.string.sc_sessionDate);
            sc4.setText(scMessage.getDeanshipsessiondate());

            sclin5.setVisibility(View.VISIBLE);
            seperator5.setVisibility(View.VISIBLE);
            sctext5.setText(R.string.sc_decNum);
            sc5.setText("");

            sclin6.setVisibility(View.VISIBLE);
            seperator6.setVisibility(View.VISIBLE);
            sctext6.setText(R.string.sc_univDirecNum);
            sc6.setText("");

            sclin7.setVisibility(View.VISIBLE);
            sctext7.setText(R.string.sc_univDirecDate);
            sc7.setText("");

        } else if (paramText.equals(sc_details)) {
            sclin1.setVisibility(View.VISIBLE);
            seperator1.setVisibility(View.VISIBLE);
            sctext1.setText(getString(R.string.sc_title));
            sc1.setText(scMessage.getThesistitle());

            sclin2.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            sctext2.setText(getString(R.string.sc_desc));
            sc2.setText("");

            sclin3.setVisibility(View.VISIBLE);
            seperator3.setVisibility(View.VISIBLE);
            sctext3.setText(getString(R.string.sc_reg));
            // String.valueOf ensures setText receives text; an int passed directly would be read
            // as a string resource id.
            sc3.setText(String.valueOf(scMessage.getRegsemester()));

            sclin4.setVisibility(View.VISIBLE);
            seperator4.setVisibility(View.VISIBLE);
            sctext4.setText(getString(R.string.sc_supervisor));
            sc4.setText(scMessage.getSupervisor());

            sclin5.setVisibility(View.VISIBLE);
            seperator5.setVisibility(View.VISIBLE);
            sctext5.setText(getString(R.string.sc_supervisor_assis));
            sc5.setText("");

            sclin6.setVisibility(View.VISIBLE);
            sctext6.setText(getString(R.string.sc_class_degree));
            sc6.setText("");

        } else if (paramText.equals(sc_dis)) {
            sclin1.setVisibility(View.VISIBLE);
            seperator1.setVisibility(View.VISIBLE);
            sctext1.setText(R.string.sc_sessionNumber);
            sc1.setText(String.valueOf(scMessage.getDiscusssessionno()));

            sclin2.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            sctext2.setText(R.string.sc_discClass);
            sc2.setText(scMessage.getDiscusssemester());

            sclin3.setVisibility(View.VISIBLE);
            sctext3.setText(R.string.sc_univApDate);
            sc3.setText(scMessage.getDiscussapprovaldate());

        } else if (paramText.equals(sc_extend)) {
            sclin1.setVisibility(View.VISIBLE);
            seperator1.setVisibility(View.VISIBLE);
            sctext1.setText(R.string.sc_univApproveNum);
            sc1.setText("");

            sclin2.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            sctext2.setText(R.string.sc_univApproveDate);
            sc2.setText("");

            sclin3.setVisibility(View.VISIBLE);
            seperator3.setVisibility(View.VISIBLE);
            sctext3.setText(R.string.sc_fromClass);
            sc3.setText("");

            sclin4.setVisibility(View.VISIBLE);
            seperator4.setVisibility(View.VISIBLE);
            sctext4.setText(R.string.sc_toClass);
            sc4.setText("");

            sclin5.setVisibility(View.VISIBLE);
            sctext5.setText(R.string.sc_reason);
            sc5.setText("");

        } else if (paramText.equals(sc_print)) {
            sclin1.setVisibility(View.VISIBLE);
            seperator1.setVisibility(View.VISIBLE);
            sctext1.setText(R.string.sc_printRequest);
            sc1.setText(scMessage.getPrintpermissionno());

            sclin2.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            sctext2.setText(R.string.sc_printDate);
            sc2.setText(scMessage.getPrintpermissiondate());

            sclin3.setVisibility(View.VISIBLE);
            sctext3.setText(R.string.sc_delivDate);
            sc3.setText("");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; this drops the view references so the
        // retained fragment holds no destroyed views.
        unbinder.unbind();
    }

}
