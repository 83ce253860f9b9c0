/*
 * Holds the route path strings, grouped by module under a shared prefix. Each path is built as
 * prefix plus "/Name". Interface fields are implicitly public static final. Because they join only
 * constants, they are compile-time constants, so they can be used in annotations and switch cases.
 */
package com.lw.commonsdk.core;

/**
 * Desc: 路由地址
 */
public interface RouterHub {


    /**
     * Home paths resolve under "/home". For example, HOME_FRAGMENT is "/home/HomeFragment".
     */
    String HOME = "/home";
    String HOME_FRAGMENT = HOME + "/HomeFragment";
    /**
     * This is a literal rather than a concatenation. Its value starts with "/device", not with
     * HOME, even though it sits in the home group.
     */
    String DEVICE_CUSTOM_DIAL = "/device/DeviceCustomDial";
    String HOME_CARD_MANAGE = HOME + "/CardManage";
    String HOME_RESTING_HEAR_RATE = HOME + "/RestingHearRate";
    String HOME_GPS_UPDATE = HOME + "/GpsUpdate";


    /**
     * Path segments are not written in one casing style. USER_INFO resolves to "/user/info", while
     * USER_ORDER resolves to "/user/UserOrder". Use the constant rather than retyping the string.
     */
    String USER = "/user";
    String USER_INFO = USER + "/info";
    String USER_ORDER = USER + "/UserOrder";
    String USER_FRAGMENT = USER + "/UserFragment";
    String USER_ORDER_DETAIL = USER + "/UserOrderDetail";
    String USER_ORDER_SELECT = USER + "/UserOrderSelect";
    String USER_SETTING = USER + "/setting";
    String USER_UNIT = USER + "/unit";
    String USER_FEEDBACK_AND_HELP = USER + "/feedbackAndHelp";
    String USER_FEEDBACK_LIST = USER + "/feedbackList";
    String USER_FEEDBACK = USER + "/feedback";
    String USER_FAQ = USER + "/faq";
    String USER_TIME_STYLE = USER + "/TimeStyle";
    String USER_FLAG = USER + "/flag";
    String USER_QE_CODE_DETAIL = USER + "/qrCodeDetail";





    /**
     * Device paths resolve under "/device". For example, DEVICE_LIST is "/device/DeviceList".
     */
    String DEVICE = "/device";
    String DEVICE_FRAGMENT = DEVICE + "/DeviceFragment";
    String DEVICE_CONNECT = DEVICE + "/DeviceConnect";
    String DEVICE_LIST = DEVICE + "/DeviceList";
    String DEVICE_SCAN = DEVICE + "/DeviceScan";
    String DEVICE_NOT_DISTURB = DEVICE + "/DeviceNotDisturb";
    String DEVICE_SIT = DEVICE + "/DeviceSit";
    String DEVICE_ALARM = DEVICE + "/DeviceAlarm";
    String DEVICE_TAKE_MEDICINE = DEVICE + "/DeviceTakeMedicine";
    String DEVICE_DRINK_WATER = DEVICE + "/DeviceDrinkWater";
    String DEVICE_MY_DIAL = DEVICE + "/DeviceMyDial";
    String DEVICE_DIAL = DEVICE + "/Dial";
    String DEVICE_WATCH_GALLERY = DEVICE + "/WatchGallery";
    /**
     * The value's last segment is "DevicePulseTest", which differs from the constant's name. The
     * string is "/device/DevicePulseTest".
     */
    String DEVICE_HEART_RATE_TEST = DEVICE + "/DevicePulseTest";
    String DEVICE_HAND_WASHING = DEVICE + "/DeviceHandWashing";
    String DEVICE_SCREEN_TIME = DEVICE + "/DeviceScreenTime";
    String DEVICE_ADD_CONTACTS = DEVICE + "/AddContacts";
    String DEVICE_WRIST_LIGHT = DEVICE + "/DeviceWristLight";
    String DEVICE_MEETING = DEVICE + "/DeviceMeeting";
    String DEVICE_TAKE_PICTURE = DEVICE + "/DeviceTakePicture";
    String DEVICE_CALL_REMIND = DEVICE + "/DeviceCallRemind";
    String DEVICE_NOTIFICATION_REMIND = DEVICE + "/DeviceNotificationRemind";
    String DEVICE_ALARM_SETTING = DEVICE + "/DeviceAlarmSetting";
    String DEVICE_DIAL_SYNC = DEVICE + "/DialSync";

    /**
     * No other constant here is built from this prefix.
     */
    String SERVICE = "/service";


    /**
     * App screen paths resolve under "/app". For example, APP_LOGIN_ACTIVITY is
     * "/app/LoginActivity".
     */
    String APP = "/app";
    String APP_MAIN_ACTIVITY = APP + "/MainActivity";
    String APP_LOGIN_ACTIVITY = APP + "/LoginActivity";
    String APP_FORGET_PASSWORD_ACTIVITY = APP + "/ForgetPasswordActivity";
    String APP_RESET_PASSWORD_ACTIVITY = APP + "/ResetPasswordActivity";
    String APP_INTRODUCE_ACTIVITY = APP + "/IntroduceActivity";
    String APP_USER_INFO_INPUT_ACTIVITY = APP + "/UserInfoInputActivity";
    String APP_BACKGROUND_PROCESS_ACTIVITY = APP + "/BackgroundProcessActivity";
    String APP_BACKGROUND_PROCESS_TIP_ACTIVITY = APP + "/BackgroundProcessTipActivity";
    String APP_GUIDE_ACTIVITY = APP + "/GuideActivity";
    String APP_INTELLIGENT_REMINDER_ACTIVITY = APP + "/IntelligentReminderActivity";
    String APP_SYNC_ACCOUNT_DATA_ACTIVITY = APP + "/SyncAccountDataActivity";
    String APP_CROP_ACTIVITY = APP + "/CropActivity";
    String APP_WEB_ACTIVITY = APP + "/WebActivity";
    String APP_SPLASH_ACTIVITY = APP + "/SplashActivity";
    String APP_WX_PAY_ENTRY_ACTIVITY = APP + "/WXPayEntryActivity";



    /******************************************************** 运动模块 **********************************************************/
    String SPORT = "/sport";
    /**
     * This and SPORTS_FRAGMENT differ by one letter. They are two distinct paths,
     * "/sport/SportFragment" and "/sport/SportsFragment".
     */
    String SPORT_FRAGMENT = SPORT + "/SportFragment";
    String SPORTS_FRAGMENT = SPORT + "/SportsFragment";
    String SPORTS_MAP = SPORT + "/SportsMap";
    String SPORTS_OUTDOOR_RUN = SPORT + "/SportsOutdoorRun";
    String SPORTS_GPS = SPORT + "/SportsGps";
    String SPORTS_DATA_SAVE = SPORT + "/SportsDataSave";
    String SPORT_DETAILS = SPORT + "/SportDetails";
    String SPORTS_RECORD = SPORT + "/SportsRecord";


    //分享模块
    String SHARE = "/share";
    /**
     * Share paths resolve under "/share". For example, SHARE_POSTER_PREVIEW is
     * "/share/PosterPreview".
     */
    String SHARE_PROVIDER = SHARE + "/ShareProvider";
    String SHARE_POSTER_SHARING = SHARE + "/PosterSharing";
    String SHARE_POSTER_PREVIEW = SHARE + "/PosterPreview";









}
