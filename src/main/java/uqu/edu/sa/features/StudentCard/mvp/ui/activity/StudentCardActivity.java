/*
 * Shows the student's card: name and ID, faculty, major, level, nationality, national ID, photo
 * and a QR code, with screenshots blocked while the screen is resumed. onCreate wires the
 * presenter and model through initView and at once shows any card cached in preferences. A
 * Runnable posted from onResume then runs every 2 seconds, blinking an online/offline indicator
 * and asking the presenter for fresh data each time the device becomes connected. Fresh data is
 * cached as JSON and displayed. On error the cached copy is shown again, and if there is none a
 * dialog closes the screen.
 */
package uqu.edu.sa.features.StudentCard.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudentCard.mvp.contract.StudentCardContract;
import uqu.edu.sa.features.StudentCard.mvp.model.StudentCardModel;
import uqu.edu.sa.features.StudentCard.mvp.presenter.StudentCardPresenter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentCardActivity extends BaseActivity<StudentCardPresenter> implements StudentCardContract.View{

    @BindView(R.id.img_home_user)
    RoundedImageView imgHomeUser;
    @BindView(R.id.tv_st_name)
    TextView tvStName;
    @BindView(R.id.tv_student_number)
    TextView tvStudentNumber;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_faculty)
    TextView tvFaculty;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.img_no_card)
    ImageView imgNoCard;
    @BindView(R.id.rel_data)
    RelativeLayout relData;
    /**
     * Built once from the student ID on the first setData that reaches the QR step, then reused on
     * later calls, even if later data carries a different ID.
     */
    private Bitmap qrBitmap;


    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.rel_online_indicator)
    RelativeLayout relOnlineIndicator;

    /**
     * Background colour the indicator uses on this tick; comparing it with green or red chooses
     * the next colour, which makes the indicator blink.
     */
    private int currentColor;
    /**
     * These two flags make each change of state act once. A fetch runs on the first connected tick
     * after start or after any offline tick, and the colour cycle restarts when the state flips.
     */
    boolean firstTimeConnectedFlag = true;
    boolean firstTimeNotConnectedFlag = true;
    Handler handlerUpdateStatus = new Handler();
    Runnable runnableUpdateStatus = new Runnable() {
        @Override
        public void run() {
            // Example while online: the first tick fetches data and sets currentColor to green,
            // which the check below flips at once, so the bar shows white with green text. Two
            // seconds later it shows green with white text, and so on. Offline works the same way
            // with red and never fetches.
            if (Utils.isNetworkConnected()) {
                if (firstTimeConnectedFlag) {
                    mPresenter.getStudentData(PrefManager.getUserId(StudentCardActivity.this),
                            PrefManager.readLanguage(StudentCardActivity.this));
                    firstTimeConnectedFlag = false;
                    firstTimeNotConnectedFlag = true;
                    currentColor = getResources().getColor(R.color.green);
                }
                tvOnlineStatus.setText(getResources().getString(R.string.connected));
                if (currentColor == getResources().getColor(R.color.green)) {
                    currentColor = getResources().getColor(R.color.white);
                    tvOnlineStatus.setTextColor(getResources().getColor(R.color.green));
                } else {
                    currentColor = getResources().getColor(R.color.green);
                    tvOnlineStatus.setTextColor(getResources().getColor(R.color.white));
                }
                relOnlineIndicator.setBackgroundColor(currentColor);
            } else {
                if (firstTimeNotConnectedFlag) {
                    firstTimeConnectedFlag = true;
                    firstTimeNotConnectedFlag = false;
                    currentColor = getResources().getColor(R.color.red);
                }
                tvOnlineStatus.setText(getResources().getString(R.string.notconnected));
                if (currentColor == getResources().getColor(R.color.red)) {
                    currentColor = getResources().getColor(R.color.white);
                    tvOnlineStatus.setTextColor(getResources().getColor(R.color.red));
                } else {
                    currentColor = getResources().getColor(R.color.red);
                    tvOnlineStatus.setTextColor(getResources().getColor(R.color.white));
                }
                relOnlineIndicator.setBackgroundColor(currentColor);
            }
            // The Runnable reschedules itself, so it keeps running until its callbacks are removed
            // in onResume or onDestroy.
            handlerUpdateStatus.postDelayed(runnableUpdateStatus, 2000);
            relOnlineIndicator.setVisibility(View.VISIBLE);
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentCardActivity.class));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume(){
        super.onResume();
        try{
            // Failures here, such as a missing action bar, are only logged so the rest of onResume
            // still runs.
            getSupportActionBar().setTitle(R.string.student_card);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // block screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Removing pending posts first keeps one update chain even when onResume runs several
        // times. The first tick, and with it the first network fetch, happens 2 seconds after
        // resuming.
        handlerUpdateStatus.removeCallbacks(runnableUpdateStatus);
        handlerUpdateStatus.postDelayed(runnableUpdateStatus, 2000);

    }

    @Override
    public void onGetstudentDataSuccessfully(boolean isError, String message, StudentCardResponse studentCardResponse) {
        try {
            // On error the cached card, if any, is shown again, so the screen still shows data
            // offline or after a failed request.
            if (isError){
                StudentCardResponse studentCardResponse1 = getLocalData();
                if (studentCardResponse1 != null){
                    setData(studentCardResponse1);
                } else{
                    confirmationDialogBox(getResources().getString(R.string.no_data_available), this);
                }
            }else{
                Gson gson = new Gson();
                // The whole response is stored as JSON so getLocalData can restore it with Gson on
                // a later visit or after a failed request.
                PrefManager.setUserCard(this,gson.toJson(studentCardResponse));
                setData(studentCardResponse);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while handling the result, including one from setData's callers, ends
            // in the no-data dialog.
            confirmationDialogBox(getResources().getString(R.string.no_data_available), this);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which dismisses it and leaves the
     * screen through onBackPressed.
     */
    void confirmationDialogBox(String message, Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(Intent intent) {

        // The repository given to the model returns null for both sources; the model's shown
        // request code goes through ApiClient directly instead.
        StudentCardModel dashboardModel = new StudentCardModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter is created before initModel so the model can be handed it; the model's
        // network callbacks call that presenter, so getStudentData must not run before this
        // wiring.
        mPresenter = new StudentCardPresenter(this, dashboardModel);
        dashboardModel.initModel(getPresenter(), this);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Stops the self-rescheduling status Runnable so it does not touch views after the
        // activity is destroyed.
        handlerUpdateStatus.removeCallbacks(runnableUpdateStatus);
    }

    @Override
    public void onBackPressed () {
       super.onBackPressed();
    }

    @Override
    public void showMainDialog () {
        try {
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideMainDialog () {
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp () {
        onBackPressed();
        // finish() follows onBackPressed, so the activity closes even if back handling did not
        // already do so.
        finish();
        return true;
    }

    @Override
    protected void attachBaseContext (Context newBase){
        // Wrapping the base context with ViewPump lets the Calligraphy interceptor set up in
        // onCreate apply the chosen default font to inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        // The font depends on the stored language: "en" selects one font file, and every other
        // value selects the other.
        if(PrefManager.readLanguage(this).equals("en")){
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf") //this should be in the "assets" folder
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }else{
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf") //this should be in the "assets" folder
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // initView runs here, before onResume posts the status Runnable that calls
        // mPresenter.getStudentData.
        initView(getIntent());

        // Any cached card is shown straight away, before the network request that the status
        // Runnable starts after its first 2-second delay.
        StudentCardResponse studentCardResponse1 = getLocalData();
        if (studentCardResponse1 != null){
            setData(studentCardResponse1);
        }
    }
    StudentCardResponse getLocalData(){
        try {
            String data = PrefManager.getUserCard(this);
            // "--" is treated as nothing stored, and any read or parse exception also yields null,
            // so callers only need a null check.
            if (data.equals("--")) {
                return null;
            } else {
                Gson gson = new Gson();
                StudentCardResponse studentCardResponse = gson.fromJson(data, StudentCardResponse.class);
                return studentCardResponse;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void setData(StudentCardResponse studentCardResponse) {
        try {
            // Only the first entry of the data list is used; a null or empty list throws and ends
            // in the no-data dialog from the outer catch.
            StudentCardResponse.DataEntity dataEntity = (StudentCardResponse.DataEntity) studentCardResponse.getData().get(0);
            // An isCardValid of 1 hides the no-card image; any other value shows it.
            if (dataEntity.getIsCardValid() == 1) {
                imgNoCard.setVisibility(View.GONE);
            } else {
                imgNoCard.setVisibility(View.VISIBLE);
            }
            tvStName.setText(dataEntity.getStudentName() + "\n" + dataEntity.getStudentId());
            // Null or empty text fields are skipped and keep whatever the view already shows; a
            // national ID of 0 is skipped the same way below.
            if (dataEntity.getFacultyName() != null && !dataEntity.getFacultyName().isEmpty())
                tvFaculty.setText(dataEntity.getFacultyName());
            if (dataEntity.getMajorName() != null && !dataEntity.getMajorName().isEmpty())
                tvDept.setText(dataEntity.getMajorName());
            if (dataEntity.getDegreeDesc() != null && !dataEntity.getDegreeDesc().isEmpty())
                tvLevel.setText(dataEntity.getDegreeDesc());
            if (dataEntity.getNationality() != null && !dataEntity.getNationality().isEmpty())
                tvNationality.setText(dataEntity.getNationality());
            if (dataEntity.getNationalId() != 0)
                tvStudentNumber.setText(String.valueOf(dataEntity.getNationalId()));

            imgHomeUser.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgHomeUser.mutateBackground(true);
            if (dataEntity.getPhoto()!= null && !dataEntity.getPhoto().isEmpty()) {
                try {
                    // The photo arrives as a Base64 string and is decoded to image bytes; a decode
                    // exception falls back to the placeholder picture.
                    byte[] decodedString = Base64.decode(dataEntity.getPhoto(), Base64.DEFAULT);
                    Bitmap imageBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imgHomeUser.setImageBitmap(imageBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    imgHomeUser.setImageDrawable(getResources().getDrawable(R.drawable.no_pic));
                }
            } else {
                imgHomeUser.setImageDrawable(getResources().getDrawable(R.drawable.no_pic));
            }
            try {
                // The QR code encodes the student ID and is generated only while qrBitmap is still
                // null; a failure here is only logged and leaves the rest of the card shown.
                if (qrBitmap == null){
                    qrBitmap = new Utils().encodeToQrCode(String.valueOf(((StudentCardResponse.DataEntity) studentCardResponse.getData().get(0)).getStudentId()), this);
                }
                imgQr.setImageBitmap(qrBitmap);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
            confirmationDialogBox(getResources().getString(R.string.no_data_available), this);
        }
    }

    @Override
    protected int getContentView () {
        return R.layout.student_card_fragment;
    }
}
