package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdWorkerParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J17: a CSJ feed ad loaded by its loader is rendered into the banner container by the style NativeAdLayFactory picks;
 * J18: once shown it goes to AdDispatcher's value trackers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRenderTest {
    @Test
    public void loadedFeedAdIsRenderedInTheNoBannerStyleThenDispatchedWhenShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorkerParams params = CsjTestSetup.paramsOnScreen(activity);
        ViewGroup container = params.getBannerContainer();
        PositionConfigBean.PositionConfigItem item = JSON.parseObject(
                "{\"adPlatform\":\"CSJ\",\"adType\":5,\"adId\":\"feed-7\",\"adStyle\":1}", PositionConfigBean.PositionConfigItem.class);
        List<String> events = new ArrayList<>();
        ToutiaoFeedAdLoader loader = new ToutiaoFeedAdLoader(activity, CsjTestSetup.source(), item, new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        }, params, "scene-7");
        loader.load();
        CsjTestSetup.idleUntil(events, 1);
        assertEquals("loaded", events.get(0));

        // J18: the container is on screen, so the stand-in reports the ad shown as soon as it is rendered, and the
        // loader hands it to AdDispatcher, whose ARPU tracker hashes the device id: that is the Android id, read under
        // a hidden settings key (""), so it is null and the tracker cannot be made
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class, () -> loader.show(activity));
        assertEquals(AdArpuManager.class.getName(), stop.getCause().getStackTrace()[0].getClassName());
        assertEquals("<init>", stop.getCause().getStackTrace()[0].getMethodName());

        // J17: the ad has no image, so NativeAdLayFactory takes the no-banner style over style 1; its layout goes into the
        // container with the ad's title (the stand-in's title is the code id)
        assertEquals(1, container.getChildCount());
        assertEquals(null, container.findViewById(R.id.sceneadsdk_default_ad_title));
        TextView title = container.findViewById(R.id.title);
        assertEquals("feed-7", title.getText().toString());
    }
}
