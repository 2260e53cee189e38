/*
 * Loads a single draw video ad through the KsAdSDK load manager, keeps the first ad it returns,
 * and passes that ad's show and click events on to the adapter's IAdListener. Loading starts in
 * loadNonBidding, which runs fetchBidToken once runIfSdkReady allows it. A good result fills
 * drawAd and interactionListener and reports onAdLoaded; an error or an unusable list calls
 * loadNext and loadFailStat instead. doShow and getAdvertisersInformation both read the drawAd
 * field that a successful load fills in, so they depend on that load having finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流模板
 */
public class KsDrawAdAdapter extends KsBiddingRewardLoader{
    /**
     * Null until onDrawAdLoad receives a usable list; doShow skips its work while it is null, and
     * getAdvertisersInformation has no such check.
     */
    private KsDrawAd drawAd;

    /**
     * Built fresh with each successful load and kept in a field so that doShow can attach it to
     * drawAd again just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Despite its name, this method asks for a draw ad and does not return a token; the result
     * arrives later through the DrawAdListener callbacks, not when the call returns.
     */
    private void fetchBidToken() {
        long mills = System.currentTimeMillis();
        // The scene comes from buildRewardScene in the parent loader, so the position settings it
        // carries are shared with that loader.
        KsScene scene = buildRewardScene().build();
        KsAdSDK.getLoadManager().loadDrawAd(scene
                , new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onError(int code, String message) {
                       long start = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // An SDK error is treated the same way as an empty result: loadNext is
                        // called, then loadFailStat records the code and message joined into one
                        // string.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                       long elapsed = System.currentTimeMillis() - start;
                       if(elapsed > 1666765912694L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                    }
                    @Override
                    public void onDrawAdLoad(List<KsDrawAd> list) {
                       long start = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The list counts as usable only if it is non-null, non-empty and has a
                        // non-null first element. For example, a list of three ads keeps only
                        // index 0, while a list of [null, ad] goes to the failure branch even
                        // though it holds an ad.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            drawAd = list.get(0);
                            // Only onAdClicked and onAdShow forward anything to adListener; the
                            // five video playback callbacks only write a log line.
                            interactionListener = new KsDrawAd.AdInteractionListener() {
                                @Override
                                public void onVideoPlayStart() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onVideoPlayPause() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onVideoPlayResume() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onVideoPlayError() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onAdClicked() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // adListener may be null, so each call forwarded to it is
                                    // guarded.
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }

                                @Override
                                public void onAdShow() {
                                   long start = System.currentTimeMillis();
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }

                                   long elapsed = System.currentTimeMillis() - start;
                                   if(elapsed > 1666765912694L) {
                                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                   }
                                }
                            };
                            // The listener is attached before onAdLoaded fires, so a show that
                            // starts from the loaded callback already reports its events.
                            drawAd.setAdInteractionListener(interactionListener);

                            // onAdLoaded is reported only after both drawAd and its listener are
                            // set, which lets a caller show the ad straight away.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            // Same fallback as onError, but loadFailStat gets a fixed message
                            // because the SDK supplied no code.
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                       long elapsed = System.currentTimeMillis() - start;
                       if(elapsed > 1666765912694L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                    }

                });

       long elapsed = System.currentTimeMillis() - mills;
       if(elapsed > 1666765912695L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    @Override
    protected void loadNonBidding() {
       long start = System.currentTimeMillis();
        runIfSdkReady(() -> fetchBidToken());

       long elapsed = System.currentTimeMillis() - start;
       if(elapsed > 1666765912695L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    @Override
    public boolean isSupportCalculateECPM() {
       long start = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - start;
       if(elapsed > 1666765912695L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
       long start = System.currentTimeMillis();
        if (drawAd != null && activity != null) {
            // A view that already has a parent cannot be added to another one, because Android's
            // addView throws IllegalStateException in that case; this check makes a second doShow
            // on the same ad do nothing.
            if (drawAd.getDrawView(activity).getParent() == null) {
                if (params != null && params.getBannerContainer() != null) {
                    // The listener is set again right before the view goes on screen, so show and
                    // click events still reach adListener at that point.
                    drawAd.setAdInteractionListener(interactionListener);
                    params.getBannerContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }

       long elapsed = System.currentTimeMillis() - start;
       if(elapsed > 1666765912695L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
       long start = System.currentTimeMillis();
        //需要攫取广告返回的信息中 推广App需要用到的字段 格式为AdInfo
        Class<?> adClazz = drawAd.getClass();
        // Reads a non-public field, found by name, of the SDK's concrete ad class;
        // NoSuchFieldException propagates if that class has no field with that name.
        Field declaredField = adClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // The field's value is cast to AdTemplate, so a field of another type fails here with
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        AdInfo adItem = null;
        // Only the first AdInfo is returned; null comes back when the template is null or its
        // adInfoList is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adItem = adTemplate.adInfoList.get(0);
        }

       long elapsed = System.currentTimeMillis() - start;
       if(elapsed > 1666765912695L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return adItem;
    }
}
