package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.step.antstep.backend.BackendServer;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A position config comes from the backend and is kept by PositionConfigCache; without the backend the cached one serves. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @Test
    public void positionConfigFallsBackToTheCacheAndIsReplacedByTheBackendsAnswer() throws Exception {
        PositionConfigCache.savePositionConfig("pos-1", JSON.parseObject(
                "{\"stgId\":\"s-1\",\"adPosName\":\"home\",\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adType\":1,\"adId\":\"a-1\"}]}",
                PositionConfigBean.class));
        List<Object> answers = new ArrayList<>();
        AdPositionListener listener = new AdPositionListener() {
            @Override
            public void onLoaded(PositionConfigBean bean) {
                answers.add(bean);
            }

            @Override
            public void onError(int code, String message) {
                answers.add(code);
            }
        };
        AdConfigManager manager = AdConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // no host is set yet, so the request fails and the cached config is served, its items filled from the position
        loadAndWait(manager, listener, answers);
        PositionConfigBean cached = (PositionConfigBean) answers.get(0);
        assertTrue(cached.isLocalCacheConfig());
        PositionConfigBean.PositionConfigItem item = cached.getAdConfig().get(0);
        assertEquals("pos-1", item.getAdPositionID());
        assertEquals("home", item.getAdPosName());
        assertEquals("s-1", item.getStgId());

        BackendServer backend = BackendServer.start();
        try {
            // the backend answers what it was sent, whose keys are hidden: a config with no ad source, which is an
            // error to the listener, and replaces the cached one
            answers.clear();
            loadAndWait(manager, listener, answers);
            assertEquals(1, backend.received().size());
            assertEquals(-1, answers.get(0));
            assertTrue(PositionConfigCache.loadPositionConfig("pos-1").isEmpty());
        } finally {
            backend.stop();
        }
    }

    private static void loadAndWait(AdConfigManager manager, AdPositionListener listener, List<Object> answers) throws Exception {
        manager.loadPositionConfig("prod-1", "pos-1", listener);
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
