/*
 * Receives the outcome of loading an ad position config: the bean on success, or an error code and
 * message.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置加载结果 (AdConfigManager.loadPositionConfig)
 */
public interface AdPositionListener {

    void onLoaded(PositionConfigBean bean);

    void onError(int code, String message);
}
