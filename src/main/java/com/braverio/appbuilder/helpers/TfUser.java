/*
 * Keeps the signed-in user's profile in the default SharedPreferences, behind one shared instance.
 * setContext must be called before the first getInstance, because that call builds the preferences
 * and a single shared editor from the stored context. Later setContext calls do not rebuild them.
 * Each getter returns null for a missing key, and each setter writes and commits straight away.
 */
package com.braverio.appbuilder.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TfUser {
    /**
     * Created once by getInstance, along with the preferences and editor below.
     */
    private static TfUser instance;

    private static Context context;
    private static SharedPreferences preferences;
    /**
     * One editor is shared by all setters; each commit flushes only what that setter put.
     */
    private static SharedPreferences.Editor editor;

    private String userIdKey = "userId";
    private String tokenKey = "token";
    private String firstNameKey = "firstName";
    private String lastNameKey = "lastName";
    private String emailKey = "email";
    private String phoneNumberKey = "phoneNumber";
    private String birthdayKey = "birthday";

    /**
     * Protected, so outside this package and its subclasses the shared instance comes through
     * getInstance.
     */
    protected TfUser(){ }

    public String getUserId(){
        return preferences.getString(userIdKey, null);
    }

    public void setUserId(String userId){
        editor.putString(userIdKey, userId);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getToken(){
        return preferences.getString(tokenKey, null);
    }

    public void setToken(String token){
        editor.putString(tokenKey, token);
        editor.commit();
    }

    public String getPhoneNumber(){
        return preferences.getString(phoneNumberKey, null);
    }

    public void setPhoneNumber(String phoneNumber){
        editor.putString(phoneNumberKey, phoneNumber);
        editor.commit();
    }

    public String getFirstName(){
        return preferences.getString(firstNameKey, null);
    }

    public void setFirstName(String firstName){
        editor.putString(firstNameKey, firstName);
        editor.commit();
    }

    public String getLastName(){
        return preferences.getString(lastNameKey, null);
    }

    public void setLastName(String lastName){
        editor.putString(lastNameKey, lastName);
        editor.commit();
    }

    public String getEmail(){
        return preferences.getString(emailKey, null);
    }

    public void setEmail(String email){
        editor.putString(emailKey, email);
        editor.commit();
    }

    /**
     * Parses the stored text with the pattern yyyy-MM-dd. Returns null if nothing is stored or if
     * parse throws ParseException on text such as "abc".
     */
    public Date getBirthday(){
        String birthdayString = preferences.getString(birthdayKey, null);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        if (birthdayString == null) {
            return date;
        }
        try {
            date = df.parse(birthdayString);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Stored as raw text with no check, so a wrong format only shows up later as null from
     * getBirthday.
     */
    public void setBirthday(String birthday){
        editor.putString(birthdayKey, birthday);
        editor.commit();
    }

    public static void setContext(Context ctx){
        context = ctx;
    }

    public static TfUser getInstance(){
        if (instance == null) {
            instance = new TfUser();

            // A null context here makes the preferences lookup fail, so setContext has to run
            // first.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = preferences.edit();
        }

        return instance;
    }
}
