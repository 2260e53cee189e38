/*
 * Decides whether the device counts as the nature channel. A locally cached true takes precedence,
 * and otherwise the flag in the given bean is used. loadNatureCache fills the static cache from
 * storage in the main process. In other processes it only polls, for about one second, for the
 * cache to be set, and never reads storage itself.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.ProcessUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public class PrejudgeNatureChecker implements PrejudgeListener {
    /**
     * Static and shared by every instance. Null means the value is not loaded yet, and the main
     * process fills it from storage with a default of false.
     */
    public static Boolean natureCache;

    @Override
    public void requestPrejudge(PrejudgeNatureBean natureBean, PrejudgeListener.ResultCallback resultCallback) {
		//以客户端本地缓存的结论为准
        loadNatureCache();
        // Only a cached true overrides the bean. A cached false, or a value still null after the
        // wait, falls back to natureBean.isNatureChannel.
        if (natureCache != null && natureCache) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCallback.onResult(true);
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureBean.isNatureChannel);
            resultCallback.onResult(natureBean.isNatureChannel);
        }
    }

    public void loadNatureCache() {
        if (!ProcessUtils.getInstance().isMainProcess()) {
            // wait up to 20 x 50 ms for the cached value to be set
            for (int i = 0; natureCache == null && i < 20; i++) {
                try {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // An interrupt is caught and the loop continues, so the wait stays capped at
                    // 20 rounds unless natureCache becomes non-null first.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Storage is read only once per process, and later calls reuse the cached value.
            if (natureCache == null) {
                natureCache = CacheCleaner.getInstance(AppContext.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureCache);
        }
    }
}
