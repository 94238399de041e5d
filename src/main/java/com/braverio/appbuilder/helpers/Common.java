/*
 * Holds shared enums for colour and page kinds, used as lookup keys, plus a helper that returns
 * the device's Settings.Secure ANDROID_ID.
 */
package com.braverio.appbuilder.helpers;

import android.content.ContentResolver;
import android.provider.Settings;

public class Common {
    public enum COLOR_KINDS {
        BACKGROUND, TEXT, ACCENT_BACKGROUND, ACCENT_TEXT
    }

    public enum PAGE_KINDS {
        HOME,  DEALS, REFERRAL, REWARDS, CONTACT, SOCIAL, ORDERPRODUCT, MENU, ABOUT,
        REFERRAL_STATUS, CONTACTANDSOCIAL, RESERVATIONS, SETTINGS
    }

    public static String getDeviceId(ContentResolver resolver){
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
    }
}
