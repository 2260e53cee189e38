/*
 * Drives one ad source through a load attempt and then shows the loaded ad. A load posts a
 * ten-second timeout on a main-thread handler, waits for the network SDK through
 * AdSource.whenInitFinished, and then calls the subclass hooks. Success, failure and timeout all
 * meet at the flags loadFinished, nextCalled and isTimeOut, so only the first outcome counts. A
 * failure hands control to nextLoader, or else to the owning AdWorker or the constructor listener.
 * Subclasses report SDK events through adListener, a LoaderListener that keeps load results in
 * this class and forwards display events to the worker's listener.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import unnamed.AdDispatcher;
import unnamed.AdLog;
import unnamed.BaseNativeAd;

/**
 * 一个广告源 (某网络的一个广告位 id) 的加载器, 各网络的加载器都继承它.
 * <p>
 * 加载: {@link #load()} 等网络 SDK 启动后调 {@link #loadAfterInit()}; 竞价源先取竞价结果
 * ({@link #reportBidResult}), 非竞价直接 {@link #loadNonBidding()} → 子类的 {@link #loadAd()}.
 * 子类加载成功回调 adListener.onAdLoaded(), 失败调 {@link #loadNext()} 和 {@link #loadFailStat(String)},
 * 由广告位的下一个加载器接着加载. 展示: {@link #show(Activity)} → 子类的 {@link #doShow(Activity)}.
 */
public abstract class AdLoader {

    /** 广告源属性: 竞价源 */
    public static final int PROPERTY_BIDDING = 5;

    /** 一个广告源加载的超时 */
    private static final long LOAD_TIMEOUT_MS = 10_000L;

    /** 缓存的广告默认有效分钟数 */
    private static final int DEFAULT_CACHE_EXPIRE_MINUTES = 30;

    protected final String AD_LOG_TAG;

    protected Context context;

    protected Application application;

    /** 该网络的广告位 id */
    protected String positionId;

    /** 请求所在场景 (调用方) */
    protected String sceneAdId;

    protected AdWorkerParams params;

    /** 子类通知广告各阶段的回调 (加载结果交给广告位, 展示事件交给调用方) */
    protected IAdListener adListener;

    /** 广告源属性, {@link #PROPERTY_BIDDING} 为竞价源 */
    protected int property;

    /** 原生 (自渲染) 广告的数据 */
    protected BaseNativeAd<?> nativeAdData;

    /** 自渲染模板样式 */
    protected int adStyle;

    /** 视频静音配置: 0 默认, 1 静音 */
    protected int mutedConfig;

    /** 加载已超时, 之后到来的结果丢弃 */
    protected volatile boolean isTimeOut;

    protected StatisticsAdBean mStatisticsAdBean;

    /** 竞价中胜出的加载器 (竞败上报用它的广告源) */
    protected AdLoader adSourceHolder;

    /** 竞价出价 */
    protected double bidPrice;

    /** 胜出价与本源出价之比 (竞败上报) */
    protected double bidRatio;

    /** 竞胜通知地址 (JSON 数组) */
    protected String bidUrlsJson;

    /** 竞败通知地址 (JSON 数组) */
    protected String reportUrlsJson;

    /** 竞胜通知地址 (单个) */
    protected String winNoticeUrl;

    /** 同一广告位里该网络的首个广告位 id 及本源的加载序号 */
    protected String targetCSJPrimeId;

    protected int randomCsjSeqId;

    /** 已点击 / 已上报展示 */
    protected boolean mIsClick;

    protected boolean mIsNotifyShowEvent;

    private final AdSource source;

    private final PositionConfigBean.PositionConfigItem positionConfig;

    /** 构造时给的回调 (没有所属广告位时直接用它) */
    private final IAdListener outerListener;

    /**
     * Bound to the main looper, so the timeout, the next-loader step, the SDK-init continuation
     * and the toasts all run on the main thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the timeout that load
     * posted.
     */
    private final Runnable timeoutTask = this::onLoadTimeout;

    private AdWorker targetWorker;

    private AdLoader nextLoader;

    private String sessionId;

    private double ecpm;

    private int priorityS;

    private long weightL;

    private String lastError;

