/*
 * Lazily builds one shared Retrofit WebApi proxy. getInstance runs the private constructor only
 * for its side effect of assigning the static field. The constructor picks the base URL from a
 * cached country entry's request-proxy code, then builds the client with timeouts, a connection
 * pool, interceptors and Gson conversion.
 */
package com.lw.commonsdk.data;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.data.interceptors.CommonParameterInterceptor;
import com.lw.commonsdk.data.interceptors.LocalHostInterceptor;
import com.lw.commonsdk.entities.CountryEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Desc: 远程数据仓库
 */
public class RemoteDataStore {

    /**
     * Holds the API proxy, not a RemoteDataStore. It is volatile so the unlocked check in
     * getInstance sees a fully published reference.
     */
    private static volatile WebApi mWebApi;
    /**
     * The three timeouts below are in seconds, because the client builder passes TimeUnit.SECONDS.
     */
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 60;

    private CountryEntity mCountryEntity;

    /**
     * 外部使用
     *
     * @return
     */
    public static WebApi getInstance() {
        if (mWebApi == null) {
            synchronized (RemoteDataStore.class) {
                if (mWebApi == null) {
                    // The new object is discarded. Its constructor assigns mWebApi, and that
                    // reference is what gets returned.
                    new RemoteDataStore();
                }
            }
        }
        return mWebApi;
    }

    /**
     * 私有化
     */
    private RemoteDataStore() {

        // 读取缓存的国家信息
        if (mCountryEntity == null) {
            // The field starts null in every new instance, so the cache is always read here. A
            // missing entry leaves it null.
            mCountryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");
        }

        // 请求域名
        String baseUrl = "https://api.vendor.example";
        // With no cached country, the default host is used.
        if (mCountryEntity != null) {
            LogUtils.d("国家信息:\n" +
                    "RequestProxy：" + mCountryEntity.getRequestProxy() + "\n" +
                    "国家Id：" + mCountryEntity.getCountryId() + "\n" +
                    "国家区号：" + mCountryEntity.getAreaCode() + "\n" +
                    "国家名称：" + mCountryEntity.getNameEn());
            // Proxy codes 4, 5 and 6 choose regional hosts, and any other code keeps the default.
            // For example, code 5 selects the europe host.
            switch (mCountryEntity.getRequestProxy()) {
                case 4:
                    baseUrl = "https://api-china.vendor.example";
                    break;
                case 5:
                    baseUrl = "https://api-europe.vendor.example";
                    break;
                case 6:
                    baseUrl = "https://api-india.vendor.example";
                    break;
                default:
                    break;
            }
        }
        // The base URL is fixed once. Once mWebApi is set, getInstance never rebuilds it, so later
        // changes to the cached country do not change the host.
        mWebApi = initialize(baseUrl).create(WebApi.class);
    }


    private Retrofit initialize(String baseUrl) {
        return new Retrofit.Builder()
                .client(newOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 构建 OkHttpClient
     *
     * @return OkHttpClient 对象
     */
    private OkHttpClient newOkHttpClient() {
        // BODY level logs headers and bodies. It is added as a network interceptor, so it logs
        // requests after the two application interceptors have run, in the order they were added.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .addInterceptor(new CommonParameterInterceptor())
                .addInterceptor(new LocalHostInterceptor())
                .addNetworkInterceptor(interceptor)
                .build();
    }

}
