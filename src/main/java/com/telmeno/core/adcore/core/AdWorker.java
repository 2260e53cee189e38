/*
 * Runs ad loading for one position and exposes the chosen ad for display. load() first tries a
 * cached loader. Otherwise it requests the position config and posts the reply to the main thread,
 * where startLoaders builds bidding loaders and one chain of ordinary loaders from the sources
 * registered for AdCoreContext.getConfig(). Loaders report back through onLoaderLoaded or
 * onLoaderFailed; when the last pending chain ends, onChainFinished picks the winner and notifies
 * the listener, after which show() displays it. destroy() drops pending posts and makes later
 * loads and loader callbacks return early.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdCacheManager;
import unnamed.AdConfigManager;
import unnamed.AdLoaderCache;
import unnamed.AdLog;
import unnamed.AdPositionListener;
import unnamed.NoOpAdListener;

/**
 * 一个广告位的一次请求: 取广告位配置, 为每条广告源配置找到广告网络 (AdSourceProvider) 并用其工厂创建加载器;
 * 普通广告源按配置顺序逐个加载 (失败换下一个), 竞价广告源同时加载; 全部结束后选 ecpm 最高的, 其余发竞败通知.
 */
public class AdWorker implements com.syvetor.basis.componentprovider.syh.AdWorker {

    private static final String TAG = "AdWorker";

    private final Activity activity;

    private final SceneAdRequest sceneAdRequest;

    private final AdWorkerParams params;

    private IAdListener adListener;

    /**
     * Position config replies are posted through this main-thread handler before any loader state
     * changes; destroy() clears its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PositionConfigBean positionConfig;

    private final List<AdLoader> loaders = new ArrayList<>();

    /**
     * Loaders of the current request that finished successfully; the winner is chosen from these.
     */
    private final List<AdLoader> loadedLoaders = new ArrayList<>();

    private AdLoader succeedLoader;

    /** 还没结束的加载链 (普通源一条, 每个竞价源一条) */
    private int pendingChains;

    /**
     * Most recent failure text from loader creation or a failing chain; it becomes the failure
     * message when nothing loads and may still be null then.
     */
    private String lastError;

    /**
     * Stays set for the whole of a request, so a second load() in the meantime is ignored.
     */
    private boolean loading;

    private boolean destroyed;

