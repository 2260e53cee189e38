/*
 * Keeps one process-wide cache of ad loaders keyed by position ID, with a load timestamp per key
 * so that entries older than the timeout read as absent. loadAd skips positions that are cached
 * and fresh or already loading. It queues a request when five are in flight, and otherwise starts
 * an AdWorker. That worker's listener stores the loader, frees the active slot, starts one queued
 * request and may trigger a refresh. init fetches remote config and loads its cache positions, and
 * callers take loaders back through getLoader, removeLoader and removeIfSame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理类，提供广告的缓存、加载、刷新等功能
 */
public class AdCacheManager {
    /** 日志标签 */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 单例实例 */
    private static volatile AdCacheManager instance;
    /** 默认缓存超时时间（45分钟） */
    private static long cacheTimeout = TimeUnit.MINUTES.toMillis(45);
    
    /** 最大并发加载数 */
    private static final int MAX_REQUESTS = 5;
    /** 广告加载器缓存 */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /** 广告加载时间戳缓存 */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /** 正在加载的广告请求集合 */
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    /** 读写锁 */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 待加载的广告请求队列 */
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();
    /** 上次刷新时间 */
    private volatile long lastRefreshTime;

    /**
     * 私有构造函数，实现单例模式
     */
    private AdCacheManager() {}

