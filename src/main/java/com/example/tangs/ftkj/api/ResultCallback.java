package com.example.tangs.ftkj.api;

/**
 * 网络请求结果回调, both methods run on the main thread.
 */
public interface ResultCallback {

    /**
     * The whole JSON body of an answer whose status is 200.
     */
    void onSuccess(String response);

    /**
     * The status code as text ("203", "404"…), or "网络请求失败" when no answer came.
     */
    void onFailure(String response);
}
