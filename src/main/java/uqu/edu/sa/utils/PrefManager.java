/*
 * Keeps the app's session, user profile, settings and notification-composer state in one private
 * SharedPreferences file named by PREF_NAME, through static getter and setter pairs that each bind
 * one key. Every call fetches the file anew through getPref, and nothing is cached in the class
 * except the two favourite-service keys, which initFavServicesKeys rebuilds from the stored user
 * id. Getters return a fixed default when a key is absent, often the marker "--" or an empty
 * string, so callers must compare against that marker rather than null. Most writes use apply,
 * which returns before the disk write; a few use commit, which blocks until the write finishes.
 */
package uqu.edu.sa.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    /**
     * Name of the one preferences file behind every key below; changing it leaves all stored
     * values behind in the old file.
     */
    private final static String PREF_NAME = "UQU";

    private static final String PREF_UQU_SETTINGS_LANGUAGE_CODE = "UQU_settings_lang";
    private static final String PREF_UQU_USER_LOGGED_IN = "uqu_logged_in";
    private static final String PREF_UQU_USER_TOKEN = "uqu_user_token";
    private static final String PREF_UQU_USER_EMAIL_ID = "uqu_user_emailId";
    private static final String PREF_IS_INSTRUCTOR = "PREF_IS_INSTRUCTOR";
    private static final String PREF_IS_DEPT = "PREF_IS_DEPT";
    private static final String PREF_UQU_USER_SEMESTER = "uqu_user_semester";
    private static final String PREF_UQU_USER_LOGGED_PASSWORD = "uqu_user_password";
    private static final String PREF_UQU_USER_LOGGED_ID = "uqu_user_id";
    private static final String PREF_UQU_USER_FIREBASE_TOKEN = "uqu_user_firebase_token";
    private static final String PREF_UQU_USER_FIREBASE_TOKEN_status = "uqu_user_firebase_token_status";
    /**
     * Not final because initFavServicesKeys appends the user id to these two keys; until it runs
     * they hold the bare prefixes, which are not tied to any user id.
     */
    private static String PREF_UQU_USER_FAV_ONLY_SERVICES = "uqu_services_fav";
    private static String PREF_UQU_USER_FAV_SERVICES = "uqu_services";
    private static final String PREF_UQU_USER_LOGGED_USERNAME = "uqu_user_username";
    private static final String PREF_UQU_USER_GROUP = "uqu_user_group_id";

    private static final String PREF_UQU_USER_GROUP_ID = "uqu_user_group";
    private static final String PREF_UQU_USER_Notif = "uqu_user_notif";
    private static final String PREF_UQU_USER_NAME = "uqu_user_name";
    private static final String PREF_UQU_USER_NAME_AR = "uqu_user_name_ar";
    private static final String PREF_UQU_USER_FAC = "uqu_user_fac";
    private static final String PREF_UQU_USER_FAC_AR = "uqu_user_fac_ar";

    private static final String PREF_MSG_TYPE = "msg_type";
    private static final String PREF_BA_SEMESTER_ID = "ba_semester";
    private static final String PREF_EDUCATION_TYPE = "edu_type";
    private static final String PREF_HE_SEMESTER_ID = "he_semester";
    private static final String PREF_UQU_USER_BIOMETRIC = "uqu_biometric";
    private static String PREF_TITLE="PREF_TITLE";
    private static String PREF_CONTENT="PREF_CONTENT";
    private static String PREF_NOTIF_GROUPS="notif_groups";
    private static String PREF_NOTIF_STUDENTS="notif_students";
    private static String PREF_USER_PERM="PREF_USER_PERM";
    private static String PREF_UQU_USER_CARD="PREF_UQU_USER_CARD";
    /**
     * Public, unlike the other keys, so code outside this class can pass it to clearkey or
     * clearSpecSubjKey.
     */
    public static String PREF_USER_Dept="PREF_USER_Dept";

    /**
     * Keys for the notification-composer state; each _temp key holds a value separate from its
     * plain counterpart, and clearNotifData removes all of them.
     */
    private static final String PREF_Notif_Filters_names = "PREF_Notif_Filters_names";
    private static final String PREF_Notif_phones = "PREF_Notif_phones";
    private static final String PREF_Notif_Filters = "PREF_Notif_Filters";
    private static final String PREF_Notif_SUBJECTS_KEYS = "notif_subj_keys";
    private static final String PREF_Notif_phones_temp = "PREF_Notif_phones_temp";
    private static final String PREF_Notif_society = "PREF_Notif_society";
    private static final String PREF_Notif_society_temp = "PREF_Notif_society_temp";

    /**
     * Rebuilds both favourite-service keys from the stored user id so each account reads and
     * writes its own entries: with user id 42 they become "uqu_services42" and
     * "uqu_services_fav42". It must run after setUserId has stored the id, or the keys end in 0,
     * the getUserId default; apply updates the in-memory value at once, so the getUserId read here
     * already sees it. Calling it again after a user change is what switches getUserServices and
     * getUserFavServices to the new user.
     */
    public static void initFavServicesKeys(Context context) {
        PREF_UQU_USER_FAV_SERVICES = "uqu_services" + getUserId(context);
        PREF_UQU_USER_FAV_ONLY_SERVICES = "uqu_services_fav" + getUserId(context);
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the framework caches the instance per
     * file name, so calling this on every access does not reread the file each time.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stored as given; readLanguage falls back to "ar" until a value is saved.
     */
    public static void saveLanguage(Context context, String appLanguage) {
        getPref(context).edit().putString(PREF_UQU_SETTINGS_LANGUAGE_CODE, appLanguage).apply();
    }
    /**
     * The count is kept as a String and getNotifCount returns "0" before any save, so callers that
     * need a number must parse it.
     */
    public static void saveNotifCount(Context context, String Count) {
        getPref(context).edit().putString(PREF_UQU_USER_Notif, Count).apply();
    }
    public static void saveFirebaseToken(Context context, String firebase) {
        getPref(context).edit().putString(PREF_UQU_USER_FIREBASE_TOKEN, firebase).apply();
    }
    public static void saveFirebaseTokenUpdateStatus(Context context, String firebase_status) {
        getPref(context).edit().putString(PREF_UQU_USER_FIREBASE_TOKEN_status, firebase_status).apply();
    }
    public static String getNotifCount(Context context) {
        return getPref(context).getString(PREF_UQU_USER_Notif, "0");
    }
    /**
     * "---" is returned when no token has been saved yet, distinct from the "--" marker used by
     * the other getters.
     */
    public static String getFirebaseToken(Context context) {
        return getPref(context).getString(PREF_UQU_USER_FIREBASE_TOKEN, "---");
    }
    /**
     * Returns "0" until saveFirebaseTokenUpdateStatus has stored a value.
     */
    public static String getFirebaseTokenUpdateStatus(Context context) {
        return getPref(context).getString(PREF_UQU_USER_FIREBASE_TOKEN_status, "0");
    }

    public static String readLanguage(Context context) {
        return getPref(context).getString(PREF_UQU_SETTINGS_LANGUAGE_CODE, "ar");
    }

    /**
     * False until setUserLoggedIn(context, true) is called; setting it false touches only this
     * flag and leaves token, credentials and profile keys in place.
     */
    public static boolean isUserLoggedIn(Context context){
        return getPref(context).getBoolean(PREF_UQU_USER_LOGGED_IN, false);
    }

    public static void setUserLoggedIn(Context context, boolean isLoggedIn){
        getPref(context).edit().putBoolean(PREF_UQU_USER_LOGGED_IN, isLoggedIn).apply();
    }

    public static boolean isInstructor(Context context) {
        return getPref(context).getBoolean(PREF_IS_INSTRUCTOR, false);
    }


    /**
     * Uses commit, so the flag is on disk when this returns, unlike the apply-based setters; on
     * the main thread that write blocks.
     */
    public static void setIsInstructor(Context context, boolean isInstructor) {
        getPref(context).edit().putBoolean(PREF_IS_INSTRUCTOR, isInstructor).commit();
    }

    public static boolean isDept(Context context) {
        return getPref(context).getBoolean(PREF_IS_DEPT, false);
    }

    /**
     * Written with commit, like setIsInstructor.
     */
    public static void setIsDept(Context context, boolean isDept) {
        getPref(context).edit().putBoolean(PREF_IS_DEPT, isDept).commit();
    }

    /**
     * Writes to whichever key initFavServicesKeys last built; without that call it writes to the
     * bare "uqu_services" key.
     */
    public static void setUserServices(Context context, String services){
        getPref(context).edit().putString(PREF_UQU_USER_FAV_SERVICES, services).apply();
    }
    public static void setUserCard(Context context, String card){
        getPref(context).edit().putString(PREF_UQU_USER_CARD, card).apply();
    }

    public static void setMessageTitle(Context context, String message){
        getPref(context).edit().putString(PREF_TITLE, message).apply();
    }
    public static void setMessageContent(Context context, String message){
        getPref(context).edit().putString(PREF_CONTENT, message).apply();
    }
    public static void setUserPerm(Context context, String userPerm){
        getPref(context).edit().putString(PREF_USER_PERM, userPerm).apply();
    }
    public static void setUserSelectedDept(Context context, String userDept){
        getPref(context).edit().putString(PREF_USER_Dept, userDept).apply();
    }
    /**
     * Committed synchronously; getNotifGroups returns "--" when nothing is stored.
     */
    public static void setNotifGroups(Context context, String groups){
        getPref(context).edit().putString(PREF_NOTIF_GROUPS, groups).commit();
    }

    /**
     * The caller supplies the key, so any number of student lists can be kept; getNotifStudents
     * reads the same key and clearSpecSubjKey or clearkey removes it. Reusing a key such as
     * "uqu_user_id" would replace that int with a String and make getUserId throw
     * ClassCastException.
     */
    public static void setNotifStudents(Context context, String key, String students){
        getPref(context).edit().putString(key, students).apply();
    }

    /**
     * Same user-scoped key rule as setUserServices, using the "uqu_services_fav" prefix.
     */
    public static void setUserFavServices(Context context, String services){
        getPref(context).edit().putString(PREF_UQU_USER_FAV_ONLY_SERVICES, services).apply();
    }

    public static void setNotifSubjKeys(Context context, String subjects){
        getPref(context).edit().putString(PREF_Notif_SUBJECTS_KEYS, subjects).apply();
    }
    public static void setNotifFilters(Context context, String filters){
        getPref(context).edit().putString(PREF_Notif_Filters, filters).apply();
    }
    public static void setNotifFiltersNames(Context context, String filtersNames){
        getPref(context).edit().putString(PREF_Notif_Filters_names, filtersNames).apply();
    }
    public static void setNotifSociety(Context context, String society){
        getPref(context).edit().putString(PREF_Notif_society, society).apply();
    }
    public static void setNotifSocietyTemp(Context context, String societyTemp){
        getPref(context).edit().putString(PREF_Notif_society_temp, societyTemp).apply();
    }
    public static void setNotifPhones(Context context, String phones){
        getPref(context).edit().putString(PREF_Notif_phones, phones).apply();
    }
    public static void setNotifPhonesTemp(Context context, String phonesTemp){
        getPref(context).edit().putString(PREF_Notif_phones_temp, phonesTemp).apply();
    }

    /**
     * Removes one caller-named key with commit, so the removal is on disk on return; clearkey does
     * the same with apply.
     */
    public static void clearSpecSubjKey(Context context,String key){
        getPref(context).edit().remove(key).commit();
    }
    /**
     * Removes the composer keys and the selected department, each through its own editor and
     * apply; entries written by setNotifStudents under caller-chosen keys stay unless removed
     * separately.
     */
    public static void clearNotifData(Context context){
        getPref(context).edit().remove(PREF_Notif_SUBJECTS_KEYS).apply();
        getPref(context).edit().remove(PREF_NOTIF_GROUPS).apply();
        getPref(context).edit().remove(PREF_Notif_Filters).apply();
        getPref(context).edit().remove(PREF_Notif_Filters_names).apply();
        getPref(context).edit().remove(PREF_Notif_society).apply();
        getPref(context).edit().remove(PREF_Notif_society_temp).apply();
        getPref(context).edit().remove(PREF_Notif_phones).apply();
        getPref(context).edit().remove(PREF_Notif_phones_temp).apply();
        getPref(context).edit().remove(PREF_USER_Dept).apply();
    }
    public static void clearkey(Context context,String key){
        getPref(context).edit().remove(key).apply();
    }
    /**
     * Returns "--" when nothing is stored under the current user-scoped key, including right after
     * initFavServicesKeys switches to a user with no saved services.
     */
    public static String getUserServices(Context context){
        return getPref(context).getString(PREF_UQU_USER_FAV_SERVICES, "--");
    }

    public static String getUserCard(Context context){
        return getPref(context).getString(PREF_UQU_USER_CARD, "--");
    }

    public static String getUserPerm(Context context){
        return getPref(context).getString(PREF_USER_PERM, "--");
    }

    public static String getUserSelectedDept(Context context){
        return getPref(context).getString(PREF_USER_Dept, "--");
    }

    /**
     * Like the getters around it, returns the marker "--" rather than null or an empty string when
     * the key is absent.
     */
    public static String getNotifSubjKeys(Context context) {
        return getPref(context).getString(PREF_Notif_SUBJECTS_KEYS, "--");
    }
    public static String getNotifFilters(Context context) {
        return getPref(context).getString(PREF_Notif_Filters, "--");
    }
    public static String getNotifFiltersNames(Context context) {
        return getPref(context).getString(PREF_Notif_Filters_names, "--");
    }
    public static String getNotifSociety(Context context) {
        return getPref(context).getString(PREF_Notif_society, "--");
    }
    public static String getNotifSocietyTemp(Context context) {
        return getPref(context).getString(PREF_Notif_society_temp, "--");
    }
    public static String getNotifPhones(Context context) {
        return getPref(context).getString(PREF_Notif_phones, "--");
    }
    public static String getNotifPhonesTemp(Context context) {
        return getPref(context).getString(PREF_Notif_phones_temp, "--");
    }
    public static void clearUserServices(Context context){}
    /**
     * Title and content default to an empty string, not "--".
     */
    public static String getMessageTitle(Context context){
        return getPref(context).getString(PREF_TITLE, "");
    }
    public static String getMessageContent(Context context){
        return getPref(context).getString(PREF_CONTENT, "");
    }
    public static String getNotifGroups(Context context){
        return getPref(context).getString(PREF_NOTIF_GROUPS, "--");
    }
    public static String getNotifStudents(Context context,String key){
        return getPref(context).getString(key, "--");
    }
    /**
     * Returns 0 both when nothing is stored and when 0 was saved, so callers cannot tell the two
     * apart.
     */
    public static int getBaSemesterId(Context context) {
        return getPref(context).getInt(PREF_BA_SEMESTER_ID, 0);
    }

    public static void setBaSemesterId(Context context, int semesterId) {
        getPref(context).edit().putInt(PREF_BA_SEMESTER_ID, semesterId).apply();
    }

    public static int getHeSemesterId(Context context) {
        return getPref(context).getInt(PREF_HE_SEMESTER_ID, 0);
    }

    public static void setHeSemesterId(Context context, int semesterId) {
        getPref(context).edit().putInt(PREF_HE_SEMESTER_ID, semesterId).apply();
    }

    /**
     * Defaults to "bachelor" until setEducationType stores another value.
     */
    public static String getEducationType(Context context) {
        return getPref(context).getString(PREF_EDUCATION_TYPE, "bachelor");
    }

    public static void setEducationType(Context context, String semesterType) {
        getPref(context).edit().putString(PREF_EDUCATION_TYPE, semesterType).apply();
    }

    public static String getMsgType(Context context) {
        return getPref(context).getString(PREF_MSG_TYPE, "");
    }

    public static void setMsgType(Context context, String type) {
        getPref(context).edit().putString(PREF_MSG_TYPE, type).apply();
    }
    public static String getUserFavServices(Context context){
        return getPref(context).getString(PREF_UQU_USER_FAV_ONLY_SERVICES, "--");
    }

    /**
     * 0 when no user id has been stored; initFavServicesKeys appends this value to the
     * favourite-service keys.
     */
    public static int getUserId(Context context) {
        return getPref(context).getInt(PREF_UQU_USER_LOGGED_ID, 0);
    }
    public static void setUserId(Context context, int userId) {
        getPref(context).edit().putInt(PREF_UQU_USER_LOGGED_ID, userId).apply();
    }
    public static boolean getBiometric(Context context) {
        return getPref(context).getBoolean(PREF_UQU_USER_BIOMETRIC, false);
    }
    public static void setBiometric(Context context, boolean useBiometric) {
        getPref(context).edit().putBoolean(PREF_UQU_USER_BIOMETRIC, useBiometric).apply();
    }
    public static void setLoggedUserName(Context context, String username) {
        getPref(context).edit().putString(PREF_UQU_USER_LOGGED_USERNAME, username).apply();
    }

    public static String getLoggedUsername(Context context) {
        return getPref(context).getString(PREF_UQU_USER_LOGGED_USERNAME, "");
    }

    public static void setLoggedPassword(Context context, String password) {
        getPref(context).edit().putString(PREF_UQU_USER_LOGGED_PASSWORD, password).apply();
    }

    public static String getLoggedPassword(Context context) {
        return getPref(context).getString(PREF_UQU_USER_LOGGED_PASSWORD, "");
    }
    /**
     * Writes an int under "uqu_user_group", while setUserGroup writes a String under
     * "uqu_user_group_id"; the two keys differ, so the int id and the String group are stored
     * apart and neither getter meets the other's type.
     */
    public static void setGroupId(Context context, int groupId) {
        getPref(context).edit().putInt(PREF_UQU_USER_GROUP_ID, groupId).apply();
    }

    public static int getUserGroupId(Context context) {
        return getPref(context).getInt(PREF_UQU_USER_GROUP_ID, 0);
    }
    public static String getUserGroup(Context context) {
        return getPref(context).getString(PREF_UQU_USER_GROUP, "--");
    }
    public static void setUserGroup(Context context, String group) {
        getPref(context).edit().putString(PREF_UQU_USER_GROUP, group).apply();
    }

    public static void setUserName(Context context, String username) {
        getPref(context).edit().putString(PREF_UQU_USER_NAME, username).apply();
    }
    public static void setUserNameAR(Context context, String username) {
        getPref(context).edit().putString(PREF_UQU_USER_NAME_AR, username).apply();
    }

    public static String getUsernameAR(Context context) {
        return getPref(context).getString(PREF_UQU_USER_NAME_AR, "");
    }

    public static String getUsername(Context context) {
        return getPref(context).getString(PREF_UQU_USER_NAME, "");
    }

    public static void setUserFac(Context context, String fac) {
        getPref(context).edit().putString(PREF_UQU_USER_FAC, fac).apply();
    }
    public static void setUserFacAR(Context context, String fac) {
        getPref(context).edit().putString(PREF_UQU_USER_FAC_AR, fac).apply();
    }

    public static String getUserFacAR(Context context) {
        return getPref(context).getString(PREF_UQU_USER_FAC_AR, "");
    }
    public static String getUserFac(Context context) {
        return getPref(context).getString(PREF_UQU_USER_FAC, "");
    }

    /**
     * Token and email default to an empty string when absent.
     */
    public static String getUserToken(Context context) {
        return getPref(context).getString(PREF_UQU_USER_TOKEN, "");
    }
    /**
     * The semester is a String defaulting to "0", unlike the int semester ids above, which default
     * to 0.
     */
    public static String getUserSemester(Context context) {
        return getPref(context).getString(PREF_UQU_USER_SEMESTER, "0");
    }
    public static String getUserEmailId(Context context) {
        return getPref(context).getString(PREF_UQU_USER_EMAIL_ID, "");
    }


    public static void setUserToken(Context context, String token) {
        getPref(context).edit().putString(PREF_UQU_USER_TOKEN, token).apply();
    }
    public static void setUserEmailId(Context context, String email) {
        getPref(context).edit().putString(PREF_UQU_USER_EMAIL_ID, email).apply();
    }

    public static void setUserSemester(Context context, String semester) {
        getPref(context).edit().putString(PREF_UQU_USER_SEMESTER, semester).apply();
    }

}
