package com.syvetor.main.provider;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ad.IAdProvider;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The ad provider, joined to the ad core's {@link AdWorker}, built for the request's position and
 * activity as ContentAdBanner and AdCacheManager build it; close, or the activity's destroy, destroys the
 * workers made for that activity, with the ads they show.
 */
public class AdProvider implements IAdProvider {

    private final Map<Activity, List<AdWorker>> workers = new WeakHashMap<>();

    @Override
    public AdWorker createAdWorker(AdRequest request) {
        AdWorker worker = new AdWorker(request.getActivity(), new SceneAdRequest(request.getAdId()), new AdWorkerParams());
        if (!workers.containsKey(request.getActivity())) {
            ActivityUtils.addActivityLifecycleCallbacks(request.getActivity(), new Utils.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    close(activity);
                }
            });
        }
        workers.computeIfAbsent(request.getActivity(), activity -> new ArrayList<>()).add(worker);
        return worker;
    }

    @Override
    public void close(Activity activity) {
        List<AdWorker> made = workers.remove(activity);
        if (made != null) {
            made.forEach(AdWorker::destroy);
        }
    }
}
