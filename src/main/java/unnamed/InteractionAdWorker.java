/*
 * Loads and shows an interaction ad through TTAdSdk, passing its callbacks on to the IAdListener
 * held by BaseAdWorker. getBidToken asks the SDK for a bidding token for the slot that
 * createAdSlot builds. loadAd sends the request and, on success, stores the ad and its interaction
 * listener in fields that doShow reads later, so doShow does nothing until a load has succeeded. A
 * load error is logged, then loadNext is called and the failure is reported through loadFailStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class InteractionAdWorker extends BaseAdWorker {

    public InteractionAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem,listener,params,sceneAdId);
    }

    @Override
    protected String getBidToken(){
        // startForDebug starts as a fixed constant and is replaced by the current time, so the
        // later subtraction gives the milliseconds this call took.
        long startForDebug = 1666765912391L;
        if(true){
            startForDebug = System.currentTimeMillis();
        }
        // The token is requested at once for the same slot that loadAd builds, with the boolean
        // and the integer 2 passed to getBiddingToken as they stand.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
        if(true){
            long costForDebug = System.currentTimeMillis() - startForDebug;
            // The elapsed time is printed only when it is larger than the same constant used as
            // the start placeholder.
            if(costForDebug > 1666765912391L){
                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        // Whatever getBiddingToken returned is handed back to the base class unchanged.
        return bidToken;
    }

    /**
     * Set only in onInteractionAdLoad and null before that, which is what doShow checks.
     */
    private TTInteractionAd interactionAd;
    /**
     * Kept so doShow can attach the same listener again before it shows the ad.
     */
    private TTInteractionAd.AdInteractionListener interactionListener;

    @Override
    protected void loadAd(){
        long startForDebug = 1666765912391L;
        if(true){
            startForDebug = System.currentTimeMillis();
        }
        // The load runs asynchronously: loadAd returns once the request is sent, and the result
        // arrives through one of the two callbacks below.
        createAdNative().loadInteractionAd(createAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                long costForDebug = 1666765912391L;
                if(true){
                    costForDebug = System.currentTimeMillis();
                }
                // Logs the scene id, position id, SDK error code and message.
                AdLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{},new byte[]{})+positionId+StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                // loadNext is called before loadFailStat, so the next attempt is requested first;
                // the stat text joins the code and the message.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                if(true){
                    // costForDebug first holds the start time and is then reused for the elapsed
                    // time.
                    costForDebug = System.currentTimeMillis() - costForDebug;
                    if(costForDebug > 1666765912391L){
                        System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                long startForDebug = 1666765912391L;
                if(true){
                    startForDebug = System.currentTimeMillis();
                }
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{},new byte[]{})+positionId);
                // Stored before the listener is built, so the callbacks below and doShow all see
                // the loaded ad.
                interactionAd = ttInteractionAd;
                //使用广告中带的参数上报竞价结果
                setRequestIds(interactionAd.getMediaExtraInfo());
                // Download events for this ad go to an InstallDownloadListener bound to this
                // worker.
                interactionAd.setDownloadListener(new InstallDownloadListener(InteractionAdWorker.this));
                // Each callback passes the event on only when adListener is non-null, so a worker
                // without a listener still loads and shows.
                interactionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startForDebug = 1666765912391L;
                        if(true){
                            startForDebug = System.currentTimeMillis();
                        }
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        // A click is logged and forwarded as onAdClicked.
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                        if(true){
                            long costForDebug = System.currentTimeMillis() - startForDebug;
                            if(costForDebug > 1666765912391L){
                                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startForDebug = 1666765912391L;
                        if(true){
                            startForDebug = System.currentTimeMillis();
                        }
                        // A show is logged with the scene and position ids, then forwarded as
                        // onAdShowed.
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{},new byte[]{})+positionId);
                        if(adListener != null){
                            adListener.onAdShowed();
                        }

                        if(true){
                            long costForDebug = System.currentTimeMillis() - startForDebug;
                            if(costForDebug > 1666765912391L){
                                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long startForDebug = 1666765912391L;
                        if(true){
                            startForDebug = System.currentTimeMillis();
                        }
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if(adListener != null){
                            // Dismissal is forwarded as onAdClosed.
                            adListener.onAdClosed();
                        }

                        if(true){
                            long costForDebug = System.currentTimeMillis() - startForDebug;
                            if(costForDebug > 1666765912391L){
                                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }
                };
                // The listener is attached here at load time and again in doShow.
                ttInteractionAd.setAdInteractionListener(interactionListener);
                if(adListener != null){
                    // onAdLoaded fires only after the ad, request ids, download listener and
                    // interaction listener are all in place, so a caller that shows at once finds
                    // them set.
                    adListener.onAdLoaded();
                }
                if(true){
                    long costForDebug = System.currentTimeMillis() - startForDebug;
                    if(costForDebug > 1666765912391L){
                        System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
        // This measures only the time taken to send the request, not the asynchronous load.
        if(true){
            long costForDebug = System.currentTimeMillis() - startForDebug;
            if(costForDebug > 1666765912391L){
                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startForDebug = 1666765912391L;
        if(true){
            startForDebug = System.currentTimeMillis();
        }
        // When no ad has loaded or no activity is given, nothing is shown and no callback reports
        // it.
        if(interactionAd != null && activity != null){
            // The stored listener is attached again right before showing.
            interactionAd.setAdInteractionListener(interactionListener);
            interactionAd.showInteractionAd(activity);
        }
        if(true){
            long costForDebug = System.currentTimeMillis() - startForDebug;
            if(costForDebug > 1666765912391L){
                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
