/*
 * Builds the settings screen: a language card, a favourite-services filter card and a login-data
 * card, each tap opening its own activity. onCreateView inflates the layout and binds the views
 * through the generated binding. It then hides or shows cards from the stored login state. The
 * unbinder from that binding is released in onDestroyView. onResume sets the action bar title each
 * time the screen comes back.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.ChangeLoginDataActivity;
import uqu.edu.sa.activities.FavServicesActivity;
import uqu.edu.sa.activities.LangActivity;
import uqu.edu.sa.utils.PrefManager;

public class SettingFragment extends Fragment {
   @BindView(R.id.lang_card)
    CardView langCard;
    @BindView(R.id.filter_card)
    CardView filterCard;
    @BindView(R.id.login_data_card)
    CardView loginDataCard;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound card and text fields are
     * only usable between those two calls.
     */
    Unbinder unbinder;

private FragmentManager fragmentManager;
private FragmentTransaction fragmentTransaction;
Spinner langtypespinner;
int check = 0;

public static SettingFragment newInstance() {
        return new SettingFragment();
        }

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
public void onResume() {
        super.onResume();
        // The cast fails, or getSupportActionBar returns null, when the host is not an
        // AppCompatActivity with a support action bar; the exception is printed and the title is
        // left unchanged.
        try {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.settings);
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

@Override
public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        }

@Override
public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        }

@Override
public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View linearLayout =  inflater.inflate(R.layout.setting_fragment, container, false);
         // Binding has to come first because the visibility checks below use the bound cards.
         unbinder = ButterKnife.bind(this,linearLayout);
        if (!PrefManager.isUserLoggedIn(getActivity())) {
            filterCard.setVisibility(View.GONE);
        }
    if(PrefManager.isUserLoggedIn(getActivity()))
    {
        // Only these two fixed email ids make the login-data card and the info text visible; for
        // any other logged-in user the layout's own visibility is kept.
        if(PrefManager.getUserEmailId(getActivity()).equals("staffuser1")
                ||PrefManager.getUserEmailId(getActivity()).equals("staffuser2") )
        {
            loginDataCard.setVisibility(View.VISIBLE);
            showUserInfo();

        }
    }

        return linearLayout;
        }
    private void showUserInfo() {
    // Group and id go on the first line, then the auth token and the Firebase device token, each
    // under its own heading with blank lines between.
    tvInfo.setText(PrefManager.getUserGroup(getContext()) + " - " + PrefManager.getUserId(getContext()) + "\n\nAuth:\n" + PrefManager.getUserToken(getContext()) +"\n\nDevice:\n" + PrefManager.getFirebaseToken(getContext()));
        tvInfo.setVisibility(View.VISIBLE);
        tvInfoTitle.setVisibility(View.VISIBLE);

    }
    @Override
public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and removes the card click listeners; a second call throws
        // IllegalStateException.
        unbinder.unbind();
        }

    @OnClick({R.id.lang_card, R.id.filter_card, R.id.login_data_card})
    public void onViewClicked(View view) {

        // The three ids are the ones named in @OnClick and wired by the binding class; any other
        // id does nothing.
        switch (view.getId()) {

            case R.id.lang_card:
                LangActivity.start(getActivity());
                break;
            case R.id.filter_card:
                // The login state is checked again at tap time, and a signed-out user gets a short
                // toast instead of the activity.
                if (PrefManager.isUserLoggedIn(getActivity())) {
                    FavServicesActivity.start(getActivity(), 0);
                }else{
                Toast.makeText(getActivity(), getResources().getString(R.string.only_logged_user), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_data_card:
                ChangeLoginDataActivity.start(getActivity());
                break;
        }
    }}
