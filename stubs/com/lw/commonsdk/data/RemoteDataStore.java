// THROWAWAY copy for issue 7 (the vendor-API issue makes the real one build); deleted before the last commit.
package com.lw.commonsdk.data;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RemoteDataStore {
    public static WebApi getInstance() {
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(WebApi.class);
    }
}
