package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.step.step.inner.StepRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** A step count is uploaded to the server, and the server's same-day count seeds today's steps. */
@RunWith(RobolectricTestRunner.class)
public class StepSyncTest {
    @Test
    public void uploadReachesTheServerButNeitherCountNorSeedGetsThrough() throws Exception {
        BackendServer backend = BackendServer.start();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        StepUploadRequest.getInstance().uploadStep(54321, answer::set, error -> answer.set(new JSONObject()));
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(0, answer.get().getInt("code"));
        String body = backend.received().get(0);
        String sent = new JSONObject(body.substring(body.indexOf('{'))).getString("data");
        JSONObject params = new JSONObject(new String(CipherUtils.decrypt(Base64.decode(sent, Base64.NO_WRAP)), StandardCharsets.UTF_8));
        // all hidden keys are "": the upload time and the step detail share one key, and with nobody signed
        // in the detail is not attached at all, so the count never leaves the phone
        assertTrue(params.has(""));
        assertFalse(params.toString(), params.toString().contains("54321"));

        // the seed: the server answers with what it holds, but the recorder looks for its data under a hidden
        // key (""), finds none, so today is filled from the template (at most 9,999), not from the server
        RuntimeException stop = null;
        StepRecorder.Companion.getInstance().fetchRemoteConfig();
        for (int i = 0; i < 200 && stop == null; i++) {
            try {
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                stop = e; // then initialize() registers the step sensor: getSystemService(<hidden>) is null
            }
            Thread.sleep(25);
        }
        assertTrue(String.valueOf(stop), stop instanceof NullPointerException
                && Arrays.toString(stop.getStackTrace()).contains("StepSensorCounter.start"));
        assertTrue(StepRecorder.Companion.getInstance().getCurrentSteps() <= 9999);
        backend.stop();
    }
}
