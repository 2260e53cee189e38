/*
 * Contract for a source that requests data and exposes a CpuAdView.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface ContentViewProvider {

    void requestData();

    CpuAdView getContentView();
}
