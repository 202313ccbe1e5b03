package uqu.edu.sa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.NotificationsCountResponse;
import uqu.edu.sa.APIHandler.Response.NotificationsResponse;
import uqu.edu.sa.Model.NotificationItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.activities.NotificationsActivity;
import uqu.edu.sa.adapters.NotificationAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class NewMessageFragmnet extends Fragment {

    Boolean loadmore = false;
    private int pagenum = 00;
    private int totalpage = 1;
    ProgressBar progressBar, loadingimage;

    RecyclerView mRecyclerView;
    private Context mContext;
    private NotificationAdapter mNewsAdapter;
    private NotificationItem mNewsItem;
    private TextView noData;
    private Button tryagainbtn;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<NotificationItem> notificationItems = new ArrayList<>();

    public static NewMessageFragmnet newInstance() {
        return new NewMessageFragmnet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

    }


    NewMessageReceiver newMessageReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View convertView = inflater.inflate(R.layout.notification_activity, container, false);
        mContext = getActivity();
        progressBar = convertView.findViewById(R.id.progressBar);
        loadingimage = convertView.findViewById(R.id.loadingimage);
        mRecyclerView = convertView.findViewById(R.id.recyclerView);
        noData = convertView.findViewById(R.id.tv_no_data);
        mSwipeRefreshLayout = convertView.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = convertView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newMessageReceiver.onReceive(mContext, null);

            }
        });

        newMessageReceiver = new NewMessageReceiver();
        return convertView;
    }

    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(newMessageReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().registerReceiver(newMessageReceiver, new IntentFilter("new.message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        if (Utils.isNetworkConnected()) {
            getMessages(loadmore);
            getCount();
        } else {

            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }


        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }

                    void refreshItems() {

                        mRecyclerView.removeAllViewsInLayout();
                        mNewsAdapter.notifyDataSetChanged();
                        loadmore = false;
                        pagenum = 00;
                        totalpage = 1;
                        notificationItems = new ArrayList<>();
                        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        NewMessageFragmnet.this.setupRecyclerView(mLayoutManager);
                        if (Utils.isNetworkConnected()) {
                            NewMessageFragmnet.this.getMessages(loadmore);
                            getCount();

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }

                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );


    }

    public void setupRecyclerView(final RecyclerView.LayoutManager mLayoutManager) {

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mNewsAdapter = new NotificationAdapter(mContext, notificationItems);
        mRecyclerView.setAdapter(mNewsAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                pagenum = pagenum + 11;
                if (pagenum <= totalpage) {
                    loadmore = true;
                    NewMessageFragmnet.this.getMessages(loadmore);

                }
            }
        });
    }

    private void getMessages(final boolean loadMore) {

        if (loadmore = loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        String token = PrefManager.getUserToken(mContext);
        Call<NotificationsResponse> call = apiService.listMessages(token, pagenum, pagenum + 10);
        call.enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                if (response.body() != null) {
                    if (response.body().getMessage() != null) {
                        new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                    } else
                        new Utils().checkTokenValidation(response.code(), null);
                } else
                    new Utils().checkTokenValidation(response.code(), null);

                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                NotificationsResponse resget = response.body();
                if (response.isSuccessful()) {

                    try {

                        String status = resget.getStatus();

                        if (status.equals("success")) {

                            int start = notificationItems.size();
                            if (resget.getData().getMessages() != null) {
                                for (int i = 0; i < resget.getData().getMessages().size(); i++) {
                                    if (resget.getData().getMessages().get(i).getMessageStatus() != 8) {
                                        mNewsItem = new NotificationItem();
                                        mNewsItem.setTitle(resget.getData().getMessages().get(i).getTitle());
                                        mNewsItem.setAt(resget.getData().getMessages().get(i).getAt());
                                        mNewsItem.setMessageID(resget.getData().getMessages().get(i).getMessageID());
                                        mNewsItem.setMessageStatus(resget.getData().getMessages().get(i).getMessageStatus());
                                        if (resget.getData().getMessages().get(i).getBy() != null) {
                                            mNewsItem.setName_ar(resget.getData().getMessages().get(i).getBy().getName_ar());
                                            mNewsItem.setName_en(resget.getData().getMessages().get(i).getBy().getName_en());
                                            mNewsItem.setID(resget.getData().getMessages().get(i).getBy().getID());
                                            mNewsItem.setEmail(resget.getData().getMessages().get(i).getBy().getEmail());

                                        }
                                        if (!contains(notificationItems, resget.getData().getMessages().get(i).getMessageID())) {
                                            notificationItems.add(mNewsItem);
                                        }
                                    }
                                }
                            }

                            {
                                totalpage = resget.getData().getTotal();
                                mNewsAdapter.notifyItemRangeInserted(start, notificationItems.size() - start);
                                if (notificationItems.isEmpty()) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);

                                }
                            }


                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);

                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        e.printStackTrace();
                    }


                } else {
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                t.printStackTrace();

                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    boolean contains(ArrayList<NotificationItem> array, int messageid) {

        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getMessageID() == messageid) {
                return true;
            }
        }
        return false;
    }

    private void getCount() {
        final ApiInterface api = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        Call<NotificationsCountResponse> callS = api.getNotificationsCount(6);
        callS.enqueue(new Callback<NotificationsCountResponse>() {
            @Override
            public void onResponse(Call<NotificationsCountResponse> call, Response<NotificationsCountResponse> res) {
                if (res.body() != null) {
                    if (res.body().getMessage() != null) {
                        new Utils().checkTokenValidation(res.code(), res.body().getMessage());
                    } else
                        new Utils().checkTokenValidation(res.code(), null);
                } else
                    new Utils().checkTokenValidation(res.code(), null);


                if (res.isSuccessful()) {

                    try {
                        NotificationsCountResponse resget = res.body();
                        String status = resget.getStatus();
                        if (status.equals("success")) {
                            MainActivity.setNotifCounter(String.valueOf(resget.getData()));
                            HomeFragment.setNotifCounter(String.valueOf(resget.getData()));
                            PrefManager.saveNotifCount(mContext, String.valueOf(resget.getData()));
                            NotificationsActivity.setNotifCounter(String.valueOf(resget.getData()));
                            new Utils().setNotificationCount(mContext, resget.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<NotificationsCountResponse> call, Throwable t) {
                t.printStackTrace();

            }
        });


    }


    public class NewMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            NotificationsActivity.setNotifCounter(PrefManager.getNotifCount(mContext));
            mRecyclerView.removeAllViewsInLayout();
            mNewsAdapter.notifyDataSetChanged();
            loadmore = false;
            pagenum = 00;
            totalpage = 1;
            notificationItems = new ArrayList<>();
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            NewMessageFragmnet.this.setupRecyclerView(mLayoutManager);
            if (Utils.isNetworkConnected()) {
                NewMessageFragmnet.this.getMessages(loadmore);
                getCount();

            } else {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }


        }
    }
}
