package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

/**
 * One ad to load: the ad position id and the activity it shows on.
 */
public class AdRequest {
    private Activity activity;
    private String adId;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
