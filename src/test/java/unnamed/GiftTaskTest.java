package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.ComponentProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The gift task the task service starts (AppInitializer.initFullSdks, after the privacy consent) finds this
 * install not eligible and ends at once, so no value reaches the gift request: ChannelFilter.shouldShowVipGift needs
 * FlagStore's switch, which nothing in the app turns on, and a channel among hidden names ("", ChannelFilter.java:78-85),
 * and nothing in the app turns on the AppPrefs gift switch. No FlagHolder is posted; a value handed on later (no class
 * of the app calls onValue) is only kept. GiftManager's load reports its states.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTaskTest {
    public static class Tags {
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(IntTag tag) {
            seen.add(tag.getTag());
        }
    }

    @Test
    public void giftTaskIsNotEligibleAndGiftLoadReportsSuccess() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        BackendServer backend = BackendServer.start();
        Tags tags = new Tags();
        EventBus.getDefault().register(tags);
        try {
            ComponentProvider.INSTANCE.get().getTaskService().start();
            assertFalse(GiftTaskManager.getInstance().isEligible());
            GiftTaskManager.getInstance().onValue(30);
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            assertNull(EventBus.getDefault().getStickyEvent(FlagHolder.class));

            GiftManager.getInstance(RuntimeEnvironment.getApplication()).loadData("scene-7");
            for (int i = 0; i < 200 && tags.seen.size() < 2; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(List.of(1, 2), tags.seen);
            assertEquals(1, backend.received().size());
            assertTrue(backend.received().get(0).contains("scene-7"));
        } finally {
            backend.stop();
            RxJavaPlugins.reset();
        }
    }
}
