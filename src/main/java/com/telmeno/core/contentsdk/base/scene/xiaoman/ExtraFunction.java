/*
 * Callbacks from a Xiaoman scene page: the title it received, and a request to close it.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

/**
 * 小满场景页面对宿主的回调：标题变化、关闭页面
 */
public interface ExtraFunction {

    void onReceivedTitle(String title);

    void onFinishActivity();
}
