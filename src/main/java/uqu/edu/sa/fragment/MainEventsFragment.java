/*
 * Shows event categories as tabs over a ViewPager, loaded from the server once the host activity
 * exists. onCreateView inflates the shared main_fragment layout, binds the tab strip to the pager
 * and wires a retry button. onActivityCreated then checks connectivity and either calls
 * getEventsCats or shows a connection error. The Retrofit callback in getEventsCats turns the
 * returned categories into sorted ViewPagerCategory items for EventsFragmentPagerAdapter, or fills
 * the no-data text. Retry detaches and re-attaches the fragment so this sequence runs again.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.EventsCatsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.EventsFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainEventsFragment extends Fragment {
   /**
    * Bundle key under which newInstance(String) stores its argument; that method also reassigns
    * this static field to the argument itself.
    */
   public static String ARG_PARAM = "Events";

    String paramText;
    private TabLayout tabLayout;
    ViewPager viewPager;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    public MainEventsFragment() {
        // Required empty public constructor
    }

    public static MainEventsFragment newInstance() {
        MainEventsFragment fragment = new MainEventsFragment();
        return fragment;
    }

    public static MainEventsFragment newInstance(String param) {
        MainEventsFragment fragment = new MainEventsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        ARG_PARAM=param;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on each resume, so it comes back whenever the fragment returns to the
        // foreground; a failed cast or a null action bar only prints a stack trace.
        try{
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.events));

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views used here were assigned in onCreateView, which runs before this callback, so
        // they are non-null. When offline no request is made and the spinner stays hidden.
        if(Utils.isNetworkConnected())getEventsCats();
        else {   noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout

        View rootview=inflater.inflate(R.layout.main_fragment, container, false);
        viewPager= rootview.findViewById(R.id.viewpager);
        loadingimage=rootview.findViewById(R.id.loadingimage);
        noData=rootview.findViewById(R.id.tv_no_data);
        tryagainbtn=rootview.findViewById(R.id.tryagainbtn);
        // Mirrors the pager horizontally when the stored language is "ar".
        if(PrefManager.readLanguage(getActivity()).equals("ar"))
            viewPager.setRotationY(180);
         tryagainbtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Reload the fragment by detaching and re-attaching it
                 MainEventsFragment datailsFrag = (MainEventsFragment) getFragmentManager().findFragmentById(R.id.main_content);
                 // Detaching and re-attaching destroys and rebuilds this fragment's view, so
                 // onCreateView and onActivityCreated run again and repeat the connectivity check
                 // and request.
                 getFragmentManager().beginTransaction().detach(datailsFrag)
                         .attach(datailsFrag)
                         .commit();
             }
         });
        tabLayout = (TabLayout) rootview.findViewById(R.id.sliding_tabs);
        // No adapter exists yet; the tabs fill in when the callback sets one on the pager.
        tabLayout.setupWithViewPager(viewPager);

        return rootview;
    }

    private void getEventsCats() {
        // Resets the error views on every call, so a retry starts with only the spinner showing.
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<EventsCatsResponse> call=apiService.getEventCats();
        call.enqueue(new Callback<EventsCatsResponse>() {
            @Override
            public void onResponse(Call<EventsCatsResponse> call, Response<EventsCatsResponse> response) {

                // checkTokenValidation runs on every response, before the success check, with the
                // HTTP code and the body message, or null when the body or its message is missing.
                if(response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);
                loadingimage.setVisibility(View.INVISIBLE);

                ArrayList<ViewPagerCategory> catList=new ArrayList<>();
                EventsCatsResponse result=response.body();
                if(response.isSuccessful()) {
                    // Any exception here, such as a null data or cats list, ends in the connection
                    // error with the retry button.
                    try {

                        if (result.getStatus().equals("success")) {
                            // Copies id, value and ordering from each returned category.
                            for(int i=0;i<result.getData().getCats().size();i++){
                                ViewPagerCategory viewPagerCategory=new ViewPagerCategory();
                              viewPagerCategory. setId(result.getData().getCats().get(i).getId());
                              viewPagerCategory. setValue(result.getData().getCats().get(i).getValue());
                              viewPagerCategory. setOrdering(result.getData().getCats().get(i).getOrdering());
                                catList.add(viewPagerCategory);
                            }
                            // Sorting happens before the adapter is built, so tab positions follow
                            // the comparator's order.
                            Collections.sort(catList, new CatsComparator());




                            viewPager.setAdapter(new EventsFragmentPagerAdapter(getChildFragmentManager(), getActivity(), catList));
                            Utils.setCustomFont(getActivity(),tabLayout);
                        }else{
                            // A 2xx reply whose status is not "success" shows apiError without a
                            // retry button.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {

                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);

                        e.printStackTrace();
                    }
                }else{
                    try {

                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);

                        // When body() is null, as Retrofit returns it for non-2xx codes, the
                        // NullPointerException goes to the catch, which sets connectionerror.
                        if( result.getMessage()!=null)
                            noData.setText(result.getMessage().toString());
                        else
                            noData.setText(R.string.connectionerror);

                    }catch (Exception e) {


                        e.printStackTrace();
                        noData.setText(R.string.connectionerror);



                    }

                }

            }

            @Override
            public void onFailure(Call<EventsCatsResponse> call, Throwable t) {
               // Transport or conversion failure: the spinner hides and the connection error shows
               // with retry.
               loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
               t.printStackTrace();
            }
        });
    }

}
