/*
 * Sends notifications and fetches the sender's permissions with Retrofit calls to the notification
 * server, then reports each result to the presenter. initModel must run first: every method uses
 * the stored presenter, and every callback uses the stored context for string resources or
 * preferences. The send methods copy the Java lists into JSONArray values and choose an endpoint
 * from whether a url is given and which of the group and section lists are non-empty. They then
 * enqueue the call asynchronously. Each callback first hands the HTTP code and server message to
 * token validation, then turns the outcome into a message and code for the presenter;
 * getPermission instead stores role flags in PrefManager.
 */
package uqu.edu.sa.features.SendNotification.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.MobileSendResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.SendNotification.mvp.contract.SendNotificationContract;
import uqu.edu.sa.features.SendNotification.mvp.presenter.SendNotificationPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SendNotificationModel extends BaseModel implements SendNotificationContract.Model {

    /**
     * Receiver of every result callback; it is set by initModel, not by the constructor.
     */
    SendNotificationPresenter presenter;
    /**
     * Used to resolve localized result strings and as the PrefManager context.
     */
    Context context;

    public SendNotificationModel(ICommonRepository repo) {
        super(repo);
    }


    /**
     * Stores the presenter and context that all later requests and callbacks depend on.
     */
    @Override
    public void initModel(SendNotificationPresenter moduleLabPresenter, Context activity) {

        this.presenter = moduleLabPresenter;
        this.context = activity;

    }

    /**
     * Chooses among six endpoints. Example: url null, grpLs [3, 5] and SecLs empty selects
     * sendMobileSMSGroups with the group array [3,5].
     */
    @Override
    public void sendMessage(int recipientType, int sendType, String title, String msg, String url, ArrayList<Integer> grpLs, JSONArray SecLs, int userId) {
        // The busy dialog is shown before the request is built; nothing in this model hides it.
        presenter.showMainDialog();


        ApiInterface apiService = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<MobileSendResponse> call = null;

        // Integer ids are copied in list order because the endpoints take JSON arrays.
        JSONArray grpJSONList = new JSONArray();

        for (int g = 0; g < grpLs.size(); g++) {
            grpJSONList.put(grpLs.get(g));
        }

        // A null url selects the SMS endpoints, which take no url argument.
        if (url == null) {
            // The combined groups-and-sections test must come first, or a request with both lists
            // would go only to the groups endpoint.
            if (!grpLs.isEmpty() && SecLs.length() != 0)
                call = apiService.sendMobileSMSCoursesGroups(recipientType, sendType, title, msg, grpJSONList, SecLs, userId);
            else if (!grpLs.isEmpty())
                call = apiService.sendMobileSMSGroups(recipientType, sendType, title, msg, grpJSONList, userId);
            else if (SecLs.length() != 0)
                call = apiService.sendMobileSMSCourses(recipientType, sendType, title, msg, SecLs, userId);

        } else {
            if (!grpLs.isEmpty() && SecLs.length() != 0)
                call = apiService.sendMobileCoursesGroups(recipientType, sendType, title, msg, url, grpJSONList, SecLs, userId);
            else if (!grpLs.isEmpty())
                call = apiService.sendMobileGroups(recipientType, sendType, title, msg, url, grpJSONList, userId);
            else if (SecLs.length() != 0)
                call = apiService.sendMobileCourses(recipientType, sendType, title, msg, url, SecLs, userId);
        }

        // Enqueued asynchronously, so the method returns before any result arrives; one of the two
        // callbacks reports the outcome later.
        call.enqueue(new Callback<MobileSendResponse>() {
            @Override
            public void onResponse(Call<MobileSendResponse> call, Response<MobileSendResponse> response) {
                // Token validation runs on every response before the outcome is handled, receiving
                // the server message or null when the body or its message is missing.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);


                MobileSendResponse res = response.body();
                // A successful HTTP response whose status is not "success" reports the generic
                // error text.
                if (response.isSuccessful()) {
                    // The status comparison ignores case, so "SUCCESS" also counts.
                    if (res.getStatus().equalsIgnoreCase("success")) {
                        try {
                            // Data equal to "true" becomes the localized success text; any other
                            // data is shown as sent. Example: data "true" gives the success
                            // string, while data "Sent to 12" is passed through unchanged.
                            String msg = res.getData().equals("true") ? context.getResources().getString(R.string.sendـsuccessfull) : String.valueOf(res.getData());
                            presenter.oncCompleteSendMessage(msg, response.code());

                        } catch (Exception e) {
                            e.printStackTrace();
                            presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());

                        }
                    } else {
                        presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());
                    }
                } else {
                    try {
                        // For a non-2xx response the error body is parsed as JSON and its
                        // "message" field is forwarded; if the body cannot be read or parsed, the
                        // generic error text is sent instead.
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (obj.optString("message") != null)
                            presenter.oncCompleteSendMessage(obj.optString("message"), response.code());
                        else presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());

                    }
                }
            }

            @Override
            public void onFailure(Call<MobileSendResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks that no HTTP response arrived, which sets it apart from real status
                // codes.
                presenter.oncCompleteSendMessage(context.getResources().getString(R.string.connectionerror), 0);
            }
        });

    }

    /**
     * Adds department and filter lists to sendMessage's choices, and has a final branch for when
     * both the group and section lists are empty. Example: url "x" with grpLs and SecLs empty and
     * deptLs [7] still calls sendMobileFiltersGroups, carrying the department array.
     */
    @Override
    public void sendMessageDept(int recipientType, int sendType, String title, String msg, String url, ArrayList<Long> deptLs, ArrayList<Integer> depLs, ArrayList<Integer> grpLs, JSONArray SecLs, int userId) {
        presenter.showMainDialog();

        ApiInterface apiService = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        Call<MobileSendResponse> call = null;

        JSONArray grpJSONList = new JSONArray();

        for (int g = 0; g < grpLs.size(); g++) {
            grpJSONList.put(grpLs.get(g));
        }
        // depLs holds integer values and deptLs long values; each is copied in list order into its
        // own JSONArray.
        JSONArray fiterJSONList = new JSONArray();

        for (int g = 0; g < depLs.size(); g++) {
            fiterJSONList.put(depLs.get(g));
        }
        JSONArray deptJSONList = new JSONArray();

        for (int g = 0; g < deptLs.size(); g++) {
            deptJSONList.put(deptLs.get(g));
        }
        // The branches test for a present url first, the reverse order of sendMessage; the
        // non-null branch uses the endpoints that take a url.
        if (url != null) {
            if (!grpLs.isEmpty() && SecLs.length() != 0)
                call = apiService.sendMobileFiltersGroups(recipientType, sendType, title, msg, url,deptJSONList, fiterJSONList, grpJSONList, SecLs, userId);
            else if (!grpLs.isEmpty())
                call = apiService.sendMobileGroups(recipientType, sendType, title, msg, url, grpJSONList, userId);
            else if (SecLs.length() != 0)
                call = apiService.sendMobileFilters(recipientType, sendType, title, msg, url, deptJSONList, fiterJSONList, SecLs, userId);
            else
                call = apiService.sendMobileFiltersGroups(recipientType, sendType, title, msg, url,deptJSONList, fiterJSONList, grpJSONList, SecLs, userId);

        } else {
            // The SMS branch checks the same four cases in the same order, without the url
            // argument.
            if (!grpLs.isEmpty() && SecLs.length() != 0)
                call = apiService.sendMobileSMSFiltersGroups(recipientType, sendType, title, msg, deptJSONList, fiterJSONList, grpJSONList, SecLs, userId);
            else if (!grpLs.isEmpty())
                call = apiService.sendMobileSMSGroups(recipientType, sendType, title, msg, grpJSONList, userId);
            else if (SecLs.length() != 0)
                call = apiService.sendMobileSMSFilters(recipientType, sendType, title, msg, deptJSONList, fiterJSONList, SecLs, userId);
            else call = apiService.sendMobileSMSFiltersGroups(recipientType, sendType, title, msg, deptJSONList, fiterJSONList, grpJSONList, SecLs, userId);

        }
        // The callbacks map outcomes to presenter calls exactly as in sendMessage, so a change to
        // one should be mirrored in the other.
        call.enqueue(new Callback<MobileSendResponse>() {
            @Override
            public void onResponse(Call<MobileSendResponse> call, Response<MobileSendResponse> response) {
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);


                MobileSendResponse res = response.body();
                if (response.isSuccessful()) {
                    if (res.getStatus().equalsIgnoreCase("success")) {
                        try {
                            String msg = res.getData().equals("true") ? context.getResources().getString(R.string.sendـsuccessfull) : String.valueOf(res.getData());
                            presenter.oncCompleteSendMessage(msg, response.code());

                        } catch (Exception e) {
                            e.printStackTrace();
                            presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());

                        }
                    } else {
                        presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());
                    }
                } else {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (obj.optString("message") != null)
                            presenter.oncCompleteSendMessage(obj.optString("message"), response.code());
                        else
                            presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.oncCompleteSendMessage(context.getResources().getString(R.string.error), response.code());

                    }
                }
            }

            @Override
            public void onFailure(Call<MobileSendResponse> call, Throwable t) {
                t.printStackTrace();
                t.printStackTrace();
                // As in sendMessage, code 0 signals that no HTTP response was received.
                presenter.oncCompleteSendMessage(context.getResources().getString(R.string.connectionerror), 0);
            }
        });


    }

    /**
     * Unlike the send methods, this request shows no busy dialog; it reports only a boolean to the
     * presenter.
     */
    @Override
    public void getPermission() {
        ApiInterface apiService = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        Call<PermissionsResponse> call = apiService.getPermissions();
        call.enqueue(new Callback<PermissionsResponse>() {
            @Override
            public void onResponse(Call<PermissionsResponse> call, Response<PermissionsResponse> response) {
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);


                if (response.isSuccessful()) {
                    try {
                        PermissionsResponse perm = response.body();
                        // This status check is case-sensitive, unlike the send methods, so
                        // "SUCCESS" is treated as a failure here.
                        if (perm.getStatus().equals("success")) {
                            // Both role flags are read from the response data and saved, so later
                            // screens can check roles without another request.
                            PrefManager.setIsInstructor(context, perm.getData().getIsInstructor());
                            PrefManager.setIsDept(context, perm.getData().getIsDept());
                            // The whole response is serialized with Gson and stored as one string,
                            // so it can be rebuilt later from preferences.
                            Gson gson = new Gson();
                            String json = gson.toJson(perm);
                            PrefManager.setUserPerm(context, json);
                            presenter.onGetPermissions(true);
                        } else {
                            // Every failure path clears both role flags, so a flag from an earlier
                            // successful call never survives a failed one.
                            PrefManager.setIsInstructor(context, false);
                            PrefManager.setIsDept(context, false);
                            presenter.onGetPermissions(false);
                        }
                    } catch (Exception e) {
                        // Covers a null body or data, or any error while saving, by treating the
                        // user as having no permissions.
                        e.printStackTrace();
                        PrefManager.setIsInstructor(context, false);
                        PrefManager.setIsDept(context, false);
                        presenter.onGetPermissions(false);
                    }
                } else {
                    PrefManager.setIsInstructor(context, false);
                    PrefManager.setIsDept(context, false);
                    presenter.onGetPermissions(false);
                }
            }

            @Override
            public void onFailure(Call<PermissionsResponse> call, Throwable t) {
                // A network failure also clears both flags and reports false.
                t.printStackTrace();
                PrefManager.setIsInstructor(context, false);
                PrefManager.setIsDept(context, false);
                presenter.onGetPermissions(false);
            }
        });

    }
}
