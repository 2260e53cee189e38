/*
 * Counts open shows in listed place types, keyed by place type and scene id, and refuses new ones
 * once the limit is reached. logEvent opens a key, trackEvent closes it, and checkAndShow compares
 * the open count with maxCross.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 广告展示频控的另一道关卡: 列表中的广告位类型之间不能交叉展示,
 * 其中已有 cross 个展示开始而未完成时, 再在列表中的广告位展示即被拦截
 */
public class AdRewardGate implements AdRewardListener {

    /** 被本关卡拦截时的原因码 */
    public static final int CODE_CROSS_LIMIT = 7;

    private int maxCross = 0;
    private Set<String> crossPlaceTypes = new HashSet<>();
    private final Set<String> showingKeys = new HashSet<>();
    private boolean enabled = false;

    public synchronized void configure(int cross, List<String> crossList) {
        this.maxCross = cross;
        this.crossPlaceTypes = crossList == null ? new HashSet<>() : new HashSet<>(crossList);
        // Enabled only with a positive limit and a non-empty list. Disabling clears the open keys;
        // enabling again keeps any keys already open.
        this.enabled = cross > 0 && !this.crossPlaceTypes.isEmpty();
        if (!this.enabled) {
            showingKeys.clear();
        }
    }

    @Override
    public synchronized int checkAndShow(String placeType, String sceneId, String advType, boolean readyReturn, boolean videoAd) {
        if (!enabled || readyReturn || !crossPlaceTypes.contains(placeType)) {
            return 0;
        }
        // Example: with maxCross 2 and keys a|1 and b|2 open, any listed type gets 7. A
        // readyReturn call passes earlier regardless of the count.
        if (showingKeys.size() >= maxCross) {
            return CODE_CROSS_LIMIT;
        }
        return 0;
    }

    @Override
    public synchronized void logEvent(String placeType, String sceneId, String advType) {
        if (!enabled || !crossPlaceTypes.contains(placeType)) {
            return;
        }
        // Showing the same type and scene twice counts only once, because the key set holds no
        // duplicates.
        showingKeys.add(placeType + '|' + sceneId);
    }

    @Override
    public synchronized void trackEvent(String placeType, String sceneId, String advType, int code, String details) {
        // Removes the key whether or not the gate is enabled or the type is listed, so a key
        // opened before a later configure call still closes.
        showingKeys.remove(placeType + '|' + sceneId);
    }
}
