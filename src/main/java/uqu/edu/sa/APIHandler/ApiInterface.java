/*
 * Declares the app's remote HTTP endpoints as a Retrofit service interface. Retrofit reads each
 * method's annotations to build a request: the relative path with its {placeholders} filled, query
 * parameters, form fields or a converted body, and headers. The registered converter then parses
 * the reply into the declared response type. Methods returning Call are one-shot and must be
 * executed or enqueued, while methods returning Observable run when subscribed. Nothing is shared
 * between calls: the user token, ids, semester and course keys, paging limits and offsets and the
 * language code are all passed on every call, so callers must hold and thread them through.
 */
package uqu.edu.sa.APIHandler;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uqu.edu.sa.APIHandler.Response.AboutUQUCatsResponse;
import uqu.edu.sa.APIHandler.Response.AboutUQUDetailsResponse;
import uqu.edu.sa.APIHandler.Response.BenefitsCouncilsEjadaResponse;
import uqu.edu.sa.APIHandler.Response.BenefitsMandatesEjadaResponse;
import uqu.edu.sa.APIHandler.Response.BenefitsOvertimeEjadaResponse;
import uqu.edu.sa.APIHandler.Response.ContactDetailsResponse;
import uqu.edu.sa.APIHandler.Response.ContactUsResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicRecommendationsResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.APIHandler.Response.EventsCatsResponse;
import uqu.edu.sa.APIHandler.Response.EventsDetailsResponse;
import uqu.edu.sa.APIHandler.Response.FilterDataResponse;
import uqu.edu.sa.APIHandler.Response.GPAMarkListResponse;
import uqu.edu.sa.APIHandler.Response.GetGroupsResponse;
import uqu.edu.sa.APIHandler.Response.GetSemestersResponse;
import uqu.edu.sa.APIHandler.Response.GetSubjectStudentsResponse;
import uqu.edu.sa.APIHandler.Response.GetSubjectsResponse;
import uqu.edu.sa.APIHandler.Response.GetTokenResponse;
import uqu.edu.sa.APIHandler.Response.GetUserTokenResponse;
import uqu.edu.sa.APIHandler.Response.IntervensionsPushResponse;
import uqu.edu.sa.APIHandler.Response.LoginResponse;
import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.MarkAsReadResponse;
import uqu.edu.sa.APIHandler.Response.NewsCatsResponse;
import uqu.edu.sa.APIHandler.Response.NewsDetailsResponse;
import uqu.edu.sa.APIHandler.Response.NotificationDetailsResponse;
import uqu.edu.sa.APIHandler.Response.NotificationsCountResponse;
import uqu.edu.sa.APIHandler.Response.NotificationsResponse;
import uqu.edu.sa.APIHandler.Response.OrganizationsLocationResponse;
import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.APIHandler.Response.RangeResponse;
import uqu.edu.sa.APIHandler.Response.RasilReceiversResponse;
import uqu.edu.sa.APIHandler.Response.RasilReportsResponse;
import uqu.edu.sa.APIHandler.Response.RemoveMessagesResponse;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.APIHandler.Response.ResponseWithPayLoadModel;
import uqu.edu.sa.APIHandler.Response.SalariesEjadaResponse;
import uqu.edu.sa.APIHandler.Response.SalaryDetailsResponseEjada;
import uqu.edu.sa.APIHandler.Response.SendNotifGetFiltersResponse;
import uqu.edu.sa.APIHandler.Response.SocietySearchResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportDetailsResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportSummaryResponse;
import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.APIHandler.Response.StudentDegreesResponse;
import uqu.edu.sa.APIHandler.Response.StudentStudyPlanResponse;
import uqu.edu.sa.APIHandler.Response.TransactionResponse;
import uqu.edu.sa.APIHandler.Response.UnregisterFirebaseTokenResponse;
import uqu.edu.sa.APIHandler.Response.UpdateDeviceTokenResponse;
import uqu.edu.sa.APIHandler.Response.WhoSenderResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceFiltered;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceShortageYears;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceshortagesummaryResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AcademicChangesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AllowancesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceOperationResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsSummeryResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsBillsYearsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsYearsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsbillsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitscouncilsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsmandatesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsovertimeResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.ClaimsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.CourseStatusResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.CurrentSemesterResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.DaysResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorLoadResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseRoomsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.MarksCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.MarksStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.MobileSendResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.PunishmentResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.RewardDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.RewardsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SalariesFilteredResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SalariesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SalaryDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SaveMarksUploadResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SemestersResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SendEmailResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SocietySearch;
import uqu.edu.sa.APIHandler.ResponseOracle.SpecialtyChangesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StatusListResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentOfferedCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemesterResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesWeeklyMaxmintimeResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesWeeklyResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentStudyPlanLevelResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentStudyPlanPrerequisiteCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.TeachingdayResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.TimesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.UpComingCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.WeeksResponse;
import uqu.edu.sa.Model.AttenanceOperationItem;
import uqu.edu.sa.Model.MarksStudentsItem;
import uqu.edu.sa.Model.PostSessionData;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeFollowRequestDelete;
import uqu.edu.sa.features.marksChange.mvvm.models.StudentItemNewData;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.ContractCreationBody;

public interface ApiInterface {
    @POST("Users/Auth")
    @FormUrlEncoded
    Call<LoginResponse> login(@Field("username") String username, @Field("password") String password,
                              @Field("authToken") String authToken, @Field("deviceOsVersion") String deviceOsVersion,
                              @Field("deviceSerial") String deviceSerial, @Field("deviceName") String deviceName,
                              @Field("deviceBrand") String deviceBrand, @Field("authTokenAppName") String authTokenAppName,
                              @Field("authTokenPlatform") String authTokenPlatform, @Field("deviceToken") String deviceToken,
                              @Field("userInfo") String userInfo);

    /**
     * Sends only the device token and serial. These are the same two identifying fields that
     * updateDeviceToken sends, so both calls should get the same values for the same device.
     */
    @POST("Usr/RevokeAuthToken")
    @FormUrlEncoded
    Call<UnregisterFirebaseTokenResponse> unregisterFireBaseToken(@Field("deviceToken") String deviceToken,
                                                                  @Field("deviceSerial") String deviceSerial);

    /**
     * Sends the device token and serial together with OS version, name and brand, matching the
     * device fields that login also posts. It carries no user-token header.
     */
    @POST("Usr/UpdateDeviceTokenLastSeen")
    @FormUrlEncoded
    Call<UpdateDeviceTokenResponse> updateDeviceToken(@Field("deviceToken") String deviceToken,
                                                      @Field("deviceOsVersion") String deviceOsVersion,
                                                      @Field("deviceSerial") String deviceSerial,
                                                      @Field("deviceName") String deviceName,
                                                      @Field("deviceBrand") String deviceBrand);

    /**
     * The user token goes in a request header, while from and to go in the form body as integers.
     * For example, from=0 and to=20 sends the body from=0&to=20.
     */
    @POST("Sender/ListMessages")
    @FormUrlEncoded
    Call<NotificationsResponse> listMessages(@Header("x-uqu-user-token") String user_token,
                                             @Field("from") int from, @Field("to") int to);

    /**
     * Looks up one message by its id, which is sent as the form field messageID. Like
     * listMessages, it authenticates through the user-token header.
     */
    @POST("Sender/getMessage")
    @FormUrlEncoded
    Call<NotificationDetailsResponse> MessagesDetails(@Header("x-uqu-user-token") String user_token,
                                                      @Field("messageID") int messageID);

    /**
     * Posts user_id as the only form field and sends no user-token header from this interface.
     */
    @POST("Usr/LoginAsUserByUserToken")
    @FormUrlEncoded
    Call<GetUserTokenResponse> getTokenByUserId(@Field("user_id") int user_id);

    /**
     * Posts employeeID as the only form field to the v1/test/gettoken path. The result is parsed
     * as GetTokenResponse, a different type from the one getTokenByUserId returns.
     */
    @POST("v1/test/gettoken")
    @FormUrlEncoded
    Call<GetTokenResponse> getTokenById(@Field("employeeID") int employeeID);

