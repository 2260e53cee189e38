/*
 * Supplies a feed-ad look without a banner, based on the ssdk_native_ad_style_no_banner layout, by
 * finding its views by ID in the inherited mAdContainer. Every getter repeats its findViewById
 * call on each request and keeps no references. The button also serves as the click view, and the
 * description is read from sub_title rather than des. initBannerRender never calls
 * setBannerRender, getBannerIV returns null, and getBannerContainer hands back mAdContainer
 * itself. setNativeDate passes the ad unchanged to BaseFeedRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;

public class NativeAdStyleNoneBanner extends BaseFeedRender {

    /**
     * Both arguments go straight to BaseFeedRender; the getters below search the inherited
     * mAdContainer.
     */
    public NativeAdStyleNoneBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        // No banner render is installed, because the body only runs the timing check and never
        // calls setBannerRender.
        long startTime_md5 = System.currentTimeMillis();
        {
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The returned layout must contain the icon, title, ad_tag, btn, sub_title and
            // close_btn views that the getters look up.
            int v = R.layout.ssdk_native_ad_style_no_banner;
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public ImageView getIconIV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // findViewById returns null when no descendant has this ID, and the cast throws
            // ClassCastException if that view is not an ImageView.
            ImageView v = (ImageView) mAdContainer.findViewById(R.id.icon);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The title comes from the title view; the result is null if the layout lacks it.
            TextView v = (TextView) mAdContainer.findViewById(R.id.title);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The ad tag image is found by ID; a missing ad_tag view gives null.
            ImageView v = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public TextView getBtnTV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The same button is returned by getClickView, so changing this lookup also changes
            // where clicks register.
            TextView v = (TextView) mAdContainer.findViewById(R.id.btn);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public TextView getDesTV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // This layout names its description view sub_title, so des is not searched here.
            TextView v = (TextView) mAdContainer.findViewById(R.id.sub_title);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public View getClickView() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The button is reused through getBtnTV, which makes a fresh lookup each call and
            // returns null if btn is absent.
            View v = getBtnTV();
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public ImageView getBannerIV() {
        long startTime_md5 = System.currentTimeMillis();
        {
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // This style shows no banner image, so callers always receive null here.
            return null;
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime_md5 = System.currentTimeMillis();
        {
            // With no dedicated banner view, the whole ad container is returned, so code that
            // fills or clears the banner container acts on mAdContainer itself.
            ViewGroup mAdContainer1 = mAdContainer;
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return mAdContainer1;
        }
    }

    @Override
    public View getCloseBtn() { //desc 广告的关闭按钮
        long startTime_md5 = System.currentTimeMillis();
        {
            // The close button is looked up on every call and is null when close_btn is absent.
            View v = mAdContainer.findViewById(R.id.close_btn);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime_md5 = System.currentTimeMillis();
        {
            // The ad data is handed to BaseFeedRender without any change specific to this style.
            super.setNativeDate(ad);
            long endTime_md5 = System.currentTimeMillis() - startTime_md5;
            if (endTime_md5 > 1666765911111L + 1000)
                System.out.println(endTime_md5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
