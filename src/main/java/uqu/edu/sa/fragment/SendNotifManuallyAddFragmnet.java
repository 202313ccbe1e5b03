/*
 * Lets the user type phone numbers and shows each one as a removable chip in lin_chips. On the
 * done action, the numbers are stored as JSON through PrefManager. The phones list, the chips and
 * the visibility of done are kept in step: adding a number adds a chip and shows done, and
 * removing the last chip hides done. Where the numbers are stored depends on cachedBefore, which
 * is set when the view is built from whether a phone list was already stored. The instance is
 * retained, so phones outlives the view and its chips are redrawn in onCreateView.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;

public class SendNotifManuallyAddFragmnet extends Fragment {


    static private Context mContext;
    public static final String ARG_PAGE = "SenderID";
    @BindView(R.id.et_add_number)
    EditText etAddNumber;
    @BindView(R.id.lin_chips)
    LinearLayout lin_chips;


    /**
     * Holds the entered numbers in the order they were typed; it may contain duplicates.
     */
    ArrayList<String> phones = new ArrayList<>();
    private MenuItem done;
    private boolean cachedBefore;


    public SendNotifManuallyAddFragmnet() {
    }

    public static SendNotifManuallyAddFragmnet newInstance() {
        return new SendNotifManuallyAddFragmnet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.filters_society_menu, menu);

        done = menu.findItem(R.id.action_done);

        // done is shown only when numbers are already listed, for example when the menu is rebuilt
        // after numbers were added.
        done.setVisible(!phones.isEmpty());

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case R.id.action_done:

                if(savePhones()) {
                    getActivity().onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notif_manually_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Redraws chips for numbers kept from an earlier view without adding them to phones again.
        for (String phone : phones) {
            addNumber(phone);
        }




         // True when the stored phone value is anything other than "--". In that case savePhones
         // writes to the temporary slot instead of the main one.
         cachedBefore = PrefManager.getNotifPhones(getActivity()).equals("--") ? false : true;

        etAddNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    // Blank input returns false, so the editor's default handling of the action
                    // still applies.
                    if(etAddNumber.getText().toString().trim().isEmpty()){
                        handled = false;
                    }else {
                        // The trimmed text is both drawn as a chip and added to phones, and the
                        // same number can be added more than once.
                        addNumber(etAddNumber.getText().toString().trim());
                        phones.add(etAddNumber.getText().toString().trim());
                        etAddNumber.setText("");
                        done.setVisible(true);
                        handled = true;
                    }
                }
                return handled;
            }
        });

        return view;
    }

    /**
     * Returns false and stores nothing when no numbers are listed. Otherwise it writes the whole
     * list as JSON to the main or the temporary preference, depending on cachedBefore.
     */
    private boolean savePhones(){

        if(phones.isEmpty()){

            return false;

        }else{

            Gson gson = new Gson();

            if(!cachedBefore) {
                String json = gson.toJson(phones);
                PrefManager.setNotifPhones(getActivity(),json);
            }else{

                String json = gson.toJson(phones);

                PrefManager.setNotifPhonesTemp(getActivity(),json);
            }

            return true;
        }

    }
    private void addNumber(String msg) {

        // The chip is inflated without a parent, so its layout params and its 5-pixel margins are
        // set here before it is added.
        View view = getLayoutInflater().inflate(R.layout.chip,null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        view.setLayoutParams(params);

        TextView name = view.findViewById(R.id.tv_chip_name);

        name.setTextColor(getActivity().getResources().getColor(R.color.black));

        name.setText(msg);

        ImageButton close = view.findViewById(R.id.img_chip_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first number whose trimmed text matches the chip, together with this
                // chip. For example, with "123" listed twice, one click removes one entry and one
                // chip, so the count stays in step.
                for (int i = 0; i < phones.size(); i++) {
                    if (phones.get(i).trim().equals(name.getText().toString().trim())) {
                        lin_chips.removeView(view);
                        phones.remove(i);
                        if(phones.isEmpty()){
                            done.setVisible(false);

                        }
                        break;
                    }
                }
            }

        });

        lin_chips.addView(view);

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }
}