    /**
     * Sends the integer form fields cid, id and type. intervensionPushAdmin posts to this same
     * path and only adds employeeID.
     */
    @POST("v1/notifications/send")
    @FormUrlEncoded
    Call<IntervensionsPushResponse> intervensionPush(@Field("cid") int cid, @Field("id") int id,
                                                     @Field("type") int type);

    /**
     * Sends the same cid, id and type as intervensionPush to the same path, with one extra
     * employeeID field.
     */
    @POST("v1/notifications/send")
    @FormUrlEncoded
    Call<IntervensionsPushResponse> intervensionPushAdmin(@Field("cid") int cid, @Field("id") int id,
                                                          @Field("type") int type, @Field("employeeID") int employeeID);

    /**
     * Retrofit turns the JSONArray into a string for the form field, by default through its
     * toString(), which gives JSON text. For example, ids 3 and 7 are sent URL-encoded as "[3,7]".
     */
    @POST("Sender/removeMessages")
    @FormUrlEncoded
    Call<RemoveMessagesResponse> removeMessages(@Header("x-uqu-user-token") String user_token,
                                                @Field("messagesIDs") JSONArray messagesIDs);

    // councils
    @GET("v1/Home")
    Call<CouncilsCommiteeResponse> getCouncils(@Query("lang") String lang);

    /**
     * The council id is placed in the path and the language code goes in the query. For example,
     * id 5 with lang "en" requests v1/members/5?lang=en.
     */
    @GET("v1/members/{id}")
    Call<CouncilsMembers> getCouncilsMembers(@Path("id") int id, @Query("lang") String lang);

    /**
     * PostSessionData is serialized by the Retrofit converter into the request body, so this POST
     * is not form-encoded. The language code still travels as a URL query parameter.
     */
    @POST("v1/Session")
    Call<CouncilsSessionsResponse> getCouncilsSessions(@Body PostSessionData postSessionData, @Query("lang") String lang);

    // get data of a meeting
    @GET("v1/Topics/{id}/{sessionID}")
    Call<CouncilSessionTopicsResponse> getCouncilSessionTopics(@Path("id") int id,
                                                               @Path("sessionID") int sessionID,
                                                               @Query("lang") String lang);

    /**
     * Both ids are placed in the path and no language query is sent. The path also has no v1
     * prefix, unlike the other council endpoints nearby.
     */
    @GET("Topics/Recomendation/{id}/{topicID}")
    Call<CouncilSessionTopicRecommendationsResponse> getCouncilSessionTopicRecommendations(@Path("id") int id,
                                                                                           @Path("topicID") int topicID);

    // attend meeting
    @GET("v1/Attendance/{id}/{sessionID}")
    Call<CouncilSessionMembersResponse> getCouncilSessionMembers(@Path("id") int id,
                                                                 @Path("sessionID") int sessionID,
                                                                 @Query("lang") String lang);


    /**
     * The whole member list is serialized as the request body, normally a JSON array. The council
     * and session ids come only from the path.
     */
    @POST("v1/Attendance/{council_id}/{sessionID}")
    Call<CouncilSessionPostMember> postCouncilSessionMembers(@Path("council_id") int councilID,
                                                             @Path("sessionID") int sessionID,
                                                             @Body List<SessionMemeber> listMembers);


    // home cats
    @GET("Cms/EventsCats")
    Call<EventsCatsResponse> getEventCats();

    /**
     * Takes no arguments. The response type is the same NewsCatsResponse that getNewsforCategotry
     * returns for a single category.
     */
    @GET("Cms/NewsCats")
    Call<NewsCatsResponse> getNewsCats();

    // details
    @GET("Cms/Events/{id}")
    Call<EventsDetailsResponse> getEventDetails(@Path("id") long id);

    /**
     * The news id here is an int, while the event-details lookup just above takes a long.
     */
    @GET("Cms/News/{id}")
    Call<NewsDetailsResponse> getNewsDetails(@Path("id") int id);


    // list for one
    @GET("Cms/EventsCats/{id}")
    Call<EventsCatsResponse> getEventforCategotry(@Path("id") int id);

    /**
     * Adds a page query to the category path. For example, id 4 and page 2 requests
     * Cms/NewsCats/4?page=2. The matching events call above sends no page parameter.
     */
    @GET("Cms/NewsCats/{id}")
    Call<NewsCatsResponse> getNewsforCategotry(@Path("id") int id, @Query("page") int page);


    // about pages
    @GET("Cms/AboutUQU")
    Call<AboutUQUCatsResponse> getAboutUQUCats();

    /**
     * Fetches one page by id, presumably an id taken from the list returned by getAboutUQUCats.
     */
    @GET("Cms/Pages/{id}")
    Call<AboutUQUDetailsResponse> getAboutUQUDetails(@Path("id") int id);


    // classes & subjects
    @POST("Sender/getCourses")
    Call<GetSubjectsResponse> getSubjects();

    @POST("SingleApps/Community/getSemesters")
    Call<GetSemestersResponse> getScSemesters();

    /**
     * All five values are Strings and go in the form body. Any value passed as null is left out of
     * the request.
     */
    @FormUrlEncoded
    @POST("Sender/getStudents")
    Call<GetSubjectStudentsResponse> getSubjectStudents(@Field("id") String id, @Field("section") String sec, @Field("activityCode") String cat, @Field("campus") String focusSelcted, @Field("semester") String semester);


    // community
    @POST("SingleApps/Community/getStudentsDegrees")
    Call<StudentDegreesResponse> getStudentDegrees();

    /**
     * This call and both getSubDept overloads post to the same listOrgs path. They differ only in
     * which form fields they send; this one sends none, so the body is empty.
     */
    @POST("SingleApps/Community/listOrgs")
    Call<MainDeptResponse> getMainDept();

    /**
     * Adds only belongsTo to the listOrgs request.
     */
    @FormUrlEncoded
    @POST("SingleApps/Community/listOrgs")
    Call<MainDeptResponse> getSubDept(@Field("belongsTo") int belongsTo);

    /**
     * Java overloading picks this version when isAcademic is also given. Both ints are then sent
     * as form fields to the same path.
     */
    @FormUrlEncoded
    @POST("SingleApps/Community/listOrgs")
    Call<MainDeptResponse> getSubDept(@Field("belongsTo") int belongsTo, @Field("isAcademic") int isAcademic);

    /**
     * Mixes two kinds of parameters. The seven search fields go in the form body, where nulls are
     * omitted, while page goes in the URL query string.
     */
    @FormUrlEncoded
    @POST("SingleApps/Community/communitySearch")
    Call<SocietySearchResponse> society_search(@Field("type") String type,
                                               @Field("mainDept") String mainDept,
                                               @Field("subDept") String subDept,
                                               @Field("gender") String gender,
                                               @Field("name") String name,
                                               @Field("studentDegree") String studentDegree,
                                               @Field("semester") String semester,
                                               @Query("page") int page);


    //contacts page
    @GET("SingleApps/Contacts")
    Call<ContactUsResponse> getContactUsDataCateg();

    /**
     * Fetches one contact entry by id, presumably an id taken from the category list above.
     */
    @GET("SingleApps/Contacts/{id}")
    Call<ContactDetailsResponse> getContactDetails(@Path("id") int id);

    /**
     * Takes no arguments and sends no token.
     */
    @GET("SingleApps/Maps")
    Call<OrganizationsLocationResponse> getOrganizationsLocation();


    // gpa
    @GET("SingleApps/Gpa")
    Call<GPAMarkListResponse> getstudentcoursesandmarklist(@Header("x-uqu-user-token") String user_token);

    /**
     * Both maps are written into the same form body, courses first and then marks, so a key
     * present in both maps is sent twice. Retrofit throws IllegalArgumentException if either map
     * is null or holds a null key or value.
     */
    @FormUrlEncoded
    @POST("SingleApps/Gpa")
    Call<GPAMarkListResponse> getstudentgpa(@Header("x-uqu-user-token") String user_token,
                                            @FieldMap Map<String, String> courses,
                                            @FieldMap Map<String, String> marks);


    //rasil
    @POST("Sender/getStatuses")
    Call<Map<String, String>> getRasilStatuses(@Query("lang") String lang);

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("Sender/getPermission")
    Call<PermissionsResponse> getPermissions();