    /**
     * Set by the first of success, failure or timeout; any later outcome of the same attempt is
     * ignored.
     */
    private boolean loadFinished;

    /**
     * Makes a failed attempt advance the chain only once, even when an SDK failure and the timeout
     * both arrive.
     */
    private boolean nextCalled;

    private boolean destroyed;

    private boolean hasTransferShow;

    /**
     * cache and cacheTime are set by toCache, and cacheTime can be overwritten through
     * setCacheTime.
     */
    private boolean cache;

    private long cacheTime;

    private int cacheQuoteCount;

    private int impressionOrder;

    private boolean highEcpmPoolCache;

    private boolean adCodeSharePoolCache;

    private boolean vAdPosIdRequest;

    private boolean enablePutSharePool;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                       IAdListener listener, AdWorkerParams params, String sceneAdId) {
        this.AD_LOG_TAG = getClass().getSimpleName();
        this.context = context;
        // The cast relies on getApplicationContext returning the Application. When there is no
        // context, the application comes from AdCoreContext.
        this.application = context != null ? (Application) context.getApplicationContext() : AdCoreContext.getApplication();
        this.source = source;
        this.positionConfig = positionConfig;
        this.outerListener = listener;
        // Subclasses report through this wrapper instead of the given listener, so load results
        // pass through onLoadSucceed and loadNext and the timeout flags are respected.
        this.adListener = new LoaderListener();
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.mStatisticsAdBean = new StatisticsAdBean();
        if (positionConfig != null) {
            this.positionId = positionConfig.getAdId();
            this.adStyle = positionConfig.getAdStyle();
            this.mutedConfig = positionConfig.getMuted();
        }
        // Defaults to this source's own id and to sequence 1 until the owning position calls
        // setPrimeRit.
        this.targetCSJPrimeId = positionId;
        this.randomCsjSeqId = 1;
        this.sessionId = UUID.randomUUID().toString();
    }

    // ------------------------------------------------------------------ 加载

    /**
     * 开始加载: 等该网络的 SDK 启动后调 {@link #loadAfterInit()}, 超时后转下一个加载器
     */
    public void load() {
        if (destroyed) {
            return;
        }
        // Resets the per-attempt flags and creates a fresh session id, so the same loader can be
        // loaded again after an earlier attempt has ended.
        isTimeOut = false;
        loadFinished = false;
        nextCalled = false;
        sessionId = UUID.randomUUID().toString();
        // With no network there is nothing to wait for, so the chain advances at once and no
        // timeout is posted.
        if (source == null) {
            loadNext();
            loadFailStat("ad source missing");
            return;
        }
        // The timeout starts before waiting for the SDK to start up, so a slow SDK init uses up
        // the same ten seconds.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
        // The init callback may arrive on another thread, so it is posted again to the main
        // handler before it touches loader state.
        source.whenInitFinished(context, AdCoreContext.getConfig(), () -> handler.post(() -> {
            if (isTimeOut || destroyed) {
                return;
            }
            // AdSource also runs waiting loads after a failed init, so readiness is checked here
            // and a failed SDK counts as a load failure.
            if (!source.isReady()) {
                loadNext();
                loadFailStat(source.getSourceType() + " sdk init failed");
                return;
            }
            loadAfterInit();
        }));
    }

    /**
     * SDK 已启动后加载; 竞价源先请求竞价 (子类覆盖), 否则直接加载广告
     */
    protected void loadAfterInit() {
        loadNonBidding();
    }

    /**
     * 不竞价 (或竞价结果已得到) 时加载广告
     */
    protected void loadNonBidding() {
        loadAd();
    }

    /**
     * 调用网络 SDK 加载广告 (子类实现)
     */
    protected void loadAd() {
    }

    private void onLoadTimeout() {
        // When the load has already succeeded or failed, the stale timeout passes without effect.
        if (loadFinished) {
            return;
        }
        // Marks the attempt so that a late SDK success, bid result or init callback is dropped.
        isTimeOut = true;
        loadNext();
        loadFailStat("load timeout");
    }

    /**
     * 本加载器失败, 交给广告位的下一个加载器 (没有下一个时通知加载失败)
     */
    protected void loadNext() {
        if (nextCalled) {
            return;
        }
        nextCalled = true;
        // Marking the attempt as finished also stops a later onLoadSucceed from reporting success
        // once failure has been chosen.
        loadFinished = true;
        handler.removeCallbacks(timeoutTask);
        // 子类先调 loadNext 再调 loadFailStat, 失败原因在之后才记下
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            // Failure reaches the worker or the caller only when no loader follows this one, for
            // example for the last source of a position.
            if (nextLoader != null) {
                nextLoader.load();
            } else if (targetWorker != null) {
                targetWorker.onLoaderFailed(this, lastError);
            } else if (outerListener != null) {
                outerListener.onAdFailed(lastError);
            }
        });
    }

    protected void loadFailStat(String message) {
        lastError = message;
        AdLog.error(AD_LOG_TAG, sceneAdId + " " + positionId + " load failed: " + message);
    }

    protected void loadFailStat(int code, String message) {
        // Joins the code and the message with a dash, so code 3 with "no fill" is recorded as
        // "3-no fill".
        loadFailStat(code + "-" + message);
    }

    protected void showFailStat(String message) {
        AdLog.error(AD_LOG_TAG, sceneAdId + " " + positionId + " show failed: " + message);
    }

    private void onLoadSucceed() {
        // A success that arrives after a timeout is dropped, because the next loader may already
        // be running.
        if (isTimeOut || loadFinished) {
            return;
        }
        loadFinished = true;
        handler.removeCallbacks(timeoutTask);
        // Errors while reading advertiser details are only logged, so they cannot turn a loaded ad
        // into a failure.
        try {
            setAdvertisersEvent();
        } catch (Throwable e) {
            AdLog.error(AD_LOG_TAG, e);
        }
        // The owning worker takes precedence; the constructor listener is used only by a loader
        // that has no worker.
        if (targetWorker != null) {
            targetWorker.onLoaderLoaded(this);
        } else if (outerListener != null) {
            outerListener.onAdLoaded();
        }
    }

    // ------------------------------------------------------------------ 展示

    /**
     * 展示已加载的广告; 竞价胜出的源先发竞胜通知
     */
    public void show(Activity activity) {
        // Set before the subclass shows the ad, so isShow and isHasTransferShow report true even
        // if showing fails later.
        hasTransferShow = true;
        // Bidding sources send their win notice only when the winning ad is actually shown, not
        // when the price comparison ends.
        if (isBiddingMode()) {
            onBidWin();
        }
        doShow(activity);
    }

    /**
     * 调用网络 SDK 展示广告 (子类实现)
     */
    protected void doShow(Activity activity) {
    }

    /**
     * 把原生广告按模板渲染进参数里的广告容器
     */
    protected void renderNativeView() {
        // Needs both the native data that a subclass filled in and a container from params;
        // without either, the show fails through the listener.
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            showFailStat("no native ad or container");
            notifyShowFailed("no native ad or container");
            return;
        }
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(adStyle, container.getContext(), container, nativeAdData);
        render = wrapperRender(render);
        render.setNativeDate(nativeAdData);
        // Existing children are removed so that the container holds only this ad.
        container.removeAllViews();
        container.addView(render.getAdContainer());
    }

    /**
     * 把原生广告按插屏模板盖在页面上, 关闭按钮移除并通知关闭
     */
    protected void renderNativeInteraction(Activity activity) {
        // The template is laid full size over the activity's content view instead of being placed
        // inside a container.
        ViewGroup root = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (nativeAdData == null || root == null) {
            showFailStat("no native ad or activity");
            notifyShowFailed("no native ad or activity");
            return;
        }
        IInteractionAdRender render = NativeAdLayFactory.getInteractionRender(adStyle, activity, root, nativeAdData);
        render = wrapperRender(render);
        render.setNativeDate(nativeAdData);
        final View adView = render.getAdContainer();
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            // Closing removes the overlay and sends onAdClosed through adListener, which forwards
            // it to the caller.
            closeBtn.setOnClickListener(v -> {
                root.removeView(adView);
                adListener.onAdClosed();
            });
        }
        root.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 子类可包装原生模板 (例如套上网络要求的容器)
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    private void notifyShowFailed(String message) {
        // While adListener is still the LoaderListener from the constructor, the ErrorInfo branch
        // with code -1 is taken. A replaced listener may only get the plain callback.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, message));
        } else {
            adListener.onAdShowFailed();
        }
    }

    protected void debugToast(String message) {
        if (AdCoreContext.isDebug() && application != null) {
            // Runs only in debug builds and is posted to the main thread, so it can be called from
            // SDK threads.
            handler.post(() -> Toast.makeText(application, message, Toast.LENGTH_SHORT).show());
        }
    }

    public void destroy() {
        destroyed = true;
        // Clears the pending timeout and any posted next-loader step; that step also checks
        // destroyed when it runs.
        handler.removeCallbacksAndMessages(null);
        onDestroy();
    }

    protected void onDestroy() {
    }

    protected void onResume() {
    }

    // ------------------------------------------------------------------ 竞价与价格

    public boolean isBiddingMode() {
        return property == PROPERTY_BIDDING;
    }

    /**
     * 竞价是否由服务端完成 (S2S)
     */
    protected boolean isBiddingModeS2s() {
        return isBiddingMode();
    }

    /**
     * 竞价结果到达: 记下出价和通知地址, 然后按竞价结果加载广告
     */
    protected void reportBidResult(String bidResponse, Double price, String winUrls, String lossUrls) {
        // A bid answer that arrives after the timeout is dropped, because the chain has already
        // moved on.
        if (isTimeOut) {
            return;
        }
        // A null price leaves the earlier ecpm and bidPrice unchanged.
        if (price != null) {
            bidPrice = price;
            setCurADSourceEcpmPrice(price);
        }
        bidUrlsJson = winUrls;
        // The same win-URL string is stored both as the JSON list and as the single notice
        // address.
        winNoticeUrl = winUrls;
        reportUrlsJson = lossUrls;
        loadNonBidding();
    }

    /**
     * 竞价源请求成功但没有广告 (子类上报)
     */
    protected void biddingS2sHadLoadGetNoAD() {
        AdLog.info(AD_LOG_TAG, positionId + " bid without ad");
    }

    /**
     * 广告位比价结束: 胜者收到出价最高的落败者, 落败者收到胜者
     */
    public void onBiddingResult(AdLoader winner, AdLoader topLoser) {
        // Compares by identity: each loader of the position gets this call and acts according to
        // whether it is the winner.
        if (winner == this) {
            biddingECPMWin(topLoser);
        } else {
            biddingECPMLoss(winner);
        }
    }

    /**
     * 本源在广告位的比价中胜出, loser 为出价最高的落败者 (可能为 null)
     */
    protected void biddingECPMWin(AdLoader loser) {
    }

    /**
     * 本源在比价中落败: 记下胜者, 发竞败通知
     */
    protected void biddingECPMLoss(AdLoader winner) {
        adSourceHolder = winner;
        // A bidPrice of zero skips the ratio so there is no division by zero. For example, a
        // winner ecpm of 12 over a bid of 10 gives 1.2.
        if (winner != null && bidPrice > 0) {
            bidRatio = winner.getEcpm() / bidPrice;
        }
        sendLossNotice();
        onBidFinished();
    }

    /**
     * 胜出的广告展示时: 发竞胜通知
     */
    protected void onBidWin() {
        sendWinNotice();
        onBidFinished();
    }

    protected void onBidFinished() {
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public void setCurADSourceEcpmPrice(Double price) {
        if (price != null) {
            ecpm = price;
        }
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * 竞价源按出价, 其它按计算出的 ecpm
     */
    protected double getEcpmByProperty() {
        // For example, a bidding source with bidPrice 8 and ecpm 5 reports 8; with no bid (0) it
        // falls back to 5.
        return isBiddingMode() && bidPrice > 0 ? bidPrice : ecpm;
    }

    // ------------------------------------------------------------------ 广告主信息与激励回调

    /**
     * 读出广告主信息写进统计 (子类实现)
     */
    protected void setAdvertisersEvent() {
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected String makeRewardCallbackUserid() {
        return AdCoreContext.getIdentifier();
    }

    protected String makeRewardCallbackExtraData() {
        JSONObject extra = new JSONObject();
        // The extra data lets a reward callback be matched to the scene, the position and this
        // attempt's session. org.json leaves out any key whose value is null.
        try {
            extra.put("sceneAdId", sceneAdId);
            extra.put("positionId", positionId);
            extra.put("sessionId", sessionId);
        } catch (JSONException e) {
            AdLog.error(AD_LOG_TAG, e);
        }
        return extra.toString();
    }

    // ------------------------------------------------------------------ 信息

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCache() {
        return true;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getAdType() {
        return positionConfig != null ? positionConfig.getAdType() : -1;
    }

    public int getPositionType() {
        return positionConfig != null ? positionConfig.getAdPositionType() : -1;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public long getWeightL() {
        return weightL;
    }

    // ------------------------------------------------------------------ 所属广告位

    /**
     * 由广告位设置: 所属广告位, 下一个加载器, 在广告位里的层级 (竞价源为 0) 与次序, 同网络的首个广告位 id 与序号
     */
    public void setTargetWorker(AdWorker worker) {
        this.targetWorker = worker;
    }

    public void setNextLoader(AdLoader next) {
        this.nextLoader = next;
    }

    public void setOrder(int priority, long weight) {
        this.priorityS = priority;
        this.weightL = weight;
    }

    public void setPrimeRit(String primeRit, int loadSeq) {
        this.targetCSJPrimeId = primeRit;
        this.randomCsjSeqId = loadSeq;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public SceneAdRequest getSceneAdRequest() {
        return targetWorker != null ? targetWorker.getSceneAdRequest() : null;
    }

    /**
     * 所属广告位这次加载选中的加载器
     */
    public AdLoader getSucceedLoader() {
        return targetWorker != null ? targetWorker.getAdLoader() : null;
    }

    // ------------------------------------------------------------------ 缓存

    /**
     * 标记为缓存的广告 (从现在起计算有效期)
     */
    public AdLoader toCache() {
        // Returns this so the call can be chained where the loader is put into a cache.
        cache = true;
        cacheTime = System.currentTimeMillis();
        return this;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Every loader uses 30 minutes unless a subclass overrides this method.
     */
    public int getCacheExpireTime() {
        return DEFAULT_CACHE_EXPIRE_MINUTES;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    /**
     * Uses the same flag as isHasTransferShow, which becomes true once show has been called.
     */
    public boolean isShow() {
        return hasTransferShow;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    public void setAdCodeSharePoolCache() {
        adCodeSharePoolCache = true;
    }

    public void setVADPosIdRequest() {
        vAdPosIdRequest = true;
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    /**
     * 回调: 加载结果交给所属广告位 (或构造时的回调), 展示事件交给调用方
     */
    private final class LoaderListener implements IAdListener2 {

        /**
         * Resolved on every event, so a worker set after construction still receives the display
         * callbacks.
         */
        private IAdListener target() {
            return targetWorker != null ? targetWorker.getAdListener() : outerListener;
        }

        @Override
        public void onAdLoaded() {
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String message) {
            // loadNext runs first but defers its hand-off with a post, so the reported message is
            // the one that loadFailStat stores.
            loadNext();
            loadFailStat(message);
        }

        @Override
        public void onAdClicked() {
            mIsClick = true;
            IAdListener target = target();
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            // The dispatcher is told only about the first show event; load does not clear this
            // flag.
            if (!mIsNotifyShowEvent) {
                mIsNotifyShowEvent = true;
                AdDispatcher.getInstance().dispatch(AdLoader.this);
            }
            IAdListener target = target();
            if (target != null) {
                target.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            IAdListener target = target();
            if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            IAdListener target = target();
            // Falls back to the plain callback when the target cannot accept an ErrorInfo.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdShowFailed(errorInfo);
            } else if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            IAdListener target = target();
            if (target != null) {
                target.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            IAdListener target = target();
            if (target != null) {
                target.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            IAdListener target = target();
            if (target != null) {
                target.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            IAdListener target = target();
            if (target != null) {
                target.onStimulateSuccess();
            }
        }

        @Override
        public void onRewardFinish() {
            IAdListener target = target();
            if (target != null) {
                target.onRewardFinish();
            }
        }
    }
}
