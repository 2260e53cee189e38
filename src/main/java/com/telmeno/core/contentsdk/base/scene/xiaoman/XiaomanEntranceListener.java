/*
 * Receives the loaded Xiaoman entrance, or the Volley error if loading fails.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import com.android.volley.VolleyError;

/**
 * 小满入口加载回调
 */
public interface XiaomanEntranceListener {

    void onSuccess(XiaomanEntrance entrance);

    void onError(VolleyError error);
}
