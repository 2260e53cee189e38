/*
 * Gives default handlers for the CPU ad callbacks so subclasses override only what they need;
 * being abstract, it leaves any other callbacks of the interface to them. Dislike clicks and video
 * download results are logged through DebugLog, while ad errors and loaded lists are not acted on.
 * Each handler times its own body and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;

import java.util.List;

/**
 * 百度广告listener简化处理
 */
public abstract class BaiduCpuAdListener implements  NativeCPUManager.CPUAdListener {
    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long timeStamp = System.currentTimeMillis();
        // The reason string is appended to the log message so the dislike cause appears in the
        // log.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +reason);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918188L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long timeStamp = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918188L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long timeStamp = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918188L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(String message, int code) {
        long timeStamp = System.currentTimeMillis();
        // Neither message nor code is used here; a subclass must override this method to react to
        // load failures.
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918188L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long timeStamp = System.currentTimeMillis();
        // The list is not read; override this method to consume the loaded ads.
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918188L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
