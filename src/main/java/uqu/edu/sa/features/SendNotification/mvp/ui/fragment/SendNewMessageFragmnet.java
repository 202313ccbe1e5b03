/*
 * Builds and sends a message for one sender. On creation the fragment restores the typed title,
 * text and message type from the preferences, creates the model and presenter, and asks for
 * permissions. onGetPermissions then reads the stored permissions, picks the sender (the
 * instructor, or a saved, default or first department) and enables only the kinds that sender
 * allows. The receivers live in the preferences, written there by the pickers: onResume folds in
 * the pickers' second choices and redraws the summary, and send reads the receivers back as id
 * lists, phone numbers and filter objects. A change of sender or kind, or a successful send,
 * clears the receivers that no longer apply.
 */
package uqu.edu.sa.features.SendNotification.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SendNotificationOrganizationsAdapter;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.SendNotification.mvp.contract.SendNotificationContract;
import uqu.edu.sa.features.SendNotification.mvp.model.SendNotificationModel;
import uqu.edu.sa.features.SendNotification.mvp.presenter.SendNotificationPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Writes and sends a message: the sender (the instructor, or one of the user's departments), its
 * kind (notification or SMS), title and text, and the receivers chosen in the pickers, which keep
 * them in the preferences. Instructors send to course students and groups, departments to groups,
 * community members, filters and, by SMS, phone numbers.
 */
public class SendNewMessageFragmnet extends BaseFragment<SendNotificationPresenter> implements SendNotificationContract.View {

    /**
     * The department picker; the organizations adapter dismisses it on a pick.
     */
    public static Dialog dialog;
    /**
     * Shows the chosen department; the organizations adapter writes the picked name in it.
     */
    public static TextView typeTxt;
    /**
     * The departments the picker lists now (all, or those matching its search): the adapter's
     * positions refer to this list.
     */
    private static List<PermissionsResponse.Dept> shownDepts = new ArrayList<>();
    /**
     * Holds the fragment whose view was made last. onTypeSelected is static and reaches the form
     * through it, so it is set in onCreateView before any picker can open.
     */
    private static SendNewMessageFragmnet current;

    /**
     * 0 means the instructor is the sender; any other value means a department. It is read from
     * the arguments and passed on to the pickers as the sender kind.
     */
    private int isDept;
    /**
     * The sender id of the instructor or of the selected department, set once permissions arrive;
     * until then it keeps the int default of 0.
     */
    private int senderID;
    /**
     * The user's departments from the permissions. It stays empty for an instructor, so for an
     * instructor the form check in onGetPermissions depends on the no-data text alone.
     */
    private List<PermissionsResponse.Dept> depts = new ArrayList<>();
    private View form;
    private ProgressBar loadingimage;
    private TextView noData, tvReceivers;
    private Button tryagainbtn, btnSend;
    private RadioButton rbPush, rbSms;
    private EditText etTitle, etContent;

    public static SendNewMessageFragmnet newInstance(int isDept) {
        SendNewMessageFragmnet fragment = new SendNewMessageFragmnet();
        Bundle args = new Bundle();
        args.putInt("isDept", isDept);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the organizations adapter with the position of the picked department in the list
     * the picker shows.
     */
    public static void onTypeSelected(int position) {
        // The position counts in shownDepts, not in depts: if a search leaves two departments,
        // position 1 is the second match, whatever its place in the full list.
        current.selectDept(shownDepts.get(position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments isDept stays 0 and the screen acts for the instructor.
            isDept = getArguments().getInt("isDept");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_new_message_fragment, container, false);
        current = this;
        form = view.findViewById(R.id.sv_form);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        typeTxt = view.findViewById(R.id.type_txt);
        rbPush = view.findViewById(R.id.rb_push);
        rbSms = view.findViewById(R.id.rb_sms);
        etTitle = view.findViewById(R.id.et_title);
        etContent = view.findViewById(R.id.et_content);
        tvReceivers = view.findViewById(R.id.tv_receivers);
        btnSend = view.findViewById(R.id.btn_send);
        // The texts are kept while the pickers are open, as the drawer item clears them for a new
        // message.
        etTitle.setText(PrefManager.getMessageTitle(getActivity()));
        etContent.setText(PrefManager.getMessageContent(getActivity()));
        // The watchers are added after the texts are restored, so restoring does not write the
        // same texts back.
        etTitle.addTextChangedListener(new Watcher(true));
        etContent.addTextChangedListener(new Watcher(false));
        rbSms.setChecked(PrefManager.getMsgType(getActivity()).equals("sms"));
        // Both buttons are set explicitly; any stored type other than "sms" counts as a
        // notification.
        rbPush.setChecked(!rbSms.isChecked());
        etTitle.setVisibility(rbSms.isChecked() ? View.GONE : View.VISIBLE);
        // The listener is registered after the initial checks, so restoring the saved type never
        // reaches onMsgTypeChanged. The new type is read from rbPush's state: checked means push,
        // unchecked means sms.
        rbPush.setOnCheckedChangeListener((button, checked) -> onMsgTypeChanged(checked ? "push" : "sms"));
        typeTxt.setOnClickListener(v -> showDepts());
        tryagainbtn.setOnClickListener(v -> mPresenter.getPermission());
        view.findViewById(R.id.btn_receivers).setOnClickListener(v ->
                mPresenter.startSelectionsActivity(getActivity(), senderID, isDept, rbSms.isChecked() ? 1 : 0));
        btnSend.setOnClickListener(v -> send());
        // This runs last, once every view is bound, because its permission request ends in
        // onGetPermissions, which uses those views.
        onViewReady(savedInstanceState, getActivity().getIntent());
        return view;
    }

    @Override
    public void onViewReady(@Nullable Bundle bundle, @Nullable Intent intent) {
        SendNotificationModel model = new SendNotificationModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // Creating the presenter links the model to it, so the permission request below can
        // already report back.
        mPresenter = new SendNotificationPresenter(this, model, getActivity());
        mPresenter.getPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        mergeTemp();
        showReceivers();
    }

    @Override
    public void onGetPermissions(boolean b) {
        // b is only the success flag; on failure the retry button asks the presenter again.
        if (!b) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // The permissions themselves are read from the preferences, not from the callback, and
        // parsed with Gson.
        PermissionsResponse.Data perm = new Gson().fromJson(PrefManager.getUserPerm(getActivity()), PermissionsResponse.class).getData();
        if (isDept == 0) {
            // An instructor needs both the flag and the instructor entry; if either is absent, the
            // form is hidden.
            if (!perm.getIsInstructor() || perm.getInstructor() == null) {
                showNoPermission();
                return;
            }
            senderID = perm.getInstructor().getSenderId();
            enableTypes(perm.getInstructor().getEnablepush(), perm.getInstructor().getEnablesms());
        } else {
            if (perm.getDept() == null || perm.getDept().isEmpty()) {
                showNoPermission();
                return;
            }
            depts = perm.getDept();
            // The department line is shown, and so can open the picker, only when there is more
            // than one department.
            typeTxt.setVisibility(depts.size() > 1 ? View.VISIBLE : View.GONE);
            // On the first load the saved department is chosen again, so its id matches the saved
            // one and the receivers already picked are kept.
            selectDept(savedOrDefaultDept());
        }
        // With several departments the form stays, since the department picker is in it.
        if (noData.getVisibility() != View.VISIBLE || depts.size() > 1) {
            form.setVisibility(View.VISIBLE);
        }
    }

    private void showNoPermission() {
        form.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.setText(R.string.no_send_permission);
    }

    /**
     * The department chosen before, if it is still one of the user's, else the default one, else
     * the first.
     */
    private PermissionsResponse.Dept savedOrDefaultDept() {
        // Departments are stored as Gson JSON, and "--" marks that none was saved.
        String saved = PrefManager.getUserSelectedDept(getActivity());
        PermissionsResponse.Dept chosen = null;
        if (!saved.equals("--")) {
            int id = new Gson().fromJson(saved, PermissionsResponse.Dept.class).getId();
            // Matching is by id, so a saved department that no longer belongs to the user is
            // ignored.
            for (PermissionsResponse.Dept dept : depts) {
                if (dept.getId() == id) {
                    chosen = dept;
                }
            }
        }
        // The first default department is taken, and only when no saved one matched.
        for (PermissionsResponse.Dept dept : depts) {
            if (chosen == null && dept.isDef()) {
                chosen = dept;
            }
        }
        // depts.get(0) is safe to call because onGetPermissions returns earlier when the list is
        // empty.
        return chosen != null ? chosen : depts.get(0);
    }

    private void selectDept(PermissionsResponse.Dept dept) {
        // The old choice is read before the new one is saved so the two can be compared: picking
        // department 4 after department 7 clears the receivers, while picking 7 again keeps them.
        String saved = PrefManager.getUserSelectedDept(getActivity());
        // The receivers chosen belong to the sender they were chosen for.
        if (!saved.equals("--") && new Gson().fromJson(saved, PermissionsResponse.Dept.class).getId() != dept.getId()) {
            clearReceivers();
        }
        PrefManager.setUserSelectedDept(getActivity(), new Gson().toJson(dept));
        senderID = dept.getSenderId();
        typeTxt.setText(dept.getName());
        enableTypes(dept.getEnablepush(), dept.getEnablesms());
        // The summary is redrawn because the receivers may just have been cleared.
        showReceivers();
    }

    private void enableTypes(int push, int sms) {
        // A value of 1 enables a kind; any other value disables it.
        rbPush.setEnabled(push == 1);
        rbSms.setEnabled(sms == 1);
        // With neither kind allowed the form is hidden. Otherwise a checked kind that is not
        // allowed gives way to the other one: for example, with push checked, push 0 and sms 1,
        // the screen switches to SMS.
        if (push != 1 && sms != 1) {
            showNoPermission();
        } else if (rbPush.isChecked() && push != 1) {
            rbSms.setChecked(true);
        } else if (rbSms.isChecked() && sms != 1) {
            rbPush.setChecked(true);
        }
    }

    private void onMsgTypeChanged(String type) {
        // Comparing with the stored type keeps a repeated call from clearing the groups.
        if (!type.equals(PrefManager.getMsgType(getActivity()))) {
            PrefManager.setMsgType(getActivity(), type);
            // Groups are listed per message type, so the groups chosen for the other type go.
            PrefManager.setNotifGroups(getActivity(), "--");
        }
        etTitle.setVisibility(type.equals("sms") ? View.GONE : View.VISIBLE);
        showReceivers();
    }

    private void showDepts() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        ((RelativeLayout) dialog.findViewById(R.id.filter_view)).setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // shownDepts is a copy, so the search below can replace it without touching depts.
        shownDepts = new ArrayList<>(depts);
        SendNotificationOrganizationsAdapter adapter = new SendNotificationOrganizationsAdapter(shownDepts);
        recyclerView.setAdapter(adapter);
        ((EditText) dialog.findViewById(R.id.search_box)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each search filters the full list again, case-insensitively by substring, so an
                // empty search matches every department.
                ArrayList<PermissionsResponse.Dept> found = new ArrayList<>();
                for (PermissionsResponse.Dept dept : depts) {
                    if (dept.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        found.add(dept);
                    }
                }
                // shownDepts and the adapter get the same list, so a tapped position maps back to
                // the right department.
                shownDepts = found;
                adapter.filterList(found);
            }
        });
        dialog.show();
    }

    /**
     * The pickers write a second choice of community members and phone numbers under their
     * "_temp" keys: it is joined to the first here.
     */
    private void mergeTemp() {
        String societyTemp = PrefManager.getNotifSocietyTemp(getActivity());
        if (!societyTemp.equals("--")) {
            JsonArray merged = parse(PrefManager.getNotifSociety(getActivity()));
            for (JsonElement person : parse(societyTemp)) {
                // The loop walks backward so that removing an entry does not skip the next one. A
                // person already present is replaced by the new entry: ids [3,5] merged with [5,8]
                // give [3,5,8], holding the new 5.
                for (int i = merged.size() - 1; i >= 0; i--) {
                    if (merged.get(i).getAsJsonObject().get("id").getAsInt() == person.getAsJsonObject().get("id").getAsInt()) {
                        merged.remove(i);
                    }
                }
                merged.add(person);
            }
            PrefManager.setNotifSociety(getActivity(), merged.toString());
            // The temp key is reset so the next resume does not merge the same choice again.
            PrefManager.setNotifSocietyTemp(getActivity(), "--");
        }
        String phonesTemp = PrefManager.getNotifPhonesTemp(getActivity());
        if (!phonesTemp.equals("--")) {
            JsonArray merged = parse(PrefManager.getNotifPhones(getActivity()));
            for (JsonElement phone : parse(phonesTemp)) {
                // Phones are compared as JSON values, so the same number is added only once.
                if (!merged.contains(phone)) {
                    merged.add(phone);
                }
            }
            PrefManager.setNotifPhones(getActivity(), merged.toString());
            PrefManager.setNotifPhonesTemp(getActivity(), "--");
        }
    }

    private static JsonArray parse(String saved) {
        // "--" is the empty marker of every saved list; any other string must be a JSON array, or
        // parsing throws.
        return saved.equals("--") ? new JsonArray() : new JsonParser().parse(saved).getAsJsonArray();
    }

    /**
     * The ids of the ticked entries (checkStatus 1) of a saved list, without repeats.
     */
    private static Set<Integer> ticked(String saved, Set<Integer> ids) {
        // Adds to the set passed in and returns it, so studentIds can gather several lists into
        // one set; an entry without checkStatus counts as not ticked.
        for (JsonElement e : parse(saved)) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("checkStatus") && entry.get("checkStatus").getAsInt() == 1) {
                ids.add(entry.get("id").getAsInt());
            }
        }
        return ids;
    }

    private Set<Integer> studentIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        // The subject keys are stored joined by "---", and each names a stored student list; the
        // shared set drops a student ticked in two courses.
        String keys = PrefManager.getNotifSubjKeys(getActivity());
        if (!keys.equals("--")) {
            for (String key : keys.split("---")) {
                ticked(PrefManager.getNotifStudents(getActivity(), key), ids);
            }
        }
        return ids;
    }

    private ArrayList<Integer> groupIds() {
        // LinkedHashSet drops repeats while keeping the saved order.
        return new ArrayList<>(ticked(PrefManager.getNotifGroups(getActivity()), new LinkedHashSet<>()));
    }

    private ArrayList<Integer> peopleIds() {
        return new ArrayList<>(ticked(PrefManager.getNotifSociety(getActivity()), new LinkedHashSet<>()));
    }

    private JsonArray phones() {
        return parse(PrefManager.getNotifPhones(getActivity()));
    }

    /**
     * The saved filters in the form the filters picker builds them: "main/second" with the third
     * level's id or the typed range, and a "main/second&&&" entry for a fourth level.
     */
    private JSONArray filters() throws Exception {
        JSONArray filters = new JSONArray();
        for (JsonElement e : parse(PrefManager.getNotifFilters(getActivity()))) {
            JsonObject filter = e.getAsJsonObject();
            // For example, main id 3 and second id 7 give "3/7"; with third id 12 and fourth id 5,
            // two entries follow: "3/7" with 12, and "3/7&&&" with 5.
            String main = filter.getAsJsonObject("mainFilter").get("id").getAsString() + "/"
                    + filter.getAsJsonObject("secondFilter").get("id").getAsString();
            // JSONObject.put returns the same object, so each chain fills object in place.
            JSONObject object = new JSONObject().put("filterType", filter.get("type").getAsString()).put("mainFilterValue", main);
            if (filter.has("thirdFilter")) {
                filters.put(object.put("subFilterValue", filter.getAsJsonObject("thirdFilter").get("id").getAsString()));
                if (filter.has("fourthFilter")) {
                    filters.put(new JSONObject().put("filterType", filter.get("type").getAsString()).put("mainFilterValue", main + "&&&")
                            .put("subFilterValue", filter.getAsJsonObject("fourthFilter").get("id").getAsString()));
                }
            } else {
                // Without a third level the range is required; if rangeFrom or rangeTo is absent,
                // get returns null and the call throws, and send shows its general error.
                filters.put(object.put("from", filter.get("rangeFrom").getAsString()).put("to", filter.get("rangeTo").getAsString()));
            }
        }
        return filters;
    }

    private void showReceivers() {
        // Returns while the view is not yet bound, when tvReceivers is still null.
        if (tvReceivers == null) {
            return;
        }
        boolean sms = rbSms.isChecked();
        // The counts follow the receivers_summary placeholders in order: students, groups,
        // community members, phones (counted only for SMS), then filters.
        tvReceivers.setText(getString(R.string.lbl_receivers) + " " + getString(R.string.receivers_summary,
                studentIds().size(), groupIds().size(), peopleIds().size(), sms ? phones().size() : 0,
                parse(PrefManager.getNotifFilters(getActivity())).size()));
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        boolean sms = rbSms.isChecked();
        // The checks run in order: the text first, then the title, which only a notification
        // needs.
        if (content.isEmpty()) {
            etContent.setError(getString(R.string.enter_msg_content));
            return;
        }
        if (!sms && title.isEmpty()) {
            etTitle.setError(getString(R.string.enter_msg_title));
            return;
        }
        String type = sms ? "sms" : "push";
        // An SMS is counted in parts of 70 characters; a notification is one.
        int count = sms ? (content.length() + 69) / 70 : 1;
        ArrayList<Integer> groups = groupIds();
        try {
            if (isDept == 0) {
                // The course students go as a JSON array of their ids.
                JSONArray courses = new JSONArray(studentIds());
                // At least one group or student is required; otherwise a notice is shown and
                // nothing is sent.
                if (groups.isEmpty() && courses.length() == 0) {
                    new Utils().confirmationDialogBox(getString(R.string.no_receivers), getActivity(), false);
                    return;
                }
                mPresenter.sendMessage(senderID, isDept, type, content, sms ? null : title, groups, courses, count);
            } else {
                ArrayList<Long> ready = new ArrayList<>();
                // Phone numbers are sent only with an SMS. Each must parse as a long, so a number
                // with spaces or letters throws NumberFormatException, which is caught below.
                if (sms) {
                    for (JsonElement phone : phones()) {
                        ready.add(Long.parseLong(phone.getAsString()));
                    }
                }
                ArrayList<Integer> people = peopleIds();
                JSONArray filters = filters();
                // A department message needs at least one group, phone, member or filter.
                if (groups.isEmpty() && ready.isEmpty() && people.isEmpty() && filters.length() == 0) {
                    new Utils().confirmationDialogBox(getString(R.string.no_receivers), getActivity(), false);
                    return;
                }
                mPresenter.sendMessageDept(senderID, isDept, type, content, sms ? null : title, ready, people, groups, filters, count);
            }
        } catch (NumberFormatException e) {
            new Utils().confirmationDialogBox(getString(R.string.pleasePhoneRequired), getActivity(), false);
        } catch (Exception e) {
            new Utils().confirmationDialogBox(getString(R.string.error), getActivity(), false);
        }
    }

    /**
     * Forgets every receiver chosen (the drawer item does the same for a new message); the
     * department chosen stays.
     */
    private void clearReceivers() {
        // The department is read before clearNotifData and written back after, so it stays
        // whatever that call removes.
        String dept = PrefManager.getUserSelectedDept(getActivity());
        // Each subject key names its own student list, and each is removed before the shared
        // notification data.
        for (String key : PrefManager.getNotifSubjKeys(getActivity()).split("---")) {
            PrefManager.clearkey(getActivity(), key);
        }
        PrefManager.clearNotifData(getActivity());
        if (!dept.equals("--")) {
            PrefManager.setUserSelectedDept(getActivity(), dept);
        }
    }

    @Override
    public void onMessageSentSuccessfully(String messsage, int code) {
        new Utils().confirmationDialogBox(messsage, getActivity(), false);
        // Only code 200 clears the form; with any other code the message is shown and everything
        // chosen stays for another try.
        if (code == 200) {
            clearReceivers();
            // Clearing the texts also fires the watchers, which store the empty texts in the
            // preferences.
            etTitle.setText("");
            etContent.setText("");
            showReceivers();
        }
    }

    @Override
    public void showMainDialog() {
        loadingimage.setVisibility(View.VISIBLE);
        // Send is disabled while loading, so a message cannot be sent twice before the answer
        // arrives.
        btnSend.setEnabled(false);
    }

    @Override
    public void hideMainDialog() {
        loadingimage.setVisibility(View.GONE);
        btnSend.setEnabled(true);
    }

    @Override
    public void hideKeyboard() {
    }

    /**
     * Keeps the title or the text in the preferences as it is typed.
     */
    private class Watcher implements TextWatcher {
        /**
         * True for the title field, false for the text.
         */
        private final boolean title;

        Watcher(boolean title) {
            this.title = title;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (title) {
                PrefManager.setMessageTitle(getActivity(), s.toString());
            } else {
                PrefManager.setMessageContent(getActivity(), s.toString());
            }
        }
    }
}
