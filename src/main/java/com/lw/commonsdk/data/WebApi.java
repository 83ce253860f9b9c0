package com.lw.commonsdk.data;

import com.lw.commonsdk.gen.WatchFaceEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Desc: 接口。The vendor API.
 */
public interface WebApi {

    /** One page of the watch faces of one classify type (JSON body: adaptNum, classifyType, enablePay, page, pageSize). */
    @POST("dial/classify")
    Observable<List<WatchFaceEntity>> getDialClassify(@Body RequestBody body);

    /** A file of the API, e.g. "file/share_font.ttf" (a relative url resolves against the base URL). */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
