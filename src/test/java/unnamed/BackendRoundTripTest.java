package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The two request paths reach the backend stand-in and its answer reaches the caller's listener:
 * the core NetRequest (S2S bidding) and the base module's Volley request with its encrypted body
 * (step sync).
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void biddingAndStepSyncReachTheBackendAndHearItsAnswer() throws Exception {
        AtomicReference<Object> bid = new AtomicReference<>();
        S2SBiddingClient.getInstance().requestBidding("token-1", "slot-9", "p", new RequestCallback<S2SResultResponse>() {
            @Override
            public void onSuccess(S2SResultResponse response) {
                bid.set(response);
            }

            @Override
            public void onFail(String message) {
                bid.set("fail " + message);
            }
        });
        await(() -> bid.get() != null);
        assertTrue(String.valueOf(bid.get()), bid.get() instanceof S2SResultResponse);
        assertTrue(backend.received().get(0).contains("token-1"));

        AtomicReference<JSONObject> steps = new AtomicReference<>();
        StepUploadRequest.getInstance().request(steps::set, error -> steps.set(new JSONObject()));
        await(() -> steps.get() != null);
        assertEquals(0, steps.get().getInt("code"));
        // the body {data: encrypted params} was held as sent and came back as the answer's data
        assertNotNull(steps.get().getJSONObject("data").getString("data"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