    /**
     * All three arguments go in the query string. isDept is sent as an int, not as a boolean.
     */
    @GET("Sender/getGroups")
    Call<GetGroupsResponse> getGroups(@Query("type") String type, @Query("senderID") int senderID,
                                      @Query("isDept") int isDept);

    /**
     * The form field names start with capital letters, exactly as the server expects them. isDept
     * is sent as an int.
     */
    @FormUrlEncoded
    @POST("Sender/Send")
    Call<SendEmailResponse> sendEmail(@Field("SenderAPIKey") String senderApiKey, @Field("MessageType") String messageType,
                                      @Field("MessageContent") String messageContent, @Field("ReceiversDirect") String receiversDirect,
                                      @Field("MessageTitle") String messageTitle, @Field("IsDept") int isDept,
                                      @Field("ReplyToName") String replyToName, @Field("ReplyToEmail") String replyToEmail);

    /**
     * Sends the course selection as the courses JSON array. All seven mobile-send variants post to
     * Sender/MobileSend and differ only in which array fields they include.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileCourses(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                               @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                               @Field("messageTitle") String messageTitle, @Field("courses") JSONArray ids,
                                               @Field("count") int smsCount);

    /**
     * Sends the filter-based selection as three arrays: ready ids, people counts and filter types.
     * The server presumably reads these as parallel arrays, so the caller should keep them the
     * same length.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileFilters(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                               @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                               @Field("messageTitle") String messageTitle, @Field("ready") JSONArray ids,
                                               @Field("people") JSONArray peopleCount, @Field("filters") JSONArray filterType,
                                               @Field("count") int smsCount);

    /**
     * Sends only the groups array. In this variant the message title is still included.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                              @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                              @Field("messageTitle") String messageTitle, @Field("groups") JSONArray groupsID,
                                              @Field("count") int smsCount);

    /**
     * Sends both the groups and courses arrays. The parameter named groupsID actually fills the
     * courses field.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileCoursesGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                                     @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                     @Field("messageTitle") String messageTitle, @Field("groups") JSONArray groups,
                                                     @Field("courses") JSONArray groupsID, @Field("count") int smsCount);

    /**
     * Combines the filter arrays with the groups array. It sends ready, people, groups and
     * filters, plus the count.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileFiltersGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                                     @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                     @Field("messageTitle") String messageTitle, @Field("ready") JSONArray ids,
                                                     @Field("people") JSONArray peopleCount, @Field("groups") JSONArray groupsID,
                                                     @Field("filters") JSONArray filterType, @Field("count") int smsCount);

    // sms
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileSMSCourses(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                               @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                  @Field("courses") JSONArray ids,
                                               @Field("count") int smsCount);

    /**
     * This is the SMS form of the filter send. It sends the same ready, people and filters arrays
     * as sendMobileFilters but has no messageTitle field.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileSMSFilters(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                               @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                  @Field("ready") JSONArray ids,
                                               @Field("people") JSONArray peopleCount, @Field("filters") JSONArray filterType,
                                               @Field("count") int smsCount);

    /**
     * This is the SMS form of the group send. It has no messageTitle field.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileSMSGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                              @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                 @Field("groups") JSONArray groupsID,
                                              @Field("count") int smsCount);

    /**
     * Sends both groups and courses with no title. As in the push variant, the parameter named
     * groupsID fills the courses field.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileSMSCoursesGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                                     @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                        @Field("groups") JSONArray groups,
                                                 @Field("courses") JSONArray groupsID, @Field("count") int smsCount);

    /**
     * Sends all four arrays (ready, people, groups and filters) with no title field.
     */
    @FormUrlEncoded
    @POST("Sender/MobileSend")
    Call<MobileSendResponse> sendMobileSMSFiltersGroups(@Field("senderID") int senderID, @Field("isDept") int isDept,
                                                     @Field("messageType") String messageType, @Field("messageContent") String messageContent,
                                                        @Field("ready") JSONArray ids,
                                                     @Field("people") JSONArray peopleCount, @Field("groups") JSONArray groupsID,
                                                     @Field("filters") JSONArray filterType, @Field("count") int smsCount);

    /**
     * The Java parameter signatureType is sent under the form name type.
     */
    @FormUrlEncoded
    @POST("Sender/whoSent")
    Call<WhoSenderResponse> postWhoSender(@Field("type") String signatureType,
                                          @Field("signature") String signature,
                                          @Field("receiver") String receiver);

    /**
     * A GET whose only input is the status query. It sends no user-token header.
     */
    @GET("Sender/countMessages")
    Call<NotificationsCountResponse> getNotificationsCount(@Query("status") int status);

    /**
     * This POST carries only query parameters, so its body is empty. page, limit and offset are
     * all sent as the caller gives them; for example page=1, limit=10, offset=0.
     */
    @POST("Sender/getReports")
    Call<RasilReportsResponse> getRasilReports(@Query("senderID")int senderID,
                                               @Query("isDept")int isDept,
                                               @Query("page")int page,
                                               @Query("limit")int limit,
                                               @Query("offset")int offset,
                                               @Query("lang") String lang);

    /**
     * Uses the same paging and language queries as getRasilReports and adds messageID to choose
     * which message's receivers are listed.
     */
    @POST("Sender/getReceivers")
    Call<RasilReceiversResponse> getRasilReceivers(@Query("messageID")int messageID,
                                               @Query("senderID")int senderID,
                                               @Query("isDept")int isDept,
                                               @Query("page")int page,
                                               @Query("limit")int limit,
                                               @Query("offset")int offset,
                                               @Query("lang") String lang);

    /**
     * A form POST whose isPush field is an int flag sent together with the name being searched.
     */
    @FormUrlEncoded
    @POST("Sender/Search")
    Call<SocietySearch> getSocietySearch(@Field("senderID")int senderID,
                                         @Field("isDept")int isDept,
                                         @Field("isPush")int isPush,
                                         @Field("name") String name);

    /**
     * Sends only senderID. The returned filter list is presumably what feeds the main and sub
     * arguments of the two getFilterData calls below.
     */
    @FormUrlEncoded
    @POST("Sender/getFilters")
    Call<SendNotifGetFiltersResponse> getFilters(@Field("senderID")int senderID);

    /**
     * Uses the same path and fields as getFilterData but parses the reply as RangeResponse. The
     * caller picks the method that matches the shape the server returns for the given main and sub
     * values.
     */
    @FormUrlEncoded
    @POST("Sender/getFilterData")
    Call<RangeResponse> getFilterRange(@Field("senderID")int senderID,
                                  @Field("main") String main,
                                  @Field("sub") String sub);

    /**
     * Shares the path and form fields of getFilterRange but parses the reply as
     * FilterDataResponse.
     */
    @FormUrlEncoded
    @POST("Sender/getFilterData")
    Call<FilterDataResponse> getFilterData(@Field("senderID")int senderID,
                                        @Field("main") String main,
                                        @Field("sub") String sub);

    /**
     * Sends only messageID and no user-token header, unlike the message list and details calls.
     */
    @FormUrlEncoded
    @POST("Sender/markAsRead")
    Call<MarkAsReadResponse> markAsRead(@Field("messageID")int messageID);

    // Users transaction
    @FormUrlEncoded
    @Headers(value = { "Accept: application/xml",
            "User-Agent: Retrofit-Sample-App",
            "Content-Type: application/x-www-form-urlencoded" })
    @POST("GetTransactionInfo")
    Call<TransactionResponse> getTransaction(@Field("TransactionNumber") String trasnNumber);


    // plan courses
    @GET("Plans/listPlans")
    Call<PlansScDegreeResponse> getPlanDegree(@Query("deptCode") int code);

    /**
     * All three values are optional Strings. A null one is left out of the query string.
     */
    @GET("Plans/getPlanCourses")
    Call<PlanCoursesResponse> getPlanCourses(@Query("major") String major,
                                             @Query("type") String type,
                                             @Query("edition") String edition);

    /**
     * Sends nine query parameters. The Java parameter course_edition is sent as courseEdition, and
     * null values are omitted from the URL.
     */
    @GET("Plans/getCourseDetails")
    Call<PlanCoursesDescResponse> getCourseDesc(@Query("courseNO") String courseNO,
                                                @Query("edition") String edition,
                                                @Query("courseEdition") String course_edition,
                                                @Query("activity") String activity,
                                                @Query("majorNO") String majorNO,
                                                @Query("planType") String planType,
                                                @Query("categoryCode") String categoryCode,
                                                @Query("groupSeq") String groupSeq,
                                                @Query("groupType") String groupType);

