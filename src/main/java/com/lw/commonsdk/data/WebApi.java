// THROWAWAY copy for issue 7 (the vendor-API issue writes the real one); deleted before the last commit.
package com.lw.commonsdk.data;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface WebApi {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
