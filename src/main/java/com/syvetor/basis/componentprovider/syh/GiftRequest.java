package com.syvetor.basis.componentprovider.syh;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequestParams;
import com.syvetor.basis.componentprovider.syh.bean.SyhResult;
import com.syvetor.basis.net.RequestUtils;

import org.json.JSONObject;

import unnamed.ApiRequestManager;

/**
 * The gift request: posts the params' value to the backend through
 * {@link ApiRequestManager#postFieldValue}; the gift (id, amount, name, desc) is read from the data
 * of its answer.
 */
public class GiftRequest implements SyhRequest {

    private final SyhRequestParams params;
    private SyhCallback callback;
    private SyhResult result;

    public GiftRequest(SyhRequestParams params) {
        this.params = params;
    }

    @Override
    public void setCallback(SyhCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        try {
            ApiRequestManager.getInstance().postFieldValue(params.getValue(), this::onAnswer, error -> onFailure(error.getMessage()));
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }

    private void onAnswer(JSONObject answer) {
        JSONObject data = answer.optJSONObject(RequestUtils.KEY_DATA);
        result = data == null ? null : JSON.parseObject(data.toString(), SyhResult.class);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void onFailure(String message) {
        if (callback != null) {
            callback.onFailure(message);
        }
    }

    @Override
    public SyhResult getResult() {
        return result;
    }

    /**
     * Drops the callback: an answer that comes later is not handed on.
     */
    @Override
    public void release() {
        callback = null;
    }
}
