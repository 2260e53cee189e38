/*
 * Banner ad loader built on the AdLoader base class. loadAfterInit does not request an ad: it
 * records a failure with code -100 and calls loadNext. The banner container is kept hidden while
 * the ad view is added, and doShow is what makes it visible. The loader declares no caching
 * support, and destroy delegates to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Banner广告加载器
 */
@Deprecated()
public class BannerAdLoader extends AdLoader {
    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public BannerAdLoader(@NonNull Context context, @NonNull AdSource adSource, @NonNull PositionConfigBean.PositionConfigItem configItem, @Nullable IAdListener adListener, @NonNull AdWorkerParams adWorkerParams, String eventCode) {
        super(context, adSource, configItem, adListener, adWorkerParams, eventCode);
    }

    @Override
    protected void loadAfterInit() {
        // Reports the failure with loadFailStat before calling loadNext, so the failure is
        // recorded before control passes on.
        long na = System.currentTimeMillis();
        loadFailStat(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912717L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void addBannerToContainer(){
        long na = System.currentTimeMillis();
        // The container is hidden before the ad view is added, so nothing shows until doShow. The
        // added view fills the container in both directions.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView ,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912717L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(@NonNull Activity activity) {
        long na = System.currentTimeMillis();
        // Showing only changes the container's visibility, so the ad view must already have been
        // added to it.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912717L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long na = System.currentTimeMillis();
        // Returns false, telling the base loader that this loader does not support caching.
        boolean r = false;
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912717L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void destroy() {
        long na = System.currentTimeMillis();
        // Delegates entirely to the base class; nothing is detached from the banner container
        // here.
        super.destroy();
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912717L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
