/*
 * Contract for an ad frequency gate: checkAndShow returns 0 to let a show through or a positive
 * reason code to block it, and two callbacks record events.
 */
package unnamed;

/**
 * 广告展示频控的一道关卡: 展示前判断能否展示, 并跟踪开始与完成的展示
 */
public interface AdRewardListener {

    /**
     * @return 0 表示放行, 大于0 为拦截的原因码
     */
    int checkAndShow(String placeType, String sceneId, String advType, boolean readyReturn, boolean videoAd);

    void logEvent(String placeType, String sceneId, String advType);

    void trackEvent(String placeType, String sceneId, String advType, int code, String details);
}
