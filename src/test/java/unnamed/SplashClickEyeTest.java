package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.csjcore.TTSplashUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A skipped CSJ splash, loaded through the network the app's start registered, with the click-eye on is carried to the next page by TTSplashUtil and SplashClickEyeManager. */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {
    @Test
    public void skippedSplashShrinksIntoTheNextPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdWorker worker = CsjTestSetup.load(activity, "pos-1",
                "{\"adPlatform\":\"\",\"adType\":2,\"adId\":\"splash-1\",\"useIcon\":true}", events);
        assertEquals(List.of("loaded"), events);
        // shown on screen, the splash goes to AdDispatcher, which stops at the device id (see AdRenderTest)
        assertThrows(ExceptionInInitializerError.class, () -> worker.show(activity));
        View splash = worker.getParams().getBannerContainer().getChildAt(0);

        // its close button skips it: the ad closes and the click-eye is on
        ((ViewGroup) splash).getChildAt(1).performClick();
        assertEquals("closed", events.get(events.size() - 1));
        assertTrue(TTSplashUtil.isSupportSplashClickEye());

        // the next page takes the splash view into its window and shrinks it; when that ends the click-eye view is hidden
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        TTSplashUtil.checkAndShowSplashFinishingTouch(next);
        assertSame(next.getWindow().getDecorView(), splash.getRootView());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, ((View) splash.getParent()).getVisibility());
        assertNull(SplashClickEyeManager.getInstance().getSplashAd());
    }
}