    /**
     * Hits the same commons/semesters GET as getCurrentSemester. Only the declared response type,
     * and so the converter's mapping of the reply, differs.
     */
    @GET("commons/semesters")
    Call<SemestersResponse> getSemesters();

    /**
     * Same request as getSemesters, parsed into CurrentSemesterResponse instead.
     */
    @GET("commons/semesters")
    Call<CurrentSemesterResponse> getCurrentSemester();

    /**
     * Three ints fill the path in order. For example, semesterid 3, week_code 2 and day_code 1
     * gives commons/semesters/3/2/1/teaching_day.
     */
    @GET("commons/semesters/{semesterid}/{week_code}/{day_code}/teaching_day")
    Call<TeachingdayResponse> getTeaching_day(@Path("semesterid") int semesterid,
                                              @Path("week_code") int week_code,
                                              @Path("day_code") int day_code);

    /**
     * Places the semester id in the path and the language code in the query.
     */
    @GET("commons/semesters/{semesterid}/weeks")
    Call<WeeksResponse> getSemestersWeeks(@Path("semesterid") int semesterid, @Query("lang") String lang);

    /**
     * getStudentsStatusList further down sends this same request but returns an Observable instead
     * of a Call.
     */
    @GET("commons/semesters/{semesterid}/marks/result_status_list")
    Call<StatusListResponse> getStatusList(@Path("semesterid") int semesterid, @Query("lang") String lang);

    /**
     * Places the instructor id and the semester id in the path. No language query is sent.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/load")
    Call<InstructorLoadResponse> getInstructorsLoad(@Path("id") int id, @Path("semesterid") int semesterid);

    /**
     * Has the same shape as getUpComingCoursesStudent except for the instructors/ prefix.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/upcoming")
    Call<UpComingCoursesResponse> getUpComingCoursesInstructor(@Path("id") int id,
                                                               @Path("semesterid") int semesterid,
                                                               @Query("lang") String lang);

    /**
     * Student form of the upcoming-courses path. It returns the same UpComingCoursesResponse type
     * as the instructor call.
     */
    @GET("students/{id}/timetable/semesters/{semesterid}/courses/upcoming")
    Call<UpComingCoursesResponse> getUpComingCoursesStudent(@Path("id") int id,
                                                            @Path("semesterid") int semesterid,
                                                            @Query("lang") String lang);

    /**
     * type is a singular word to which the path adds "s", so "student" gives students/... and
     * "instructor" gives instructors/.... Retrofit URL-encodes path values, so a slash in type
     * would not create a new segment.
     */
    @GET("{type}s/{id}/timetable/semesters/{semesterid}/courses")
    Call<StudentSemestersCoursesResponse> getStudentSemestersCourses(@Path("type") String type,
                                                                     @Path("id") int id,
                                                                     @Path("semesterid") int semesterid,
                                                                     @Query("limit") int limit,
                                                                     @Query("offset") int offset,
                                                                     @Query("lang") String lang);

    /**
     * Uses the same {type}s prefix rule as getStudentSemestersCourses. It sends only the language
     * query and no paging parameters.
     */
    @GET("{type}s/{id}/timetable/semesters/{semesterid}/courses/weekly/max-min-time")
    Call<StudentSemestersCoursesWeeklyMaxmintimeResponse> getStudentSemestersCoursesWeeklyMaxmintime(@Path("type") String type,
                                                                                                     @Path("id") int id,
                                                                                                     @Path("semesterid") int semesterid,
                                                                                                     @Query("lang") String lang);

    /**
     * Sends a limit but no offset, so only the first page of weekly entries can be requested.
     */
    @GET("{type}s/{id}/timetable/semesters/{semesterid}/courses/weekly")
    Call<StudentSemestersCoursesWeeklyResponse> getStudentSemestersCoursesWeekly(@Path("type") String type,
                                                                                 @Path("id") int id,
                                                                                 @Path("semesterid") int semesterid,
                                                                                 @Query("limit") int limit,
                                                                                 @Query("lang") String lang);

    /**
     * Here campusnumber is the last path key, after section. The attendance paths further down put
     * campus_no first, right after semesterid.
     */
    @GET("{type}s/{id}/timetable/semesters/{semesterid}/courses/{course_no}/{activity_code}/{section}/{campusnumber}/rooms")
    Call<InstructorsSemestersCourseRoomsResponse> getInstructorsSemesterCourseRoomsResponse(@Path("type") String type,
                                                                                            @Path("id") int id,
                                                                                            @Path("semesterid") int semesterid,
                                                                                            @Path("course_no") int course_no,
                                                                                            @Path("activity_code") int activity_code,
                                                                                            @Path("section") int section,
                                                                                            @Path("campusnumber") int campusnumber,
                                                                                            @Query("limit") int limit,
                                                                                            @Query("offset") int offset,
                                                                                            @Query("lang") String lang);

    /**
     * Uses the transcript branch, not the timetable branch, for the instructor's courses in a
     * semester. Paging and language are sent as query parameters.
     */
    @GET("instructors/{id}/transcript/semesters/{semesterid}/courses")
    Call<InstructorsSemestersCoursesResponse> getInstructorsSemesterCourses(@Path("id") int id,
                                                                            @Path("semesterid") int semesterid,
                                                                            @Query("limit") int limit,
                                                                            @Query("offset") int offset,
                                                                            @Query("lang") String lang);

    /**
     * Path key order is course_no, activity_code, section. There is no campus or edition segment
     * here, unlike the marks and attendance paths.
     */
    @GET("instructors/{id}/transcript/semesters/{semesterid}/courses/{course_no}/{activity_code}/{section}/students")
    Call<InstructorsSemestersCourseStudentsResponse> getInstructorsSemesterCourseResponse(@Path("id") int id,
                                                                                          @Path("semesterid") int semesterid,
                                                                                          @Path("course_no") int course_no,
                                                                                          @Path("activity_code") int activity_code,
                                                                                          @Path("section") int section,
                                                                                          @Query("limit") int limit,
                                                                                          @Query("offset") int offset,
                                                                                          @Query("lang") String lang);

    /**
     * Lists semesters from the instructor's transcript branch, with the usual limit, offset and
     * lang queries.
     */
    @GET("instructors/{id}/transcript/semesters")
    Call<InstructorsSemestersResponse> getInstructorsSemesters(@Path("id") int id,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("lang") String lang);

    /**
     * Lists supervising semesters for the instructor, paged by limit and offset.
     */
    @GET("instructors/{id}/supervising/semesters")
    Call<InstructorsSupervisingResponse> getInstructorsSupervising(@Path("id") int id,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset,
                                                                   @Query("lang") String lang);

    /**
     * studentid is the last path segment, after the semester. Paging and language are also sent as
     * query parameters.
     */
    @GET("instructors/{id}/supervising/semesters/{semesterid}/students/{studentid}")
    Call<InstructorsSupervisingStudentDetailsResponse> getInstructorsSupervisingStudentDetails(@Path("id") int id,
                                                                                               @Path("semesterid") int semesterid,
                                                                                               @Path("studentid") int studentid,
                                                                                               @Query("limit") int limit,
                                                                                               @Query("offset") int offset,
                                                                                               @Query("lang") String lang);

    /**
     * Has the same path as getInstructorsSupervisingStudentDetails without the final student id,
     * so it lists every supervised student in the semester.
     */
    @GET("instructors/{id}/supervising/semesters/{semesterid}/students")
    Call<InstructorsSupervisingStudentsResponse> getInstructorsSupervisingStudents(@Path("id") int id,
                                                                                   @Path("semesterid") int semesterid,
                                                                                   @Query("limit") int limit,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("lang") String lang);

    /**
     * Sends the same request as getStudentSemestersCourses with type "student". The reply is
     * parsed into a different response type.
     */
    @GET("students/{id}/timetable/semesters/{semesterid}/courses")
    Call<StudentAbsenceGetCoursesResponse> getStudentCourses(@Path("id") int id,
                                                             @Path("semesterid") int semesterid,
                                                             @Query("limit") int limit,
                                                             @Query("offset") int offset,
                                                             @Query("lang") String lang);

