/*
 * Adapts an AdData object to the BaseNativeAd interface, so shared ad code can read its title and
 * image and bind it to a view. Only onBindView, getTitle, getAdType, getIconUrl and getImageUrls
 * read the wrapped data. The remaining getters return fixed values: null, false, 0 or a decoded
 * string. Every method times its own work and prints the elapsed milliseconds only when they pass
 * a fixed limit.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.AdData;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class HudongNativeAd extends BaseNativeAd<AdData> {

    /**
     * The AdData and listener go up to BaseNativeAd, and the methods below read the ad through the
     * inherited data field.
     */
    public HudongNativeAd(AdData aCSJNativeAd, IAdListener adListener) {
        super(aCSJNativeAd, adListener);
    }

    @Override
    public void onBindView(ViewGroup viewGroup, View view) {
        // The elapsed time spans only the work between the two clock reads, so it is milliseconds
        // spent in this call.
        long startTime = System.currentTimeMillis();
        // Binding comes before notifyAdShowed, so the shown callback fires only after bindView
        // returns, and an exception from bindView skips the notification.
        data.bindView(view);
        notifyAdShowed();
        long elapsed = System.currentTimeMillis() - startTime;

        if(elapsed > 1666765912009L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912009L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912009L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A layout id of 0 means this class names no layout resource of its own.
        return 0;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // getAdType below reads this same title, so for this ad type and title are always equal.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912009L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912009L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The description is always null, so callers must handle a missing description.
        return null;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // The icon and the image list both come from getImageUrl, so the icon repeats the single
        // ad image.
        String iconUrl = data.getImageUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built fresh on each call and always holds exactly one entry, even when
        // getImageUrl returns null, because ArrayList accepts null elements.
        List<String> urlList = new ArrayList<>();
        urlList.add(data.getImageUrl());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlList;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isVideo() {
        // The result is always false, so callers take no video path for this ad.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String adType = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // The label is decoded on every call rather than cached, so each call returns a newly
        // decoded string.
        String adLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLabel;
    }

    @Override
    public View getAdView() {
        // The result is always null, so this ad supplies no prebuilt view and display happens
        // through onBindView.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912010L){
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
