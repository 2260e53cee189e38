/*
 * Splash variant of ToutiaoFeedAdLoader. When the worker params supply a banner container, it
 * renders through a SplashStyle built on that container. Without a container it falls back to the
 * parent's render wrapping. It keeps at most one SplashStyle: wrapperRender destroys the old one
 * when replacing it, and destroy releases the current one. Its source type is always SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class ToutiaoFeedSplashAdWorker extends ToutiaoFeedAdLoader {


    private SplashStyle splashStyle;

    public ToutiaoFeedSplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);

    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        // Both a null params and a null container take the fallback path below.
        ViewGroup viewGroup = params == null ? null : params.getBannerContainer();
        if(viewGroup == null){
            INativeAdRender render2 = super.wrapperRender(render);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime-startTime;
            if (elapsed > 1666765912399L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render2;
        }
        // On this path the incoming render is not wrapped. The SplashStyle is returned in its
        // place.
        SplashStyle style = new SplashStyle(application,viewGroup);
        // Destroying the previous style first means repeated wrapperRender calls leave only the
        // newest style alive.
        if(this.splashStyle != null){
            this.splashStyle.destroy();
        }
        this.splashStyle = style;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }



    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed regardless of the position config, so this worker is always classed as a splash
        // ad.
        com.telmeno.core.adcore.global.AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // Nulling the field after destroying makes a second destroy call skip the style instead of
        // destroying it twice.
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