    /**
     * Path key order is course_no, course_edition, activity_code, section, campus_no, with campus
     * last. It ends in attendance/details.
     */
    @GET("students/{id}/timetable/semesters/{semesterid}/courses/{course_no}/{course_edition}/{activity_code}/{section}/{campus_no}/attendance/details")
    Call<StudentAbsenceReportDetailsResponse> getStudentCoursesAbsenceDetails(@Path("id") int id,
                                                                              @Path("semesterid") int semesterid,
                                                                              @Path("course_no") int course_no,
                                                                              @Path("course_edition") int course_edition,
                                                                              @Path("activity_code") int activity_code,
                                                                              @Path("section") int section,
                                                                              @Path("campus_no") int campus_no,
                                                                              @Query("lang") String lang);

    /**
     * Takes the same seven path keys in the same order as the details call and ends in
     * attendance/summary.
     */
    @GET("students/{id}/timetable/semesters/{semesterid}/courses/{course_no}/{course_edition}/{activity_code}/{section}/{campus_no}/attendance/summary")
    Call<StudentAbsenceReportSummaryResponse> getStudentCoursesAbsence(@Path("id") int id,
                                                                       @Path("semesterid") int semesterid,
                                                                       @Path("course_no") int course_no,
                                                                       @Path("course_edition") int course_edition,
                                                                       @Path("activity_code") int activity_code,
                                                                       @Path("section") int section,
                                                                       @Path("campus_no") int campus_no,
                                                                       @Query("lang") String lang);

    /**
     * The semester's courses come from the transcript branch, with paging and language in the
     * query.
     */
    @GET("students/{id}/transcript/semesters/{semesterid}")
    Call<StudentAcademicSemesterCourseResponse> getStudentSemesterCourses(@Path("id") int id,
                                                                          @Path("semesterid") int semesterid,
                                                                          @Query("limit") int limit,
                                                                          @Query("offset") int offset,
                                                                          @Query("lang") String lang);

    /**
     * Pages through a student's transcript semesters using limit and offset.
     */
    @GET("students/{id}/transcript/semesters")
    Call<StudentSemesterResponse> getStudentSemesters(@Path("id") int id,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset,
                                                      @Query("lang") String lang);

    /**
     * Takes only the student id and the language code. There is no paging.
     */
    @GET("students/{id}/plan/levels")
    Call<StudentStudyPlanResponse> getStudentsStudyPlan(@Path("id") int id, @Query("lang") String lang);

    /**
     * The level number is taken from the plan levels list and placed in the path. No language
     * query is sent.
     */
    @GET("students/{id}/plan/levels/{level}/courses")
    Call<StudentStudyPlanLevelResponse> getStudentsStudyPlanLevel(@Path("id") int id,
                                                                  @Path("level") int level);

    /**
     * The course is passed as an int path segment. No language query is sent.
     */
    @GET("students/{id}/plan/courses/{course}/prerequisites")
    Call<StudentStudyPlanPrerequisiteCoursesResponse> getPrerequisiteCourses(@Path("id") int id,
                                                                             @Path("course") int course);

    /**
     * The id here is a String, unlike the int ids in the other student paths.
     */
    @GET("students/he/{id}/thesis")
    Call<StudentScientificMessagesResponse> getScMessages(@Path("id") String id);

    /**
     * Gets the reports for one semester under the students/he thesis branch, paged by limit and
     * offset.
     */
    @GET("students/he/{id}/thesis/supervising/reports/semesters/{semesterid}")
    Call<StudentsSupervisingReportsDetailsResponse> getStudentsSupervisingReportsDetails(@Path("id") int id,
                                                                                         @Path("semesterid") int semesterid,
                                                                                         @Query("limit") int limit,
                                                                                         @Query("offset") int offset,
                                                                                         @Query("lang") String lang);

    /**
     * Lists report semesters for the thesis supervising branch, paged by limit and offset.
     */
    @GET("students/he/{id}/thesis/supervising/reports/semesters")
    Call<StudentsSupervisingReportsResponse> getStudentsSupervisingReports(@Path("id") int id, @Query("limit") int limit,
                                                                           @Query("offset") int offset,
                                                                           @Query("lang") String lang);

    /**
     * The Java parameter id_semester fills the {semid} path key.
     */
    @GET("students/{id}/courses/offered/{semid}")
    Call<StudentOfferedCoursesResponse> getStudentOfferedCourses(@Path("id") int id,
                                                                 @Path("semid") int id_semester,
                                                                 @Query("limit") int limit,
                                                                 @Query("offset") int offset,
                                                                 @Query("lang") String lang);

    /**
     * Lists the student's major-change requests, paged by limit and offset and localised by lang.
     */
    @GET("students/{id}/major-change-requests")
    Call<SpecialtyChangesResponse> getSpecialtyChanges(@Path("id") int id, @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("lang") String lang);

    /**
     * Lists the student's academic transactions, paged by limit and offset.
     */
    @GET("students/{id}/academic-transactions")
    Call<AcademicChangesResponse> getAcademicChanges(@Path("id") int id, @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("lang") String lang);

    /**
     * Takes only the student id and the language code.
     */
    @GET("students/{id}/card_details")
    Call<StudentCardResponse> getStudentCard(@Path("id") int id, @Query("lang") String lang);


    /**
     * Lists the student's punishments, paged by limit and offset.
     */
    @GET("students/{id}/punishments")
    Call<PunishmentResponse> getPunishments(@Path("id") int id, @Query("limit") int limit,
                                            @Query("offset") int offset,
                                            @Query("lang") String lang);

    /**
     * A POST whose AttenanceOperationItem is converted into the body. Path key order is campus_no,
     * course_no, course_edition, activity_code, section, which differs from the student attendance
     * paths where campus comes last.
     */
    @POST("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance")
    Call<AttendanceOperationResponse> getAttendanceOperation(@Path("id") int id,
                                                             @Path("semesterid") int semesterid,
                                                             @Path("campus_no") int campus_no,
                                                             @Path("course_no") int course_no,
                                                             @Path("course_edition") int course_edition,
                                                             @Path("activity_code") int activity_code,
                                                             @Path("section") int section,
                                                             @Body AttenanceOperationItem body,
                                                             @Query("lang") String lang);

    /**
     * Lists the student's rewards, paged by limit and offset and localised by lang.
     */
    @GET("students/{id}/rewards")
    Call<RewardsResponse> getRewards(@Path("id") int id,
                                     @Query("limit") int limit,
                                     @Query("offset") int offset,
                                     @Query("lang") String lang);

    /**
     * year and month are ints placed in the path before /details. The caller presumably takes them
     * from an entry returned by getRewards.
     */
    @GET("students/{id}/rewards/{year}/{month}/details")
    Call<RewardDetailsResponse> getRewardDetails(@Path("id") int id,
                                                 @Path("year") int year,
                                                 @Path("month") int month,
                                                 @Query("lang") String lang);

    // Attendance
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance/days")
    Call<DaysResponse> getSemestersDays(@Path("id") int id, @Path("semesterid") int semesterid,
                                        @Path("campus_no") int campus_no, @Path("course_no") int course_no,
                                        @Path("course_edition") int course_edition,
                                        @Path("activity_code") int activity_code,
                                        @Path("section") int section,
                                        @Query("lang") String lang);

