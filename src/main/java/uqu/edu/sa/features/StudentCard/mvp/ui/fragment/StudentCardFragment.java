/*
 * Shows a student card built from one record: name with id, faculty, major, degree, nationality,
 * national id, a Base64 photo and a QR code of the student id. onCreateView binds the views,
 * builds the model and presenter, and fills the card at once from JSON cached in preferences.
 * onResume starts a runnable that repeats every 2 seconds; it checks the network, calls
 * mPresenter.getStudentData on each change to connected, and blinks the status bar. Results come
 * back through onGetstudentDataSuccessfully, which shows the cached copy or the fresh response and
 * stores the fresh one as the new cache.
 */
package uqu.edu.sa.features.StudentCard.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudentCard.mvp.contract.StudentCardContract;
import uqu.edu.sa.features.StudentCard.mvp.model.StudentCardModel;
import uqu.edu.sa.features.StudentCard.mvp.presenter.StudentCardPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentCardFragment extends BaseFragment<StudentCardPresenter> implements StudentCardContract.View {

    // region VARIABLES

    @BindView(R.id.card)
    CardView card;
    /**
     * Holds the indicator background color last applied. The runnable compares it with green or
     * red to decide which color comes next.
     */
    private int currentColor;
    @BindView(R.id.img_home_user)
    RoundedImageView imgHomeUser;
    @BindView(R.id.img_no_card)
    ImageView imgNoCard;
    @BindView(R.id.rel_data)
    RelativeLayout relData;
    @BindView(R.id.tv_st_name)
    TextView tvStName;
    @BindView(R.id.tv_faculty)
    TextView tvFaculty;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.tv_student_number)
    TextView tvStudentNumber;
    /**
     * Built on the first setData call and reused by every later call on this instance.
     */
    private Bitmap qrBitmap;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.rel_online_indicator)
    RelativeLayout relOnlineIndicator;

    /**
     * When true, the next connected tick counts as a change to online and calls getStudentData.
     * Each change resets the other flag, so one fetch happens per offline-to-online change. The
     * initial true makes the first online tick fetch.
     */
    boolean firstTimeConnectedFlag = true;
    boolean firstTimeNotConnectedFlag = true;
    /**
     * new Handler() uses the Looper of the thread that creates the fragment, so the runnable runs
     * on that thread.
     */
    Handler handlerUpdateStatus = new Handler();

    // Checks the connection every 2 seconds, reloads the data when it comes back
    // and blinks the online/offline indicator.
    Runnable runnableUpdateStatus = new Runnable() {
        @Override
        public void run() {
            if (Utils.isNetworkConnected()) {
                if (firstTimeConnectedFlag) {
                    // Example: on the first online tick this fetches and sets the color to green.
                    // The branch below then sees green, sets the background to white and the text
                    // to green. On the next tick white fails the test, so the background turns
                    // green and the text white, and the two keep alternating every 2 s.
                    mPresenter.getStudentData(PrefManager.getUserId(getContext()),
                            PrefManager.readLanguage(getContext()));
                    firstTimeConnectedFlag = false;
                    firstTimeNotConnectedFlag = true;
                    // Seeding green makes the first tick after a change take the branch below.
                    currentColor = getActivity().getResources().getColor(R.color.green);
                }
                tvOnlineStatus.setText(getActivity().getResources().getString(R.string.connected));
                if (currentColor == getActivity().getResources().getColor(R.color.green)) {
                    currentColor = getActivity().getResources().getColor(R.color.white);
                    tvOnlineStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                } else {
                    currentColor = getActivity().getResources().getColor(R.color.green);
                    tvOnlineStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
                relOnlineIndicator.setBackgroundColor(currentColor);
            } else {
                // Going offline re-arms firstTimeConnectedFlag, so the next reconnect fetches
                // again.
                if (firstTimeNotConnectedFlag) {
                    firstTimeConnectedFlag = true;
                    firstTimeNotConnectedFlag = false;
                    currentColor = getActivity().getResources().getColor(R.color.red);
                }
                tvOnlineStatus.setText(getActivity().getResources().getString(R.string.notconnected));
                if (currentColor == getActivity().getResources().getColor(R.color.red)) {
                    currentColor = getActivity().getResources().getColor(R.color.white);
                    tvOnlineStatus.setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    currentColor = getActivity().getResources().getColor(R.color.red);
                    tvOnlineStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
                relOnlineIndicator.setBackgroundColor(currentColor);
            }
            // The runnable reposts itself, so the loop continues until removeCallbacks runs in
            // onDestroyView or onResume.
            handlerUpdateStatus.postDelayed(runnableUpdateStatus, 2000L);
            relOnlineIndicator.setVisibility(View.VISIBLE);
        }
    };

    // endregion

    public StudentCardFragment() {
    }

    /**
     * The bundle stays empty, and no arguments are read back.
     */
    public static StudentCardFragment newInstance() {

        StudentCardFragment fragment = new StudentCardFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }


    // region LIFECYCLE

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.student_card_fragment, container, false);
        ButterKnife.bind(this, layout);

        // This sets the soft-input mode on the host activity's window, so it affects the whole
        // activity and not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs after binding, because setData writes to the bound views. The activity's intent is
        // passed on.
        onViewReady(savedInstanceState, getActivity().getIntent());
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so the presenter, the flags and
        // qrBitmap carry over.
        setRetainInstance(true);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        initView(intent);
        StudentCardResponse localData = getLocalData();
        // Cached data is shown only when the list is non-empty, because setData reads element 0.
        if (localData != null && localData.getData() != null && !localData.getData().isEmpty()) setData(localData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the 2-second loop so it no longer posts once the views are gone.
        handlerUpdateStatus.removeCallbacks(runnableUpdateStatus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps repeated onResume calls from starting a second chain that
        // would double the rate.
        handlerUpdateStatus.removeCallbacks(runnableUpdateStatus);
        handlerUpdateStatus.postDelayed(runnableUpdateStatus, 2000L);
    }

    // endregion

    // region HELPER METHODS

    private void initView(Intent intent) {
        // Both repository accessors return null; the model receives its presenter and context
        // later, through initModel.
        StudentCardModel mModel = new StudentCardModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The runnable calls mPresenter, so the presenter has to exist before onResume posts the
        // first tick; onCreateView runs before onResume.
        mPresenter = new StudentCardPresenter(this, mModel);
        // Runs after the presenter is assigned, because getPresenter() is passed to the model.
        mModel.initModel(getPresenter(), getContext());
    }

    private void setData(StudentCardResponse res) {

        // The caller must supply a non-empty list; only the first entry is shown.
        StudentCardResponse.DataEntity userData = res.getData().get(0);

        // Only the value 1 hides the no-card image; any other value shows it.
        if (userData.getIsCardValid()==1) {
            imgNoCard.setVisibility(View.GONE);
        } else {
            imgNoCard.setVisibility(View.VISIBLE);
        }

        tvStName.setText(userData.getStudentName() + "\n" + userData.getStudentId());

        // Null or empty optional fields leave the view's current text as it is.
        if (userData.getFacultyName() != null && !userData.getFacultyName().isEmpty()) {
            tvFaculty.setText(userData.getFacultyName());
        }
        if (userData.getMajorName() != null && !userData.getMajorName().isEmpty()) {
            tvDept.setText(userData.getMajorName());
        }
        if (userData.getDegreeDesc() != null && !userData.getDegreeDesc().isEmpty()) {
            tvLevel.setText(userData.getDegreeDesc());
        }
        if (userData.getNationality() != null && !userData.getNationality().isEmpty()) {
            tvNationality.setText(userData.getNationality());
        }

        // A national id of 0 is treated as absent.
        if (userData.getNationalId()!=0) {
            tvStudentNumber.setText(String.valueOf(userData.getNationalId()));
        }
        imgHomeUser.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgHomeUser.mutateBackground(true);
        if (userData.getPhoto() != null && !userData.getPhoto().isEmpty()) {

            try {
                // A photo that fails to decode falls back to the no_pic drawable through the catch
                // block.
                byte[] b = Base64.decode(userData.getPhoto(), Base64.DEFAULT);
                Bitmap bmpHome = BitmapFactory.decodeByteArray(b, 0, b.length);
                imgHomeUser.setImageBitmap(bmpHome);
            }catch (Exception e){
                e.printStackTrace();
                imgHomeUser.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_pic));
            }

        }else {
            imgHomeUser.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_pic));
        }

        try {
            if (qrBitmap == null) {
                // The QR code encodes the student id as a decimal string.
                qrBitmap = new Utils().encodeToQrCode(String.valueOf(res.getData().get(0).getStudentId()), getContext());
            }


            // Errors from building the QR code are only printed, and the QR image is then left
            // unchanged.
            imgQr.setImageBitmap(qrBitmap);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; pressing OK dismisses it and calls the activity's
     * onBackPressed. Any exception while building it is printed and otherwise ignored.
     */
    void confirmationDialogBox(String message, Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message).setCancelable(false)
                    .setPositiveButton(context.getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getActivity().onBackPressed();
                                }
                            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing has been cached ("--"), and also on any exception, such as
     * unparsable JSON.
     */
    StudentCardResponse getLocalData() {
        try {
            String userCard = PrefManager.getUserCard(getActivity());
            // "--" marks that no card has been cached yet
            if (userCard.equals("--")) {
                return null;
            }
            return new Gson().fromJson(userCard, StudentCardResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    // endregion

    @Override
    public void onGetstudentDataSuccessfully(boolean isLocalData, String msg, StudentCardResponse res) {
        try {
            if (isLocalData) {
                // For local results the res argument is ignored, and the card is re-read from
                // preferences.
                StudentCardResponse localData = getLocalData();
                if (localData == null) {
                    confirmationDialogBox(getContext().getResources().getString(R.string.no_data_available), getContext());
                } else {
                    setData(localData);
                }
            } else {
                // A fresh response is shown and then cached as JSON, so later offline opens
                // can show it.
                setData(res);
                String userCard = new Gson().toJson(res);
                PrefManager.setUserCard(getContext(), userCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while showing or caching the data ends in the no-data dialog.
            confirmationDialogBox(getContext().getResources().getString(R.string.no_data_available), getContext());
        }
    }

    @Override
    public void showMainDialog() {
        // Loading state is shown with the inline progress bar, not a dialog.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Left empty; this screen has no input to hide the keyboard from.
     */
    @Override
    public void hideKeyboard() {

    }
}