    public AdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        this(activity, sceneAdRequest, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams params, IAdListener adListener) {
        this.activity = activity;
        this.sceneAdRequest = sceneAdRequest;
        // A null params argument is replaced by default AdWorkerParams, so params is never null
        // afterwards.
        this.params = params != null ? params : new AdWorkerParams();
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setListener(NoOpAdListener listener) {
        setAdListener(listener);
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    /**
     * 本广告位 id
     */
    public String getSourceId() {
        return sceneAdRequest != null ? sceneAdRequest.getPositionId() : null;
    }

    /**
     * 这次加载选中的加载器
     */
    public AdLoader getAdLoader() {
        return succeedLoader;
    }

    /**
     * True only while a chosen loader exists and has not yet been shown.
     */
    public boolean isReady() {
        return succeedLoader != null && !succeedLoader.isHasTransferShow();
    }

    // ------------------------------------------------------------------ 加载

    /**
     * 加载广告: 允许用缓存时先取缓存池或预加载 (AdCacheManager) 里的广告, 否则取广告位配置后加载各广告源
     */
    public void load() {
        if (destroyed || loading) {
            return;
        }
        // Also covers a null SceneAdRequest, which yields a null id, so the later steps only run
        // with a request present.
        final String positionId = getSourceId();
        if (TextUtils.isEmpty(positionId)) {
            notifyFailed("empty position id");
            return;
        }
        loading = true;
        succeedLoader = null;
        loadedLoaders.clear();
        lastError = null;
        // The cache is tried only when caching is on and not forced; AdLoaderCache is checked
        // first, and only on a miss is a loader taken out of AdCacheManager.
        if (params.isUseCache() && !params.isForceCache()) {
            AdLoader cached = AdLoaderCache.getLoaderCache().getLoader(positionId);
            if (cached == null) {
                cached = AdCacheManager.getInstance().removeLoader(positionId);
            }
            if (cached != null) {
                AdLog.debug(TAG, positionId + " use cached " + cached.getPositionId());
                // A cache hit finishes synchronously: no position config is fetched, so
                // positionConfig keeps its earlier value and the virtual-position checks answer
                // from it.
                cached.setTargetWorker(this);
                succeedLoader = cached;
                loading = false;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }
        AdConfigManager.getInstance(activity).loadPositionConfig(AdCoreContext.getProductId(), positionId, new AdPositionListener() {
            @Override
            public void onLoaded(PositionConfigBean bean) {
                // Posting keeps startLoaders on the main thread, and destroy() can still drop it
                // if the worker is gone before it runs.
                handler.post(() -> startLoaders(bean));
            }

            @Override
            public void onError(int code, String message) {
                handler.post(() -> {
                    loading = false;
                    notifyFailed(code + "-" + message);
                });
            }
        });
    }

    private void startLoaders(PositionConfigBean bean) {
        if (destroyed) {
            return;
        }
        positionConfig = bean;
        if (bean == null || bean.isEmpty()) {
            loading = false;
            notifyFailed("no ad source configured for " + getSourceId());
            return;
        }
        // Releases loaders left from an earlier request before new ones are created.
        destroyLoaders();
        Map<String, Integer> sourceSeq = new HashMap<>();
        Map<String, String> primeRits = new HashMap<>();
        // Bidding items are created first, so they take the first sequence numbers and set the
        // prime rit for each source type; one bidding item and two ordinary items of the same type
        // get seq 1, 2 and 3, all with the bidding loader's position id.
        List<AdLoader> bidLoaders = createLoaders(bean.getBidConfigs(), true, sourceSeq, primeRits);
        List<AdLoader> chain = createLoaders(bean.getAdConfig(), false, sourceSeq, primeRits);
        // Only the chain head is loaded below; these links let the rest run one after another.
        for (int i = 0; i < chain.size() - 1; i++) {
            chain.get(i).setNextLoader(chain.get(i + 1));
        }
        // One pending count per bidding loader plus one for the whole ordinary chain; two bidding
        // loaders and three ordinary ones give 3.
        pendingChains = bidLoaders.size() + (chain.isEmpty() ? 0 : 1);
        if (pendingChains == 0) {
            loading = false;
            notifyFailed(lastError != null ? lastError : "no loader created for " + getSourceId());
            return;
        }
        for (AdLoader loader : bidLoaders) {
            loader.load();
        }
        if (!chain.isEmpty()) {
            chain.get(0).load();
        }
    }

    private List<AdLoader> createLoaders(List<PositionConfigBean.PositionConfigItem> items, boolean bidding,
                                         Map<String, Integer> sourceSeq, Map<String, String> primeRits) {
        List<AdLoader> created = new ArrayList<>();
        if (items == null) {
            return created;
        }
        // If the core was never initialised, the config is null and its provider is empty, so
        // every item fails as not registered.
        AdSourceProvider provider = AdSourceProvider.get(AdCoreContext.getConfig());
        // sceneAdRequest is non-null here, because load() stops on an empty position id.
        String sceneAdId = sceneAdRequest.getSceneId();
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = provider.findAdSource(item.getAdPlatform());
            if (source == null) {
                lastError = "ad source " + item.getAdPlatform() + " not registered";
                AdLog.warn(TAG, lastError);
                continue;
            }
            // A factory returns null for ad types it cannot serve; the item is skipped and its
            // reason kept in lastError.
            AdLoader loader = source.createLoader(activity, item, null, params, sceneAdId);
            if (loader == null) {
                lastError = "ad type " + item.getAdType() + " not supported by " + item.getAdPlatform();
                AdLog.warn(TAG, lastError);
                continue;
            }
            loader.setTargetWorker(this);
            // In setOrder below, created.size() counts only loaders actually built, so skipped
            // items leave no gap: ordinary loaders get (1,0), (2,1), and so on, and bidding
            // loaders get (0,0), (0,1), and so on.
            if (bidding) {
                loader.setProperty(AdLoader.PROPERTY_BIDDING);
            }
            // 竞价源层级为 0, 普通源按配置顺序
            loader.setOrder(bidding ? 0 : created.size() + 1, created.size());
            String sourceType = source.getSourceType();
            int seq = sourceSeq.containsKey(sourceType) ? sourceSeq.get(sourceType) + 1 : 1;
            sourceSeq.put(sourceType, seq);
            if (!primeRits.containsKey(sourceType)) {
                primeRits.put(sourceType, loader.getPositionId());
            }
            loader.setPrimeRit(primeRits.get(sourceType), seq);
            created.add(loader);
            loaders.add(loader);
        }
        return created;
    }

    /**
     * 加载器加载成功 (其所在的加载链结束)
     */
    public void onLoaderLoaded(AdLoader loader) {
        // Ignores callbacks from loaders not created for the current request, such as ones already
        // released by destroyLoaders.
        if (destroyed || !loaders.contains(loader)) {
            return;
        }
        loadedLoaders.add(loader);
        onChainFinished();
    }

    /**
     * 加载链的最后一个加载器失败
     */
    public void onLoaderFailed(AdLoader loader, String message) {
        if (destroyed || !loaders.contains(loader)) {
            return;
        }
        // A null message keeps the earlier error text.
        if (message != null) {
            lastError = message;
        }
        onChainFinished();
    }

    private void onChainFinished() {
        // Each chain must report exactly once; the final decision waits until the count reaches 0.
        pendingChains--;
        if (pendingChains > 0) {
            return;
        }
        loading = false;
        if (loadedLoaders.isEmpty()) {
            notifyFailed(lastError);
            return;
        }
        AdLoader winner = null;
        for (AdLoader loader : loadedLoaders) {
            // Only a strictly greater ecpm replaces the winner, so on a tie the loader that
            // finished first is kept; ecpm 30, 50, 50 picks the first 50.
            if (winner == null || loader.getEcpm() > winner.getEcpm()) {
                winner = loader;
            }
        }
        succeedLoader = winner;
        // Highest ecpm among the others, or null when only one loader loaded; in the example above
        // the second 50 becomes topLoser.
        AdLoader topLoser = null;
        for (AdLoader loader : loadedLoaders) {
            if (loader == winner) {
                continue;
            }
            if (topLoser == null || loader.getEcpm() > topLoser.getEcpm()) {
                topLoser = loader;
            }
            // Losing loaders that support caching are kept in AdLoaderCache under this position id
            // for later load() calls.
            if (params.isUseCache() && loader.isSupportCache()) {
                AdLoaderCache.getLoaderCache().setLoader(getSourceId(), loader);
            }
        }
        for (AdLoader loader : loadedLoaders) {
            // The winner is notified too, with itself passed as the winner.
            loader.onBiddingResult(winner, topLoser);
        }
        AdLog.debug(TAG, describe() + " loaded " + winner.getPositionId() + " ecpm " + winner.getEcpm());
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void notifyFailed(String message) {
        AdLog.error(TAG, describe() + " load failed: " + message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    // ------------------------------------------------------------------ 展示

    public void show(Activity activity) {
        // An ad that was already shown counts as unavailable, so the listener hears onAdShowFailed
        // instead of a repeat show.
        if (succeedLoader == null || succeedLoader.isHasTransferShow()) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        succeedLoader.show(activity);
    }

    public void destroy() {
        // Setting the flag first makes load(), startLoaders and loader callbacks return early from
        // now on.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        destroyLoaders();
        // Clearing the listener means no load or show callback reaches the owner after destroy.
        adListener = null;
    }

    /**
     * 销毁本次创建的加载器 (已放入缓存池的留给缓存池)
     */
    private void destroyLoaders() {
        for (AdLoader loader : loaders) {
            if (!loader.isCache()) {
                loader.destroy();
            }
        }
        // The list is cleared either way, so callbacks from the kept cached loaders are then
        // ignored by this worker.
        loaders.clear();
    }

    // ------------------------------------------------------------------ 缓存池用到的信息

    public String describe() {
        // Gives positionId/sceneId, for example p1/s1, or null/null without a request.
        return getSourceId() + "/" + (sceneAdRequest != null ? sceneAdRequest.getSceneId() : null);
    }

    /**
     * 广告位配置属于一个虚拟广告位
     */
    public boolean usesVAdPosId() {
        return positionConfig != null && !TextUtils.isEmpty(positionConfig.getVAdPosId());
    }

    /**
     * 请求的就是虚拟广告位本身
     */
    public boolean needsVAdPosIdRequest() {
        // True only when the config's virtual position id equals this position's own id.
        return usesVAdPosId() && positionConfig.getVAdPosId().equals(getSourceId());
    }

    /**
     * 请求的是高价广告池
     */
    public boolean isHighEcpmPoolCache() {
        // Tests the runtime type of the stored config; false before any config has arrived.
        return positionConfig instanceof HighEcpmPositionConfigBean.AdPoolConfigItem;
    }

    /**
     * 本广告位自己选中的广告还没展示, 缓存的广告排在它之后
     */
    public boolean shiftsImpressionOrder() {
        // Same answer as isReady().
        return isReady();
    }
}
