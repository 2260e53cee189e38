/*
 * Implementers handle a prejudge request for the given bean and report a pass or fail outcome
 * through ResultCallback.onResult.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {
    void requestPrejudge(PrejudgeNatureBean prejudgeNatureBean, ResultCallback resultCallback);
    public static interface ResultCallback{
        void onResult(boolean success);
    }
}
