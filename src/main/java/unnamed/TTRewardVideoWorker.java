/*
 * Wraps a Pangle (TTAdSdk) rewarded video ad so the shared BaseAdWorker flow can bid for it, load
 * it, show it and read its extra info. loadAd asks the SDK for an ad. The load callback stores the
 * ad and builds one interaction listener, which relays playback events to adListener and shows or
 * hides the FloatingAdWindow overlay. doShow and getMediaExtraInfoJson read the stored ad, so they
 * only work after a successful load. getAdvertisersInformation simply returns the JSON from
 * getMediaExtraInfoJson.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TTRewardVideoWorker extends BaseAdWorker {
  /**
   * Set only in onRewardVideoAdLoad and null until then; doShow checks it, but
   * getMediaExtraInfoJson does not.
   */
  private TTRewardVideoAd rewardVideoAd;
  /**
   * Built once per successful load; doShow attaches this same instance again just before showing.
   */
  private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

  @Override
  protected Object getAdvertisersInformation() throws Throwable {
    long startTime = System.currentTimeMillis();
    // Any Throwable from the reflective read propagates to the caller unchanged.
    JSONObject jsonObject = getMediaExtraInfoJson();
    // The elapsed time since startTime is printed only when it exceeds this fixed threshold; every
    // method here ends with the same check.
    long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));return jsonObject;
  }

  public TTRewardVideoWorker(Context ctx, AdSource adp, PositionConfigBean.PositionConfigItem pi, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
    super(ctx, adp, pi, adListener, params, sceneAdId);
  }

  @Override
  protected String getBidToken() {
    // A fresh slot is built from createAdSlot each time, and the SDK's token is returned as is.
    long startTime = System.currentTimeMillis();
    // 7: reward video ad type
    String __result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));return __result;
  }

  @Override
  protected void loadAd() {
    long startTime = System.currentTimeMillis();
    // The result arrives asynchronously through this listener, so loadAd returns before either
    // onError or onRewardVideoAdLoad runs.
    createAdNative().loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The log line carries the worker, sceneAdId, positionId, and the SDK's code and message.
        AdLog.error(AD_LOG_TAG, TTRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // loadNext runs before loadFailStat, so the next load attempt starts before the failure
        // statistic is recorded.
        loadNext();
        // The failure statistic is built from the SDK code followed by the message.
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onRewardVideoCached() {
        long startTime = System.currentTimeMillis();
        long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onRewardVideoCached(TTRewardVideoAd ad) {
        long startTime = System.currentTimeMillis();
        long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdLog.info(AD_LOG_TAG, TTRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // The ad must be stored first, because every later step in this callback, and doShow,
        // reads the field.
        rewardVideoAd = ad;

        // Request ids come from the SDK's own media extra info, not from the reflective JSON.
        setRequestIds(rewardVideoAd.getMediaExtraInfo());
        // The download listener is given this worker, so install and download events can be tied
        // back to it.
        rewardVideoAd.setDownloadListener(new InstallDownloadListener(TTRewardVideoWorker.this));
        // Each callback guards adListener against null, so a worker without a listener still plays
        // the ad.
        interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
          @Override
          public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            long startTime = System.currentTimeMillis();
            long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //视频播放期间发生错误
          @Override
          public void onVideoError() {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, TTRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // The overlay shown in onAdShow is removed before the failure is reported.
            FloatingAdWindow.getInstance(application).dismiss();
            // A failed playback is recorded as a show failure, and onAdShowFailed is passed on to
            // the listener.
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              adListener.onAdShowFailed();
            }long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //用户跳过了视频播放
          @Override
          public void onSkippedVideo() {
            long startTime = System.currentTimeMillis();
            if (adListener != null) {
              // A skip is reported to the listener without any reward or close callback.
              adListener.onSkippedVideo();
            }
            FloatingAdWindow.getInstance(application).dismiss();long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //看完了视频
          @Override
          public void onVideoComplete() {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, TTRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              // Finishing the video reports onVideoFinish only; the reward and close callbacks
              // come later from onAdClose.
              adListener.onVideoFinish();
            }
            FloatingAdWindow.getInstance(application).dismiss();long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //广告被关闭
          @Override
          public void onAdClose() {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, TTRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              // On close, onRewardFinish always fires before onAdClosed, whether or not a reward
              // was verified.
              adListener.onRewardFinish();
              adListener.onAdClosed();
            }
            FloatingAdWindow.getInstance(application).dismiss();long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //点击广告的Bar
          @Override
          public void onAdVideoBarClick() {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A bar click is passed on as a generic onAdClicked.
            if (adListener != null) {
              adListener.onAdClicked();
            }long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //视频开始播放
          @Override
          public void onAdShow() {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            if (adListener != null) {
              adListener.onAdShowed();
            }
            // The overlay text comes from params.getVideoTips(); when params is null, the empty
            // string is passed instead.
            FloatingAdWindow.getInstance(application).show(params != null ? params.getVideoTips() : "");long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          //已经弃用的方法
          @Override
          @Deprecated
          public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            long startTime = System.currentTimeMillis();
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The success callback fires only when the SDK verified the reward; rewardAmount,
            // rewardName and the error fields are not used.
            if (adListener != null && rewardVerify) {
              adListener.onStimulateSuccess();
            }long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        };
        // The listener is attached here and again in doShow, so the ad being shown always uses
        // this worker's listener.
        rewardVideoAd.setRewardAdInteractionListener(interactionListener);
        if (adListener != null) {
          // onAdLoaded fires only after the ad, request ids, download listener and interaction
          // listener are all in place.
          adListener.onAdLoaded();
        }

        long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912396L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  protected boolean isVideo() {
    long startTime = System.currentTimeMillis();
    // Always true for this worker type.
    long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));return true;
  }

  @Override
  protected void doShow(Activity activity) {
    long startTime = System.currentTimeMillis();
    // If no ad has loaded or there is no activity, the method returns without showing anything or
    // notifying adListener.
    if (rewardVideoAd != null && activity != null) {
      rewardVideoAd.setRewardAdInteractionListener(interactionListener);
      rewardVideoAd.showRewardVideoAd(activity);
    }long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  // Reads the ad's internal JSON info through reflection
  protected JSONObject getMediaExtraInfoJson() throws Throwable {
    long startTime = System.currentTimeMillis();
    // getDeclaredField only searches the runtime class itself, not its superclasses. If the field
    // is absent, NoSuchFieldException is thrown; if rewardVideoAd is still null, a
    // NullPointerException is thrown.
    Field repField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
    repField.setAccessible(true);
    // setAccessible is needed because the field is not public; without it, get would throw
    // IllegalAccessException.
    Object rep = repField.get(rewardVideoAd);
    // The method is looked up on the runtime class of the object just read, and it takes no
    // arguments.
    Method method = rep.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The invoked result is cast to JSONObject, so a return of any other type throws
    // ClassCastException; a null result is returned as null.
    JSONObject adInfoJson 
      = (JSONObject)method.invoke(rep);
    long __time = System.currentTimeMillis() - startTime;if(__time > 1666765912397L) System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));return adInfoJson;
  }
}
