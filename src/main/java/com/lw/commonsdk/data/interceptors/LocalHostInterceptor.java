package com.lw.commonsdk.data.interceptors;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: With the system property vendor.api.url set (e.g. http://127.0.0.1:8080, the vendor API stand-in for runs
 * and tests), every call goes to that machine and keeps the chosen host in its Host header; without it, nothing changes.
 */
public class LocalHostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl local = HttpUrl.parse(System.getProperty("vendor.api.url", ""));
        if (local == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
    }
}
