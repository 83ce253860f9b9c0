package com.lw.commonsdk;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.lw.commonsdk.gen.DbManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Desc: The manifest's application. Sets up ARouter's routes, utilcode, the database (cards 1..9 seeded on
 * creation), the WeChat link and the Facebook SDK before any screen starts.
 */
public class LinWearApplication extends Application {
    /** The app's link to WeChat, registered with the app id from config.xml. */
    public static IWXAPI sWXApi;

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Utils.init(this);
        DbManager.init(this);
        String weChatAppId = getString(R.string.wechat_app_id);
        sWXApi = WXAPIFactory.createWXAPI(this, weChatAppId);
        sWXApi.registerApp(weChatAppId);
        // the app id and client token come from the manifest's meta-data
        FacebookSdk.sdkInitialize(this);
    }
}