    /**
     * 获取广告缓存管理器实例
     *
     * @return 广告缓存管理器实例
     */
    public static AdCacheManager getInstance() {
        // Double-checked locking: the volatile field lets a thread that passes this unsynchronized
        // check see a fully built instance, and the inner check stops two racing threads from both
        // constructing one.
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置缓存超时时间
     *
     * @param minutes 缓存超时时间（分钟）
     */
    public void setCacheTimeout(int minutes) {
        // The value is static and read by both isExpired and refreshCache, so it changes expiry
        // and the refresh interval together; 10 minutes becomes 600000 ms, and 0 makes every entry
        // expired at once.
        cacheTimeout = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * 检查广告位缓存是否过期
     *
     * @param key 广告位ID
     * @return true表示已过期，false表示未过期
     */
    private boolean isExpired(String key) {
        Long time = loadTimes.get(key);
        // A key with no timestamp counts as expired, and age equal to the timeout already counts;
        // with 45 minutes, an entry loaded at t=0 is expired at exactly 2700000 ms.
        return time == null || (System.currentTimeMillis() - time) >= cacheTimeout;
    }

    /**
     * 检查请求是否正在活跃状态
     *
     * @param request 广告请求
     * @return true表示请求正在活跃，false表示请求未活跃
     */
    private boolean isRequestActive(SceneAdRequest request) {
        lock.readLock().lock();
        try {
            // Matches by position ID rather than by object, so a new request object for a position
            // already loading still counts as active.
            for (SceneAdRequest req : activeRequests) {
                if (req.getPositionId().equals(request.getPositionId())) return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 添加请求到活跃请求集合
     *
     * @param request 广告请求
     */
    private void addRequest(SceneAdRequest request) {
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除指定key的请求
     *
     * @param key 广告位ID
     */
    private void removeRequests(String key) {
        lock.writeLock().lock();
        try {
            // Matches are gathered first and removed afterwards, since removing from the HashSet
            // inside the for-each would throw ConcurrentModificationException.
            List<SceneAdRequest> toRemove = new ArrayList<>();
            for (SceneAdRequest request : activeRequests) {
                if (request.getPositionId().equals(key)) toRemove.add(request);
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 加载广告
     *
     * @param activity Activity上下文
     * @param request  广告请求
     */
    public void load(Activity activity, SceneAdRequest request) {
        // The non-forced path, also used by loadAll, loadNextPending and refreshCache.
        loadAd(activity, request, false);
    }

    /**
     * 加载广告
     *
     * @param activity      Activity上下文
     * @param request       广告请求
     * @param forceRefresh  是否强制使用缓存
     */
    public void loadAd(Activity activity, SceneAdRequest request, boolean forceRefresh) {
        if (activity == null || activity.getApplicationContext() == null) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // request must be non-null; its position ID keys both maps and the active set.
        final String key = request.getPositionId();

        // 如果缓存中已有广告且未过期则不重新加载
        if (loaders.get(key) != null && !isExpired(key)) {
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            return;
        }

        // 如果该请求已经在加载中，不再执行重复加载
        if (isRequestActive(request)) {
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            return;
        }

        // 如果活跃请求数已达到最大值，将请求加入队列待处理
        if (activeRequests.size() >= MAX_REQUESTS) {
            // Queued requests are not deduplicated here; when one is polled later, loadAd repeats
            // these checks and drops it if the position is by then cached or active.
            enqueue(request);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            return;
        }

        // 开始加载广告
        AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        // useCache is always on; the caller's flag only reaches AdWorker as forceCache.
        params.setForceCache(forceRefresh);

        AdWorker worker = new AdWorker(activity, request, params);
        // In the success callback, the loader and timestamp are stored before the active entry is
        // removed, so a concurrent loadAd for this key finds it either cached or active, never
        // neither.
        worker.setAdListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = worker.getAdLoader();
                if (loader != null) {
                    // The map holds the result of toCache(), not the worker's own loader.
                    loaders.put(key, loader.toCache());
                    loadTimes.put(key, System.currentTimeMillis());
                    AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    removeRequests(key);
                    loadNextPending();
                    refreshCache();
            }
            }
            @Override
            public void onAdFailed(String msg) {
                // Clearing the active entry lets a later loadAd retry this position; no timestamp
                // is written, so it stays uncached.
                removeRequests(key);
                loadNextPending();
                AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                refreshCache();
            }
        });
        // Registered as active before load() starts, so a callback fired during load() finds the
        // entry to remove.
        addRequest(request);
        worker.load();
    }

    /**
     * 将请求加入待处理队列
     *
     * @param request 广告请求
     */
    private void enqueue(SceneAdRequest request) {
        pendingRequests.add(request);
    }

    /**
     * 加载下一个待处理的请求
     */
    private void loadNextPending() {
        // With no current activity, nothing is polled and the queue keeps its requests for a later
        // completion.
        Activity activity = AdCoreContext.getCurrentActivity();
        if (activity != null) {
            SceneAdRequest next = pendingRequests.poll();
            // Only one queued request is taken per completion; one with an empty position ID is
            // discarded after being polled.
            if (next != null && !TextUtils.isEmpty(next.getPositionId())) {
                // If five requests are active again by now, load puts this request back at the
                // tail of the queue.
                load(activity, next);
            }
        }
    }

    /**
     * 加载所有广告
     *
     * @param activity       Activity上下文
     * @param cachePositions 需要缓存的广告位列表
     */
    public void loadAll(Activity activity, List<String> cachePositions) {
        // A null or empty list does nothing.
        if (cachePositions == null || cachePositions.isEmpty()) return;

        for (String position : cachePositions) {
            // Each position gets a fresh request; any beyond the five active slots go to the
            // queue.
            load(activity, new SceneAdRequest(position));
        }
    }

    /**
     * 初始化广告缓存管理器
     *
     * @param activity 上下文
     */
    public void init(Context activity) {
        // Starts the refresh interval here, so refreshCache returns early until one timeout has
        // passed since init.
        lastRefreshTime = System.currentTimeMillis();
        AdConfigManager.getInstance(activity).requestConfig(new RequestCallback() {
            @Override
            public void onSuccess(Object json) {
                // The cast assumes the config callback delivers a ConfigBean.
                handleConfig((ConfigBean) json);
            }

            public void handleConfig(ConfigBean config) {
                if (config != null) {
                    List<String> cachePositions = config.getCachePositionList();
                    if (cachePositions != null && !cachePositions.isEmpty()) {
                        // The loading is handed to MainThreadPoster.postToBackground rather than
                        // run inside the config callback.
                        MainThreadPoster.postToBackground(() -> loadCachePositions(cachePositions));
                    }
                }
            }

            private void loadCachePositions(List<String> positions) {
                // The activity is read when the task runs; if there is none, these positions are
                // skipped and not retried.
                Activity currentActivity = AdCoreContext.getCurrentActivity();
                if (currentActivity != null) {
                    loadAll(currentActivity, positions);
                }
            }

            // A config failure is ignored, so nothing is preloaded.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * 获取指定key的广告加载器
     *
     * @param key 广告位ID
     * @return 广告加载器
     */
    public AdLoader getLoader(String key) {
        AdLoader loader = loaders.get(key);
        // An expired entry stays in the map but reads as null, so callers never get a loader past
        // its timeout.
        if (loader != null && !isExpired(key)) {
            return loader;
        }
       return null;
    }

    /**
     * 移除指定key的广告加载器
     *
     * @param key 广告位ID
     * @return 广告加载器
     */
    public AdLoader removeLoader(String key) {
        if (key == null) return null;
        // Only a fresh entry is removed and returned; an expired one stays in the map and yields
        // null.
        if (getLoader(key) != null){
            return loaders.remove(key);
        }
        return null;
    }

    /**
     * 仅当缓存中的加载器与给定加载器相同时，移除指定key的广告加载器
     *
     * @param key    广告位ID
     * @param loader 广告加载器
     */
    public void removeIfSame(String key, AdLoader loader) {
        // Compares references, so a newer loader stored for the same key by a later onAdLoaded is
        // not removed.
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
    }

    /**
     * 检查是否需要刷新广告缓存。
     * 当距上次刷新已超过超时时间且活跃、待处理请求都为空时，重新加载已过期的缓存广告。
     */
    private void refreshCache() {
        long now = System.currentTimeMillis();
        // Throttles refreshes to one per timeout; with 45 minutes, a completion 30 minutes after
        // the last refresh returns here.
        if (now - lastRefreshTime < cacheTimeout) return;

        // Runs only when nothing is active or queued; otherwise lastRefreshTime stays as it was,
        // so the next completion tries again.
        if (activeRequests.size() == 0 && pendingRequests.size() == 0) {
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before any reload starts, so a refreshCache reached from a callback during these
            // loads returns early.
            lastRefreshTime = now;
            // The ConcurrentHashMap key view tolerates puts from callbacks while it is being
            // iterated.
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity activity = AdCoreContext.getCurrentActivity();
                    if (activity != null){
                        AdLoader loader = loaders.get(key);
                        if (loader != null){
                            // Reloads with the request the old loader carries; the old entry is
                            // expired, so loadAd does not skip it, and onAdLoaded later overwrites
                            // it.
                            load(activity, loader.getSceneAdRequest());
                        }
                    }
                }
            }
        }
    }
}
