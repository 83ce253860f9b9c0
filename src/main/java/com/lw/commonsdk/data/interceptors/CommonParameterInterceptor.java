/*
 * Adds the device's current language and the app's version name as headers to every request
 * passing through the OkHttp chain.
 */
package com.lw.commonsdk.data.interceptors;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Desc: 公共参数。Every API call tells the app's language and version.
 */
public class CommonParameterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any same-named value, so each call carries exactly one of each.
        return chain.proceed(chain.request().newBuilder()
                .header("lang", Locale.getDefault().getLanguage())
                .header("appVersion", AppUtils.getAppVersionName())
                .build());
    }
}
