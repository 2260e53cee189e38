/*
 * Loads one Toutiao (TTAdSdk) feed ad for an ad position and feeds it into the BaseAdWorker flow.
 * buildAdSlot builds the request: position id, one ad, 640x320 images, reward-callback user id and
 * extra data, base-class bid settings, render control, and an external bid adm when one is set.
 * getBidToken and loadAd each build a fresh slot with it. A successful load keeps the first ad in
 * feedAd, wraps it as CsjNativeAd and notifies adListener, while errors and empty results fall
 * through to loadNext. doShow renders the wrapped view, getAdInfoJson reads ad details by
 * reflection, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条 Feed 流广告加载器
 */
public class ToutiaoFeedAdLoader extends BaseAdWorker {

  /**
   * Holds the ad from the last successful load. It is null before onFeedAdLoad stores one and
   * again after destroy, and getAdInfoJson dereferences it without a check.
   */
  private TTFeedAd feedAd;
  @Override
  protected Object getAdvertisersInformation() throws Throwable {
    long startTime = System.currentTimeMillis();
    JSONObject rel = getAdInfoJson();
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return rel;
  }

  public ToutiaoFeedAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                             IAdListener loaderListener, AdWorkerParams params, String sceneAdId) {
    super(ctx, adSource, position, loaderListener, params, sceneAdId);
    renderControl = true; // 默认开启自渲染
  }

  private AdSlot buildAdSlot() {
    long startTime = System.currentTimeMillis();
    AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(positionId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setUserID(makeRewardCallbackUserid())//用户id
            .setMediaExtra(makeRewardCallbackExtraData())//附加参数
            .setOrientation(1); //期望视频的播放方向

    // Lets the base class add its bidding settings to the same builder before build().
    applySlotBidParams(builder);

    if (renderControl) {
      // 开启 Feed 自渲染功能
      builder.supportRenderControl();
    }

    // A null or empty bidAdm leaves this as an ordinary load with no external bid attached.
    if (!TextUtils.isEmpty(bidAdm)) {
      // 头条外部竞价
      builder.withBid(bidAdm);
    }

    AdSlot adSlot = builder.build();

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return adSlot;
  }

  @Override
  protected String getBidToken() {
    long startTime = System.currentTimeMillis();
    // The slot is rebuilt on each call, so the token reflects positionId, renderControl and bidAdm
    // as they are at that moment.
    String biddingToken= TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return biddingToken;
  }

  @Override
  protected void loadAd() {
    long startTime = System.currentTimeMillis();
    TTAdNative adNative = createAdNative();
    // The request is asynchronous. loadAd returns right after issuing it, and the result arrives
    // later through exactly one of these two callbacks.
    adNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        long startTime1 = System.currentTimeMillis();
        AdLog.info(AD_LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Moves on to the next ad source first, then records a fail statistic built from the SDK
        // code and message.
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

        long costTime = System.currentTimeMillis() - startTime1;
        if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ads) {
        long startTime1 = System.currentTimeMillis();
        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + sceneAdId+ StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId);
        // A null or empty list is treated as a failure and moves on to the next source, but unlike
        // onError it records no fail statistic.
        if (ads == null || ads.isEmpty()) {
          loadNext();
          
          long costTime = System.currentTimeMillis() - startTime1;
          if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
        feedAd = ads.get(0);
        nativeAdData = new CsjNativeAd(feedAd, adListener, ToutiaoFeedAdLoader.this);
        setRequestIds(ads.get(0).getMediaExtraInfo());
        // When adListener is null, the ad and nativeAdData are still stored, but no one is told
        // the load finished.
        if (adListener != null) {
          adListener.onAdLoaded();
        }

        long costTime = System.currentTimeMillis() - startTime1;
        if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  protected void doShow(Activity activity) {
    long startTime = System.currentTimeMillis();
    // Uses the nativeAdData set in onFeedAdLoad; the activity argument is not used here.
    renderNativeView();

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  // 通过反射从 SDK 内部对象读取广告信息 JSON
  protected JSONObject getAdInfoJson() throws Throwable{
    long startTime = System.currentTimeMillis();
    // Reads a declared field of the ad object's superclass and makes it accessible. It then calls
    // a no-argument declared method on that field's value and casts the result to JSONObject. A
    // missing member, a null value or a non-JSON result throws to the caller.
    Field field = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    field.setAccessible(true);
    Object csj_t_obj = field.get(feedAd);
    Method infoMethod = csj_t_obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    JSONObject jsonobj = (JSONObject) infoMethod.invoke(csj_t_obj);

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return jsonobj;
  }

  @Override
  public void destroy() {
    long startTime = System.currentTimeMillis();
    // The base class is torn down first. The SDK ad is then destroyed and the reference cleared,
    // so a second destroy call skips it.
    super.destroy();
    if (feedAd != null) {
      feedAd.destroy();
      feedAd = null;
    }

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime>1666765912404L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
