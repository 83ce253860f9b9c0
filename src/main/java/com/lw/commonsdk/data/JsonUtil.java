/*
 * Turns a JSONObject into an OkHttp request body carrying the object's JSON text, typed as UTF-8
 * JSON.
 */
package com.lw.commonsdk.data;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Desc: JSON request bodies.
 */
public class JsonUtil {

    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