    /**
     * Extends the days path with the chosen day_code and ends in /times.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance/days/{day_code}/times")
    Call<TimesResponse> getSemestersCourseTime(@Path("id") int id, @Path("semesterid") int semesterid,
                                               @Path("campus_no") int campus_no, @Path("course_no") int course_no,
                                               @Path("course_edition") int course_edition,
                                               @Path("activity_code") int activity_code,
                                               @Path("section") int section,
                                               @Path("day_code") int day_code,
                                               @Query("lang") String lang);

    /**
     * Adds time_code and then week_code after the day. The query string is built in parameter
     * order, so it reads lang, limit, offset.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance/days/{day_code}/times/{time_code}/{week_code}/students")
    Call<AttendanceStudentsResponse> getSemestersAttendanveStudents(@Path("id") int id,
                                                                    @Path("semesterid") int semesterid,
                                                                    @Path("campus_no") int campus_no,
                                                                    @Path("course_no") int course_no,
                                                                    @Path("course_edition") int course_edition,
                                                                    @Path("activity_code") int activity_code,
                                                                    @Path("section") int section,
                                                                    @Path("day_code") int day_code,
                                                                    @Path("time_code") int time_code,
                                                                    @Path("week_code") int week_code,
                                                                    @Query("lang") String lang,
                                                                    @Query("limit") int limit,
                                                                    @Query("offset") int offset);

    /**
     * Uses the attendance path with student_id appended and ends in /details.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance/students/{student_id}/details")
    Call<AttendanceStudentsDetailsResponse> getSemestersAttendanveStudentDetails(@Path("id") int id,
                                                                                 @Path("semesterid") int semesterid,
                                                                                 @Path("campus_no") int campus_no,
                                                                                 @Path("course_no") int course_no,
                                                                                 @Path("course_edition") int course_edition,
                                                                                 @Path("activity_code") int activity_code,
                                                                                 @Path("section") int section,
                                                                                 @Path("student_id") int student_id,
                                                                                 @Query("lang") String lang);

    /**
     * Takes the same path keys as the details call and ends in /summary.
     */
    @GET("instructors/{id}/timetable/semesters/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/attendance/students/{student_id}/summary")
    Call<AttendanceStudentsSummeryResponse> getSemestersAttendanveStudentSummary(@Path("id") int id,
                                                                                 @Path("semesterid") int semesterid,
                                                                                 @Path("campus_no") int campus_no,
                                                                                 @Path("course_no") int course_no,
                                                                                 @Path("course_edition") int course_edition,
                                                                                 @Path("activity_code") int activity_code,
                                                                                 @Path("section") int section,
                                                                                 @Path("student_id") int student_id,
                                                                                 @Query("lang") String lang);

    // Marks
    @GET("instructors/{id}/marks/{semesterid}/courses")
    Call<MarksCoursesResponse> getMarksCourses(@Path("id") int id,
                                               @Path("semesterid") int semesterid,
                                               @Query("study_level") String study_level,
                                               @Query("limit") int limit,
                                               @Query("offset") int offset,
                                               @Query("lang") String lang);

    /**
     * Uses the same campus-first key order as the instructor attendance paths, under
     * marks/{semesterid}.
     */
    @GET("instructors/{id}/marks/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/students")
    Call<MarksStudentsResponse> getMarksstudents(@Path("id") int id,
                                                 @Path("semesterid") int semesterid,
                                                 @Path("campus_no") int campus_no,
                                                 @Path("course_no") int course_no,
                                                 @Path("course_edition") int course_edition,
                                                 @Path("activity_code") int activity_code,
                                                 @Path("section") int section, @Query("limit") int limit,
                                                 @Query("offset") int offset,
                                                 @Query("lang") String lang);

    /**
     * The list of marks is converted into the request body. operation, limit, offset and lang
     * still go in the query string even though this is a POST.
     */
    @POST("instructors/{id}/marks/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/students")
    Call<SaveMarksUploadResponse> saveMarksstudents(@Path("id") int id,
                                                    @Path("semesterid") int semesterid,
                                                    @Path("campus_no") int campus_no,
                                                    @Path("course_no") int course_no,
                                                    @Path("course_edition") int course_edition,
                                                    @Path("activity_code") int activity_code,
                                                    @Path("section") int section,
                                                    @Query("operation") String operation,
                                                    @Body List<MarksStudentsItem> body,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset,
                                                    @Query("lang") String lang);

    /**
     * Uses the same marks path as getMarksstudents but ends in /status. It sends paging parameters
     * as well.
     */
    @GET("instructors/{id}/marks/{semesterid}/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}/status")
    Call<CourseStatusResponse> getstatus(@Path("id") int id, @Path("semesterid") int semesterid,
                                         @Path("campus_no") int campus_no, @Path("course_no") int course_no,
                                         @Path("course_edition") int course_edition,
                                         @Path("activity_code") int activity_code,
                                         @Path("section") int section,
                                         @Query("limit") int limit,
                                         @Query("offset") int offset,
                                         @Query("lang") String lang);

    // Absence Shortage
    @GET("employees/{id}/absence-shortage/summary")
    Call<AbsenceshortagesummaryResponse> getabsenceshortagesummary(@Path("id") int id,
                                                                   @Query("lang") String lang);

    /**
     * Lists absences without filters. Three other methods hit the same path and only add
     * is_absent, is_processed or both as query parameters.
     */
    @GET("employees/{id}/absence-shortage")
    Call<AbsenceResponse> getabsenceshortage(@Path("id") int id, @Query("limit") int limit,
                                             @Query("offset") int offset,
                                             @Query("lang") String lang);

    /**
     * Takes only the employee id. The reply type AbsenceShortageYears is also used by
     * getSalariesYears.
     */
    @GET("employees/{id}/absence-shortage/years")
    Call<AbsenceShortageYears> getAbsenceShortageYears(@Path("id") int id);

    /**
     * Adds the is_absent query to the unfiltered absence list.
     */
    @GET("employees/{id}/absence-shortage")
    Call<AbsenceResponse> getabsenceshortage_absenceFilter(@Path("id") int id,
                                                           @Query("is_absent") int absence,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset,
                                                           @Query("lang") String lang);

    /**
     * Adds the is_processed query to the unfiltered absence list.
     */
    @GET("employees/{id}/absence-shortage")
    Call<AbsenceResponse> getabsenceshortage_paidFilter(@Path("id") int id,
                                                        @Query("is_processed") int is_processed,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset,
                                                        @Query("lang") String lang);

    /**
     * Sends both is_absent and is_processed. For example, is_absent=1 and is_processed=0 gives
     * ...absence-shortage?is_absent=1&is_processed=0&limit=...
     */
    @GET("employees/{id}/absence-shortage")
    Call<AbsenceResponse> getabsenceshortage_absencePaid(@Path("id") int id,
                                                         @Query("is_absent") int absence,
                                                         @Query("is_processed") int is_processed,
                                                         @Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("lang") String lang);

    // filters
    @GET("employees/{id}/absence-shortage/years/{year}/{month}")
    Call<AbsenceFiltered> getabsenceshortageFiltered(@Path("id") int id,
                                                     @Path("year") String year,
                                                     @Path("month") int month,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("lang") String lang);

    /**
     * year is a String in the path and month an int. Both flags are added to the month-filtered
     * list.
     */
    @GET("employees/{id}/absence-shortage/years/{year}/{month}")
    Call<AbsenceFiltered> getabsenceshortageFiltered_absencePaid(@Path("id") int id,
                                                                 @Path("year") String year,
                                                                 @Path("month") int month,
                                                                 @Query("is_absent") int absence,
                                                                 @Query("is_processed") int is_processed,
                                                                 @Query("limit") int limit,
                                                                 @Query("offset") int offset,
                                                                 @Query("lang") String lang);

    /**
     * Uses the month-filtered path with only is_processed added.
     */
    @GET("employees/{id}/absence-shortage/years/{year}/{month}")
    Call<AbsenceFiltered> getabsenceshortageFiltered_paid(@Path("id") int id,
                                                          @Path("year") String year,
                                                          @Path("month") int month,
                                                          @Query("is_processed") int is_processed,
                                                          @Query("limit") int limit,
                                                          @Query("offset") int offset,
                                                          @Query("lang") String lang);

    /**
     * Uses the month-filtered path with only is_absent added.
     */
    @GET("employees/{id}/absence-shortage/years/{year}/{month}")
    Call<AbsenceFiltered> getabsenceshortageFiltered_absence(@Path("id") int id,
                                                             @Path("year") String year,
                                                             @Path("month") int month,
                                                             @Query("is_absent") int absence,
                                                             @Query("limit") int limit,
                                                             @Query("offset") int offset,
                                                             @Query("lang") String lang);

    // years filter
    @GET("employees/{id}/absence-shortage/years/{year}")
    Call<AbsenceFiltered> getabsenceshortageFilteredYears(@Path("id") int id,
                                                          @Path("year") String year,
                                                          @Query("limit") int limit,
                                                          @Query("offset") int offset,
                                                          @Query("lang") String lang);

