/*
 * Builds paged request bodies for the watch-face market and passes each remote dial-classify call
 * to the inherited setData, along with the page number it asked for. The page field is the only
 * state shared between the two request methods. requestRefresh sets it back to 1. requestLoadMore
 * moves it forward before it builds the request.
 */
package com.lw.commonsdk.contracts.presemters;

import com.lw.commonsdk.contracts.RefreshAndLoadMoreContract;
import com.lw.commonsdk.data.JsonUtil;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表盘市场
 */
public class WatchFacePresenter extends RefreshAndLoadMoreContract.Presenter<WatchFaceEntity> {
    private int page = 1;

    /**
     * Uses its page argument, not the field. If a JSONException is thrown, the stack trace is
     * printed and the object is returned with whatever keys were already put.
     */
    public JSONObject getJson(int page, int classifyType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
            jsonObject.put("classifyType", classifyType);
            jsonObject.put("enablePay", 2);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void requestRefresh(int type) {
        page = 1;
        setData(RemoteDataStore.getInstance().getDialClassify(JsonUtil.getRequestBody(getJson(page, type))),
                page);
    }

    @Override
    public void requestLoadMore(int type) {
        // The counter goes up before the request is built. So right after a refresh, when the
        // field is 1, this call asks for page 2.
        page++;
        setData(RemoteDataStore.getInstance().getDialClassify(JsonUtil.getRequestBody(getJson(page, type))),
                page);
    }
}
