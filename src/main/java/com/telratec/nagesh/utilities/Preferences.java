/*
 * Keeps user profile fields, a first-run flag and a notification log in the default
 * SharedPreferences, reached through one lazily created instance. String fields go through
 * setKeyValue and getKeyValue, and getUserDto gathers them with the notification flag into a
 * UserDto. Notifications pile up as one pipe-separated string that addNotification extends and
 * clearNotification removes.
 */
package com.telratec.nagesh.utilities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telratec.nagesh.dto.UserDto;

public class Preferences {

    static final String USER_NAME_KEY = "user_name";
    static final String PHNO_KEY = "phno";
    static final String EMAIL_KEY = "email";
    static final String NOTIICATION_KEY = "receive_notifications";
    static final String KEY_NOTIFICATIONS = "notifications";
    static final String DEVICE_TOKEN = "device_token";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    static Preferences preferences;

    private SharedPreferences sharedPreferences;

    /**
     * The context comes from Application.getAppContext(), so it must be available before the first
     * getPreferences call.
     */
    private Preferences() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());
    }

    public static Preferences getPreferences() {
        if (preferences == null) {
            preferences = new Preferences();
        }
        return preferences;
    }

    public void setUserName(String username) {
        setKeyValue(USER_NAME_KEY, username);
    }

    public void setPhoneNumber(String phoneNumber) {
        setKeyValue(PHNO_KEY, phoneNumber);
    }

    public void setEmail(String email) {
        setKeyValue(EMAIL_KEY, email);
    }

    public void setDeviceToken(String token) {
        setKeyValue(DEVICE_TOKEN, token);

    }

    public void setUserFirstTime(boolean option) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("user_first_time", option);
        // commit writes synchronously, unlike the apply used by setKeyValue.
        editor.commit();
    }

    public boolean isUserFirstTime() {
        // Defaults to true, so a fresh install reports first time until setUserFirstTime(false) is
        // stored.
        return sharedPreferences.getBoolean("user_first_time", true);
    }

    private void setKeyValue(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }

    private String getKeyValue(String key) {
        return sharedPreferences.getString(key, "");
    }

    public boolean isNotificationEnabled() {
        // Reads true until something stores false.
        return sharedPreferences.getBoolean(NOTIICATION_KEY, true);
    }

    /**
     * Unset string fields come back as empty strings, not null.
     */
    public UserDto getUserDto() {
        return new UserDto(getKeyValue(USER_NAME_KEY),
                getKeyValue(EMAIL_KEY), getKeyValue(PHNO_KEY), getKeyValue(DEVICE_TOKEN), isNotificationEnabled());
    }

    // notifications

    public String getNotifications() {
        return sharedPreferences.getString(KEY_NOTIFICATIONS, null);
    }

    public void addNotification(String notification) {

        // get old notifications
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With "a" stored, adding "b" stores "a|b"; with nothing stored, it stores just "b".
        String oldNotifications = getNotifications();

        if (oldNotifications != null) {
            oldNotifications += "|" + notification;
        } else {
            oldNotifications = notification;
        }

        editor.putString(KEY_NOTIFICATIONS, oldNotifications);
        editor.commit();
    }

    public void clearNotification() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Putting null removes the key, so getNotifications returns null again and the next
        // addNotification starts without a leading separator.
        editor.putString(KEY_NOTIFICATIONS, null);
        editor.commit();
    }


}
