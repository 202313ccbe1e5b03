/*
 * Shows organization locations as markers on a map fragment nested in this fragment's layout, with
 * a details dialog per marker and a searchable filter list. onCreateView asks for the map
 * asynchronously. onMapReady stores it and, when the network check passes, calls getLocations,
 * whose Retrofit callback fills the static organizationLocations list and then calls
 * addMarkersOnMap. addMarkersOnMap places the markers, fits the camera once the map has loaded and
 * wires the filter dialog. The map, context, list and dialog are static fields shared by every
 * instance, so onOrgSelected can redraw the markers without an instance reference.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.OrganizationsLocationResponse;
import uqu.edu.sa.Model.OrganizationLocation;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.FilterAdapter;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class LocationFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Static so that the static onOrgSelected can draw on it; onMapReady assigns it through this,
     * and each newly ready map replaces the previous one.
     */
    private static GoogleMap googleMap;
    /**
     * Set in onCreate and used by onOrgSelected only to read the localized "all" label; while it
     * is null, onOrgSelected clears the map and draws nothing.
     */
    private static Context currentContext;
    private static final String ARG_PARAM = "";
    RelativeLayout filter4;
    FilterAdapter adapter;
    public static TextView filter4txt;
    /**
     * Written only by onOrgSelected when one organization is selected; addMarkersOnMap fits the
     * camera with its own local bounds instead.
     */
    private static LatLngBounds bounds;
    private CardView filterCard;
    TextView noData;
    /**
     * Replaced as a whole by each successful response and read by both addMarkersOnMap and
     * onOrgSelected; being static, it keeps its last contents after this fragment is gone.
     */
    static List<OrganizationLocation> organizationLocations = new ArrayList<>();
    private Button tryagainbtn;
    public static Dialog dialog;
    String paramText;
    /**
     * Entries for the filter dialog: the localized "all" label first, then each organization name
     * in response order, so a list of 3 locations gives 4 entries.
     */
    private ArrayList<String> orgNames;

    public LocationFragment() {

    }


    public static LocationFragment newInstance() {
        LocationFragment fragment = new LocationFragment();
        return fragment;
    }


    public static LocationFragment newInstance(String param) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before any map or network callback, so onOrgSelected has a context once
        // any instance has been created.
        currentContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSupportActionBar can return null, and the cast fails if the host is not an
        // AppCompatActivity; either error is printed and the title is left unchanged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.locations);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        filter4 = (RelativeLayout) view.findViewById(R.id.filter4);
        filter4txt = (TextView) view.findViewById(R.id.filter4txt);
        filterCard = (CardView) view.findViewById(R.id.filrerCard);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and re-attaching this fragment destroys and rebuilds its view, so
                // onCreateView, getMapAsync, onMapReady and the network check all run again.
                getFragmentManager().beginTransaction().detach(LocationFragment.this).attach(LocationFragment.this).commit();
            }
        });

        // The map is a child fragment declared in location_fragment under R.id.map; getMapAsync
        // later delivers it to onMapReady on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        return view;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        // Without a connection nothing is requested; the error text and the retry button are the
        // only way forward.
        if (Utils.isNetworkConnected()) {
            getLocations();
        }else{
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }


    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // A new dialog is built on each tap and stored in the static field, replacing the
        // reference to any earlier one.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view must be set before the findViewById calls below, which look inside this
        // layout.
        dialog.setContentView(R.layout.location_details_layout);

        dialog.show();
        TextView orgName = dialog.findViewById(R.id.orgName);
        orgName.setText(marker.getTitle());

        /*start intent to open google map */
        Button gmbtn = (Button) dialog.findViewById(R.id.gmbtn);
        ImageButton sharebtn = (ImageButton) dialog.findViewById(R.id.sharebtn);
        gmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a maps query from the tapped marker; for a marker at 21.5, 39.2 titled
                // "Library" the URL ends in "q=loc:21.5,39.2 (Library)", and ACTION_VIEW lets the
                // system choose the app that opens it.
                String url = "http://maps.google.com/maps?q=loc:" + marker.getPosition().latitude + "," + marker.getPosition().longitude + " (" + marker.getTitle() + ")";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(i);
            }
        });

                        /*start intent for event sharing */

        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a directions link with the marker position as destination, as plain text
                // through the system share chooser.
                String url = "http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude;
                ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setChooserTitle("Share Event")
                        .setText(url)
                        .startChooser();
            }
        });

        // Returning false keeps the map's default marker behaviour, so the camera still centres on
        // the marker and its info window opens behind the dialog.
        return false;
    }

    private void getLocations() {


        // Hides any earlier error state so a retried request starts with a clean screen.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);


        Call<OrganizationsLocationResponse> call = apiService.getOrganizationsLocation();


        // enqueue runs the request off the main thread; the callbacks below touch views, so they
        // depend on Retrofit delivering them on the main thread, as it does on Android.
        call.enqueue(new Callback<OrganizationsLocationResponse>() {
            @Override
            public void onResponse(Call<OrganizationsLocationResponse> call, Response<OrganizationsLocationResponse> response) {

                // The status code and the body's message, or null when there is no body or
                // message, are passed to the token check before the result is handled.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }

                OrganizationsLocationResponse organizationsLocationResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // A null body or status throws here and ends in the catch below, which
                        // only prints the error, so the map stays empty with no message.
                        if (organizationsLocationResponse.getStatus().equals("success")) {
                            // The list must be in place before addMarkersOnMap, which reads the
                            // static field rather than taking a parameter.
                            organizationLocations = organizationsLocationResponse.getOrganizationLocations();
                            addMarkersOnMap();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        noData.setVisibility(View.VISIBLE);
                        // For a non-2xx reply the server message is shown when present, otherwise
                        // the generic connection error.
                        if (organizationsLocationResponse.getMessage() != null)
                            noData.setText(organizationsLocationResponse.getMessage().toString());
                        else
                            noData.setText(R.string.connectionerror);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrganizationsLocationResponse> call, Throwable t) {
                // Network or parsing failure: shows the connection error and the retry button,
                // which onResponse never shows.
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

    private void addMarkersOnMap() {
        // An empty list only raises a toast; the code below still runs, so the filter list holds
        // just the "all" entry.
        if (organizationLocations.isEmpty()) {
            Toast.makeText(getActivity(), "No Organizations!", Toast.LENGTH_SHORT).show();
        }
        orgNames = new ArrayList<>();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        String allorgName = getString(R.string.all);
        orgNames.add(allorgName);
        // Each latitude and longitude arrives as a string and is parsed with Double.parseDouble; a
        // bad value throws NumberFormatException into the catch in onResponse, and markers added
        // before it stay on the map.
        for (int i = 0; i < organizationLocations.size(); i++) {
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())))
                    .title(organizationLocations.get(i).getOrganizationName()));
            builder.include(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())));
            orgNames.add(organizationLocations.get(i).getOrganizationName());
        }
        // The filter button is wired only after a successful load, so before that tapping it does
        // nothing.
        filter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filter_view = (RelativeLayout) dialog.findViewById(R.id.filter_view);
                // Tapping the popup's outer view closes the dialog.
                filter_view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();

                    }
                });

                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.item_list);
                EditText searchText = (EditText) dialog.findViewById(R.id.search_box);

                recyclerView.setHasFixedSize(true);
                // use a linear layout manager
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A fresh adapter over the full orgNames is made each time the dialog opens, so an
                // earlier search is not kept.
                adapter = new FilterAdapter(orgNames);


                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(adapter);


                searchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Filtering runs after every edit, so the list narrows with each typed
                        // character and widens again on deletion.
                        filter(s.toString());
                    }
                });
                dialog.show();
            }

        });
        // build() needs at least one included point; with an empty list it throws
        // IllegalStateException, which the catch in onResponse prints, after the filter listener
        // above is already set.
        final LatLngBounds bounds = builder.build();
        // A bounds-based camera update needs the map laid out, so it waits for onMapLoaded; 100 is
        // the padding in pixels around the bounds, and the filter card appears only after the
        // camera moves.
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
                googleMap.animateCamera(cu);
                filterCard.setVisibility(View.VISIBLE);
            }
        });

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Registered after the markers are added; every marker, including those onOrgSelected adds
        // later, opens the details dialog through onMarkerClick.
        googleMap.setOnMarkerClickListener(this);
    }

    /**
     * Case-insensitive substring match over orgNames, in the same order; typing "lib" keeps
     * "Library" and "Main Library", and empty text keeps every entry, "all" label included.
     */
    private void filter(String text) {
        List<String> filterdNames = new ArrayList<>();
        for (String s : orgNames) {
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.filterList((ArrayList<String>) filterdNames);
    }

    /*show markers of the selected organization, or of all organizations*/
    public static void onOrgSelected(String orgName) {
        // Every marker is removed first, so the map shows only what this call adds back.
        googleMap.clear();
        if (currentContext != null) {
            // The "all" label is the same string addMarkersOnMap put first in orgNames, compared
            // ignoring case, so choosing it restores every marker and refits the camera with 100
            // pixels of padding.
            if (orgName.equalsIgnoreCase(currentContext.getResources().getString(R.string.all))) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < organizationLocations.size(); i++) {
                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())))
                            .title(organizationLocations.get(i).getOrganizationName()));
                    builder.include(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())));
                }
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                googleMap.animateCamera(cu);
            } else {
                for (int i = 0; i < organizationLocations.size(); i++) {
                    // Names are compared ignoring case; each match gets a marker and its own
                    // animation, and each later animation replaces the earlier one, so the last
                    // match ends up centred.
                    if (organizationLocations.get(i).getOrganizationName().equalsIgnoreCase(orgName)) {

                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())))
                                .title(organizationLocations.get(i).getOrganizationName()));
                        try {
                            // The bounds hold the one point twice; the camera move below uses a
                            // position, not these bounds.
                            bounds = new LatLngBounds.Builder()
                                    .include(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())))
                                    .include(new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())))
                                    .build();

                            // Centres on the organization at zoom 15.5 and keeps the current tilt
                            // and bearing, animating over 1000 ms with no completion callback.
                            CameraPosition cameraPosition = new CameraPosition(
                                    new LatLng(Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLat()), Double.parseDouble(organizationLocations.get(i).getOrganizationLoc().getLng())), 15.5f, googleMap.getCameraPosition().tilt, googleMap.getCameraPosition().bearing);
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        }
    }

}
