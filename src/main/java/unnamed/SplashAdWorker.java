/*
 * Adapts GdtNativeAdWorker for splash placements by using a SplashStyle render when a container is
 * supplied. wrapperRender looks for a banner container in params. Without one it falls back to the
 * base wrapping, like an ordinary feed ad. With one it builds a SplashStyle on that container and
 * keeps it in splashStyle. The field holds at most one style: each new wrap destroys the previous
 * one, and destroy releases whatever remains after the base cleanup.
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

public class SplashAdWorker extends GdtNativeAdWorker {

    /**
     * Owned by this worker: created in wrapperRender, destroyed when replaced or in destroy, and
     * null otherwise.
     */
    private SplashStyle splashStyle;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long timeStart = System.currentTimeMillis();
        // Null params are treated the same as a missing container.
        ViewGroup splashContainer = params == null ? null : params.getBannerContainer();
        if (splashContainer == null) {
            //splash 如果没有传入广告容器，当做一个正常的信息流 render 进行处理。
            INativeAdRender result = super.wrapperRender(render);
            long methodTime = System.currentTimeMillis() - timeStart;
            if(methodTime > 1666765912352L){
                System.out.println(methodTime +
                StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        SplashStyle splashStyle = new SplashStyle(application, splashContainer);
        // The new style is built before the old one is destroyed; the render passed in is not used
        // on this path.
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912352L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this.splashStyle;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long timeStart = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912352L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long timeStart = System.currentTimeMillis();
        super.destroy();
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
            // Cleared so that a later wrap or a second destroy does not destroy the same style
            // again.
            this.splashStyle = null;
        }
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912352L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
