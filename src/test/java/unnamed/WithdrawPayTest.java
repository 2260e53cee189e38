package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.Pair;

import com.step.antstep.backend.BackendServer;
import com.telmeno.core.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The withdraw info is fetched from the backend and announced; a WeChat payment on a device without WeChat answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPayTest {
    public static class States {
        /**
         * Copy-on-write, so the test thread can read the list while the bus adds to it.
         */
        final List<StateMessage> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(StateMessage message) {
            seen.add(message);
        }
    }

    @Test
    public void withdrawInfoIsAnnouncedAndPaymentAnswersUnpaid() throws Exception {
        BackendServer backend = BackendServer.start();
        States states = new States();
        EventBus.getDefault().register(states);
        try {
            WithdrawManager.getInstance(RuntimeEnvironment.getApplication()).refreshWithdrawInfo();
            // Up to 200 rounds of 25 ms (about 5 s), idling the main looper each time; if fewer
            // than two states arrive, seen.get(1) throws instead of failing an assertion.
            for (int i = 0; i < 200 && states.seen.size() < 2; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(1, states.seen.get(0).getWhat());
            assertEquals(2, states.seen.get(1).getWhat());
            assertNotNull((WithdrawBean) states.seen.get(1).getData());
        } finally {
            backend.stop();
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrder order = new PayOrder();
        order.appId = "wx-app-1";
        order.prepayId = "prepay-9";
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();
        // The assertion below reads the result right after pay returns, so it needs the callback
        // to run before pay returns.
        WxPayHelper.pay(activity, order, result::set);
        // 3: not paid (WeChat is not on this device); the message is a hidden string
        assertEquals(Integer.valueOf(3), result.get().first);
    }
}
