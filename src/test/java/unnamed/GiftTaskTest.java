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

/** J31: the task service's gift task waits 5 s for a value and ends unqualified; GiftManager's load reports its states. */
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
    public void giftTaskTimesOutUnqualifiedAndGiftLoadReportsSuccess() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // input: this install has the gift switch on (AppPrefs), nobody is signed in
        RuntimeEnvironment.getApplication().getSharedPreferences("basis_app", 0).edit()
                .putBoolean("app_prefs_gift_enabled", true).commit();

        ComponentProvider.INSTANCE.get().getTaskService().start();
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertNull(EventBus.getDefault().getStickyEvent(FlagHolder.class));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(EventBus.getDefault().getStickyEvent(FlagHolder.class).getFlag());

        BackendServer backend = BackendServer.start();
        Tags tags = new Tags();
        EventBus.getDefault().register(tags);
        try {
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
