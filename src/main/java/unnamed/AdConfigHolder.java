/*
 * Carries a ConfigBean as the data of a BaseEvent; the constructors only forward the type and data
 * to BaseEvent, and TYPE_CONFIG is the type for config events.
 */
package unnamed;

import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.common.BaseEvent;

public class AdConfigHolder extends BaseEvent<ConfigBean> {

    /** 广告配置 */
    public static final int TYPE_CONFIG = 1;

    public AdConfigHolder() {
        super();
    }

    public AdConfigHolder(int type) {
        super(type);
    }

    public AdConfigHolder(int type, ConfigBean data) {
        super(type, data);
    }
}
