package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NoOpAdListener;
import unnamed.PositionConfigCache;

/** J15: an AdWorker takes its position's config and looks up the network of each ad source in it. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    @Test
    public void loadStopsWhereNoNetworkIsRegisteredForTheSource() throws Exception {
        PositionConfigCache.savePositionConfig("pos-2", JSON.parseObject(
                "{\"stgId\":\"s-2\",\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adType\":1,\"adId\":\"a-2\"}]}",
                PositionConfigBean.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-2"), new AdWorkerParams(), new NoOpAdListener() {
            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        });
        worker.load();
        for (int i = 0; i < 200 && failures.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // the position config comes from the cache (no backend here); its CSJ source has no network registered
        // with the ad core's AdSourceProvider, so no loader is made
        assertEquals("ad source CSJ not registered", failures.get(0));
    }
}