    /**
     * Uses the year-only path without a month segment, filtered by is_absent.
     */
    @GET("employees/{id}/absence-shortage/years/{year}")
    Call<AbsenceFiltered> getabsenceshortageFilteredYears_absence(@Path("id") int id,
                                                                  @Path("year") String year,
                                                                  @Query("is_absent") int absence,
                                                                  @Query("limit") int limit,
                                                                  @Query("offset") int offset,
                                                                  @Query("lang") String lang);

    /**
     * Uses the year-only path with both is_absent and is_processed.
     */
    @GET("employees/{id}/absence-shortage/years/{year}")
    Call<AbsenceFiltered> getabsenceshortageFilteredYears_absencePaid(@Path("id") int id,
                                                                      @Path("year") String year,
                                                                      @Query("is_absent") int absence,
                                                                      @Query("is_processed") int is_processed,
                                                                      @Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("lang") String lang);

    /**
     * Uses the year-only path with only is_processed.
     */
    @GET("employees/{id}/absence-shortage/years/{year}")
    Call<AbsenceFiltered> getabsenceshortageFilteredYears_paid(@Path("id") int id,
                                                               @Path("year") String year,
                                                               @Query("is_processed") int is_processed,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("lang") String lang);

    // Claims
    @GET("commons/claims/{id}")
    Call<ClaimsResponse> getClaims(@Path("id") String id);

    // Benefits
    @GET("employees/{id}/allowances")
    Call<BenefitsResponse> getBenefits(@Path("id") int id,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset,
                                       @Query("lang") String lang);

    /**
     * The councils benefits list is paged by limit and offset and localised by lang.
     */
    @GET("employees/{id}/benefits/councils")
    Call<BenefitscouncilsResponse> getBenefitscouncils(@Path("id") int id,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("lang") String lang);

    /**
     * Takes only the employee id and returns the years that the year-filtered calls below expect.
     */
    @GET("employees/{id}/benefits/councils/years")
    Call<BenefitsYearsResponse> getBenefitscouncilsYears(@Path("id") int id);

    /**
     * The year is a String placed in the path. Paging and language are sent in the query.
     */
    @GET("employees/{id}/benefits/councils/years/{year}")
    Call<BenefitscouncilsResponse> getBenefitscouncilsFilteredYear(@Path("id") int id,
                                                                   @Path("year") String year,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset,
                                                                   @Query("lang") String lang);

    /**
     * Adds an int month segment after the year.
     */
    @GET("employees/{id}/benefits/councils/years/{year}/{month}")
    Call<BenefitscouncilsResponse> getBenefitscouncilsFiltered(@Path("id") int id,
                                                               @Path("year") String year,
                                                               @Path("month") int month,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("lang") String lang);

    /**
     * Paging goes out under the names p_limit and p_offset, not limit and offset. No language
     * query is sent.
     */
    @GET("councils/data/{id}")
    Call<BenefitsCouncilsEjadaResponse> getBenefitscouncilsEjada(@Path("id") int id,
                                                                 @Query("p_limit") int limit,
                                                                 @Query("p_offset") int offset);

    /**
     * The year is an int query parameter on the same councils/data path, unlike the String path
     * year of the employees branch.
     */
    @GET("councils/data/{id}")
    Call<BenefitsCouncilsEjadaResponse> getBenefitscouncilsFilteredYearEjada(@Path("id") int id,
                                                                             @Query("year") int year,
                                                                             @Query("p_limit") int limit,
                                                                             @Query("p_offset") int offset);

    // mandate Benefits
    @GET("employees/{id}/benefits/mandates")
    Call<BenefitsmandatesResponse> getBenefitsmandates(@Path("id") int id,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("lang") String lang);

    /**
     * Years available for mandate benefits, used as input to the filtered calls below.
     */
    @GET("employees/{id}/benefits/mandates/years")
    Call<BenefitsYearsResponse> getBenefitsmandatesYears(@Path("id") int id);

    /**
     * Filters by a String year in the path, with the usual paging and language queries.
     */
    @GET("employees/{id}/benefits/mandates/years/{year}")
    Call<BenefitsmandatesResponse> getBenefitsmandatesFilteredYear(@Path("id") int id,
                                                                   @Path("year") String year,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset,
                                                                   @Query("lang") String lang);

    /**
     * Adds an int month segment after the year.
     */
    @GET("employees/{id}/benefits/mandates/years/{year}/{month}")
    Call<BenefitsmandatesResponse> getBenefitsmandatesFiltered(@Path("id") int id,
                                                               @Path("year") String year,
                                                               @Path("month") int month,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("lang") String lang);

    /**
     * Uses the p_limit and p_offset query names on the mandatesBenifits/data path.
     */
    @GET("mandatesBenifits/data/{id}")
    Call<BenefitsMandatesEjadaResponse> getBenefitsmandatesEjada(@Path("id") int id,
                                                                 @Query("p_limit") int limit,
                                                                 @Query("p_offset") int offset);

    /**
     * Sends the year as an int query parameter together with p_limit and p_offset.
     */
    @GET("mandatesBenifits/data/{id}")
    Call<BenefitsMandatesEjadaResponse> getBenefitsmandatesFilteredYearEjada(@Path("id") int id,
                                                                             @Query("year") int year,
                                                                             @Query("p_limit") int limit,
                                                                             @Query("p_offset") int offset);

    // Benefits Bills
    @GET("employees/{id}/benefits/bills")
    Call<BenefitsbillsResponse> getBenefitsbills(@Path("id") int id,
                                                 @Query("limit") int limit,
                                                 @Query("offset") int offset,
                                                 @Query("lang") String lang);

    /**
     * Returns BenefitsBillsYearsResponse rather than the BenefitsYearsResponse used by the other
     * benefit year lists.
     */
    @GET("employees/{id}/benefits/bills/years")
    Call<BenefitsBillsYearsResponse> getBenefitsbillsYears(@Path("id") int id);

    /**
     * Filters by a String year in the path. There is no month variant for bills.
     */
    @GET("employees/{id}/benefits/bills/years/{year}")
    Call<BenefitsbillsResponse> getBenefitsbillsFilterd(@Path("id") int id,
                                                        @Path("year") String year,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset,
                                                        @Query("lang") String lang);

    // Benefits overtime
    @GET("employees/{id}/benefits/overtime")
    Call<BenefitsovertimeResponse> getBenefitsovertime(@Path("id") int id,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("lang") String lang);

    /**
     * Years available for overtime benefits.
     */
    @GET("employees/{id}/benefits/overtime/years")
    Call<BenefitsYearsResponse> getBenefitsovertimeYears(@Path("id") int id);

    /**
     * Filters by a String year in the path, with the usual paging and language queries.
     */
    @GET("employees/{id}/benefits/overtime/years/{year}")
    Call<BenefitsovertimeResponse> getBenefitsovertimeFilteredYear(@Path("id") int id,
                                                                   @Path("year") String year,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset,
                                                                   @Query("lang") String lang);

    /**
     * Uses the p_limit and p_offset query names on the overtime/data path.
     */
    @GET("overtime/data/{id}")
    Call<BenefitsOvertimeEjadaResponse> getBenefitsovertimeEjada(@Path("id") int id,
                                                                 @Query("p_limit") int limit,
                                                                 @Query("p_offset") int offset);

    /**
     * Sends the year as an int query parameter together with p_limit and p_offset.
     */
    @GET("overtime/data/{id}")
    Call<BenefitsOvertimeEjadaResponse> getBenefitsovertimeFilteredYearEjada(@Path("id") int id,
                                                                             @Query("year") int year,
                                                                             @Query("p_limit") int limit,
                                                                             @Query("p_offset") int offset);

    // cs allowances
    @GET("employees/{id}/cs-allowances")
    Call<BenefitsResponse> getCSBenefits(@Path("id") int id,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset,
                                       @Query("lang") String lang);

    /**
     * Years available for cs-allowances. It reuses BenefitsYearsResponse.
     */
    @GET("employees/{id}/cs-allowances/years")
    Call<BenefitsYearsResponse> getCSBenefitsYears(@Path("id") int id);

