package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.AdWorker;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;

public interface IAdProvider {
    AdWorker createAdWorker(AdRequest request);

    /**
     * Closes the ad media shown on the activity.
     */
    void close(Activity activity);
}
