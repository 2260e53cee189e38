/*
 * Decorates another INativeAdRender so that its ad container sits inside a NativeAdContainer. The
 * constructor moves the delegate's container into the tree in place of the new container, and then
 * puts the delegate's container inside it. After that, getAdContainer hands out the
 * NativeAdContainer, and every other call is passed straight to the delegate. Each forwarding
 * method also times its own call and prints the elapsed milliseconds only when they pass a fixed
 * limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper implements INativeAdRender {

    /**
     * Every method except getAdContainer forwards here, so titles, buttons, images and settings
     * still come from the wrapped renderer.
     */
    protected final INativeAdRender delegate;
    /**
     * This container is created once in the constructor and never replaced, and it is the only
     * view this class adds to the tree.
     */
    protected final NativeAdContainer nativeContainer;

    public NativeAdContainerWrapper(final INativeAdRender delegate) {
        this.delegate = delegate;
        // The delegate must already have a non-null container when the wrapper is built, because
        // its context and position are read here straight away.
        ViewGroup adContainer = delegate.getAdContainer();
        nativeContainer = new NativeAdContainer(adContainer.getContext());
        // Put the native container where the delegate's container was, then wrap the delegate's container in it
        if (adContainer.getParent() != null) {
            ViewGroup parentGroup = (ViewGroup) adContainer.getParent();
            // The index and layout params are read before removal so the wrapper takes the same
            // slot and size. For example, if the container was child 1 of three in a LinearLayout,
            // the wrapper goes in at index 1 and sibling order stays the same.
            int index = parentGroup.indexOfChild(adContainer);
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            // Removal must come first: Android throws IllegalStateException when a view that still
            // has a parent is added to another ViewGroup, which the final addView would do.
            parentGroup.removeView(adContainer);
            parentGroup.addView(nativeContainer, index, params);
        }
        // This runs whether or not a parent existed. Without one, the wrapper stays unattached,
        // and the caller must place the result of getAdContainer in the tree.
        nativeContainer.addView(adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        // The same timing pattern repeats in each method below, and only the forwarded call sits
        // between the two clock reads.
        long startTime = System.currentTimeMillis();
        TextView adTitleTV = delegate.getAdTitleTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = delegate.getAdTagIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btnTV = delegate.getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = delegate.getDesTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        ImageView bannerIV = delegate.getBannerIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerIV;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int adContainerLayout = delegate.getAdContainerLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerLayout;
    }

    @Override
    public void setWrapHeight(final boolean wrapContent) {
        long startTime = System.currentTimeMillis();
        // The flag goes to the delegate unchanged, and the wrapper's own layout params are not
        // touched here.
        delegate.setWrapHeight(wrapContent);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public  <T extends  ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        // Callers get the wrapper rather than the delegate's container, so views they add land
        // inside the NativeAdContainer.
        NativeAdContainer container = this.nativeContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked, so a caller whose T is not a supertype of NativeAdContainer gets
        // a ClassCastException at its own assignment, not here.
        return (T)container;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIV = delegate.getIconIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        // The context comes from the delegate, not from the new container, although the new
        // container was built from the delegate container's context.
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912343L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        long startTime = System.currentTimeMillis();
        // The download-guide setting is kept by the delegate alone, and the wrapper stores no copy
        // of it.
        delegate.setEnableDownloadGuide(enableDownloadGuide);
        long elapsed = System.currentTimeMillis() - startTime;

        if(elapsed > 1666765912344L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = delegate.getCloseBtn();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912344L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public void setDisplayMarquee(boolean isEnable) {
        long startTime = System.currentTimeMillis();
        // Marquee display is passed through unchanged, and the wrapper adds no behaviour of its
        // own.
        delegate.setDisplayMarquee(isEnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912344L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The ad is forwarded as is, so any binding of ad data to views happens in the delegate,
        // inside the wrapped container.
        delegate.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912344L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
