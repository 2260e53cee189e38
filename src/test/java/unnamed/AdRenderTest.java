package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed ad with an image is rendered into the banner container in the style its source asks for, its image
 * shown by the image loader the app's start set up; once shown it goes to AdDispatcher's value trackers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRenderTest {
    @Test
    public void feedAdWithAnImageIsRenderedInItsStyleThenDispatchedWhenShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdWorker worker = CsjTestSetup.load(activity, "pos-7",
                "{\"adPlatform\":\"\",\"adType\":5,\"adId\":\"feed-7\",\"adStyle\":1}", events);
        assertEquals(List.of("loaded"), events);

        // the container is on screen, so the stand-in reports the ad shown as soon as it is rendered, and the
        // loader hands it to AdDispatcher, whose ARPU tracker hashes the device id: that is the Android id, read under
        // a hidden settings key (""), so it is null and the tracker cannot be made (AdArpuManager.java:74)
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class, () -> worker.show(activity));
        assertEquals(AdArpuManager.class.getName(), stop.getCause().getStackTrace()[0].getClassName());

        // the ad has an image, so NativeAdLayFactory takes style 1's layout, with the ad's title; the image loader
        // puts its image (the stand-in's platform picture) in the icon view
        ViewGroup container = worker.getParams().getBannerContainer();
        TextView title = container.findViewById(R.id.sceneadsdk_default_ad_title);
        assertEquals("feed-7", title.getText().toString());
        ImageView icon = container.findViewById(R.id.ad_icon);
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(icon.getDrawable());
    }
}
