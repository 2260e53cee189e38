/*
 * Reports a failed JuXiangWan launch with a message.
 */
package com.telmeno.core.contentsdk.base.scene.integral.jxw;

/**
 * 聚享玩启动回调
 */
public interface JuXiangWanCallback {

    void onFail(String msg);
}