    /**
     * Filters cs-allowances by a String year. The reply uses the same BenefitsResponse as
     * getCSBenefits.
     */
    @GET("employees/{id}/cs-allowances/years/{year}")
    Call<BenefitsResponse> getCSBenefitsFilteredYears(@Path("id") int id,
                                       @Path("year") String year,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset,
                                       @Query("lang") String lang);

    // Student Allowance
    @GET("students/he/{id}/allowances")
    Call<AllowancesResponse> getHEAllowances(@Path("id") int id,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset,
                                             @Query("lang") String lang);
    /**
     * Shares AllowancesResponse with getHEAllowances. The path lacks the he segment.
     */
    @GET("students/{id}/allowances")
    Call<AllowancesResponse> getAllowances(@Path("id") int id,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset,
                                           @Query("lang") String lang);

    // Salary
    @GET("employees/{id}/salaries/years")
    Call<AbsenceShortageYears> getSalariesYears(@Path("id") int id);

    /**
     * Filters salaries by a String year and an int month in the path.
     */
    @GET("employees/{id}/salaries/years/{year}/{month}")
    Call<SalariesFilteredResponse> getSalariesFiltered(@Path("id") int id,
                                                       @Path("year") String year,
                                                       @Path("month") int month,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("lang") String lang);

    /**
     * Filters salaries by a String year only.
     */
    @GET("employees/{id}/salaries/years/{year}")
    Call<SalariesFilteredResponse> getSalariesFilteredYears(@Path("id") int id,
                                                            @Path("year") String year,
                                                            @Query("limit") int limit,
                                                            @Query("offset") int offset,
                                                            @Query("lang") String lang);

    /**
     * The unfiltered salary list, paged by limit and offset.
     */
    @GET("employees/{id}/salaries")
    Call<SalariesResponse> getSalaries(@Path("id") int id,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset,
                                       @Query("lang") String lang);

    /**
     * Unlike the filtered salary lists, year is an int path segment here, followed by month and
     * /details.
     */
    @GET("employees/{id}/salaries/{year}/{month}/details")
    Call<SalaryDetailsResponse> getSalaryDetails(@Path("id") int id,
                                                 @Path("year") int year,
                                                 @Path("month") int month,
                                                 @Query("lang") String lang);

    /**
     * Sends the limit under the name p_limit and the offset under the plain name offset.
     */
    @GET("salaries/data/{id}")
    Call<SalariesEjadaResponse> getSalariesEjada(@Path("id") int id,
                                                 @Query("p_limit") int limit,
                                                 @Query("offset") int offset);

    /**
     * Year, as a String, and month go in the query string on the same salaries/data path.
     */
    @GET("salaries/data/{id}")
    Call<SalariesEjadaResponse> getSalariesFilteredEjada(@Path("id") int id,
                                                         @Query("year") String year,
                                                         @Query("month") int month,
                                                         @Query("p_limit") int limit,
                                                         @Query("offset") int offset);

    /**
     * The same salaries/data request with only the year filter.
     */
    @GET("salaries/data/{id}")
    Call<SalariesEjadaResponse> getSalariesFilteredYearsEjada(@Path("id") int id,
                                                              @Query("year") String year,
                                                              @Query("p_limit") int limit,
                                                              @Query("offset") int offset);

    /**
     * Year and month are query parameters here, together with limit and offset under their plain
     * names.
     */
    @GET("salaryDetails/data/{id}")
    Call<SalaryDetailsResponseEjada> getSalaryDetailsEjada(@Path("id") int id,
                                                           @Query("year") String year,
                                                           @Query("month") int month,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    // Mobile URL
    @GET("css/app-mobile.min.css")
    Call<String> getStringResponse();

    /**
     * Marks change requests
     */
    @GET("instructors/{id}/marks/requests/students?limit=100")
    Observable<ResponseModel> getChangeMarksNewRequestFilteredStudents(@Path("id") int id,
                                                                        @Query("student_id") Integer student_id,
                                                                        @Query("course_no") Integer course_no,
                                                                        @Query("status_code") Integer status_code);
    /**
     * The fixed limit=25 comes from the path string, and Retrofit appends offset after it. For
     * example, offset 50 gives ...students?limit=25&offset=50. Observable return types need an
     * RxJava call adapter registered on the Retrofit instance.
     */
    @GET("instructors/{id}/marks/requests/students?limit=25")
    Observable<ResponseModel> getChangeMarksNewRequestStudents(@Path("id") int id, @Query("offset") int offset);


    /**
     * The limit is supplied by the caller here, unlike the fixed limits in the request-list paths.
     */
    @GET("instructors/{id}/marks/requests/students/filters/statuses")
    Observable<ResponseModel> getFilteredStatusList(@Path("id") int id, @Query("limit") int limit);

    /**
     * The caller chooses both limit and offset, so this filter list can be paged.
     */
    @GET("instructors/{id}/marks/requests/students/filters/students")
    Observable<ResponseModel> getStudentsList(@Path("id") int id, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Sends only a limit, so it always asks for the first page of courses.
     */
    @GET("instructors/{id}/marks/requests/students/filters/courses")
    Observable<ResponseModel> getCoursesList(@Path("id") int id, @Query("limit") int limit);

    /**
     * The same request as getStatusList, wrapped in an Observable for the RxJava-based code.
     */
    @GET("commons/semesters/{semesterid}/marks/result_status_list")
    Observable<ResponseModel> getStudentsStatusList(@Path("semesterid") int semesterid, @Query("lang") String lang);

    /**
     * The list of StudentItemNewData is converted into the POST body. The reply is parsed as
     * ResponseWithPayLoadModel.
     */
    @POST("instructors/{id}/marks/requests/students/change/insert")
    Observable<ResponseWithPayLoadModel> postNewRequestStudents(@Path("id") int id, @Body List<StudentItemNewData> data);

    /**
     * Posts the list of requests to delete as the body, under the change/delete path.
     */
    @POST("instructors/{id}/marks/requests/students/change/delete")
    Observable<ResponseWithPayLoadModel> postDeleteChangeRequest(@Path("id") int id, @Body List<MarksChangeFollowRequestDelete> data);

    /**
     * The limit is fixed at 25 in the path, and the caller supplies offset for paging.
     */
    @GET("instructors/{id}/marks/requests/students/change/requests?limit=25")
    Observable<ResponseModel> getFollowChangeMarksStudents(@Path("id")int id, @Query("offset") int offset);

    /**
     * Get Employee Renewal Contract Information
     */
    @GET("employees/{id}/contract_renew/available")
    Observable<ResponseModel> getCheckRenewalAvailability(@Path("id")int id);
    /**
     * Places year_code in the path before contract_renew.
     */
    @GET("employees/{id}/years/{year_code}/contract_renew/status")
    Observable<ResponseModel> getRenewStatus(@Path("id")int id, @Path("year_code")int year);
    /**
     * Here year_code comes after employee_data/years, a different segment order from the status
     * and salary paths.
     */
    @GET("employees/{id}/contract_renew/employee_data/years/{year_code}")
    Observable<ResponseModel> getInstructorDataForRenewal(@Path("id")int id,
                                                          @Path("year_code")int year);
    /**
     * Uses the same years/{year_code} prefix as getRenewStatus.
     */
    @GET("employees/{id}/years/{year_code}/contract_renew/salary_data")
    Observable<ResponseModel> getSalaryData(@Path("id")int id, @Path("year_code")int year);
    /**
     * isConfirmation is an int placed in the path as {is_confirm}. The POST has no body, so it is
     * sent empty.
     */
    @POST("employees/{id}/years/{year_code}/{is_confirm}/contract_renew/contract_confirmation")
    Observable<ResponseWithPayLoadModel> postContractConfirmation(@Path("id")int id, @Path("year_code")int year, @Path("is_confirm")int isConfirmation);
    /**
     * isRenew fills the {is_renew} path segment, and ContractCreationBody is converted into the
     * request body.
     */
    @POST("employees/{id}/years/{year_code}/{is_renew}/contract_renew/contract_creation")
    Observable<ResponseWithPayLoadModel> postContractCreation(@Path("id")int id,
                                                              @Path("year_code") int year,
                                                              @Path("is_renew") int isRenew,
                                                              @Body ContractCreationBody contractCreationBody);

}
