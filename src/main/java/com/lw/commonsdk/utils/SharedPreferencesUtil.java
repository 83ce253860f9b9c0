package com.lw.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Desc: The user's settings and account data, in one SharedPreferences file ({@link #FILE_NAME}).
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "linwear_config";

    public static final String KEY_DEVICE_NUM = "device_num";
    public static final String KEY_CENTIGRADE_UNIT = "centigrade_unit";
    public static final String KEY_USER_SEX = "user_sex";
    public static final String KEY_LAST_DEVICE_NUM = "last_device_num";
    public static final String KEY_EDIT_CARD_SORT = "edit_card_sort";
    public static final String KEY_LABEL_DISTANCE = "label_distance";
    public static final String KEY_USER_AVATARS = "user_avatars";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_LABEL_WEIGHT = "label_weight";
    public static final String KEY_MENSTRUAL_DAYS = "menstrual_days";
    public static final String KEY_AUTHORIZE = "authorize";
    public static final String KEY_SDK_TYPE = "sdk_type";

    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Model number of the connected watch (selects its watch faces); "" without one. */
    public String getDeviceNum() {
        return getPreferences().getString(KEY_DEVICE_NUM, "");
    }

    /** Temperature in °C (true, the default) or °F. */
    public boolean isCentigradeUnit() {
        return getPreferences().getBoolean(KEY_CENTIGRADE_UNIT, true);
    }

    /** 0 female, 1 male (the default). */
    public int getUserSex() {
        return getPreferences().getInt(KEY_USER_SEX, 1);
    }

    /** Mac of the last connected watch; "" without one. */
    public String getLastDeviceNum() {
        return getPreferences().getString(KEY_LAST_DEVICE_NUM, "");
    }

    /** Whether the user has changed the order of the home cards. */
    public void setEditCardSort(boolean editCardSort) {
        getPreferences().edit().putBoolean(KEY_EDIT_CARD_SORT, editCardSort).apply();
    }

    /** Distance unit: "km" (the default) or "mi". */
    public String getLabelDistance() {
        return getPreferences().getString(KEY_LABEL_DISTANCE, "km");
    }

    /** Address of the user's avatar picture; "" without one. */
    public String getUserAvatars() {
        return getPreferences().getString(KEY_USER_AVATARS, "");
    }

    public String getUserName() {
        return getPreferences().getString(KEY_USER_NAME, "");
    }

    /** Weight unit: "kg" (the default) or "lb". */
    public String getLabelWeight() {
        return getPreferences().getString(KEY_LABEL_WEIGHT, "kg");
    }

    /** Length of a period in days (at least 1); 5 by default. */
    public int getMenstrualDays() {
        return Math.max(1, getPreferences().getInt(KEY_MENSTRUAL_DAYS, 5));
    }

    /** Whether the location permissions for outdoor sport have been granted once. */
    public boolean isAuthorize() {
        return getPreferences().getBoolean(KEY_AUTHORIZE, false);
    }

    public void setAuthorize(boolean authorize) {
        getPreferences().edit().putBoolean(KEY_AUTHORIZE, authorize).apply();
    }

    /** Kind of watch SDK of the connected watch (1 sends its heartbeat more often); 0 by default. */
    public int getSdkType() {
        return getPreferences().getInt(KEY_SDK_TYPE, 0);
    }
}
