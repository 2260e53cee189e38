/*
 * Prepares one placement's ad source so it can be shown later. A caller sets an optional floor
 * price and tag, calls loadAd with a Context, then polls isReady. loadAd looks up the source in
 * the core config and rejects multi-layer and multi-strategy sources. It then compares any cached
 * entry's price with the floor, and either initialises the source or accepts it as already ready.
 * The loaded flag ties the calls together: loadAd sets it, reportError clears it for an empty ad
 * type, and isReady needs it along with a non-null, ready source.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.AdSourceMultiAdStrategy;
import com.telmeno.core.adcore.ad.source.AdSourceMultiLayer;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdSourceProvider;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.syvetor.vipgift.StringDecoder;

public final class AdSourcePreloader {
    private final String placementId;
    /**
     * Floor price. It starts at Integer.MIN_VALUE, so without a setFloorPrice call any cached
     * price passes the check in loadAd.
     */
    private int minPrice = Integer.MIN_VALUE;
    private AdSource adSource;
    private String tag;
    /**
     * Becomes true once loadAd accepts the placement. It stays true until reportError gets an
     * empty ad type, and isReady requires it.
     */
    private boolean loaded;

    public AdSourcePreloader(String placementId) {
        this.placementId = placementId;
        this.loaded = false;
    }

    /**
     * Returns this so calls can chain, e.g. create(id).setFloorPrice(100).setTag(t).loadAd(ctx).
     */
    public AdSourcePreloader setFloorPrice(int price) {
        long startTime = System.currentTimeMillis();
        this.minPrice = price;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913595L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The tag is used only in the error log written when a cached ad is priced below the floor.
     */
    public AdSourcePreloader setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913595L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig config = AdCoreContext.getConfig();
        // A null Context returns with nothing logged. The config has already been read at this
        // point, but it is not used.
        if (context == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913595L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config == null) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913595L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The id manager is initialised on every call that gets this far, before the source
        // lookup.
        AdSourceIdManager.init(context);
        // adSource is overwritten on each call. A failed lookup leaves it null, and isReady then
        // reports false.
        this.adSource = AdSourceProvider.get(config).findAdSource(placementId);
        if (this.adSource == null) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913595L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Multi-layer and multi-strategy sources are logged and rejected before loaded is set.
        if ((adSource instanceof AdSourceMultiLayer) || (adSource instanceof AdSourceMultiAdStrategy)) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913595L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // a cached ad priced below the floor price stops the load
        AdCache.Entry result = AdCache.get(placementId);
        // With no cached entry, or a cached price at or above the floor, the load is accepted.
        // Example: with floor 100, a cached price of 100 passes, while a cached price of 99 falls
        // through to the error log below.
        if (result == null || result.getPrice() >= minPrice) {
            this.loaded = true;
            // A source that is already ready is not initialised again. Otherwise init starts it
            // with the Context and config.
            if (adSource.isReady()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1666765913595L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                adSource.init(context, config);
                long costTime2 = System.currentTimeMillis() - startTime;
                if (costTime2 > 1666765913595L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached only when a cached entry exists with a price below the floor. loaded keeps
        // whatever value it had before.
        DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long costTime3 = System.currentTimeMillis() - startTime;
        if (costTime3 > 1666765913595L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a null or empty adType logs the error and clears loaded. Any non-empty adType leaves
     * the state as it is.
     */
    public void reportError(String adType, String error) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adType)) {
            DebugLog.logError(error);
            this.loaded = false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913595L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // All three conditions must hold. adSource.isReady is checked last, so it is never called
        // when loaded is false or adSource is null.
        boolean isReady = loaded && adSource != null && adSource.isReady();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913595L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }
}
