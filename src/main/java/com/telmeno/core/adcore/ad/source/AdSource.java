/*
 * Holds back loads until one network's SDK has started: whenInitFinished runs a load at once when
 * the SDK is ready, and otherwise queues it and starts init. init guards against starting twice.
 * doInit does the SDK work and ends in onInitSucceed or onInitFailed, and both drain the queue.
 * createLoader hands a position config to the network's factory.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个广告网络 (穿山甲, 广点通, 快手, 百度...): 按广告源类型登记在 AdSourceProvider,
 * 负责启动该网络的 SDK, 并通过该网络的加载器工厂为广告源配置创建加载器
 */
public class AdSource {

    /**
     * 广告网络的加载器工厂 (AdLoaderFactory 等的静态创建方法)
     */
    public interface AdLoaderCreator {
        AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                        IAdListener listener, AdWorkerParams params, String sceneAdId);
    }

    private final String sourceType;

    private final AdLoaderCreator loaderCreator;

    private volatile boolean ready;

    private boolean initializing;

    /** SDK 启动完成前等待的加载 */
    private final List<Runnable> pendingLoads = new ArrayList<>();

    public AdSource(String sourceType, AdLoaderCreator loaderCreator) {
        this.sourceType = sourceType;
        this.loaderCreator = loaderCreator;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * SDK 是否已启动
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 启动该网络的 SDK (已启动或正在启动时不重复)
     */
    public void init(Context context, AdConfig config) {
        // Only the flag check is locked; doInit runs outside the lock, so SDK start-up does not
        // hold it.
        synchronized (this) {
            if (ready || initializing) {
                return;
            }
            initializing = true;
        }
        doInit(context, config);
    }

    /**
     * 启动 SDK; 完成后调 {@link #onInitSucceed()}, 失败调 {@link #onInitFailed()}.
     * 不用单独启动 SDK 的网络直接就绪
     */
    protected void doInit(Context context, AdConfig config) {
        onInitSucceed();
    }

    protected void onInitSucceed() {
        ready = true;
        runPendingLoads();
    }

    protected void onInitFailed() {
        // A failed start still releases the waiting loads, and each one checks isReady and moves
        // on to its next loader. Because initializing is cleared, a later load tries init again.
        ready = false;
        runPendingLoads();
    }

    private void runPendingLoads() {
        List<Runnable> loads;
        synchronized (this) {
            initializing = false;
            // The loads are copied and run outside the lock, so a load can queue again without
            // changing the list being iterated.
            loads = new ArrayList<>(pendingLoads);
            pendingLoads.clear();
        }
        for (Runnable load : loads) {
            load.run();
        }
    }

    /**
     * SDK 已启动时直接执行, 否则启动 SDK 并在启动结束 (成功或失败) 后执行
     */
    public void whenInitFinished(Context context, AdConfig config, Runnable load) {
        boolean runNow;
        synchronized (this) {
            runNow = ready;
            // If init is already running, init returns at once and this load waits in the queue
            // until that start-up finishes.
            if (!runNow) {
                pendingLoads.add(load);
            }
        }
        if (runNow) {
            load.run();
        } else {
            init(context, config);
        }
    }

    /**
     * 用该网络的加载器工厂为一条广告源配置创建加载器; 不支持的广告类型返回 null
     */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfig,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return loaderCreator == null ? null
                : loaderCreator.create(context, this, positionConfig, listener, params, sceneAdId);
    }
}
