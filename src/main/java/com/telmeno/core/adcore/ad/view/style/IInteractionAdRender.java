/*
 * Adds a countdown text view and remaining-seconds rendering to the native template contract.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/**
 * 插屏广告模板：在原生模板之上增加倒计时
 */
public interface IInteractionAdRender extends INativeAdRender {

    TextView getCountdownTV();

    void renderCountdownTime(int leftSeconds);
}
